/*
 * Draws a G.E0_2.f button with SettingsSlot14. Its click action is a SkillSaveAction over the
 * session and four state holders with code 1. Its enabled flag is computed on every call from two
 * of those states and from the session.
 */
package app.chat4;

import app.chat3.ChatSession;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModelSearchButton implements Function2 {
   public final ChatSession session;
   public final J.c0_2 selectedModel;
   public final J.c0_2 searchText;
   public final J.c0_2 filterText;
   public final J.c0_2 pendingModel;

   public ModelSearchButton(ChatSession session, J.c0_2 selectedModel, J.c0_2 searchText, J.c0_2 filterText, J.c0_2 pendingModel) {
      this.session = session;
      this.selectedModel = selectedModel;
      this.searchText = searchText;
      this.filterText = filterText;
      this.pendingModel = pendingModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      J.p_2 composer = (J.p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      // When the low two bits of changed equal 2 and composer.B() returns true, only composer.P()
      // runs.
      if ((changed & 3) == 2 && composer.B()) {
         composer.P();
      } else {
         composer.U(1461051868);
         boolean sessionChanged = composer.h(this.session);
         Object remembered = composer.K();
         // Only composer.h(session) is checked. New selectedModel, searchText, filterText or
         // pendingModel holders do not rebuild the action while K returns an object other than
         // J.l_2.a.
         if (sessionChanged || remembered == J.l_2.a) {
            remembered = new SkillSaveAction(this.session, this.selectedModel, this.searchText, this.filterText, this.pendingModel, 1);
            composer.e0(remembered);
         }

         Function0 onClick = (Function0) remembered;
         // For example, a searchText of two spaces is blank, so the button stays disabled even
         // when the filter text is set and the session is idle.
         composer.p(false);
         // Enabled only while StringsKt.isBlank is false for both searchText and filterText and the
         // session is not sending.
         G.E0_2.f(
            onClick,
            null,
            !StringsKt.isBlank((String) this.searchText.getValue())
               && !StringsKt.isBlank((String) this.filterText.getValue())
               && !this.session.isBusy(),
            null,
            null,
            null,
            null,
            null,
            null,
            SettingsComposables.SettingsSlot14,
            composer,
            805306368,
            506
         );
      }

      return Unit.INSTANCE;
   }
}
