/*
 * Builds each view with a theme-wrapped context and an AttributeSet of attribute and string value
 * pairs, then reads back the getter or field the attribute should set. Values are strings as a
 * layout file writes them. So booleans, colours, dimensions, floats, plain numbers and the "16:9"
 * ratio all go through each view's own parsing. Attributes left out show their default, as
 * canDragBottom does.
 */
package com.calvitec.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import app.mvvm.MvvmManager;

import com.calvitec.mvvm.view.ChildUnConsumedView;
import com.calvitec.mvvm.view.DashboardView;
import com.calvitec.mvvm.view.JumpPointView;
import com.calvitec.mvvm.view.NestedScrollableCompat;
import com.calvitec.mvvm.view.ProgressTextView;
import com.calvitec.mvvm.view.RatioLayout;
import com.calvitec.mvvm.view.ScrollPagerView;
import com.calvitec.mvvm.view.SmartWidthOrHeightLayout;
import com.calvitec.mvvm.view.UnConsumedView;
import com.calvitec.mvvm.widget.BaseRecyclerView;
import com.calvitec.mvvm.widget.BaseShapeableImageView;
import com.calvitec.mvvm.widget.BaseTextView;
import com.calvitec.mvvm.widget.BaseView;
import com.calvitec.mvvm.widget.BaseViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each custom view and widget of com.calvitec.mvvm built from its own attributes, as a layout
 * would inflate it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomViewAttributesTest {

    /**
     * Views resolve theme attributes against this MaterialComponents theme rather than the bare
     * application's.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light_NoActionBar);

    @Before
    public void startFramework() {
        // What MvvmInit does at app start: the views size text from the app's display metrics.
        MvvmManager.init(RuntimeEnvironment.getApplication());
    }

    /**
     * pairs alternates attribute id and string value; e.g. attrs(R.attr.progress, "0.5",
     * R.attr.progressText, "50%") gives two attributes. An odd count, or another type at a
     * position, fails with an exception.
     */
    private static AttributeSet attrs(Object... pairs) {
        org.robolectric.android.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < pairs.length; i += 2) builder.addAttribute((Integer) pairs[i], (String) pairs[i + 1]);
        return builder.build();
    }

    @Test
    public void widgetsApplyTheirAttributes() {
        BaseTextView text = new BaseTextView(context, attrs(R.attr.canMarqueeText, "true",
                R.attr.backgroundNormal, "#FF0000"));
        assertTrue(text.getMarqueeText());
        // The view takes focus itself, and a TextView marquee only scrolls while focused or
        // selected.
        assertTrue(text.isFocused());
        // A background only has to exist; its colour is not checked.
        assertNotNull(text.getBackground());

        BaseRecyclerView list = new BaseRecyclerView(context, attrs(R.attr.hasFixedSize, "true"));
        assertTrue(list.hasFixedSize());

        BaseShapeableImageView image = new BaseShapeableImageView(context, attrs(R.attr.roundRadius, "8px"));
        // "8px" is taken as 8 pixels with no density scaling and as an absolute size, so the
        // corner is 8 for a 100×100 box rather than a share of it.
        assertEquals(8f, image.getShapeAppearanceModel().getTopLeftCornerSize()
                .getCornerSize(new android.graphics.RectF(0, 0, 100, 100)), 0.01f);

        // Created through an empty anonymous subclass; only the background from backgroundNormal
        // is checked.
        BaseView plain = new BaseView(context, attrs(R.attr.backgroundNormal, "#00FF00")) { };
        assertNotNull(plain.getBackground());

        // ViewGroup's onLayout is abstract, so the anonymous subclass supplies an empty one; the
        // group has no children to place.
        BaseViewGroup group = new BaseViewGroup(context, attrs(R.attr.backgroundNormal, "#0000FF")) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
            }
        };
        assertNotNull(group.getBackground());
    }

    @Test
    public void viewsApplyTheirAttributes() {
        ChildUnConsumedView drag = new ChildUnConsumedView(context, attrs(R.attr.canDragTop, "false",
                R.attr.isAlwaysEnableDrag, "false"));
        // canDragTop and isAlwaysEnableDrag are set false, while canDragBottom, not given, reads
        // true.
        assertFalse(drag.getCanDragTop());
        assertTrue(drag.getCanDragBottom());
        assertFalse(drag.getAlwaysEnableDrag());

        ScrollPagerView pager = new ScrollPagerView(context, attrs(R.attr.scrollDirection, "3"));
        // The string "3" ends up as the int 3 in the public field.
        assertEquals(3, pager.scrollDirection);

        NestedScrollableCompat compat = new NestedScrollableCompat(context, attrs(R.attr.thresholdRatio, "0.8",
                R.attr.parentViewOrientation, "0"));
        assertEquals(0.8f, compat.getThresholdRatio(), 0.001f);
        // The orientation comes back boxed, as Integer 0.
        assertEquals(Integer.valueOf(0), compat.getParentViewOrientation());

        UnConsumedView unConsumed = new UnConsumedView(context, attrs(R.attr.acceptChildNestedScroll, "true"));
        assertTrue(unConsumed.getAcceptChildNestedScroll());

        RatioLayout ratio = new RatioLayout(context, attrs(R.attr.childRatio, "16:9"));
        // "16:9" is parsed as the first number over the second, 16 / 9 ≈ 1.778.
        assertEquals(16f / 9f, ratio.childRatio, 0.001f);

        SmartWidthOrHeightLayout smart = new SmartWidthOrHeightLayout(context, attrs(R.attr.aspectRatio, "1.5",
                R.attr.ratioStyle, "-1"));
        assertEquals(1.5f, smart.getAspectRatio(), 0.001f);
        // The attribute is named ratioStyle but read back through getAspectRatioStyle, here -1.
        assertEquals(-1, smart.getAspectRatioStyle());

        JumpPointView jump = new JumpPointView(context, attrs(R.attr.pointerNum, "5",
                R.attr.pointerColor, "#112233", R.attr.pointerSpeed, "2.5"));
        assertEquals(5, jump.getPointerNum());
        // A colour string compares equal to Color.parseColor of the same text, as a packed int.
        assertEquals(Color.parseColor("#112233"), jump.pointerColor);
        assertEquals(2.5f, jump.getPointerSpeed(), 0.001f);

        ProgressTextView progress = new ProgressTextView(context, attrs(R.attr.progress, "0.5",
                R.attr.progressText, "50%", R.attr.progressColor, "#FF00FF"));
        assertEquals(0.5f, progress.getProgress(), 0.001f);
        assertEquals("50%", progress.getProgressText());
        assertEquals(Color.parseColor("#FF00FF"), progress.getProgressColor());

        DashboardView dashboard = new DashboardView(context, attrs(R.attr.calibrationCount, "7",
                R.attr.isDrawFirstCalibration, "true", R.attr.isDrawLastCalibration, "false"));
        assertEquals(7, dashboard.getCalibrationCount());
        assertTrue(dashboard.getDrawFirstCalibration());
        // The first and last calibration flags are independent: one is true, the other false.
        assertFalse(dashboard.getDrawLastCalibration());
    }
}
