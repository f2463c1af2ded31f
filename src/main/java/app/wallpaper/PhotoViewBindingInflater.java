/*
 * Kotlin function reference to the binding's inflate method, used as a function from
 * LayoutInflater to PhotoViewBinding. invoke inflates the photo view layout and checks each child
 * ID in a fixed order. If all checks pass, it builds the binding from the views it keeps. The
 * first ID whose check fails is named in a NullPointerException.
 */
package app.wallpaper;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import binding.PhotoViewBinding;

import com.melberel.redroseflowerwallpaper.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PhotoViewBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance with no state. Arity 1 and the JVM signature string describe the referenced
     * inflate method to Kotlin's reflection.
     */
    public static final PhotoViewBindingInflater INSTANCE = new PhotoViewBindingInflater(1, PhotoViewBinding.class, "inflate(Landroid/view/LayoutInflater;)Lcom/melberel/redroseflowerwallpaper/databinding/ActivityPhotoViewBinding;");

    public PhotoViewBindingInflater(int i, Class cls, String str) {
        super(i, cls, "inflate", str, 0);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater p0 = (LayoutInflater) obj;
        com.google.android.material.datepicker.c_2.f(p0, "p0");
        // With a null parent and attachToRoot false, the root is returned unattached. Its own
        // layout_ attributes from XML have no parent to apply to.
        View viewInflate = p0.inflate(R.layout.activity_photo_view, null, false);
        // i is set to each ID just before that ID's check. On any failed check, control drops to
        // the throw with i still naming that view.
        int i = R.id.adLayout;
        // adLayout, layoutTools and lblParallax are checked but not stored in the binding.
        if (((LinearLayoutCompat) k5.y_2.f(R.id.adLayout, viewInflate)) != null) {
            i = R.id.btnBack;
            AppCompatImageView appCompatImageView = (AppCompatImageView) k5.y_2.f(R.id.btnBack, viewInflate);
            if (appCompatImageView != null) {
                i = R.id.btnFav;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) k5.y_2.f(R.id.btnFav, viewInflate);
                if (appCompatImageView2 != null) {
                    i = R.id.btnFullscreen;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) k5.y_2.f(R.id.btnFullscreen, viewInflate);
                    if (linearLayoutCompat != null) {
                        i = R.id.btnParallax;
                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) k5.y_2.f(R.id.btnParallax, viewInflate);
                        if (linearLayoutCompat2 != null) {
                            i = R.id.btnSavePhoto;
                            LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) k5.y_2.f(R.id.btnSavePhoto, viewInflate);
                            if (linearLayoutCompat3 != null) {
                                i = R.id.btnSetWallpaper;
                                LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) k5.y_2.f(R.id.btnSetWallpaper, viewInflate);
                                if (linearLayoutCompat4 != null) {
                                    i = R.id.btnShare;
                                    LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) k5.y_2.f(R.id.btnShare, viewInflate);
                                    if (linearLayoutCompat5 != null) {
                                        i = R.id.layoutTools;
                                        if (((LinearLayoutCompat) k5.y_2.f(R.id.layoutTools, viewInflate)) != null) {
                                            i = R.id.lblParallax;
                                            if (((AppCompatTextView) k5.y_2.f(R.id.lblParallax, viewInflate)) != null) {
                                                // The inflated root is the ConstraintLayout itself,
                                                // and it fills two argument positions of the
                                                // binding.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                i = R.id.viewPager;
                                                ViewPager2 viewPager2 = (ViewPager2) k5.y_2.f(R.id.viewPager, viewInflate);
                                                if (viewPager2 != null) {
                                                    // Argument order: root, btnBack, btnFav,
                                                    // btnFullscreen, btnParallax, btnSavePhoto,
                                                    // btnSetWallpaper, btnShare, root again, viewPager.
                                                    // Reordering it would bind views to the wrong
                                                    // fields.
                                                    return new PhotoViewBinding(constraintLayout, appCompatImageView, appCompatImageView2, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, linearLayoutCompat4, linearLayoutCompat5, constraintLayout, viewPager2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String strConcat = "Missing required view with ID: ";
        // getResourceName gives the full package:type/entry name. For example, when btnShare
        // fails, the message ends with id/btnShare.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException(strConcat.concat(resourceName));
    }
}
