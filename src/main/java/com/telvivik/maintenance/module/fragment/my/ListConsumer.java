/*
 * Receives the photo list from the avatar chooser opened in MyFragment and passes its first path,
 * or null when the list is empty, to the main view model's updateHeadIcon.
 */
package com.telvivik.maintenance.module.fragment.my;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ListConsumer extends Lambda implements Function1 {
    public final MyFragment fragment;

    public ListConsumer(MyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        handleSelection((List) p1);
        return Unit.INSTANCE;
    }

    /**
     * Only the first path is used, which matches the chooser being opened with a count of 1.
     */
    public final void handleSelection(List<String> paths) {
        fragment.getMainViewModel().updateHeadIcon(CollectionsKt.firstOrNull(paths));
    }
}
