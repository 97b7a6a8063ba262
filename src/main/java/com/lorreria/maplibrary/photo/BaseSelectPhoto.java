/*
 * Base fragment for photo pickers: both entry points only store the caller's result listener.
 * Subclasses call these first and then start the picking themselves.
 */
package com.lorreria.maplibrary.photo;

import androidx.fragment.app.Fragment;

import app.photo.picker.core.PhotoSelector;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

public abstract class BaseSelectPhoto extends Fragment implements PhotoSelector {

    /**
     * Holds the last listener passed to either method; each call replaces it.
     */
    public Function1<? super List<String>, Unit> listener;

    @Override
    public void setResultListener(Function1<? super List<String>, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public void selectPhoto(int maxCount, Function1<? super List<String>, Unit> listener) {
        this.listener = listener;
    }

}
