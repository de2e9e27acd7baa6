package app.update;

import android.text.StaticLayout;
import android.view.WindowManager;

public abstract class LayoutHelper {
   public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean enabled) {
      builder.setUseLineSpacingFromFallbacks(enabled);
   }

   public static void allowShortEdgesCutout(WindowManager.LayoutParams params) {
      // 1 is the platform's short-edges cutout mode.
      params.layoutInDisplayCutoutMode = 1;
   }

   public static void allowAlwaysCutout(WindowManager.LayoutParams params) {
      // 3 is the platform's always cutout mode.
      params.layoutInDisplayCutoutMode = 3;
   }
}
