/*
 * Formats the gap between two millisecond timestamps as relative text through Android's DateUtils.
 */
package app.time;

import android.text.format.DateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RelativeTimeKt {

    // 未传入的参数使用默认值：endTime 为当前时间，minResolution 为 1 秒
    public static CharSequence getRelativeTimeSpan$default(long startTime, long endTime, long minResolution, int mask, Object marker) {
        // Bit 2 of mask stands for endTime and bit 4 for minResolution; startTime is always taken
        // as passed.
        return getRelativeTimeSpan(startTime, (mask & 2) != 0 ? System.currentTimeMillis() : endTime, (mask & 4) != 0 ? 1000L : minResolution);
    }

    public static final CharSequence getRelativeTimeSpan(long startTime, long endTime, long minResolution) {
        CharSequence relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(startTime, endTime, minResolution);
        Intrinsics.checkNotNullExpressionValue(relativeTimeSpanString, "getRelativeTimeSpanStrin\u2026, endTime, minResolution)");
        return relativeTimeSpanString;
    }
}
