/*
 * Shows one photo full screen with actions to save it, set it as wallpaper, crop it, share it and
 * mark it as a favorite. onCreate takes the photo from PhotoHolder or the intent, ties the seven
 * menu buttons to PhotoMenuClickListener with indexes 0 to 6, loads the album named in the intent,
 * and starts watching favorite state and a review request. Saving goes through EasyPermissions:
 * once access is granted, Glide downloads the photo file and PhotoSaver writes it. Setting a
 * wallpaper raises a counter in preferences, then runs SetWallpaperTask on an IO thread. Rx
 * subscriptions collect in disposables and are cleared in onDestroy.
 */
package com.melberel.redroseflowerwallpaper.presentation.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseAdActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.melberel.redroseflowerwallpaper.R
import com.melberel.redroseflowerwallpaper.domain.Photo
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import binding.PhotoViewBinding as ActivityPhotoViewBinding
import extensions.applyScheduler
import holder.PhotoHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import model.WallpaperTarget
import prefs.PrefsHelper
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber
import util.WindowMetrics
import app.ads.load.PhotoMapper as PhotoViewViewModel
import app.inject.InjectionApplication
import app.wallpaper.PhotoMenuClickListener
import app.wallpaper.PhotoSaver
import app.wallpaper.PhotoViewCallback
import app.wallpaper.SetWallpaperTask
import state.AdsSuccess

