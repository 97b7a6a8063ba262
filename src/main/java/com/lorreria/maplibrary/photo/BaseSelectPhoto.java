package com.lorreria.maplibrary.photo;

import androidx.fragment.app.Fragment;

import app.photo.picker.core.PhotoSelector;

import e.a0.c.l;
import e.s;

import java.util.List;

/**
 * Stores only the result listener; subclasses call super first and then start the picker
 * themselves.
 */
public abstract class BaseSelectPhoto extends Fragment implements PhotoSelector {

    public l<? super List<String>, s> listener;

    @Override
    public void setResultListener(l<? super List<String>, s> listener) {
        this.listener = listener;
    }

    @Override
    public void selectPhoto(int maxCount, l<? super List<String>, s> listener) {
        this.listener = listener;
    }

}
