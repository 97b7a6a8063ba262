package app.livedata

import androidx.lifecycle.MutableLiveData
import app.mvvm.MvvmConfig
import app.ui.util.showToastNow

/**
 * <pre>
 *     desc   : 默认数据加载方法
 * </pre>
 */
internal object DefaultLiveDataRunnable : ResourceFetcher {

    override suspend fun <Bean> fetchResource(
            liveData: MutableLiveData<Resource<Bean?>>?,
            isToastError: Boolean,
            errorCall: ((Throwable) -> Bean?)?,
            responseBlock: suspend () -> Bean?
    ) {
        // Failures are handled after the try, so an exception thrown by errorCall there is not
        // caught again.
        var error: Throwable? = null
        try {
            liveData?.postRunning()
            val result = responseBlock()
            // A null result counts as failure: a non-null errorCall fallback is posted as success,
            // else an error, with no toast.
            if (result == null) {
                val message = "call result is null"
                val errorResult = errorCall?.invoke(ResourceException(message))
                if (errorResult == null) {
                    liveData?.postError(message)
                } else {
                    liveData?.postSuccess(errorResult)
                }
            } else {
                liveData?.postSuccess(result)
            }
        } catch (t: Throwable) {
            error = t
        }
        error?.let {
            if (MvvmConfig.instance.loggingEnabled) {
                it.printStackTrace()
            }
            val errorResult = errorCall?.invoke(it)
            if (errorResult == null) {
                // Falls back to toString when the throwable has no message.
                val message = it.message ?: it.toString()
                if (isToastError) {
                    showToastNow(message)
                }
                liveData?.postError(message)
            } else {
                liveData?.postSuccess(errorResult)
            }
        }
    }

}
