/*
 * Wraps a modal material-dialogs dialog created for the given context. It exposes the dialog and
 * its layout view, and passes show and dismiss on to the dialog.
 */
package dialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.afollestad.materialdialogs.internal.main.DialogLayout;

/** A material-dialogs MaterialDialog; dialogLayout is its view. */
public final class AppDialog {
    private final MaterialDialog dialog;
    public final DialogLayout dialogLayout;

    public AppDialog(Context context) {
        this.dialog = new MaterialDialog(context, ModalDialog.INSTANCE);
        // The layout is read once at construction, so the field always refers to this dialog's own
        // view.
        this.dialogLayout = dialog.getView();
    }

    public MaterialDialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
