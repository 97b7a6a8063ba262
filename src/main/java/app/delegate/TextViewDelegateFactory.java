/*
 * Static entry point that rejects a null supplier and wraps it in a TextViewDelegate exposing that
 * TextView's text.
 */
package app.delegate;

import android.widget.TextView;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * TextView委托工厂类
 */
public final class TextViewDelegateFactory {

    @NonNull
    public static final TextViewDelegate create(@NonNull Function0<? extends TextView> textViewGetter) {
        Intrinsics.checkNotNullParameter(textViewGetter, "textView");
        return new TextViewDelegate(textViewGetter);
    }
}
