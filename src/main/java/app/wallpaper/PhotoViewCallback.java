/*
 * Collects callbacks from several sources in one class, all acting on the same PhotoViewActivity.
 * onResult takes the crop result and either asks where to set the wallpaper or, if isResumed was
 * set before cropping, applies it on a background scheduler and then runs PhotoActionHandler
 * action 0 on the main thread. accept closes the progress and shows a success message behind an ad
 * or launches the in-app review flow. onComplete stores the ReviewInfo that flow needs, or queues
 * a Crashlytics log line. onChanged updates the pager and the favorite icon, and loadImage loads a
 * string into an ImageView with Glide.
 */
package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.datepicker.c_2;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.domain.Photo;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;
import com.yalantis.ucrop.UCrop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import action.DefaultAction;
import activityresult.ResultCallback;
import photos.repository.ActionAdapter;
import bindings.ScreenBinding;
import collections.ListUtils;
import ads.ActionDispatcher;
import ads.AdConfig;
import core.AppInstance;
import crashcore.CrashController;
import crashcore.CrashCore;
import crashcore.LogTask;
import crashlytics.CrashReporter;
import binding.PhotoViewBinding;
import dialog.AppDialog;
import imageloader.ImageLoader;
import kotlin.NoWhenBranchMatchedException;
import listeners.TaskListener;
import model.WallpaperTarget;
import prefs.PrefsHelper;
import reactive.SingleTask;
import rxfunctions.Consumer;
import scheduling.SchedulerProvider;
import single.CallableSingle;
import state.AdsFailure;
import state.AdsSuccess;
import state.AuthResult;
import state.AuthResultSuccess;
import work.BackgroundTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * One callback shared by several photo-screen events. Only onChanged reads type: 1 fills the pager,
 * and any other value refreshes the favorite icon. The other callbacks ignore type.
 */
public final class PhotoViewCallback implements ResultCallback, Observer, OnCompleteListener, Consumer, ImageLoader {

    public final int type;
    public final PhotoViewActivity activity;

    public PhotoViewCallback(PhotoViewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int initialState = PhotoViewActivity.INITIAL_STATE;
        PhotoViewActivity photoViewActivity = this.activity;
        c_2.f(photoViewActivity, "this$0");
        c_2.f(activityResult, "result");
        // -1 is Activity.RESULT_OK
        if (activityResult.getResultCode() == -1) {
            // isResumed picks the path: false shows the target dialog, true applies the crop
            // directly; PhotoActionHandler action 2 sets it before cropping.
            boolean resumed = photoViewActivity.isResumed;
            Intent intent = activityResult.getData();
            if (!resumed) {
                // A successful result must carry its data intent, since UCrop.getOutput reads the
                // cropped URI from it.
                c_2.c(intent);
                Uri output = UCrop.getOutput(intent);
                // Without an output URI this branch ends and nothing further happens.
                if (output != null) {
                    // Separate home and lock wallpapers need API 24 (Android 7.0), so older
                    // devices set the home screen without asking.
                    if (Build.VERSION.SDK_INT < 24) {
                        photoViewActivity.setAsWallpaper(WallpaperTarget.HOME, output);
                        return;
                    }
                    AppDialog dialog = new AppDialog(photoViewActivity);
                    DialogCustomViewExtKt.customView(dialog.getDialog(), R.layout.dialog_set_wallpaper, null, true, false, false, false);
                    View customView = dialog.dialogLayout.getContentLayout().getCustomView();
                    // The custom view is read back to find the three target buttons; it is missing
                    // only if the dialog has no custom view attached.
                    if (customView == null) {
                        throw new IllegalStateException("You have not setup this dialog as a customView dialog.".toString());
                    }
                    LinearLayout homeButton = (LinearLayout) customView.findViewById(R.id.btnSetHomeScreen);
                    LinearLayout lockButton = (LinearLayout) customView.findViewById(R.id.btnSetLockScreen);
                    LinearLayout bothButton = (LinearLayout) customView.findViewById(R.id.btnBoth);
                    // Codes 0, 1 and 2 map to HOME, LOCK and BOTH in WallpaperTargetClickListener,
                    // which also dismisses this dialog.
                    homeButton.setOnClickListener(new WallpaperTargetClickListener(photoViewActivity, output, dialog, 0));
                    lockButton.setOnClickListener(new WallpaperTargetClickListener(photoViewActivity, output, dialog, 1));
                    bothButton.setOnClickListener(new WallpaperTargetClickListener(photoViewActivity, output, dialog, 2));
                    dialog.show();
                    return;
                }
                return;
            }
            photoViewActivity.showProgress(photoViewActivity.getString(R.string.please_wait));
            // An empty rewardedAdMobId routes to showAd with a DefaultAction and returns before
            // the flag is reset or the wallpaper is applied.
            if (AdConfig.rewardedAdMobId.length() <= 0) {
                photoViewActivity.showAd(new DefaultAction(), false);
                return;
            }
            // Reset so the next crop result goes to the target dialog again.
            photoViewActivity.isResumed = false;
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(photoViewActivity.getApplicationContext());
            try {
                // Clearing reverts to the system default first; an IOException is only printed and
                // the flow carries on.
                wallpaperManager.clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
            c_2.c(intent);
            Uri croppedOutput = UCrop.getOutput(intent);
            // BackgroundTask mode 1 does the work with the cropped URI inside a CallableSingle on
            // SchedulerProvider.background, and observeOn moves the callbacks to the main thread.
            BackgroundTask backgroundTask = new BackgroundTask(1, croppedOutput, photoViewActivity);
            SingleTask wallpaperTask = new CallableSingle(backgroundTask).subscribeOn(SchedulerProvider.background);
            // On success PhotoActionHandler 0 closes the progress and opens the live-wallpaper
            // picker; ActionDispatcher 7 takes errors.
            ActionAdapter onSuccess = new ActionAdapter(new PhotoActionHandler(photoViewActivity, 0), 8);
            ActionAdapter onError = new ActionAdapter(new ActionDispatcher(7), 9);
            Disposable observer = wallpaperTask.observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onError);
            // The subscription is kept in the activity's disposables.
            photoViewActivity.disposables.add(observer);
        }
    }

