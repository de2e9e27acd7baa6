/*
 * Ties the chat view model to the activity lifecycle. The model is built on the first
 * getViewModel, is told of each pause and resume, and is cleared only when the activity finishes.
 * Links from the launch intent or a later intent are written to pendingLink for the UI to read.
 */
package site.talknova.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import R.a_2;

import app.chat2.ChatScreenContent;
import app.chat2.ChatViewModel;
import app.update.LayoutHelper;

/**
 * The launcher activity: hosts the Compose UI (ChatScreenContent) for the chat view model and
 * keeps the link it was opened with (the sign-in return link) until the UI consumes it.
 */
public final class MainActivity extends ComponentActivity {
   public static final int FLAGS = 0;

   public final J.c0_2 pendingLink = J.d_2.L(null, J.W_2.i);
   private ChatViewModel viewModel;

   /**
    * Builds the view model from the Application on the first call and returns the same one until
    * onDestroy drops it.
    */
   public final ChatViewModel getViewModel() {
      ChatViewModel model = this.viewModel;
      if (model == null) {
         model = new ChatViewModel(getApplication());
         this.viewModel = model;
      }
      return model;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Edge to edge: the content may reach into a display cutout (always from API 30, on the short
      // edges from API 28).
      android.view.WindowManager.LayoutParams attributes = getWindow().getAttributes();
      if (android.os.Build.VERSION.SDK_INT >= 30) {
         LayoutHelper.allowAlwaysCutout(attributes);
      } else if (android.os.Build.VERSION.SDK_INT >= 28) {
         LayoutHelper.allowShortEdgesCutout(attributes);
      }
      getWindow().setAttributes(attributes);
      Intent intent = getIntent();
      if (intent != null && intent.getDataString() != null) {
         this.pendingLink.setValue(intent.getDataString());
      }
      // Called before setContent, so the view model exists before the UI first asks for it.
      getViewModel();
      ComponentActivityKt.setContent(this, null, new a_2(-1498290457, new ChatScreenContent(this, 1), true));
   }

   @Override
   protected void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // setIntent keeps getIntent in step with the newest intent; an intent without a link leaves
      // the earlier pending link in place.
      setIntent(intent);
      String link = intent.getDataString();
      if (link != null) {
         this.pendingLink.setValue(link);
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      getViewModel().paused.setValue(Boolean.FALSE);
   }

   @Override
   protected void onPause() {
      // paused stays TRUE from here until the next onResume sets it FALSE.
      getViewModel().paused.setValue(Boolean.TRUE);
      super.onPause();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Skipped while the activity is not finishing; after the clear, a later getViewModel would
      // build a fresh model.
      if (isFinishing() && this.viewModel != null) {
         this.viewModel.clear();
         this.viewModel = null;
      }
   }
}
