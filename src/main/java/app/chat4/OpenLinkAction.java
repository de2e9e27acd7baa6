/*
 * Opens one of four fixed links, chosen by index, through RemoteSessions.openLink with the uri
 * handler and scope.
 */
package app.chat4;

import app.chat2.ApiEndpoints;
import app.sollanix.remote.RemoteSessions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenLinkAction implements Function0 {
   public final int index;
   public final u0.b0_2 uriHandler;
   public final J.c0_2 scope;

   public OpenLinkAction(u0.b0_2 uriHandler, J.c0_2 scope, int index) {
      this.index = index;
      this.uriHandler = uriHandler;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      kotlin.Unit unit = Unit.INSTANCE;
      J.c0_2 scope = this.scope;
      // The stored u0.b0_2 is cast to UriHandler, so invoke throws ClassCastException if the
      // handler passed in does not implement it.
      androidx.compose.ui.platform.UriHandler uriHandler = (androidx.compose.ui.platform.UriHandler) this.uriHandler;
      switch(this.index){
         case 0: {
            String baseUrl = ApiEndpoints.HOST;
            RemoteSessions.openLink(uriHandler, scope, "https://app.example/terms");
            return unit;
         }
         case 1: {
            String baseUrl = ApiEndpoints.HOST;
            RemoteSessions.openLink(uriHandler, scope, "https://app.example/privacy");
            return unit;
         }
         case 2: {
            String baseUrl = ApiEndpoints.HOST;
            RemoteSessions.openLink(uriHandler, scope, "https://app.example/terms#media");
            return unit;
         }
         // Indexes 0 to 2 open https pages, and every other value, including negatives, opens the
         // mail link.
         default:
            RemoteSessions.openLink(uriHandler, scope, "mailto:contact@app.example");
            return unit;
      }
   }
}
