/*
 * Keeps a callback taking a string paired with a pair of strings in a ViewModel, so it outlives
 * configuration changes and is dropped once the ViewModel is cleared.
 */
package app.screen;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.Unit;

public final class CallbackViewModel extends ViewModel {

    public Function1<? super Pair<String, Pair<String, String>>, Unit> callback;

    public final Function1<Pair<String, Pair<String, String>>, Unit> getCallback() {
        return (Function1<Pair<String, Pair<String, String>>, Unit>) (Function1) callback;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        callback = null;
    }

}
