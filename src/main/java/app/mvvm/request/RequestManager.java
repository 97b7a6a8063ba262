/*
 * Tracks OkHttp calls, Retrofit calls and a lazily built coroutine scope, so that one cancelAll
 * call stops every tracked request and job.
 */
package app.mvvm.request;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 这是一个取消请求与作业的管理器
 *
 */
public class RequestManager {
    public final Lazy<CoroutineScope> scope = LazyKt.lazy(ScopeFactory.INSTANCE);
    public final List<okhttp3.Call> jobs = new ArrayList<>();
    public final List<Call<?>> calls = new ArrayList<>();

    public final CoroutineScope getScope() {
        return scope.getValue();
    }

    /**
     * 尝试取消所有请求、作业
     *
     */
    public void cancelAll() {
        jobs.forEach((it) -> {
            if (!it.isCanceled()) {
                it.cancel();
            }
        });
        // Clearing after cancelling keeps a later cancelAll from revisiting finished entries.
        jobs.clear();

        calls.forEach((it) -> {
            if (!it.isCanceled()) {
                it.cancel();
            }
        });
        calls.clear();

        // getScope creates the scope here if it was never used, and the lazy value is never
        // replaced, so this same cancelled scope is returned afterwards.
        CoroutineScopeKt.cancel(getScope(), null);
    }
}
