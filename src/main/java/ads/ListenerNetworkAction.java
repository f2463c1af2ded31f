/*
 * Wraps a show call as a Kotlin Function0. invoke passes the stored AdCompletion listener to
 * AdController.showAd with a network name picked by kind, then returns Unit. Kinds 0 and 4 give
 * ADMOB, 1 and 5 STARTAPP, 2 and 6 UNITY, and every other value APPLOVIN.
 */
package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListenerNetworkAction implements Function0 {
   public final int kind;
   public final AdCompletion listener;

   public ListenerNetworkAction(AdCompletion listener, int kind) {
      this.kind = kind;
      this.listener = listener;
   }

   @Override
   public final Object invoke() {
      Object unit = Unit.INSTANCE;
      AdCompletion listener = this.listener;
      com.google.android.material.datepicker.c_2.f(listener, "$listener");
      switch (this.kind) {
         case 0:
            AdController.showAd(listener, "ADMOB");
            return unit;
         case 1:
            AdController.showAd(listener, "STARTAPP");
            return unit;
         case 2:
            AdController.showAd(listener, "UNITY");
            return unit;
         case 3:
            AdController.showAd(listener, "APPLOVIN");
            return unit;
         case 4:
            AdController.showAd(listener, "ADMOB");
            return unit;
         case 5:
            AdController.showAd(listener, "STARTAPP");
            return unit;
         case 6:
            AdController.showAd(listener, "UNITY");
            return unit;
         default:
            AdController.showAd(listener, "APPLOVIN");
            return unit;
      }
   }
}
