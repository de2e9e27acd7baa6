/*
 * Builds or reads one app-wide service, picked by kind, from values held by the app. Several kinds
 * depend on others through the app's getters. Kind 5 builds a SyncManager from the client,
 * database and preferences plus a kind 7 provider that yields the current account id. Kind 3
 * builds an ApiClient around a kind 8 provider, which falls to the default branch and yields the
 * session's apiKey. Kinds 0, 1 and 4 build objects from the app alone.
 */
package app.chat2;

import app.auth.AccountSession;
import app.chat3.Account;
import app.chat3.ChatDatabase;
import api.ApiClient;
import remote.SyncManager;
import app.chat3.RewardResetStore;
import app.chat3.SecureStore;
import app.update.UpdateManager;
import site.talknova.app.TalkNovaApp;
import kotlin.jvm.functions.Function0;

public final class ServiceProvider implements Function0 {
   public final int kind;
   public final TalkNovaApp app;

   public ServiceProvider(TalkNovaApp app, int kind) {
      this.kind = kind;
      this.app = app;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         // Any kind without its own case, such as 8, returns the current session's apiKey.
         default:
            TalkNovaApp app = this.app;
            return ((AccountSession) app.accountSession.getValue()).apiKey;
         case 7:
            Account account = ((AccountSession) this.app.accountSession.getValue()).currentAccount();
            // Gives null when currentAccount returns null. Otherwise it gives that account's id.
            return account != null ? account.id : null;
         case 6:
            TalkNovaApp app3 = this.app;
            return new UpdateManager(app3, (api.ApiClient) app3.apiClient.getValue(), (RewardResetStore) app3.preferences.getValue());
         case 5:
            TalkNovaApp app4 = this.app;
            return new SyncManager(app4, (ApiClient) app4.apiClient.getValue(), (ChatDatabase) app4.database.getValue(), (RewardResetStore) app4.preferences.getValue(), new ServiceProvider(app4, 7));
         case 4:
            return new ChatDatabase(this.app);
         case 3:
            return new ApiClient(new ServiceProvider(this.app, 8));
         case 2:
            TalkNovaApp app2 = this.app;
            return new AccountSession(app2, (SecureStore) app2.secureStore.getValue());
         case 1:
            return new SecureStore(this.app);
         case 0:
            return new RewardResetStore(this.app);
      }
   }
}