/** This class is responsible for displaying the photo in fullscreen view.*/
class PhotoViewActivity : BaseAdActivity<ActivityPhotoViewBinding>(ActivityPhotoViewBinding::inflate),
    EasyPermissions.PermissionCallbacks {

    /**
     * Read from the "album" extra; onCreate passes it to loadAlbum with !!, so a missing extra
     * throws there.
     */
    private var albumName: String? = null
    @JvmField var isLoading = false
    @JvmField var isResumed = false
    /**
     * Resolved through InjectionApplication on first access, which happens inside onCreate.
     */
    val viewModel: PhotoViewViewModel by lazy {
        InjectionApplication.viewModel(this, PhotoViewViewModel::class.java)
    }
    /**
     * PrefsHelper is built only when setAsWallpaper first reads value.
     */
    @JvmField val preferencesHolder: Lazy<PrefsHelper> = lazy {
        PrefsHelper(this)
    }

    @JvmField val pendingRequests = ArrayList<Photo>()
    /**
     * Registered while the activity is being constructed, since activity result launchers must be
     * registered before the activity starts; startCrop launches UCrop through it.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PhotoViewCallback(this, 0))

    /**
     * Holds the favorite lookup and wallpaper subscriptions so onDestroy can cancel them together.
     */
    @JvmField val disposables = CompositeDisposable()

    @JvmField var reviewInfo: ReviewInfo? = null
    @JvmField var reviewManager: ReviewManager? = null

    /**
     * Any success of findFavById sets isPhotoFavorite to true and any error sets it to false; the
     * observer in onCreate turns that value into a result.
     */
    fun observeFavorite(photoId: String) {
        viewModel.apply {
            favoriteDao.findFavById(photoId)
                .applyScheduler(scheduler)
                .subscribe(
                    {
                        isPhotoFavorite.value = true
                    },
                    {
                        isPhotoFavorite.value = false
                    }
                )
                .also { disposables.add(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so content is laid out under transparent system bars; the
        // insets listener below pads the container to make up for it.
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT))
        super.onCreate(savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(binding.photoViewContainer) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom)
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
        // A photo handed over in memory takes precedence over the one in the intent
        viewModel.photo = PhotoHolder.photo ?: intent.getParcelableExtra<Photo>("photo")
        albumName = intent.getStringExtra("album")

        binding.btnBack.setOnClickListener(PhotoMenuClickListener(this, 0))
        binding.btnSavePhoto.setOnClickListener(PhotoMenuClickListener(this, 1))
        binding.btnSetWallpaper.setOnClickListener(PhotoMenuClickListener(this, 2))
        binding.btnParallax.setOnClickListener(PhotoMenuClickListener(this, 3))
        binding.btnShare.setOnClickListener(PhotoMenuClickListener(this, 4))
        binding.btnFullscreen.setOnClickListener(PhotoMenuClickListener(this, 5))
        binding.btnFavorite.setOnClickListener(PhotoMenuClickListener(this, 6))

        viewModel.photoResult.observe(this, PhotoViewCallback(this, 1))
        viewModel.loadAlbum(albumName!!)

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network only shows a snackbar; loading continues either way.
        if (connectivityManager.activeNetworkInfo == null) {
            Snackbar.make(binding.viewPager, getString(R.string.no_internet), Snackbar.LENGTH_LONG).show()
        }

        // Each change is wrapped in AdsSuccess: a list holding the current photo when it is a
        // favorite, an empty list when it is not.
        viewModel.isPhotoFavorite.observe(this){isFavourite->
            PhotoViewCallback(this, 0).onChanged(AdsSuccess(if (isFavourite) listOf(viewModel.photo) else emptyList()))
        }

        // The favorite lookup starts only when a photo was found.
        viewModel.photo?.let { photo -> observeFavorite(photo.photoId) }

        val context: Context = applicationContext ?: this
        val manager = ReviewManagerFactory.create(context)
        reviewManager = manager
        // The review flow request is asynchronous; its task is passed to PhotoViewCallback when it
        // completes.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            PhotoViewCallback(this, 0).onComplete(task)
        }
    }


    override fun onDestroy() {
        // Clearing before super cancels pending subscriptions so their callbacks don't touch a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Uses viewModel.photo with !!, so a photo must be set. downloadOnly fetches the original file
     * rather than a decoded image, and PhotoSaver writes that file; on failure the progress is
     * only dismissed.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        showProgress(getString(R.string.saving_photo))
        Glide.with(this)
            .downloadOnly()
            .load(viewModel.photo!!.path)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    PhotoSaver(this@PhotoViewActivity, 3).saveToFile(resource)
                }

                // Nothing from the resource is kept, so there is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    dismissProgress()
                }
            })
    }

    /**
     * No progress was shown before the request, so a denial needs no cleanup.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}

    companion object {
        /**
         * REQUEST_CODE takes its value from REQUEST_CODE_STORAGE, so both are 0.
         */
        @JvmField
        val REQUEST_CODE_STORAGE = 0

        @JvmField
        val REQUEST_CODE = REQUEST_CODE_STORAGE

        @JvmField
        val INITIAL_STATE = 0
    }

    fun setAsWallpaper(target: WallpaperTarget, uri: Uri) {

        showProgress(getString(R.string.setting_wallpaper))

        preferencesHolder.value.apply {
            // A missing key counts from 0, so the first call stores 1; a stored 4 becomes 5.
            val setWallpaperCount = preferences.getInt("set_wallpaper_parallax", 0) + 1
            // Logs only when at least one Timber tree is planted.
            if (Timber.treeCount > 0) {
                Timber.d("save $setWallpaperCount to set_wallpaper_parallax")
            }
            preferences.edit().putInt("set_wallpaper_parallax", setWallpaperCount).apply()
        }

        // subscribeOn moves the callable to the IO scheduler and observeOn brings the result back
        // to the main thread, where PhotoViewCallback receives it.
        Single.fromCallable { setAsWallpaper(uri, target) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(PhotoViewCallback(this, 0)) {
                // A failure closes the progress and says so.
                Log.d("TAG", "setAsWallpaper error: $it ")
                dismissProgress()
                Toast.makeText(this, R.string.set_wallpaper_failed, Toast.LENGTH_LONG).show()
            }
            .apply {
                // Added so onDestroy cancels a wallpaper job that is still running.
                disposables.add(this)
            }
    }

    /**
     * This private overload takes its arguments in the reverse order from the public one, which is
     * how the call inside fromCallable reaches it.
     */
    private fun setAsWallpaper(uri: Uri, target: WallpaperTarget): Any = SetWallpaperTask(this, uri, target).call()

    fun startCrop(uri: Uri) {
        // The output path is fixed, so each crop overwrites the previous file.
        val destination = Uri.fromFile(File(filesDir, "photo_temp.jpg"))
        val crop = UCrop.of(uri, destination)
        val options = UCrop.Options()
        val width = WindowMetrics.getWidth(DisplayMetrics(), this)
        val height = WindowMetrics.getHeight(DisplayMetrics(), this)
        // Index 2 makes "ORIGINAL" the default choice; it uses the screen size, so a 1080 by 2400
        // screen gives a 1080:2400 ratio.
        options.setAspectRatioOptions(
            2,
            AspectRatio("1:1", 1f, 1f),
            AspectRatio("1:2", 1f, 2f),
            AspectRatio("ORIGINAL", width.toFloat(), height.toFloat()),
            AspectRatio("3:4", 3f, 4f),
            AspectRatio("9:16", 9f, 16f)
        )
        crop.withOptions(options).start(this, cropLauncher)
    }
}
