/*
 * Factories for MutableLiveData holding a Resource of a PagingState, built by
 * LiveDataObserverKt.newResourceLiveData.
 */
package app.mvvm.ui;

import app.livedata.LiveDataObserverKt;
import app.livedata.Resource;

import androidx.lifecycle.MutableLiveData;

public final class PagingStateKt {

    public static final <T, P, H extends PagingState<T, P>> MutableLiveData<Resource<H>> createPagingState() {
        return LiveDataObserverKt.newResourceLiveData();
    }

    /**
     * 默认对象，不感知 P
     */
    public static final <T> MutableLiveData<Resource<PagingState<T, Object>>> createDefaultPagingState() {
        // P is fixed to Object for callers that keep no page-level data.
        return PagingStateKt.createPagingState();
    }
}
