package compat;

import android.view.ViewGroup;

// Calls ViewGroup.suppressLayout, public from API 29; older platforms may lack it (NoSuchMethodError).
public final class ViewGroupHelper {
   public static void suppressLayout(ViewGroup group, boolean suppress) {
      group.suppressLayout(suppress);
   }
}
