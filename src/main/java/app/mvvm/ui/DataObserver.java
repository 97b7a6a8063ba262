/*
 * Adapts a callback into a LiveData observer of Resource values, forwarding only the data of a
 * resource whose status is 2 and whose data is non-null.
 */
package app.mvvm.ui;

import androidx.lifecycle.Observer;

import app.livedata.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DataObserver<T> implements Observer<Resource<? extends T>> {
    public final Function1<T, Unit> callback;

    public DataObserver(Function1<? super T, Unit> callback) {
        this.callback = (Function1<T, Unit>) callback;
    }

    @Override
    public void onChanged(Resource<? extends T> innerResource) {
        dispatchData(innerResource);
    }

    public final void dispatchData(Resource<? extends T> it) {
        T data = it == null ? null : it.getData();
        // Null resources, any other status and null data are dropped silently, so the callback
        // never receives null.
        if (it != null && it.getStatus() == 2 && data != null) {
            callback.invoke(data);
        }
    }
}
