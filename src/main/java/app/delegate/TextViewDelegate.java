/*
 * Read-only property delegate that returns the current text of a TextView obtained from a supplier
 * function.
 */
package app.delegate;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * TextView委托
 */
public final class TextViewDelegate {

    public final Function0<TextView> textViewGetter;

    public TextViewDelegate(@NonNull Function0<? extends TextView> textViewGetter) {
        Intrinsics.checkNotNullParameter(textViewGetter, "textView");
        this.textViewGetter = (Function0<TextView>) textViewGetter;
    }

    @NonNull
    public CharSequence getValue(@Nullable Object thisRef, @NonNull KProperty<?> property) {
        // The supplier is invoked on every read and nothing is cached, so the text is always
        // current. The supplier must return a non-null TextView at that moment.
        return textViewGetter.invoke().getText();
    }
}
