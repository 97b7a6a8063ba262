/*
 * Serializes any non-null object to a JSON string with the Gson instance from MvvmManager; a null
 * receiver throws before serialization.
 */
package app.common;

import app.mvvm.MvvmManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * @file ObjectJsonKt
 */

public final class ObjectJsonKt {
    public static final String toJsonString(final Object $this$toJsonString) {
        Intrinsics.checkNotNullParameter($this$toJsonString, "<this>");

        {
            String str = MvvmManager.getGson().toJson(($this$toJsonString));
            Intrinsics.checkNotNullExpressionValue(str, "gson.toJson(this)");
            return str;
        }
    }
}
