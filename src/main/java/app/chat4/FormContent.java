/*
 * Draws one of two G.E0_2.f buttons for a chat session and a JSONObject. Index 0 uses
 * SettingsSlot16 and an AgentActionHandler with code 2, and any other index uses SettingsSlot19
 * and code 3. The handler holds agent, json and state and serves as the button's click action.
 */
package app.chat4;

import app.chat3.ChatSession;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormContent implements Function2 {
   public final int index;
   public final ChatSession agent;
   public final JSONObject json;
   public final J.c0_2 state;

   public FormContent(ChatSession agent, JSONObject json, J.c0_2 state, int index) {
      this.index = index;
      this.agent = agent;
      this.json = json;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.index){
         case 0: {
            J.p_2 composer = (J.p_2) composerArg;
            // When the low two bits of changedArg equal 2 and composer.B() returns true, only
            // composer.P() runs.
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               composer.U(1410925898);
               ChatSession agent = this.agent;
               boolean agentChanged = composer.h(agent);
               JSONObject json = this.json;
               // The non-short-circuit | makes composer.h run on both agent and json every time.
               // The handler is rebuilt when either call returns true or when composer.K() returns
               // J.l_2.a. state is not checked, so a new state holder alone does not rebuild it.
               boolean inputsChanged = agentChanged | composer.h(json);
               Object remembered = composer.K();
               if (inputsChanged || remembered == J.l_2.a) {
                  remembered = new AgentActionHandler(agent, json, this.state, 2);
                  composer.e0(remembered);
               }

               Function0 onClick = (Function0) remembered;
               composer.p(false);
               G.E0_2.f(onClick, null, false, null, null, null, null, null, null, SettingsComposables.SettingsSlot16, composer, 805306368, 510);
            }

            return Unit.INSTANCE;
         }
         default: {
            J.p_2 composer = (J.p_2) composerArg;
            if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               composer.U(1410943411);
               ChatSession agent = this.agent;
               boolean agentChanged = composer.h(agent);
               JSONObject json = this.json;
               boolean inputsChanged = agentChanged | composer.h(json);
               Object remembered = composer.K();
               if (inputsChanged || remembered == J.l_2.a) {
                  remembered = new AgentActionHandler(agent, json, this.state, 3);
                  composer.e0(remembered);
               }

               Function0 onClick = (Function0) remembered;
               composer.p(false);
               G.E0_2.f(onClick, null, false, null, null, null, null, null, null, SettingsComposables.SettingsSlot19, composer, 805306368, 510);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
