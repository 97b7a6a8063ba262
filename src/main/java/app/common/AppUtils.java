/*
 * Offers app-wide helpers: lazily loaded package and version data, opening a file in another app
 * through a VIEW intent, and formatting dates, byte sizes and two-decimal numbers. openFileByPath
 * and its mask variant funnel into openFile. The float, double and byte-size formatters all end in
 * formatString, which rounds through BigDecimal. The version lazies read the package-info lazy, so
 * the first version access also loads PackageInfo. calculateDistance gives the great-circle
 * distance between two coordinates.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import app.kv.FileTypeInfo;
import app.kv.MimeTypes;

import com.calvitec.mvvm.base.MvvmActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * @file AppUtils
 */

public final class AppUtils {
    /**
     * Each lazy runs its provider's invoke once on first getValue and caches the result; Kotlin's
     * default lazy synchronizes that first computation.
     */
    public static final Lazy packageInfoLazy = LazyKt.lazy(PackageInfoProvider.INSTANCE);
    public static final Lazy versionNameLazy = LazyKt.lazy(VersionNameProvider.INSTANCE);
    public static final Lazy versionCodeLazy = LazyKt.lazy(VersionCodeProvider.INSTANCE);

    // Earth radius in kilometres, miles and nautical miles
    public static final double[] earthRadii = {6378.1, 3963.1676, 3443.89849};

    /**
     * Triggers the package lookup on first call; a lookup failure propagates to the caller.
     */
    public static final PackageInfo getPackageInfo() {
        return (PackageInfo) packageInfoLazy.getValue();
    }

    public static final void openFile(
            final Context $this$openFile,
            File file,
            String mimeType,
            final Function2<? super Integer, ? super Intent, Unit> onResult) throws IOException {
        // A null file or null context returns silently with no intent sent.
        if (file == null) {
            return;
        } else if ($this$openFile == null) {
            return;
        } else {

            // For example, a missing /tmp/a.pdf becomes a.pdf under the app's external Downloads
            // directory; if that file is missing too, the method returns without launching.
            File f = file.exists() ? file : (new File($this$openFile.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + file.getName()));
            // a missing source file falls back to the file of the same name in the downloads directory
            if (f != file) {
                if (!f.exists()) {
                    return;
                }
            }

            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            // From API 24 a content URI from FileProvider is used, with the authority set to the
            // package name plus .fileprovider, which must match a provider declared in the
            // manifest. The read grant lets the receiving app open the URI. Older releases pass a
            // plain file URI.
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile($this$openFile, Intrinsics.stringPlus($this$openFile.getPackageName(), ".fileprovider"), f);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, mimeType);
            } else {
                uri = Uri.fromFile(f);
                intent.setDataAndType(uri, mimeType);
            }

