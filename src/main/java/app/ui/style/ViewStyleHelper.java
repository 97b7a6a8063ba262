/*
 * Styles Android views: typefaces from app assets are cached by path, and a view background is
 * built from indices into a TypedArray of styled attributes. handleCustomViewBackground ends in
 * one of three cases: an existing background only gains a ripple, a view with no state colors and
 * no stroke gets a ripple alone, and otherwise a GradientDrawable with state colors, corners,
 * stroke and shape is set, wrapped in a ripple when a ripple color is given.
 */
package app.ui.style;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.TextView;

import app.mvvm.MvvmManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ViewStyleHelper {

    /**
     * Created on the first getFontCache call through FontCacheInitializer; the raw Lazy type is
     * why the getter casts.
     */
    public static final Lazy fontCache = LazyKt.lazy(FontCacheInitializer.INSTANCE);

    @SuppressWarnings("unchecked")
    public static final HashMap<String, Typeface> getFontCache() {
        return (HashMap<String, Typeface>) fontCache.getValue();
    }

    public static final void setFontFromAssets(TextView textView, String assetsPath) {
        if (assetsPath == null) {
            return;
        }
        // The first call for a path loads the font through the app's assets and caches it, and
        // later calls reuse that Typeface. A null path leaves the view untouched.
        Typeface typeFace = getFontCache().get(assetsPath);
        if (typeFace == null) {
            typeFace = Typeface.createFromAsset(MvvmManager.getApp().getAssets(), assetsPath);
            getFontCache().put(assetsPath, typeFace);
        }
        textView.setTypeface(typeFace);
    }

    public static final void handleCustomViewBackground(
            View view,
            TypedArray array,
            int _rippleColor,
            int _unboundedRipple,
            int _backgroundNormal,
            int _backgroundPressed,
            int _backgroundUnEnable,
            int _cornerRadius,
            int _cornerSizeTopLeft,
            int _cornerSizeTopRight,
            int _cornerSizeBottomLeft,
            int _cornerSizeBottomRight,
            int _strokeColor,
            int _strokeWidth,
            int _backgroundShape
    ) {
        // 0 marks an unset color, so an attribute that really is color 0, fully transparent,
        // counts as absent.
        int noColor = 0;
        int rippleColor = array.getColor(_rippleColor, noColor);
        Drawable background = view.getBackground();
        // An existing background is kept and only wrapped in a ripple
        if (background != null) {
            if (rippleColor != noColor) {
                view.setBackground(new RippleDrawable(ColorStateList.valueOf(rippleColor), background, null));
            }
            return;
        }
        boolean unboundedRipple = array.getBoolean(_unboundedRipple, false);
        int bgEnableColor = array.getColor(_backgroundNormal, noColor);
        // -1 marks no shape; values of 0 and above go to GradientDrawable.setShape.
        int shape = array.getInt(_backgroundShape, -1);
        int bgPressedColor = array.getColor(_backgroundPressed, noColor);
        int bgUnEnableColor = array.getColor(_backgroundUnEnable, noColor);
        List<Pair> colorMap = new ArrayList<>();
        // Order matters: the color list takes the first matching state set, so pressed comes
        // before enabled, and the empty set, which matches any state, comes last as the fallback,
        // for example for a disabled view.
        if (bgPressedColor != noColor) {
            colorMap.add(new Pair(new int[]{android.R.attr.state_pressed}, Integer.valueOf(bgPressedColor)));
        }
        if (bgEnableColor != noColor) {
            colorMap.add(new Pair(new int[]{android.R.attr.state_enabled}, Integer.valueOf(bgEnableColor)));
        }
        if (bgUnEnableColor != noColor) {
            colorMap.add(new Pair(new int[0], Integer.valueOf(bgUnEnableColor)));
        }
        int lineColor = array.getColor(_strokeColor, noColor);
        // Without state colors and stroke only the ripple is drawn, bounded by a mask unless unbounded
        if (colorMap.isEmpty() && lineColor == noColor) {
            if (rippleColor != noColor) {
                ColorStateList colorStateList = ColorStateList.valueOf(rippleColor);
                Drawable rippleDrawable;
                // With a shape the ripple is masked by that shape; otherwise a ColorDrawable keeps
                // it inside the view, and a null mask leaves it unbounded.
                if (shape >= 0) {
                    GradientDrawable shapeDrawable = new GradientDrawable();
                    shapeDrawable.setShape(shape);
                    shapeDrawable.setColor(rippleColor);
                    rippleDrawable = shapeDrawable;
                } else {
                    rippleDrawable = unboundedRipple ? null : new ColorDrawable(rippleColor);
                }
                view.setBackground(new RippleDrawable(colorStateList, null, rippleDrawable));
            }
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        // The mask is made only when there are no state colors but there is a stroke and a ripple
        // color; with state colors it stays null.
        GradientDrawable mask = null;
        if (!colorMap.isEmpty()) {
            int size = colorMap.size();
            int[][] states = new int[size][];
            int[] colors = new int[size];
            int index = 0;
            for (Pair stateColor : colorMap) {
                states[index] = (int[]) stateColor.getFirst();
                colors[index] = ((Number) stateColor.getSecond()).intValue();
                index++;
            }
            drawable.setColor(new ColorStateList(states, colors));
        } else if (rippleColor != noColor) {
            mask = new GradientDrawable();
            mask.setColor(rippleColor);
        }
        // -1 marks an unset radius, so an explicit 0 still wins, giving square corners and
        // skipping the per-corner sizes.
        float radiusSize = array.getDimension(_cornerRadius, -1F);
        if (radiusSize >= 0F) {
            drawable.setCornerRadius(radiusSize);
            if (mask != null) {
                mask.setCornerRadius(radiusSize);
            }
        } else {
            float topLeft = array.getDimension(_cornerSizeTopLeft, 0F);
            float topRight = array.getDimension(_cornerSizeTopRight, 0F);
            float bottomLeft = array.getDimension(_cornerSizeBottomLeft, 0F);
            float bottomRight = array.getDimension(_cornerSizeBottomRight, 0F);
            if (topLeft != 0F ||
                    topRight != 0F ||
                    bottomLeft != 0F ||
                    bottomRight != 0F
            ) {
                // Pairs of x and y radii run clockwise from top-left, so bottom-right precedes
                // bottom-left. Example: topLeft 8 and the rest 0 gives {8,8,0,0,0,0,0,0}.
                float[] radiusCache = {
                        topLeft, topLeft,
                        topRight, topRight,
                        bottomRight, bottomRight,
                        bottomLeft, bottomLeft
                };
                drawable.setCornerRadii(radiusCache);
                if (mask != null) {
                    mask.setCornerRadii(radiusCache);
                }
            }
        }
        if (lineColor != noColor) {
            // Width defaults to 1 px when only a stroke color is given, and the cast truncates, so
            // 2.7 becomes 2.
            float strokeSize = array.getDimension(_strokeWidth, 1F);
            drawable.setStroke((int) strokeSize, lineColor);
        }
        if (shape >= 0) {
            drawable.setShape(shape);
            if (mask != null) {
                mask.setShape(shape);
            }
        }
        // Without a ripple color the plain GradientDrawable becomes the background.
        view.setBackground(rippleColor != noColor
                ? new RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, mask)
                : drawable);
    }
}
