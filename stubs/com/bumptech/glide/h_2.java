// Obfuscated alias of com.bumptech.glide.RequestManager: holds the real manager (a), its Glide (b)
// and context (c); n and o are its bitmap and download-only options.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class h_2 {
    /** RequestManager's DECODE_TYPE_BITMAP (what asBitmap() applies). */
    public static final RequestOptions n = RequestOptions.decodeTypeOf(Bitmap.class).lock();
    /** RequestManager's DOWNLOAD_ONLY_OPTIONS (what downloadOnly() applies). */
    public static final RequestOptions o = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)
            .priority(Priority.LOW).skipMemoryCache(true);

    public final RequestManager a;
    public final Glide b;
    public final Context c;

    public h_2(RequestManager manager, Glide glide, Context context) {
        this.a = manager;
        this.b = glide;
        this.c = context;
    }
}
