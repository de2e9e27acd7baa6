package app.chat4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.chat2.ApiEndpoints;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class OpenExternalUrlAction implements Function0 {
   public final int index;
   public final Context context;

   public OpenExternalUrlAction(Context context, int index) {
      this.index = index;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      kotlin.Unit unit = Unit.INSTANCE;
      Context context = this.context;
      switch(this.index){
         // Index 0 catches startActivity failures (no browser) like the default branch.
         case 0: {
            String baseUrl = ApiEndpoints.HOST;
            try {
               Uri uri = Uri.parse("https://app.example/rewards");
               context.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (Throwable failure) {
               ResultKt.createFailure(failure);
            }
            return unit;
         }
         default:
            // The pricing link is built from ApiEndpoints.HOST. Any failure, such as no app
            // handling the view intent, goes to ResultKt.createFailure instead of propagating.
            try {
               Uri uri = Uri.parse("https://" + ApiEndpoints.HOST + "/pricing");
               context.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (Throwable failure) {
               ResultKt.createFailure(failure);
            }

            return unit;
      }
   }
}
