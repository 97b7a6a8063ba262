package app.screen;

import b.r.m0;

import e.a0.c.l;
import e.j;
import e.s;

public final class CallbackViewModel extends m0 {

    public l<? super j<String, j<String, String>>, s> callback;

    public final l<j<String, j<String, String>>, s> getCallback() {
        return (l<j<String, j<String, String>>, s>) (l) callback;
    }

    @Override
    public void d() {
        super.d();
        // Cleared so whatever the callback captures is released; getCallback returns null
        // afterwards.
        callback = null;
    }

}
