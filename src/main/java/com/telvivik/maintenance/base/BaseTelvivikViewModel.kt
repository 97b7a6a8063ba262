/*
 * Gives the view models built on it shared backend helpers: image upload with compression and
 * retries, the shared personal-info LiveData and its refresh, and wrappers that run an ApiService
 * call through runInCoroutineScope. An upload goes from photo path through optional Luban
 * compression on the IO dispatcher into a multipart body for RepairerApiImpl.uploadFile, and the
 * retry helpers call uploadPhoto up to five times per path. updateUserInfo and the bind helpers
 * each pass an unsuccessful reply's error to showEarnestMoneyDialog before throwing AuthException,
 * so the deposit dialog can open on the topmost AppCompatActivity.
 */
package com.telvivik.maintenance.base

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.login.LoginConfig
import app.maintenance.api.ApiService
import app.maintenance.api.RepairerApiImpl
import app.mvvm.DebugFlag
import app.mvvm.MvvmConfig
import app.mvvm.MvvmManager
import app.mvvm.request.MvvmViewModel
import app.livedata.DefaultLiveDataRunnable
import app.livedata.Resource
import app.livedata.ResourceExtensionsKt
import app.livedata.ResourceFetcher
import app.media.compress.CompressKt
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.telvivik.maintenance.bean.response.BaseZzxBean
import com.telvivik.maintenance.bean.response.PersonalInfoBean
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog
import com.telvivik.maintenance.module.fragment.margin.MarginPayFragment
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds no fields of its own; the personal info it exposes lives in LoginConfig and is shared by
 * every subclass.
 */
abstract class BaseTelvivikViewModel : MvvmViewModel() {

    suspend fun uploadPhoto(path: String): String {
        var photoFile = File(path)
        // File.length() is 0 for a missing path, so such a path never reaches compression.
        val size = photoFile.length()
        // The 512 KiB threshold; a file of exactly 524288 bytes is compressed too, because the
        // check is >=, and the same value is passed on to compressFileByLuban.
        val maxBytes = 512 * 1024L
        if (DebugFlag.enabled) {
            val message = "压缩前（$path）大小:$size"
            if (MvvmConfig.loggingEnabled) {
                Logger.i(message)
            } else {
                Log.i(javaClass.name, message)
            }
        }
        if (size >= maxBytes) {
            // Compression works on files, so it runs on the IO dispatcher; photoFile is replaced
            // by the returned file, and that file is what gets uploaded.
            withContext(Dispatchers.IO) {
                photoFile = CompressKt.compressFileByLuban(MvvmManager.getApp(), photoFile, maxBytes)
            }
            if (DebugFlag.enabled) {
                val message = "压缩后（$path）大小:${photoFile.length()}"
                if (MvvmConfig.loggingEnabled) {
                    Logger.i(message)
                } else {
                    Log.i(javaClass.name, message)
                }
            }
        }
        // The body reads whichever file was chosen, compressed or original, under a wildcard image
        // media type.
        val body =
            photoFile.asRequestBody("image/*".toMediaTypeOrNull())
        val response =
            RepairerApiImpl.instance.uploadFile(
                "IMAGE",
                body
            )
        val url = response.items.url
        // A reply without a usable url counts as failure; the exception message is
        // errorDescription, else error, and may be null.
        if (url.isNullOrBlank()) {
            throw IllegalStateException(response.errorDescription ?: response.error)
        }
        return url
    }

    fun getPersonalInfo(): MutableLiveData<Resource<PersonalInfoBean?>> {
        return LoginConfig.personalInfoLiveData
    }

