package com.calvitec.library.banner.impl.ybanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root view of library_item_ybanner: a frame that holds one banner page.
 */
public class YBanner extends FrameLayout {
    public YBanner(Context context) {
        super(context);
    }

    public YBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
