// Stands in for uCrop's UCrop (com.github.yalantis:ucrop 2.2.9-native, not served here): of,
// withOptions, start(Context, ActivityResultLauncher), getOutput and Options.setAspectRatioOptions.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.yalantis.ucrop.model.AspectRatio;

public class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    private final Bundle cropOptionsBundle = new Bundle();

    private UCrop(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        cropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(cropOptionsBundle);
    }

    public void start(Context context, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(getIntent(context));
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {
        public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
        public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        /** The crop screen offers the ratios; the one at selectedByDefault is the one it crops to. */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... aspectRatio) {
            // Unlike uCrop, which stores the whole ratio list and the default index for its crop
            // screen, only the chosen ratio's X and Y are stored here.
            AspectRatio chosen = aspectRatio[selectedByDefault];
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_X, chosen.getAspectRatioX());
            optionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, chosen.getAspectRatioY());
        }
    }
}
