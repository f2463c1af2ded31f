// Obfuscated alias of com.bumptech.glide.RequestBuilder: new g_2(glide, manager, class, context) is
// manager.as(class); r is apply, H with J = true is load(model), u and t are into(target/imageView).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class g_2 {
    public final h_2 requestManager;
    public final Class transcodeClass;
    private final List<BaseRequestOptions> options = new ArrayList<>();
    /** The model (load argument). */
    public Object H;
    /** Whether H was set. */
    public boolean J;

    public g_2(Glide glide, h_2 requestManager, Class transcodeClass, Context context) {
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
    }

    public g_2 r(BaseRequestOptions options) {
        this.options.add(options);
        return this;
    }

    public Target u(Target target) {
        return build().into(target);
    }

    public ViewTarget t(ImageView imageView) {
        return build().into(imageView);
    }

    private RequestBuilder build() {
        RequestBuilder builder = requestManager.a.as(transcodeClass);
        for (BaseRequestOptions option : options) {
            builder = builder.apply(option);
        }
        if (J) {
            builder = builder.load(H);
        }
        return builder;
    }
}
