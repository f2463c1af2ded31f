/*
 * Handles clicks on the photo screen's buttons, one listener instance per action code. Action 0
 * goes back. Actions 1 to 4 load the selected photo through Glide and pass it to a PhotoSaver: as
 * a bitmap for action 1 (mode 0), or as a downloaded file for actions 2, 3 and 4 (modes 1, 2 and
 * 4). Action 5 shows an ad that carries a FullscreenToggleAction. Any other code toggles the
 * favorite: the activity's isLoading flag picks delete or insert in the view model's repository,
 * and a FavoriteToggleAction updates the flag and icon once the operation completes.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.datepicker.c_2;
import com.melberel.redroseflowerwallpaper.R;
import com.melberel.redroseflowerwallpaper.domain.Photo;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;

import java.io.File;

import ads.ActionDispatcher;
import core.RxHelpers;
import observers.CompletableConsumerObserver;
import reactive.CompletableTask;

public final class PhotoMenuClickListener implements View.OnClickListener {

    public final int action;
    public final PhotoViewActivity activity;

    public PhotoMenuClickListener(PhotoViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int initialState = PhotoViewActivity.INITIAL_STATE;
        PhotoViewActivity photoViewActivity = this.activity;
        switch (this.action) {
            case 0:
                c_2.f(photoViewActivity, "this$0");
                photoViewActivity.onBackPressed();
                break;
            case 1:
                c_2.f(photoViewActivity, "this$0");
                // Shows a saving message while the bitmap loads.
                String string = photoViewActivity.getString(R.string.saving_photo);
                c_2.e(string, "getString(...)");
                photoViewActivity.showProgress(string);
                RequestManager bitmapManager = Glide.with(photoViewActivity);
                RequestBuilder<Bitmap> bitmapRequest = bitmapManager.asBitmap();
                Photo photo = photoViewActivity.getViewModel().selectedPhoto;
                // selectedPhoto must be set before this click, because getPath is called on it;
                // the same holds for cases 2 to 4.
                c_2.c(photo);
                bitmapRequest.load(photo.getPath()).into(new PhotoSaver(photoViewActivity, 0));
                break;
            case 2:
                c_2.f(photoViewActivity, "this$0");
                RequestManager cropManager = Glide.with(photoViewActivity);
                // downloadOnly delivers the image as a File from Glide's cache instead of a
                // decoded image.
                RequestBuilder<File> cropRequest = cropManager.downloadOnly();
                Photo cropPhoto = photoViewActivity.getViewModel().selectedPhoto;
                c_2.c(cropPhoto);
                cropRequest.load(cropPhoto.getPath()).into(new PhotoSaver(photoViewActivity, 1));
                break;
            case 3:
                c_2.f(photoViewActivity, "this$0");
                RequestManager flaggedCropManager = Glide.with(photoViewActivity);
                RequestBuilder<File> flaggedCropRequest = flaggedCropManager.downloadOnly();
                Photo flaggedCropPhoto = photoViewActivity.getViewModel().selectedPhoto;
                c_2.c(flaggedCropPhoto);
                // Same download as case 2; only the PhotoSaver mode differs, 2 instead of 1.
                flaggedCropRequest.load(flaggedCropPhoto.getPath()).into(new PhotoSaver(photoViewActivity, 2));
                break;
            case 4:
                c_2.f(photoViewActivity, "this$0");
                // Unlike cases 2 and 3, this path shows a please-wait progress dialog before the
                // download starts.
                photoViewActivity.showProgress(photoViewActivity.getString(R.string.please_wait));
                RequestManager waitManager = Glide.with(photoViewActivity);
                RequestBuilder<File> waitRequest = waitManager.downloadOnly();
                Photo waitPhoto = photoViewActivity.getViewModel().selectedPhoto;
                c_2.c(waitPhoto);
                waitRequest.load(waitPhoto.getPath()).into(new PhotoSaver(photoViewActivity, 4));
                break;
            case 5:
                c_2.f(photoViewActivity, "this$0");
                // FullscreenToggleAction is handed to showAd, so the toggle goes through the ad
                // path, with false as the second argument.
                photoViewActivity.showAd(new FullscreenToggleAction(photoViewActivity), false);
                break;
            default:
                c_2.f(photoViewActivity, "this$0");
                Photo favoritePhoto = photoViewActivity.getViewModel().selectedPhoto;
                // With no selected photo the favorite click does nothing.
                if (favoritePhoto != null) {
                    // A true isLoading means the photo is already a favorite, so the tap deletes
                    // it and FavoriteToggleAction 0 clears the flag and icon; otherwise it is
                    // inserted and FavoriteToggleAction 1 sets them.
                    if (photoViewActivity.isLoading) {
                        app.ads.load.PhotoMapper viewModel = photoViewActivity.getViewModel();
                        FavoriteToggleAction deleteDone = new FavoriteToggleAction(photoViewActivity, 0);
                        viewModel.getClass();
                        // The repository deletion is wrapped by applySchedulers with the view
                        // model's scheduler before anything subscribes to it.
                        CompletableTask deletion = RxHelpers.applySchedulers(viewModel.repository.deleteFav(favoritePhoto), viewModel.scheduler);
                        app.ads.load.FavoriteCallback favoriteCallback = new app.ads.load.FavoriteCallback(deleteDone, 1);
                        ActionDispatcher errorAction = new ActionDispatcher(15);
                        app.ads.load.FunctionConsumer favoriteErrorCallback = new app.ads.load.FunctionConsumer(errorAction, 1);
                        // The observer pairs the completion callback with an error consumer, so
                        // the flag and icon change only through FavoriteToggleAction.
                        CompletableConsumerObserver observer = new CompletableConsumerObserver(favoriteCallback, favoriteErrorCallback);
                        deletion.subscribe(observer);
                        // Each subscription is kept in the view model's disposables.
                        viewModel.disposables.add(observer);
                    } else {
                        app.ads.load.PhotoMapper viewModel = photoViewActivity.getViewModel();
                        FavoriteToggleAction saveDone = new FavoriteToggleAction(photoViewActivity, 1);
                        viewModel.getClass();
                        CompletableTask insertion = RxHelpers.applySchedulers(viewModel.repository.insertToFav(favoritePhoto), viewModel.scheduler);
                        app.ads.load.FavoriteCallback favoriteCallback = new app.ads.load.FavoriteCallback(saveDone, 0);
                        // The insert path uses dispatcher code 14 and callback variant 0, where
                        // the delete path uses 15 and 1.
                        ActionDispatcher errorAction = new ActionDispatcher(14);
                        app.ads.load.FunctionConsumer favoriteErrorCallback = new app.ads.load.FunctionConsumer(errorAction, 0);
                        CompletableConsumerObserver observer = new CompletableConsumerObserver(favoriteCallback, favoriteErrorCallback);
                        insertion.subscribe(observer);
                        viewModel.disposables.add(observer);
                    }
                    break;
                }
                break;
        }
    }
}
