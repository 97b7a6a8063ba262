/*
 * Shrinks a file with the Luban library, either in one pass or repeatedly toward a size limit. Any
 * Throwable raised on the way, including checked exceptions from Luban, is rethrown as is without
 * the method declaring it.
 */
package app.media.compress;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

public final class CompressKt {

    /**
     * With maxSize > 0, the file is compressed again and again until its length is at most
     * maxSize or it stops shrinking, and a file already small enough comes back untouched. With
     * maxSize <= 0, it is compressed exactly once.
     */
    public static final File compressFileByLuban(Context context, File file, long maxSize) {
        try {
            File result;
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(file, "file");
            if (maxSize > 0) {
                if (file.length() > maxSize) {
                    List<File> list = Luban.with(context).load(file).get();
                    Intrinsics.checkNotNullExpressionValue(list, "with(this).load(file).get()");
                    File compressFile = CollectionsKt.first(list);
                    Intrinsics.checkNotNullExpressionValue(compressFile, "compressFile");
                    // Recursion stops once a pass no longer makes the file smaller, and then the
                    // input of that pass is returned. Example with maxSize 200 KB: 500 KB becomes
                    // 300 KB, which is smaller, so it recurses; 300 KB becomes 180 KB, so it
                    // recurses again; 180 KB is within the limit and is returned.
                    result = compressFile.length() < file.length()
                            ? compressFileByLuban(context, compressFile, maxSize) : file;
                } else {
                    result = file;
                }
            } else {
                List<File> list = Luban.with(context).load(file).get();
                Intrinsics.checkNotNullExpressionValue(list, "with(this).load(file).get()");
                // first throws if Luban returns an empty list.
                result = CollectionsKt.first(list);
                Intrinsics.checkNotNullExpressionValue(result, "{\n        Luban.with(thi\u2026file).get().first()\n    }");
            }

            return result;
        } catch (Throwable throwable) {
            // The call always throws; the leading throw only tells the compiler that this path
            // ends here.
            throw rethrowUnchecked(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
