/*
 * Static wrappers, each setting one platform layout option: fallback-font line spacing on a
 * StaticLayout builder, or the display-cutout mode of window parameters.
 */
package app.update;

import android.text.StaticLayout;
import android.view.WindowManager;

public abstract class LayoutHelper {
   public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean enabled) {
      builder.setUseLineSpacingFromFallbacks(enabled);
   }

   public static void allowShortEdgesCutout(WindowManager.LayoutParams params) {
      // Short-edges mode lets the window extend into a cutout on the short screen edges only. The
      // always mode below allows any edge.
      params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
   }

   public static void allowAlwaysCutout(WindowManager.LayoutParams params) {
      params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
   }
}
