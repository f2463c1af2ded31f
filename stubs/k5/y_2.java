// Obfuscated alias of androidx.viewbinding.ViewBindings (not served):
// f(id, root) is findChildViewById(root, id).
package k5;

import android.view.View;
import android.view.ViewGroup;

public final class y_2 {
    /** The first view with the id among the root's children and their descendants, or null. */
    public static View f(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
