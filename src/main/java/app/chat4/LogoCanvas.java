/*
 * Draws a three-part shape in one color on a canvas scope by calling i0.v_2.s three times.
 */
package app.chat4;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class LogoCanvas implements Function1 {
   public final float scale;
   public final long color;

   public LogoCanvas(float scale, long color) {
      this.scale = scale;
      this.color = color;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      e0.d_2 scope = (e0.d_2) scopeArg;
      Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
      // The size from b0.f_2.d is split into 44 units, so a size of 88 gives 2. The middle call
      // gets minus half of scale, so a scale of 2 becomes -1.
      float unit = b0.f_2.d(scope.b()) / 44.0F;
      i0.v_2.s(scope, this.color, unit, 42.0F, 48.0F, 32.0F, this.scale);
      i0.v_2.s(scope, this.color, unit, 58.5F, 34.0F, 60.0F, -this.scale * 0.5F);
      i0.v_2.s(scope, this.color, unit, 75.0F, 44.0F, 40.0F, this.scale);
      return Unit.INSTANCE;
   }
}
