/*
 * Base ViewModel that keeps one registered RequestManager per class and launches loads into
 * LiveData through a ResourceFetcher. obtainModel creates a model by reflection on first request
 * and reuses it after that. runInCoroutineScope starts the load in viewModelScope unless the
 * LiveData already holds a success. onCleared cancels each registered model's work and empties the
 * registry.
 */
package app.mvvm.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.DefaultLiveDataRunnable
import app.livedata.Resource
import app.livedata.ResourceFetcher
import app.livedata.ResourceExtensionsKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

open class MvvmViewModel : ViewModel() {

    val liveDataMap by lazy { hashMapOf<String, MutableLiveData<Resource<Any?>>>() }

    /**
     * 注册的Model
     */
    private val models = arrayListOf<RequestManager>()

    fun obtainModel(cls: Class<*>): Any {
        var findModel: Any? = null
        for (mvvmModel in models) {
            // Models are matched by their exact class, so each class has one instance.
            if (mvvmModel.javaClass == cls) {
                findModel = mvvmModel
                break
            }
        }
        if (findModel == null) {
            // newInstance needs a public no-argument constructor, and the created object must be a
            // RequestManager or the cast below throws.
            findModel = cls.newInstance()
            models.add(findModel as RequestManager)
        }
        return findModel
    }
    
    fun <T> MutableLiveData<Resource<T>>.runInCoroutineScope(
            context: CoroutineContext = Dispatchers.Main,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            resultCall: ResourceFetcher = DefaultLiveDataRunnable,
            isToastError: Boolean = true,
            runIfSuccess: Boolean = false,
            errorCall: ((Throwable) -> T?)? = null,
            call: suspend CoroutineScope.() -> T?
    ): Job? {
        // Example: with runIfSuccess false and a LiveData already in success, nothing is launched
        // and null is returned instead of a Job.
        if (runIfSuccess || !ResourceExtensionsKt.isSuccess(this)) {
            return viewModelScope.launch(context, start) {
                // Wraps call so it runs with the launched coroutine as its CoroutineScope, which
                // gives the fetcher a plain suspend block.
                val responseBlock: suspend () -> T? = { call(this@launch) }
                @Suppress("UNCHECKED_CAST")
                resultCall.fetchResource(
                        this@runInCoroutineScope as MutableLiveData<Resource<T?>>,
                        isToastError,
                        errorCall,
                        responseBlock as Function1<Continuation<T?>, Any?>
                )
            }
        }
        return null
    }

    override fun onCleared() {
        // Models are cancelled before the list is cleared, so any later obtainModel call would
        // create fresh instances.
        models.forEach { it.cancelAll() }
        models.clear()
        super.onCleared()
    }
}
