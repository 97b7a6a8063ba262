/*
 * Kotlin zero-argument lambda whose shared INSTANCE returns a new empty mutable list of
 * ObserverWrapper on each call; PopupWindowDialog passes it to a lazy delegate for its observer
 * list.
 */
package com.calvitec.mvvm.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.livedata.ObserverWrapper;

import java.util.ArrayList;
import java.util.List;

public final class ItemListFactory extends Lambda<List<ObserverWrapper>> implements Function0<List<ObserverWrapper>> {
    public static final ItemListFactory INSTANCE = new ItemListFactory();

    public ItemListFactory() {
        super(0);
    }

    public final List<ObserverWrapper> invoke() {
        return new ArrayList();
    }
}
