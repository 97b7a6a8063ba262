package app.delegate;

import android.widget.TextView;

import androidx.annotation.NonNull;

import e.a0.c.Function0;
import e.a0.d.Intrinsics;

/**
 * TextView委托工厂类
 */
public final class TextViewDelegateFactory {

    /**
     * Each read of the returned delegate asks the getter for the TextView again.
     */
    @NonNull
    public static final TextViewDelegate create(@NonNull Function0<? extends TextView> textViewGetter) {
        Intrinsics.g(textViewGetter, "textView");
        return new TextViewDelegate(textViewGetter);
    }
}
