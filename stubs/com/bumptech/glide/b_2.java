// Obfuscated alias of com.bumptech.glide.Glide: b_2.c(context).c(context) is Glide.with(context),
// answered as an h_2 that holds the real RequestManager.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    /** Glide.getRetriever(context). */
    public static Retriever c(Context context) {
        return new Retriever();
    }

    /** Stands for RequestManagerRetriever; c(context) is get(context). */
    public static final class Retriever {
        Retriever() {
        }

        public h_2 c(Context context) {
            return new h_2(Glide.with(context), Glide.get(context), context);
        }
    }
}
