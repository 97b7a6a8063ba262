package com.telvivik.maintenance.module.fragment.my;

import e.a0.c.l;
import e.a0.d.m;
import e.s;
import e.u.t;

import java.util.List;

public final class ListConsumer extends m implements l {
    public final MyFragment fragment;

    public ListConsumer(MyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * This is called with the selection from choose in previewAvatar. The argument must be a list
     * of path strings, or the cast fails.
     */
    @Override
    public Object invoke(Object p1) {
        handleSelection((List) p1);
        return s.a;
    }

    public final void handleSelection(List<String> paths) {
        fragment.getMainViewModel().updateAvatar(t.w(paths));
    }
}
