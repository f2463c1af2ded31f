// Stands in for a helper the app's merged callbacks reach under uCrop's package (uCrop has no such
// class): a(context) is the default branch of FavoriteToggleAction and has nothing to do.
package com.yalantis.ucrop.view;

import android.content.Context;

public final class ControlLayout {
    public static Object a(Context context) {
        return kotlin.Unit.INSTANCE;
    }
}
