/*
 * Static one-call wrappers over platform APIs: install-session user action, render effects, view
 * translation values and scroll-capture targets.
 */
package app.update;

import android.content.pm.PackageInstaller;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderNode;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ViewApiHelper {
   public static void setUserActionRequired(PackageInstaller.SessionParams params) {
      // Makes the install session ask the user to confirm the install.
      params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_REQUIRED);
   }

   public static void clearNodeRenderEffect(RenderNode node) {
      // Passing null removes any render effect from the node. The View overload below does the
      // same for a view.
      node.setRenderEffect(null);
   }

   public static void clearRenderEffect(View target) {
      target.setRenderEffect(null);
   }

   public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
      // Reads the value under the "android:text" key, the same key setTranslationText writes, so
      // requests and responses carry text under one name.
      return response.getValue("android:text");
   }

   public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
      builder.setValue("android:text", value);
   }

   public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId id, long virtualChildId) {
      return new ViewTranslationRequest.Builder(id, virtualChildId);
   }

   public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect localVisibleRect, Point positionInWindow, ScrollCaptureCallback callback) {
      return new ScrollCaptureTarget(view, localVisibleRect, positionInWindow, callback);
   }

   public static void doNothing() {
   }
}
