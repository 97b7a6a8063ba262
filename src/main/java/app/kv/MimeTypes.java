/*
 * Looks up file types in a fixed extension table that the static block fills once. Each entry
 * keeps the extension, its MIME type and the top-level part before the slash. getFileType takes
 * the text after the last dot of a path and lowercases it before the lookup.
 */
package app.kv;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 根据文件路径或扩展名得到文件类型
 */
public final class MimeTypes {
    private static final Map<String, FileTypeInfo> TYPES = new HashMap<>();

    static {
        add("jpg", "image/jpeg");
        add("jpeg", "image/jpeg");
        add("png", "image/png");
        add("gif", "image/gif");
        add("bmp", "image/bmp");
        add("webp", "image/webp");
        add("mp4", "video/mp4");
        add("3gp", "video/3gpp");
        add("avi", "video/x-msvideo");
        add("mkv", "video/x-matroska");
        add("mp3", "audio/mpeg");
        add("wav", "audio/x-wav");
        add("aac", "audio/aac");
        add("amr", "audio/amr");
        add("txt", "text/plain");
        add("html", "text/html");
        add("htm", "text/html");
        add("xml", "text/xml");
        add("json", "application/json");
        add("pdf", "application/pdf");
        add("doc", "application/msword");
        add("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        add("xls", "application/vnd.ms-excel");
        add("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        add("ppt", "application/vnd.ms-powerpoint");
        add("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        add("zip", "application/zip");
        add("apk", "application/vnd.android.package-archive");
    }

    /**
     * The third field is the prefix before '/', so "video/mp4" gives "video". A later add of the
     * same extension replaces the earlier entry.
     */
    private static void add(String name, String mimeType) {
        TYPES.put(name, new FileTypeInfo(name, mimeType, mimeType.substring(0, mimeType.indexOf('/'))));
    }

    private MimeTypes() {
    }

    /**
     * A path or a bare extension; null when the extension is unknown.
     */
    public static FileTypeInfo getFileType(String path) {
        if (path == null) {
            return null;
        }
        // Without a dot the whole string is taken as the extension, so "PNG" and "a/b.Png" both
        // find the png entry.
        int dot = path.lastIndexOf('.');
        String ext = dot >= 0 ? path.substring(dot + 1) : path;
        return TYPES.get(ext.toLowerCase(Locale.ROOT));
    }
}
