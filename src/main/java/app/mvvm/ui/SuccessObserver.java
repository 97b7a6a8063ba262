/*
 * LiveData observer that passes a Resource's data to the callback only when the resource is
 * non-null, its status is 2 and its data is non-null; every other update is ignored.
 */
package app.mvvm.ui;

import androidx.lifecycle.Observer;

import app.livedata.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuccessObserver<T> implements Observer<Resource<? extends T>> {
    public final Function1<T, Unit> callback;

    public SuccessObserver(Function1<? super T, Unit> callback) {
        this.callback = (Function1<T, Unit>) callback;
    }

    @Override
    public void onChanged(Resource<? extends T> innerResource) {
        dispatchSuccess(innerResource);
    }

    public final void dispatchSuccess(Resource<? extends T> it) {
        // Data is read once, so the null test and the callback use the same value.
        T data = it == null ? null : it.getData();
        if (it != null && it.getStatus() == 2 && data != null)  {
            callback.invoke(data);
        }
    }
}
