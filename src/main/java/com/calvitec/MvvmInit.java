package com.calvitec;

import android.app.Application;
import android.content.Context;

import app.mvvm.MvvmManager;

import b.y.b_2;

import java.util.List;

public final class MvvmInit implements b_2<Application> {
    @Override
    public Application b(Context context) {
        // Casts the context to Application, so any other Context type throws ClassCastException
        // before MvvmManager.init runs.
        Application app = ((Application) context);
        MvvmManager.init(app);
        return app;
    }

    @Override
    public List<Class<? extends b_2<?>>> a() {
        return e.u.l.f();
    }
}
