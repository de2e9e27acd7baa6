/*
 * Draws one of ten slot contents for an agent dialog, picked by screen, and all of them share one
 * state holder. Most screens draw a G.E0_2.f button whose click action is a SetStateAction or
 * StateResetAction built around state with a fixed code. Screen 1 draws a title chosen by whether
 * state holds a JSONObject, and screen 5 draws a text field that edits the string in state.
 * Because state is cast to JSONObject in one branch and to String in another, an instance only
 * works when its state holds the value type its screen expects.
 */
package app.chat4;

import G.I2;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
   /**
    * Cases 0 to 8 each draw their own content, and every other value, including negatives, falls
    * through to the default reset button.
    */
   public final int screen;
   /**
    * Shared by every branch: screens 1 and 5 read it directly, and the other screens wrap it into
    * their click action.
    */
   public final J.c0_2 state;

   public DialogContent(J.c0_2 state, int screen) {
      this.screen = screen;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.screen){
         case 0: {
            J.p_2 composer = (J.p_2) composerArg;
            // When the low two bits of changedArg equal 2 and composer.B() returns true, only
            // composer.P() is called and nothing is drawn; every branch repeats this guard.
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               composer.U(1461057799);
               Object remembered = composer.K();
               // A new SetStateAction with code 3 is made only when composer.K() returns J.l_2.a,
               // and it is then handed to composer.e0. Otherwise the object K returns is cast and
               // used as the click action.
               if (remembered == J.l_2.a) {
                  remembered = new SetStateAction(this.state, 3);
                  composer.e0(remembered);
               }

               Function0 onClick = (Function0) remembered;
               // Each composer.U key is closed by composer.p(false) before the button is drawn,
               // and every branch keeps this pairing.
               composer.p(false);
               G.E0_2.f(onClick, null, false, null, null, null, null, null, null, SettingsComposables.SettingsSlot15, composer, 805306374, 510);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            J.p_2 composer = (J.p_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               String title;
               // A null value gives the create title and any JSONObject gives the edit title. A
               // non-null value of another type fails this cast.
               if ((JSONObject) this.state.getValue() == null) {
                  title = "Create agent";
               } else {
                  title = "Edit agent";
               }

               I2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }

            return Unit.INSTANCE;
         }
         // Screens 2, 3, 4 and 6 differ from screen 0 only in the code passed to SetStateAction
         // (4, 5, 22 and 23) and in the slot content they draw.
         case 2: {
            J.p_2 composer = (J.p_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               composer.U(1410929221);
               Object remembered = composer.K();
               if (remembered == J.l_2.a) {
                  remembered = new SetStateAction(this.state, 4);
                  composer.e0(remembered);
               }

               Function0 onClick = (Function0) remembered;
               composer.p(false);
               G.E0_2.f(onClick, null, false, null, null, null, null, null, null, SettingsComposables.SettingsSlot17, composer, 805306374, 510);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            J.p_2 composer = (J.p_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               composer.U(1410947142);
               Object remembered = composer.K();
               if (remembered == J.l_2.a) {
                  remembered = new SetStateAction(this.state, 5);
                  composer.e0(remembered);
               }

               Function0 onClick = (Function0) remembered;
               composer.p(false);
               G.E0_2.f(onClick, null, false, null, null, null, null, null, null, SettingsComposables.SettingsSlot20, composer, 805306374, 510);
            }

            return Unit.INSTANCE;
         }
         case 4: {
            J.p_2 composer = (J.p_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               composer.U(-1621267365);
               Object remembered = composer.K();
               if (remembered == J.l_2.a) {
                  remembered = new SetStateAction(this.state, 22);
                  composer.e0(remembered);
               }

               Function0 onClick = (Function0) remembered;
               composer.p(false);
               G.E0_2.f(onClick, null, false, null, null, null, null, null, null, IconComposables.IconSlot4, composer, 805306374, 510);
            }

            return Unit.INSTANCE;
         }
         case 5: {
            J.p_2 composer = (J.p_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               J.c0_2 state = this.state;
               // The field shows the current string held in state, and a null value is passed on
               // as null text.
               String title = (String) state.getValue();
               composer.U(-1621273770);
               boolean stateChanged = composer.f(state);
               Object remembered = composer.K();
               // Unlike the button screens, the updater is also rebuilt when composer.f(state)
               // returns true, not only when K returns J.l_2.a.
               if (stateChanged || remembered == J.l_2.a) {
                  remembered = new TextFieldUpdater(state, 3);
                  composer.e0(remembered);
               }

               Function1 onTitleChange = (Function1) remembered;
               composer.p(false);
               i0.v_2.t(title, onTitleChange, "Title", null, true, 0, 0, 0, null, composer, 24960, 488);
            }

            return Unit.INSTANCE;
         }
         case 6: {
            J.p_2 composer = (J.p_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               composer.U(-1621251429);
               Object remembered = composer.K();
               if (remembered == J.l_2.a) {
                  remembered = new SetStateAction(this.state, 23);
                  composer.e0(remembered);
               }

               Function0 onClick = (Function0) remembered;
               composer.p(false);
               G.E0_2.f(onClick, null, false, null, null, null, null, null, null, IconComposables.IconSlot7, composer, 805306374, 510);
            }

            return Unit.INSTANCE;
         }
         // Screens 7 and 8 use StateResetAction with codes 0 and 10 instead of SetStateAction, and
         // it is still built only when K returns J.l_2.a.
         case 7: {
            J.p_2 composer = (J.p_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               composer.U(594830447);
               Object remembered = composer.K();
               if (remembered == J.l_2.a) {
                  remembered = new StateResetAction(this.state, 0);
                  composer.e0(remembered);
               }

               Function0 onClick = (Function0) remembered;
               composer.p(false);
               G.E0_2.f(onClick, null, false, null, null, null, null, null, null, ActionComposables.ActionSlot6, composer, 805306374, 510);
            }

            return Unit.INSTANCE;
         }
         case 8: {
            J.p_2 composer = (J.p_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               composer.U(-402496380);
               Object remembered = composer.K();
               if (remembered == J.l_2.a) {
                  remembered = new StateResetAction(this.state, 10);
                  composer.e0(remembered);
               }

               Function0 onClick = (Function0) remembered;
               composer.p(false);
               G.E0_2.f(onClick, null, false, null, null, null, null, null, null, ButtonComposables.ButtonSlot2, composer, 805306374, 510);
            }

            return Unit.INSTANCE;
         }
         default: {
            J.p_2 composer = (J.p_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               composer.U(165042732);
               J.c0_2 state = this.state;
               // The default reset action, with code 11, is also rebuilt whenever
               // composer.f(state) is true, as in screen 5. Its button passes 805306368 where the
               // other buttons pass 805306374.
               boolean stateChanged = composer.f(state);
               Object remembered = composer.K();
               if (stateChanged || remembered == J.l_2.a) {
                  remembered = new StateResetAction(state, 11);
                  composer.e0(remembered);
               }

               Function0 onClick = (Function0) remembered;
               composer.p(false);
               G.E0_2.f(onClick, null, false, null, null, null, null, null, null, ButtonComposables.ButtonSlot6, composer, 805306368, 510);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
