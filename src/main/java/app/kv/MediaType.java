/*
 * Names the four media collections MediaSaveKt can save into, each as a singleton subclass. Each
 * subclass's path is the app's package name, which is used as the default subfolder. The name is
 * read from the application held by MvvmManager when each INSTANCE is created, so the app must be
 * available before a subclass is first loaded.
 */
package app.kv;

import app.mvvm.MvvmManager;
import kotlin.jvm.internal.Intrinsics;

public abstract class MediaType {
    public final String path;

    public MediaType(String path) {
        this.path = path;
    }

    public final String getPath() {
        return this.path;
    }

    private static String packageName()
    {
        String packageName = MvvmManager.getApp().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName,"app.packageName");
        return packageName;
    }

    public static final class Video extends MediaType {
        /**
         * insertMedia compares by identity against this INSTANCE, so a separately constructed
         * Video is not recognised.
         */
        public static final app.kv.MediaType.Video INSTANCE = new app.kv.MediaType.Video();

        public Video() {
            super(packageName());
        }
    }

    public static final class Image extends MediaType {
        public static final app.kv.MediaType.Image INSTANCE = new app.kv.MediaType.Image();

        public Image() {
            super(packageName());
        }
    }

    public static final class Audio extends MediaType {
        public static final app.kv.MediaType.Audio INSTANCE = new app.kv.MediaType.Audio();

        public Audio() {
            super(packageName());
        }
    }

    public static final class Download extends MediaType {
        public static final app.kv.MediaType.Download INSTANCE = new app.kv.MediaType.Download();

        public Download() {
            super(packageName());
        }
    }
}
