// Obfuscated alias of Glide's CustomTarget: b(resource) is onResourceReady (transition dropped),
// g(placeholder) is onLoadCleared.
package q3;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c_2<R> extends CustomTarget<R> {
    public abstract void b(R resource);

    public abstract void g(Drawable placeholder);

    @Override
    public final void onResourceReady(R resource, Transition<? super R> transition) {
        b(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        g(placeholder);
    }
}
