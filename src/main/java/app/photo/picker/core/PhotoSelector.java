/*
 * Contract for taking or picking photos, handing their paths to a listener, and previewing a list
 * from a given index.
 */
package app.photo.picker.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 拍照、选图和预览图片
 */
public interface PhotoSelector {
    void setResultListener(Function1<? super List<String>, Unit> listener);

    void selectPhoto(int maxCount, Function1<? super List<String>, Unit> listener);

    void previewPhotos(int currentIndex, List<String> medias);
}