    fun updateUserInfo() {
        val liveData = getPersonalInfo()
        // Returns without starting a second request while isRunning reports true for the shared
        // LiveData.
        if (ResourceExtensionsKt.isRunning(liveData)) {
            return
        }
        // The arguments before the block are the same values bindZzxNetwork uses as defaults.
        liveData.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val response = RepairerApiImpl.instance.getPersonalInfo()
            if (response?.success == true) {
                // On success with null items, a new PersonalInfoBean from its no-arg constructor
                // is returned instead; if that reflective call throws, null is returned.
                return@runInCoroutineScope response.items ?: try {
                    PersonalInfoBean::class.java.newInstance()
                } catch (e: Throwable) {
                    if (DebugFlag.enabled) {
                        e.printStackTrace()
                    }
                    null
                }
            }
            // Reached when the response is null or success is not true; a null response gives
            // AuthException(null).
            showEarnestMoneyDialog(response?.error)
            throw LoginConfig.AuthException(response?.errorDescription ?: response?.error)
        }
    }

    // Tries the upload up to five times; null when every attempt failed or gave no url
    suspend fun uploadFileWithFailRetry(
        path: String
    ): String? {
        // Each attempt reruns uploadPhoto in full, compression included; for example, three
        // failures followed by a url return that url on the fourth attempt.
        repeat(5) {
            val url = try {
                uploadPhoto(path)
            } catch (e: Throwable) {
                // Cancellation is rethrown so a cancelled caller stops the loop instead of it
                // being counted as a failed attempt.
                if (e is CancellationException) throw e
                if (DebugFlag.enabled) {
                    e.printStackTrace()
                }
                null
            }
            if (!url.isNullOrBlank()) {
                return@uploadFileWithFailRetry url
            }
        }
        return null
    }

    // Error 101001 asks the user to pay the deposit first, unless one is already paid
    fun showEarnestMoneyDialog(errorCode: String?) {
        // A null personalInfo or earnestMoney counts as 0.0, so the dialog still shows; any
        // positive amount suppresses it.
        if (errorCode != "101001" || ((LoginConfig.personalInfo?.earnestMoney ?: 0.0) > 0.0)) {
            return
        }
        // Takes the last entry of MvvmManager.getActivities(); if there is none or it is not an
        // AppCompatActivity, nothing is shown.
        val activity = MvvmManager.getActivities().lastOrNull() as? AppCompatActivity ?: return
        SimpleTextMessageDialog.show(activity) {
            setTitle("提示")
            setMessage("您需要先缴纳保证金，才能进行此操作，点击确定了解诚信保证金")
            // OK closes the dialog first and then starts MarginPayFragment from that same
            // activity.
            setOkClickListener {
                dismiss()
                MarginPayFragment.start(activity)
            }
        }
    }

    suspend fun uploadFileListWithFailRetry(
        list: List<String>
    ): List<String> {
        // Every upload starts at once in viewModelScope, and results are awaited in input order,
        // so the output order matches the list. The first null met in that order throws, and
        // uploads still running are not cancelled by it. An empty list returns an empty list.
        return list
            .map { viewModelScope.async { uploadFileWithFailRetry(it) } }
            .map { it.await() ?: throw IllegalStateException("图片上传失败") }
    }

    // The names the view models call the uploads by
    suspend fun uploadFile(path: String): String = uploadPhoto(path)

    /**
     * The extension and the list-parameter overload would compile to the same JVM name and
     * parameter types, so this one is renamed for the JVM.
     */
    @JvmName("uploadFileListWithFailRetryOf")
    suspend fun List<String>.uploadFileListWithFailRetry(): List<String> = uploadFileListWithFailRetry(this)

    /**
     * Runs an ApiService call and posts its items. A failed reply first offers the deposit dialog
     * (error "101001") and then fails with AuthException(errorDescription ?: error), which goes
     * to errorCall.
     */
    fun <T> MutableLiveData<Resource<T>>.bindZzxNetwork(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        resultCall: ResourceFetcher = DefaultLiveDataRunnable,
        isToastError: Boolean = true,
        runIfSuccess: Boolean = true,
        errorCall: ((Throwable) -> T?)? = LoginConfig::handleError,
        block: suspend ApiService.() -> BaseZzxBean<T>?
    ): Job? = runInCoroutineScope(context, start, resultCall, isToastError, runIfSuccess, errorCall) {
        // block runs with the RepairerApiImpl instance as its receiver; a successful reply with
        // null items yields null as the result.
        val response = RepairerApiImpl.instance.block()
        if (response?.success == true) {
            response.items
        } else {
            showEarnestMoneyDialog(response?.error)
            throw LoginConfig.AuthException(response?.errorDescription ?: response?.error)
        }
    }

    /**
     * Renamed on the JVM because the extension above compiles to the same name and parameter list.
     */
    @JvmName("bindZzxNetworkOf")
    fun <T> bindZzxNetwork(
        liveData: MutableLiveData<Resource<T>>,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        resultCall: ResourceFetcher = DefaultLiveDataRunnable,
        isToastError: Boolean = true,
        runIfSuccess: Boolean = true,
        errorCall: ((Throwable) -> T?)? = LoginConfig::handleError,
        block: suspend ApiService.() -> BaseZzxBean<T>?
    ): Job? = liveData.bindZzxNetwork(context, start, resultCall, isToastError, runIfSuccess, errorCall, block)

    /**
     * As bindZzxNetwork, for calls whose reply carries nothing to keep: success posts true.
     */
    fun MutableLiveData<Resource<Boolean>>.bindZzxSimpleNetwork(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        resultCall: ResourceFetcher = DefaultLiveDataRunnable,
        isToastError: Boolean = true,
        runIfSuccess: Boolean = true,
        errorCall: ((Throwable) -> Boolean?)? = LoginConfig::handleError,
        block: suspend ApiService.() -> BaseZzxBean<*>?
    ): Job? = runInCoroutineScope(context, start, resultCall, isToastError, runIfSuccess, errorCall) {
        // The items are ignored; only the success flag decides between true and the exception.
        val response = RepairerApiImpl.instance.block()
        if (response?.success == true) {
            true
        } else {
            showEarnestMoneyDialog(response?.error)
            throw LoginConfig.AuthException(response?.errorDescription ?: response?.error)
        }
    }

    /**
     * Renamed on the JVM for the same signature clash with the extension above.
     */
    @JvmName("bindZzxSimpleNetworkOf")
    fun bindZzxSimpleNetwork(
        liveData: MutableLiveData<Resource<Boolean>>,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        resultCall: ResourceFetcher = DefaultLiveDataRunnable,
        isToastError: Boolean = true,
        runIfSuccess: Boolean = true,
        errorCall: ((Throwable) -> Boolean?)? = LoginConfig::handleError,
        block: suspend ApiService.() -> BaseZzxBean<*>?
    ): Job? = liveData.bindZzxSimpleNetwork(context, start, resultCall, isToastError, runIfSuccess, errorCall, block)
}
