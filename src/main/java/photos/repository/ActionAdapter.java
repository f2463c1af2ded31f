/*
 * Wraps one Kotlin Function1 so it can be handed to RxJava as a mapping Function or a side-effect
 * Consumer, or to Play Services as an OnSuccessListener. Every path ends in function.invoke(obj).
 * apply returns that result cast to List, while accept and onSuccess discard it. The branch chosen
 * at construction only picks a switch case, and every case ends in the same invoke call, so branch
 * works as a call-site tag. PhotoRepositoryImpl builds instances with branches 0 to 7 for its map
 * and doOnNext stages.
 */
package photos.repository;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.datepicker.c_2;
import com.melberel.redroseflowerwallpaper.presentation.main.PhotoViewActivity;
import com.melberel.redroseflowerwallpaper.presentation.main.SplashActivity;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to the Rx and Play Services callback interfaces;
 * the branch tells the call sites apart.
 */
public final class ActionAdapter implements Function, Consumer, OnSuccessListener {
    /**
     * Selects a case in apply or accept. Values without an explicit case fall to default, which
     * performs the same invoke, so any int is accepted.
     */
    public final int branch;
    /**
     * The wrapped callback. Each interface method forwards its argument to it unchanged.
     */
    public final Function1 function;

    public ActionAdapter(Function1 function, int branch) {
        this.branch = branch;
        this.function = function;
    }

    /**
     * Play Services success callback. It ignores branch and passes the result straight to
     * function, dropping any return value.
     */
    @Override
    public final void onSuccess(Object obj) {
        int state = SplashActivity.INITIAL_STATE;
        Function1 function = this.function;
        c_2.f(function, "$tmp0");
        function.invoke(obj);
    }

    /**
     * Rx map stage. The Function1 result is cast to List, so a wrapped function returning another
     * type fails with ClassCastException inside the stream, where Rx map turns it into onError.
     * Branch 7, used by getPhotoFromLocalSingle, has no case of its own and runs through default.
     */
    @Override
    public final Object apply(Object obj) {
        Function1 function = this.function;
        switch (this.branch) {
            case 0:
                c_2.f(function, "$tmp0");
                c_2.f(obj, "p0");
                return (List) function.invoke(obj);
            case 1:
                c_2.f(function, "$tmp0");
                c_2.f(obj, "p0");
                return (List) function.invoke(obj);
            case 2:
                c_2.f(function, "$tmp0");
                c_2.f(obj, "p0");
                return (List) function.invoke(obj);
            case 3:
                c_2.f(function, "$tmp0");
                c_2.f(obj, "p0");
                return (List) function.invoke(obj);
            case 5:
                c_2.f(function, "$tmp0");
                c_2.f(obj, "p0");
                return (List) function.invoke(obj);
            default:
                c_2.f(function, "$tmp0");
                c_2.f(obj, "p0");
                return (List) function.invoke(obj);
        }
    }

    /**
     * Rx Consumer, used by PhotoRepositoryImpl for doOnNext with branches 4 and 6. The return
     * value of invoke is ignored, so the stream carries on with the same element.
     */
    @Override
    public final void accept(Object obj) {
        Function1 function = this.function;
        switch (this.branch) {
            case 4:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 6:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 8:
                {
                    int state = PhotoViewActivity.INITIAL_STATE;
                    c_2.f(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 9:
                {
                    int state = PhotoViewActivity.INITIAL_STATE;
                    c_2.f(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 10:
                {
                    int state = PhotoViewActivity.INITIAL_STATE;
                    c_2.f(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            case 11:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 12:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 13:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 14:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 15:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 16:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 17:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 18:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 20:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 21:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 22:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 23:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 24:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 25:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 26:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 27:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            case 28:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
            default:
                c_2.f(function, "$tmp0");
                function.invoke(obj);
                return;
        }
    }
}
