/*
 * Adapts the PhotoSelector interface to the PictureSelector library from inside a fragment. from()
 * finds or attaches one instance per FragmentManager, added with no view container.
 * setResultListener opens a camera capture, selectPhoto opens the gallery with an optional count
 * cap, and previewPhotos opens a full-screen preview of path strings. Picked results come back
 * through ResultCallback, which turns each LocalMedia into its real path and hands the list to the
 * listener; cancelling does nothing.
 */
package com.lorreria.maplibrary.photo.impl;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lorreria.maplibrary.R;
import com.lorreria.maplibrary.photo.BaseSelectPhoto;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.photo.picker.core.PhotoSelector;

import app.photo.picker.core.engine.ImageEngines;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PictureSelectorImpl extends BaseSelectPhoto {

    /**
     * The picker of fm (a fragment without a view under a fixed tag), added when missing. The
     * transaction runs at once, so the picker can be used in the same call.
     */
    public static PhotoSelector from(FragmentManager fm) {
        String tag = "PictureSelectorImpl";
        Fragment added = fm.findFragmentByTag(tag);
        // Any PhotoSelector found under the tag is returned, even one of another class.
        if (added instanceof PhotoSelector) {
            return (PhotoSelector) added;
        }
        PictureSelectorImpl picker = new PictureSelectorImpl();
        fm.beginTransaction().add(picker, tag).commitNow();
        return picker;
    }

    @Override
    public void setResultListener(Function1<? super List<String>, Unit> listener) {
        super.setResultListener(listener);
        // Besides storing the listener, this starts an image-only camera capture at once; the
        // shot's path reaches the listener through ResultCallback.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(ImageEngines.create())
                .forResult(new ResultCallback(listener));
    }

    @Override
    public void selectPhoto(int maxCount, Function1<? super List<String>, Unit> listener) {
        super.selectPhoto(maxCount, listener);
        PictureSelectionModel selectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true);
        // Zero or a negative count leaves the library's own selection limit in place; for example,
        // 3 caps the gallery at three images.
        if (maxCount > 0) {
            selectionModel.maxSelectNum(maxCount);
        }
        selectionModel.imageEngine(ImageEngines.create())
                .forResult(new ResultCallback(listener));
    }

    @Override
    public void previewPhotos(int currentIndex, List<String> medias) {
        PictureSelectionModel selectionModel = PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(ImageEngines.create());

        // Entry i of medias becomes LocalMedia position i, so currentIndex counts in the same
        // order as the list passed in.
        ArrayList<LocalMedia> localMedias = new ArrayList<>(medias.size());
        int index = 0;
        for (String media : medias) {
            localMedias.add(LocalMedia.parseLocalMedia(media, index, PictureMimeType.ofImage()));
            index++;
        }
        selectionModel
                .openExternalPreview(currentIndex, localMedias);
    }

    public static final class ResultCallback implements OnResultCallbackListener<LocalMedia> {

        public final Function1<List<String>, Unit> listener;

        @SuppressWarnings("unchecked")
        public ResultCallback(Function1<? super List<String>, Unit> listener) {
            // The double cast drops the wildcard so invoke can take a List<String>; a listener of
            // ? super List<String> accepts such a list.
            this.listener = (Function1<List<String>, Unit>) (Function1) listener;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // A null result list produces no callback at all, while an empty one yields an empty
            // path list.
            if (result != null) {
                Collection<String> realPaths = new ArrayList<>(result.size());
                for (LocalMedia media : result) {
                    realPaths.add(media.getRealPath());
                }
                List<String> paths = CollectionsKt.toList(realPaths);
                if (paths != null) {
                    listener.invoke(paths);
                }
            }
        }

        /**
         * On cancel the listener is never called, so callers get no signal.
         */
        @Override
        public void onCancel() {
        }
    }

}