            // Inside an MvvmActivity the launch goes through its navigate helper, so the result
            // reaches onResult or, when that is null, the no-op IgnoredResultCallback. Other
            // contexts use startActivity, where NEW_TASK allows a non-activity context and no
            // result is delivered.
            if($this$openFile instanceof MvvmActivity) {
                ((MvvmActivity)$this$openFile).getNavigateHelper().launch(intent, null, onResult == null ? IgnoredResultCallback.INSTANCE : onResult);
            } else {
                $this$openFile.startActivity(intent);
            }
        }
    }

    public static String formatTimeDefault(Long date, String format, int i, Object o) {
        // Bit 2 of i selects the default pattern yyyy-MM-dd HH:mm in place of format; o is
        // ignored.
        return formatTime(date, (i & 2) != 0 ? "yyyy-MM-dd HH:mm" : format);
    }

    public static final String formatTime(
            Long value,
            String format) {
        Intrinsics.checkNotNullParameter(format, "pattern");
        if (value == null) {
            return "";
        } else {
            // DateFormat.format accepts a Number as epoch milliseconds, formatted in the device's
            // default locale and time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            return dateFormat.format(value).toString();
        }
    }

    public static final String formatByteLength(long length) {
        // Thresholds are strict, so exactly 1024 gives 1024B. As an example, 1536 exceeds KB, so
        // it becomes 1.5, rounds half-even to 1.50 and gives 1.50KB.
        return length > GB
                ? Intrinsics.stringPlus(formatFloatDefault(Float.valueOf((float) length / GB), null, 1, null), "G")
                : length > MB
                ? Intrinsics.stringPlus(formatFloatDefault(Float.valueOf((float) length / MB), null, 1, null), "M")
                : length > KB
                ? Intrinsics.stringPlus(formatFloatDefault(Float.valueOf((float) length / KB), null, 1, null), "KB")
                : length + "B";
    }

    public static String formatDoubleDefault(Double x, RoundingMode mode, int i, Object o) {
        // Bit 1 of i selects HALF_EVEN; otherwise the given mode is used.
        return formatDouble(x, (i & 1) != 0 ? RoundingMode.HALF_EVEN : mode);
    }

    public static final String formatDouble(
            Double x,
            RoundingMode modeHalfEven) {
        Intrinsics.checkNotNullParameter(modeHalfEven, "roundingMode");
        if (x == null) {
            return "0.00";
        } else {
            // Rounds through the decimal string: 2.345 becomes 2.34 under HALF_EVEN because 4 is
            // even, while 2.355 becomes 2.36.
            return formatString(x.toString(), modeHalfEven);
        }
    }

    public static String formatFloatDefault(Float x, RoundingMode mode, int i, Object o) {
        return formatFloat(x, (i & 1) != 0 ? RoundingMode.HALF_EVEN : mode);
    }

    public static final String formatFloat(
            Float x,
            RoundingMode modeHalfEven) {
        Intrinsics.checkNotNullParameter(modeHalfEven, "roundingMode");
        if (x == null) {
            return "0.00";
        } else {
            return formatString(x.toString(), modeHalfEven);
        }
    }

    public static String formatStringDefault(String x, RoundingMode mode, int i, Object o) {
        return formatString(x, (i & 1) != 0 ? RoundingMode.HALF_EVEN : mode);
    }

    public static final String formatString(
            String x,
            RoundingMode modeFloor) {
        Intrinsics.checkNotNullParameter(modeFloor, "roundingMode");
        String result = "0.00";
        if (x != null) {
            try {
                // Scale 2 always yields two decimals, so 7 becomes 7.00. Unparseable text such as
                // NaN or Infinity throws inside the try, and the result stays 0.00.
                BigDecimal decimal = new BigDecimal(x).setScale(2, modeFloor);
                if (decimal != null) {
                    result = decimal.toString();
                    if (result != null) {
                        return result;
                    }
                }
                result = x;
            } catch (Throwable e) {
            }
        }
        return result;
    }

    public static void openFileByPathDefault(Context context, String filePath, String mimeType, Function2 onResult, int i, Object obj) throws IOException {
        if ((i & 2) != 0) {
            // Bit 2 derives the MIME type from the path through MimeTypes, and an unknown type
            // leaves it null. Bit 4 drops onResult.
            FileTypeInfo fileType = MimeTypes.getFileType(filePath);
            mimeType = fileType == null ? null : fileType.getMimeType();
        }
        openFileByPath(context, filePath, mimeType, (i & 4) != 0 ? null : onResult);
    }

    public static final void openFileByPath(
            Context $this$openFileByPath,
            String filePath,
            String mimeType,
            Function2<? super Integer, ? super Intent, Unit> onResult) throws IOException {
        // A null path does nothing.
        if (filePath == null) {
        } else {
            openFile($this$openFileByPath, new File(filePath), mimeType, onResult);
        }
    }

    /**
     * KB, MB and GB are binary multiples: 2^10, 2^20 and 2^30 bytes.
     */
    private static final long MB = 1048576L;
    private static final long KB = 1024L;
    private static final long GB = 1073741824L;

    // Spherical law of cosines; the radius is in kilometres, the result in metres
    public static final double calculateDistance(
            double startLatitude, double startLongitude,
            double endLatitude, double endLongitude) {
        double earthRadius = earthRadii[0];
        double rad = (double) (Math.PI / 180);
        double radianLatitude1 = startLatitude * rad;
        double radianLatitude2 = endLatitude * rad;
        double radianLongitude1 = startLongitude * rad;
        double radianLongitude2 = endLongitude * rad;
        // The min clamp keeps rounding from pushing the cosine above 1, which would make acos
        // return NaN for identical points. For example, (0,0) to (0,1) gives acos(cos 1°), which
        // is 0.0174533 rad times 6378.1, about 111.32 km, returned as about 111319 m.
        double s = Math.acos(Math.min(1.0, Math.sin(radianLatitude1) * Math.sin(radianLatitude2)
                + Math.cos(radianLatitude1) * Math.cos(radianLatitude2) * Math.cos(radianLongitude2 - radianLongitude1)))
                * earthRadius;
        return 1000 * s;
    }
}
