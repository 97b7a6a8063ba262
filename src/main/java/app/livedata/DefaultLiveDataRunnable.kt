/*
 * Runs a suspend loading block and reports its outcome into an optional MutableLiveData of
 * Resource: first the running state, then success or error. A null result or a thrown failure is
 * first offered to errorCall, and a non-null answer from it is posted as success instead of an
 * error. A failure other than cancellation is kept in a local and handled after the try block, so
 * logging, the fallback and the optional toast run outside the catch. A cancellation is posted as
 * an error and rethrown.
 */
package app.livedata

import androidx.lifecycle.MutableLiveData
import android.widget.Toast
import app.mvvm.MvvmConfig
import app.ui.util.UiKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * <pre>
 *     desc   : 默认数据加载方法
 * </pre>
 */
internal object DefaultLiveDataRunnable : ResourceFetcher {

    // The Java interface's parameter types: responseBlock is the suspend block.
    @Suppress("UNCHECKED_CAST")
    override suspend fun <Bean> fetchResource(
            liveData: MutableLiveData<Resource<Bean>>?,
            isToastError: Boolean,
            errorCall: Function1<in Throwable, out Bean>?,
            responseBlock: Function1<in Continuation<in Bean>, out Any?>?
    ) {
        // Holds a caught failure other than cancellation so it can be handled after the try block;
        // it stays null when the block returns normally.
        var error: Throwable? = null
        try {
            liveData?.let { ResourceExtensionsKt.postRunning(it, null, null, null) }
            // Casts the Continuation-taking function back to a suspend lambda so it can be called
            // directly; a null return takes the branch below.
            val result = (responseBlock as suspend () -> Bean?)()
            if (result == null) {
                val message = "call result is null"
                // A null result is handled like a failure: errorCall receives a ResourceException,
                // and whatever it returns decides between error and success.
                val errorResult = errorCall?.invoke(ResourceException(message))
                if (errorResult == null) {
                    liveData?.let { ResourceExtensionsKt.postError(it, message, null, null) }
                } else {
                    liveData?.let { ResourceExtensionsKt.postSuccess(it, errorResult, null, null) }
                }
            } else {
                liveData?.let { ResourceExtensionsKt.postSuccess(it, result, null, null) }
            }
        } catch (t: Throwable) {
            // A cancelled load still leaves the running state, without fallback or toast, so a
            // LiveData that outlives this scope can load again.
            if (t is CancellationException) {
                liveData?.let { ResourceExtensionsKt.postError(it, t.message ?: t.toString(), null, null) }
                throw t
            }
            error = t
        }
        error?.let {
            if (MvvmConfig.instance.loggingEnabled) {
                it.printStackTrace()
            }
            // Example: if errorCall maps an IOException to an empty list, the empty list is posted
            // as success and no toast is shown.
            val errorResult = errorCall?.invoke(it)
            if (errorResult == null) {
                val message = it.message ?: it.toString()
                if (isToastError) {
                    UiKt.showToastNow(message, null, Toast.LENGTH_SHORT)
                }
                liveData?.let { ResourceExtensionsKt.postError(it, message, null, null) }
            } else {
                liveData?.let { ResourceExtensionsKt.postSuccess(it, errorResult, null, null) }
            }
        }
    }

}
