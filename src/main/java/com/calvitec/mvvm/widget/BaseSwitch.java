/*
 * Switch subclass that adds nothing yet; all three constructors forward context, attributes and
 * default style attribute unchanged to SwitchCompat, giving the package a common switch type.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

@SuppressWarnings("unused")
public class BaseSwitch extends SwitchCompat {
    public BaseSwitch(@NonNull Context context) {
        super(context);
    }

    public BaseSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