    @Override
    public final void accept(Object obj) {
        int initialState = PhotoViewActivity.INITIAL_STATE;
        PhotoViewActivity photoViewActivity = this.activity;
        c_2.f(photoViewActivity, "this$0");
        photoViewActivity.dismissProgress();
        // The preference set_wallpaper_parallax defaults to 0; any value other than 3 shows the
        // success message through MessageAction after an ad, while exactly 3 asks for a review
        // instead.
        if (((PrefsHelper) photoViewActivity.preferencesHolder.getValue()).preferences.getInt("set_wallpaper_parallax", 0) != 3) {
            String string = photoViewActivity.getString(R.string.set_wallpaper_success);
            c_2.e(string, "getString(...)");
            photoViewActivity.showAd(new MessageAction(photoViewActivity, string, 1), true);
            return;
        }
        ReviewInfo reviewInfo = photoViewActivity.reviewInfo;
        // Without a ReviewInfo stored by onComplete, no review is shown.
        if (reviewInfo != null) {
            ReviewManager reviewManager = photoViewActivity.reviewManager;
            // If reviewManager was never assigned, c_2.c0 is called and a NullPointerException is
            // thrown.
            if (reviewManager == null) {
                c_2.c0("reviewManager");
                throw null;
            }
            Task task = reviewManager.launchReviewFlow(photoViewActivity, reviewInfo);
            c_2.e(task, "launchReviewFlow(...)");
            // TaskListener codes 27 and 28 receive completion and failure of the review flow.
            task.addOnCompleteListener(new TaskListener(27)).addOnFailureListener(new TaskListener(28));
        }
    }

