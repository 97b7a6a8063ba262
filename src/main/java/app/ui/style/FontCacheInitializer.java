/*
 * Supplies a new empty HashMap from String to Typeface each time invoke runs; ViewStyleHelper
 * passes the shared instance to a lazy holder, which calls it once to make its font cache.
 */
package app.ui.style;

import android.graphics.Typeface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class FontCacheInitializer extends Lambda<HashMap<String, Typeface>>
        implements Function0<HashMap<String, Typeface>> {

    public static final FontCacheInitializer INSTANCE = new FontCacheInitializer();

    @Override
    public final HashMap<String, Typeface> invoke() {
        return new HashMap<>();
    }

    public FontCacheInitializer() {
        super(0);
    }
}
