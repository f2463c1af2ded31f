/*
 * Logs each adapter's state once Google Mobile Ads finishes initializing. onInitializationComplete
 * walks the adapter-status map and writes one debug line per adapter under the tag MyAds; an empty
 * map logs nothing.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
   @Override
   public final void onInitializationComplete(InitializationStatus initializationStatus) {
      com.google.android.material.datepicker.c_2.f(initializationStatus, "it");
      Map adapterStatusMap = initializationStatus.getAdapterStatusMap();
      com.google.android.material.datepicker.c_2.e(adapterStatusMap, "getAdapterStatusMap(...)");
      Set keys = adapterStatusMap.keySet();
      Iterator iterator = keys.iterator();

      while(iterator.hasNext()) {
         String adapterName = (String)iterator.next();
         // The status is fetched by looking each key up again in the same map.
         AdapterStatus adapterStatus = (AdapterStatus)adapterStatusMap.get(adapterName);
         Object[] args = new Object[]{adapterName, null, null};
         com.google.android.material.datepicker.c_2.c(adapterStatus);
         args[1] = adapterStatus.getDescription();
         args[2] = adapterStatus.getLatency();
         // The %d slot takes the value from getLatency. For example, description Ready with
         // latency 42 logs as Adapter name: (key), Description: Ready, Latency: 42.
         String message = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(args, 3));
         com.google.android.material.datepicker.c_2.e(message, "format(...)");
         Log.d("MyAds", message);
      }

   }
}