    @Override
    public final void onChanged(Object obj) {
        int currentType = this.type;
        PhotoViewActivity photoViewActivity = this.activity;
        // default is listed first, but Java still matches case 1 before falling back to it.
        switch (currentType) {
            default:
                AuthResult favoriteResult = (AuthResult) obj;
                int favoriteInitialState = PhotoViewActivity.INITIAL_STATE;
                c_2.f(photoViewActivity, "this$0");
                // AuthResultSuccess and AdsFailure are ignored; any other subtype throws
                // NoWhenBranchMatchedException.
                if (!(favoriteResult instanceof AuthResultSuccess)) {
                    if (favoriteResult instanceof AdsSuccess) {
                        // A non-empty data collection marks the photo as a favorite (isLoading
                        // true, filled heart); an empty one gives false and the outline heart.
                        if (!((Collection) ((AdsSuccess) favoriteResult).data).isEmpty()) {
                            photoViewActivity.isLoading = true;
                            ScreenBinding favoriteBinding = photoViewActivity.binding;
                            c_2.c(favoriteBinding);
                            ((PhotoViewBinding) favoriteBinding).btnFavorite.setImageResource(R.drawable.ic_favorite);
                            return;
                        }
                        photoViewActivity.isLoading = false;
                        ScreenBinding borderBinding = photoViewActivity.binding;
                        c_2.c(borderBinding);
                        ((PhotoViewBinding) borderBinding).btnFavorite.setImageResource(R.drawable.ic_favorite_border);
                        return;
                    }
                    if (!(favoriteResult instanceof AdsFailure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return;
                }
                return;
            case 1:
                AuthResult photosResult = (AuthResult) obj;
                int photosInitialState = PhotoViewActivity.INITIAL_STATE;
                c_2.f(photoViewActivity, "this$0");
                if (!(photosResult instanceof AuthResultSuccess)) {
                    if (photosResult instanceof AdsSuccess) {
                        // Loaded photos are appended to pendingRequests, so the list grows again
                        // if this result arrives more than once.
                        ArrayList<Photo> photos = photoViewActivity.pendingRequests;
                        photos.addAll((Collection) ListUtils.toList((Iterable) ((AdsSuccess) photosResult).data));
                        ScreenBinding pagerBinding = photoViewActivity.binding;
                        c_2.c(pagerBinding);
                        PhotoViewBinding photoViewBinding = (PhotoViewBinding) pagerBinding;
                        // The adapter receives this callback object, which gives it this class's
                        // loadImage.
                        PhotoPagerAdapter adapter = new PhotoPagerAdapter(photoViewActivity, this);
                        ViewPager2 pager = photoViewBinding.viewPager;
                        pager.setAdapter(adapter);
                        PhotoPageChangeCallback pageChangeCallback = new PhotoPageChangeCallback(photoViewActivity);
                        pager.registerOnPageChangeCallback(pageChangeCallback);
                        // Linear search for the selected photo's path, e.g. if it is third in the
                        // list, position ends at 2; with no match, position is -1.
                        Iterator<Photo> iterator = photos.iterator();
                        int position = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                position = -1;
                                break;
                            }
                            String photoPath = iterator.next().getPath();
                            Photo selectedPhoto = photoViewActivity.getViewModel().selectedPhoto;
                            if (c_2.a(photoPath, selectedPhoto != null ? selectedPhoto.getPath() : null)) {
                                break;
                            }
                            position++;
                        }
                        // false jumps to the page without a smooth-scroll animation.
                        pager.setCurrentItem(position, false);
                        return;
                    }
                    if (!(photosResult instanceof AdsFailure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void loadImage(ImageView imageView, Object obj) {
        String url = (String) obj;
        PhotoViewActivity photoViewActivity = this.activity;
        c_2.f(photoViewActivity, "this$0");
        // Glide.with(activity) ties the request to the activity's lifecycle, and the string is
        // used as the load source.
        RequestManager requestManager = Glide.with(photoViewActivity);
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        requestBuilder.load(url).into(imageView);
    }

    @Override
    public final void onComplete(Task task) {
        int initialState = PhotoViewActivity.INITIAL_STATE;
        PhotoViewActivity photoViewActivity = this.activity;
        c_2.f(photoViewActivity, "this$0");
        c_2.f(task, "request");
        // A successful request stores the ReviewInfo so that accept can launch the review flow
        // later.
        if (task.isSuccessful()) {
            photoViewActivity.reviewInfo = (ReviewInfo) task.getResult();
            return;
        }
        // On failure a log line goes to Crashlytics; the app instance must not be deleted and must
        // hold a CrashReporter component, or an exception is thrown.
        AppInstance appInstance = AppInstance.getInstance();
        appInstance.checkNotDeleted();
        CrashReporter crashReporter = (CrashReporter) appInstance.components.get(CrashReporter.class);
        if (crashReporter == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        CrashCore crashCore = crashReporter.core;
        crashCore.getClass();
        // The entry is stamped with milliseconds since the crash core started, e.g. a start of
        // 1000 and a current time of 4500 give 3500.
        long elapsedMillis = System.currentTimeMillis() - crashCore.startTime;
        CrashController controller = crashCore.controller;
        controller.getClass();
        LogTask logTask = new LogTask(controller, elapsedMillis, "request review failed");
        // The log task is handed to the controller's worker rather than run in this callback.
        controller.worker.submit(logTask);
    }
}
