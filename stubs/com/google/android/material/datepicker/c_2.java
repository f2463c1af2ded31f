// Obfuscated alias (R8 merge) of Kotlin Intrinsics, stdlib listOf, the material-dialogs customView
// extension and a GMS resource helper; every member hands on to the real library.
package com.google.android.material.datepicker;

import android.content.Context;
import android.content.res.Resources;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class c_2 {
    /** Intrinsics.checkNotNullParameter. */
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException (a lateinit read before assignment). */
    public static void c0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.areEqual. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** CollectionsKt.listOf(vararg). */
    @SafeVarargs
    public static <T> List<T> G(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * customView(viewRes, scrollable, noVerticalPadding) on the dialog; bits of mask mark the
     * arguments left at their defaults (bit 0 viewRes, 2 scrollable, 3 noVerticalPadding).
     * The dialog is a MaterialDialog or a holder whose getDialog() returns one.
     */
    public static void w(Object target, int viewRes, boolean scrollable, boolean noVerticalPadding, int mask) {
        MaterialDialog materialDialog = target instanceof MaterialDialog
                ? (MaterialDialog) target : ((dialog.AppDialog) target).getDialog();
        DialogCustomViewExtKt.customView(materialDialog,
                (mask & 1) != 0 ? null : viewRes,
                null,
                (mask & 4) == 0 && scrollable,
                (mask & 8) == 0 && noVerticalPadding,
                false,
                false);
    }

    /** The package that holds the Play-services strings, or the app's own package. */
    public static String h0(Context context) {
        try {
            return context.getResources().getResourcePackageName(
                    com.google.android.gms.common.R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }
}
