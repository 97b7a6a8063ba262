/*
 * Initialises the MVVM library with the Application through androidx.startup, when the process
 * starts.
 */
package com.calvitec;

import android.app.Application;
import android.content.Context;

import app.mvvm.MvvmManager;

import androidx.startup.Initializer;

import java.util.List;

public final class MvvmInit implements Initializer<Application> {
    @Override
    public Application create(Context context) {
        // The cast throws ClassCastException if the given Context is not an Application.
        Application app = ((Application) context);
        MvvmManager.init(app);
        return app;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // The list is empty, so no other initializer has to run before this one.
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
