/*
 * Responds to a load failure by logging the message and then requesting a BANNER ad into the
 * stored LinearLayoutCompat container. The network comes from mode, fixed at construction: 0 gives
 * ADMOB, 1 APPLOVIN, 2 STARTAPP and any other value UNITY.
 */
package ads;

import androidx.appcompat.widget.LinearLayoutCompat;
import timber.log.Timber;

public final class BannerErrorHandler implements AdLoadFailureCallback {
   public final int mode;
   public final LinearLayoutCompat container;

   public BannerErrorHandler(LinearLayoutCompat container, int mode) {
      this.mode = mode;
      this.container = container;
   }

   /**
    * The log line is written only when Timber has at least one tree, but the ad request is made in
    * every mode regardless. Each request passes the same container and the constant 8.
    */
   public final void handleError(String message) {
      LinearLayoutCompat container = this.container;
      AdType type = AdType.BANNER;
      switch(this.mode) {
         case 0:
            com.google.android.material.datepicker.c_2.f(message, "msg");
            if (Timber.treeCount() > 0) {
               Timber.e(message);
            }

            AdController.requestAd(type, "ADMOB", container, 8);
            return;
         case 1:
            com.google.android.material.datepicker.c_2.f(message, "msg");
            if (Timber.treeCount() > 0) {
               // No separator is inserted, so the message timeout logs as Applovintimeout.
               Timber.e("Applovin" + message);
            }

            AdController.requestAd(type, "APPLOVIN", container, 8);
            return;
         case 2:
            com.google.android.material.datepicker.c_2.f(message, "msg");
            if (Timber.treeCount() > 0) {
               Timber.e(message);
            }

            AdController.requestAd(type, "STARTAPP", container, 8);
            return;
         default:
            com.google.android.material.datepicker.c_2.f(message, "msg");
            if (Timber.treeCount() > 0) {
               Timber.e(message);
            }

            AdController.requestAd(type, "UNITY", container, 8);
      }
   }
}
