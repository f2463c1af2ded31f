/*
 * Updates the photo screen after the selected photo leaves or joins the favorites. Kind 0 clears
 * the activity's isLoading flag, shows the outline heart and a removed message; kind 1 sets the
 * flag, shows the filled heart and a saved message. Any other kind passes the context to
 * ControlLayout.a and returns its result. For kinds 0 and 1 the context is cast straight to
 * PhotoViewActivity, so it must be one.
 */
package app.wallpaper;

import android.content.Context;

import com.google.android.material.datepicker.c_2;
import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;
import com.yalantis.ucrop.view.ControlLayout;

import bindings.ScreenBinding;
import binding.PhotoViewBinding;
import functions.Callback;
import lang.Unit;
import notice.Notice;

public final class FavoriteToggleAction implements Callback {

    /**
     * Picks the branch in invoke: 0 is the removal path, 1 the save path, and any other value
     * reaches the default.
     */
    public final int kind;
    public final Context context;

    public FavoriteToggleAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int currentKind = this.kind;
        Context context = this.context;
        switch (currentKind) {
            case 0:
                PhotoViewActivity removedActivity = (PhotoViewActivity) context;
                int removedInitialState = PhotoViewActivity.INITIAL_STATE;
                c_2.f(removedActivity, "this$0");
                // In this screen isLoading records whether the selected photo is a favorite;
                // PhotoMenuClickListener reads it to choose delete or insert on the next heart
                // tap.
                removedActivity.isLoading = false;
                ScreenBinding removedIconBinding = removedActivity.binding;
                c_2.c(removedIconBinding);
                ((PhotoViewBinding) removedIconBinding).btnFavorite.setImageResource(R.drawable.ic_favorite_border);
                // The binding is read a second time for the message, which is anchored to the
                // binding's view pager.
                ScreenBinding removedMessageBinding = removedActivity.binding;
                c_2.c(removedMessageBinding);
                String string = removedActivity.getString(R.string.delete_favorite_message);
                Notice.make(((PhotoViewBinding) removedMessageBinding).viewPager, string, -1).show();
                return unit;
            case 1:
                PhotoViewActivity savedActivity = (PhotoViewActivity) context;
                int savedInitialState = PhotoViewActivity.INITIAL_STATE;
                c_2.f(savedActivity, "this$0");
                // Setting the flag here makes the next heart tap take the delete path in
                // PhotoMenuClickListener.
                savedActivity.isLoading = true;
                ScreenBinding savedIconBinding = savedActivity.binding;
                c_2.c(savedIconBinding);
                ((PhotoViewBinding) savedIconBinding).btnFavorite.setImageResource(R.drawable.ic_favorite);
                ScreenBinding savedMessageBinding = savedActivity.binding;
                c_2.c(savedMessageBinding);
                String savedMessage = savedActivity.getString(R.string.save_favorite_message);
                Notice.make(((PhotoViewBinding) savedMessageBinding).viewPager, savedMessage, -1).show();
                return unit;
            default:
                // Kinds other than 0 and 1 skip the activity cast and return whatever
                // ControlLayout.a gives for the context.
                return ControlLayout.a(context);
        }
    }
}
