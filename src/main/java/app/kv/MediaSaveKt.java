/*
 * Saves a byte array as a new entry in the shared media store, with the collection and folder
 * chosen by a MediaType. saveBytes calls insertMedia to create the row, then opens the returned
 * content Uri and writes the bytes; if the write throws, the row is deleted and the error
 * rethrown. On scoped storage the row gets a relative_path under the standard folder. On legacy
 * storage a real file is created under external storage and its absolute path is stored in _data.
 * Insert failures are swallowed into a null Uri.
 */
package app.kv;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.mvvm.MvvmConfig;
import app.mvvm.MvvmManager;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public final class MediaSaveKt {
    /**
     * The check below API 29 comes first, so isExternalStorageLegacy, which exists only from API
     * 29, is reached only on newer devices.
     */
    public static final boolean isLegacyStorage() {
        return Build.VERSION.SDK_INT < 29 || Environment.isExternalStorageLegacy();
    }

    // Creates the target file under the public external storage directory for pre-scoped-storage devices
    public static final String createLegacyFile(String displayName, String path, String type) throws IOException {
        // Example: type "Pictures", path "my.app", displayName "a.jpg" gives "<external
        // root>/Pictures/my.app/a.jpg"; an existing file at that path is reused rather than
        // replaced.
        String oldSdkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + type + "/" + path + "/";
        File dir = new File(oldSdkPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(oldSdkPath + displayName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    /**
     * Fills the row values for the chosen collection and inserts them through the app's
     * ContentResolver. Returns the new content Uri, or null if anything in the block throws.
     */
    public static final Uri insertMedia(MediaType type, String mimeType, String displayName, String path, Function1<? super ContentValues, Unit> setContentValues) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(path, "path");
        try {
            ContentValues contentValues = new ContentValues();
            Uri insert;
            ContentResolver contentResolver = MvvmManager.getApp().getContentResolver();
            // MediaType does not override equals, so this is an identity check against the
            // singleton; any other MediaType object ends in NoWhenBranchMatchedException, which
            // the catch below turns into null.
            if (Intrinsics.areEqual(type, MediaType.Video.INSTANCE)) {
                contentValues.put("_display_name", displayName);
                contentValues.put("title", displayName);
                contentValues.put("mime_type", mimeType);
                if (!isLegacyStorage()) {
                    // Example: path "my.app" gives relative_path "Movies/my.app".
                    contentValues.put("relative_path", Intrinsics.stringPlus("Movies/", path));
                } else
                    contentValues.put("_data", createLegacyFile(displayName, path, "Movies"));
                 insert = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if (Intrinsics.areEqual(type, MediaType.Image.INSTANCE)) {
                contentValues.put("_display_name", displayName);
                contentValues.put("title", displayName);
                contentValues.put("mime_type", mimeType);
                if (!isLegacyStorage()) {
                    contentValues.put("relative_path", Intrinsics.stringPlus("Pictures/", path));
                } else
                    contentValues.put("_data", createLegacyFile(displayName, path, "Pictures"));
                 insert = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if (Intrinsics.areEqual(type, MediaType.Audio.INSTANCE)) {
                contentValues.put("_display_name", displayName);
                contentValues.put("title", displayName);
                 contentValues.put("mime_type", mimeType);
            if (!isLegacyStorage()) {
                contentValues.put("relative_path", Intrinsics.stringPlus("Music/", path));
            } else
                contentValues.put("_data", createLegacyFile(displayName, path, "Music"));
                 insert = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else if (Intrinsics.areEqual(type, MediaType.Download.INSTANCE)) {
                contentValues.put("_display_name", displayName);
                contentValues.put("title", displayName);
                contentValues.put("mime_type", mimeType);
                if (!isLegacyStorage()) {
                    contentValues.put("relative_path", Intrinsics.stringPlus("Download/", path));
                     // The Downloads collection exists only from API 29, so legacy devices insert
                     // into the generic external Files table instead.
                     insert = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                } else {
                    contentValues.put("_data", createLegacyFile(displayName, path, "Download"));
                     insert = MediaStore.Files.getContentUri("external");
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // The callback runs after the defaults are filled, so it can add or overwrite any
            // column before the insert.
            if (setContentValues != null)
                setContentValues.invoke(contentValues);
            return contentResolver.insert(insert, contentValues);
        } catch (Throwable th) {
            if (MvvmConfig.instance.getLoggingEnabled())
                th.printStackTrace();
            return null;
        }
    }
    /**
     * Default-argument entry point: bit 16 of mask replaces path with the type's own path, and bit
     * 32 drops the callback. For example, mask 48 saves under the package-name folder with no
     * callback. marker is not read.
     */
    public static Uri saveBytes(byte[] byteArray, MediaType mediaType, String mimeType, String displayName, String path, Function1<? super ContentValues, Unit> setContentValues, int mask, Object marker) {
        if ((mask & 16) != 0)
            path = mediaType.getPath();
        return MediaSaveKt.saveBytes(byteArray, mediaType, mimeType, displayName, path, (mask & 32) != 0 ? null : setContentValues);
    }
    public static final Uri saveBytes(byte[] byteArray, MediaType type, String mimeType, String displayName, String path, Function1<? super ContentValues, Unit> setContentValues) {
        try {
            Intrinsics.checkNotNullParameter(byteArray, "byte");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(mimeType, "mimeType");
            Intrinsics.checkNotNullParameter(displayName, "displayName");
            Intrinsics.checkNotNullParameter(path, "path");
            // A null Uri means the insert failed; it is returned as is, and no write is attempted.
            Uri uriInsertMedia = MediaSaveKt.insertMedia(type, mimeType, displayName, path, setContentValues);
            if (uriInsertMedia != null) {
                OutputStream outputStream = MvvmManager.getApp().getContentResolver().openOutputStream(uriInsertMedia);
                if (outputStream != null) {
                    try {
                        outputStream.write(byteArray);
                    } catch (Throwable th) {
                        // The stream is closed before the row is deleted, so the provider is not
                        // left with an open handle. A failure to delete is attached as suppressed,
                        // so the original write error is the one rethrown.
                        CloseableKt.closeFinally(outputStream, th);
                        try {
                            MvvmManager.getApp().getContentResolver().delete(uriInsertMedia, null, null);
                        } catch (Throwable deleteError) {
                            th.addSuppressed(deleteError);
                        }
                        throw th;
                    }
                    CloseableKt.closeFinally(outputStream, null);
                }
            }
            return uriInsertMedia;
        } catch (Throwable undeclared) {
            // Every throwable, including checked ones, leaves unchanged; the throw keyword only
            // tells the compiler this path ends, because rethrow never returns.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable is thrown as is without being
        // declared.
        throw (T) thrown;
    }
}
