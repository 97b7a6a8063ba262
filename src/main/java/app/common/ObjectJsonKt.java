package app.common;

import app.mvvm.MvvmManager;

import e.a0.d.l;

/**
 * @file ObjectJsonKt
 */

public final class ObjectJsonKt {
    /**
     * Serialises the receiver with the Gson instance that MvvmManager.getGson returns.
     */
    public static final String toJsonString(final Object $this$toJsonString) {
        l.g($this$toJsonString, "<this>");

        {
            String str = MvvmManager.getGson().toJson(($this$toJsonString));
            l.f(str, "gson.toJson(this)");
            return str;
        }
    }
}
