/*
 * Renders a string into a composable slot: kind 0 passes text, modifier and composer to i0.v_2.q,
 * and any other kind passes them to ApiHelpers.MarkdownContent.
 */
package app.chat4;

import app.ui.ApiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
   public final int kind;
   public final String text;
   public final V.q_2 modifier;
   public final int changedFlags;

   public ContentWrapper(String text, V.q_2 modifier, int changedFlags, int kind) {
      this.kind = kind;
      this.text = text;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      J.p_2 composer = (J.p_2) composerArg;
      ((Integer) changedArg).intValue();
      switch(this.kind){
         case 0: {
            // Both branches set the lowest bit of changedFlags before calling J.d_2.W, so 6
            // becomes 7 and 7 stays 7. The changed argument given to invoke is cast to Integer but
            // otherwise ignored.
            int flags = J.d_2.W(this.changedFlags | 1);
            i0.v_2.q(this.text, this.modifier, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            int flags = J.d_2.W(this.changedFlags | 1);
            ApiHelpers.MarkdownContent(this.text, this.modifier, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
