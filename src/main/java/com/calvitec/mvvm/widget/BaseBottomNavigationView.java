/*
 * Subclasses the Material BottomNavigationView without adding behaviour: each of the three
 * constructors forwards its arguments unchanged to the matching superclass constructor, so this
 * type can stand anywhere a BottomNavigationView is expected.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * 类描述：继承自 BottomNavigationView <br/>
 *
 */
public class BaseBottomNavigationView extends BottomNavigationView {

    public BaseBottomNavigationView(@NonNull Context context) {
        super(context);
    }

    public BaseBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBottomNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
