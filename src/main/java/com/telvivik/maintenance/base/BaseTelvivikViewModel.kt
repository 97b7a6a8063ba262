package com.telvivik.maintenance.base

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.login.LoginConfig
import app.maintenance.api.RepairerApiImpl
import app.mvvm.DebugFlag
import app.mvvm.MvvmConfig
import app.mvvm.MvvmManager
import app.mvvm.request.MvvmViewModel
import app.livedata.DefaultLiveDataRunnable
import app.livedata.Resource
import app.mvvm.core.request.livedata.isRunning
import app.mvvm.core.util.compress.compressFile
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.telvivik.maintenance.bean.response.PersonalInfoBean
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog
import com.telvivik.maintenance.module.fragment.margin.MarginPayFragment
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

abstract class BaseTelvivikViewModel : MvvmViewModel() {

    suspend fun uploadPhoto(path: String): String {
        var photoFile = File(path)
        val size = photoFile.length()
        val maxBytes = 512 * 1024L
        if (DebugFlag.isOpenLog) {
            val message = "压缩前（$path）大小:$size"
            if (MvvmConfig.isUseLogger) {
                Logger.i(message)
            } else {
                Log.i(javaClass.name, message)
            }
        }
        // Files of 512 KiB (524288 bytes) or more are compressed toward that limit; smaller files
        // are uploaded unchanged.
        if (size >= maxBytes) {
            withContext(Dispatchers.IO) {
                // Reassigning photoFile makes the size log and the request body below use the
                // compressed file, not the original path.
                photoFile = compressFile(MvvmManager.context, photoFile, maxBytes)
            }
            if (DebugFlag.isOpenLog) {
                val message = "压缩后（$path）大小:${photoFile.length()}"
                if (MvvmConfig.isUseLogger) {
                    Logger.i(message)
                } else {
                    Log.i(javaClass.name, message)
                }
            }
        }
        val body =
            photoFile.asRequestBody("image/*".toMediaTypeOrNull())
        val response =
            RepairerApiImpl.instance.uploadFile(
                "IMAGE",
                body
            )
        val url = response.items.url
        // A reply without a url counts as a failure, so callers get an exception rather than a
        // blank string.
        if (url.isNullOrBlank()) {
            throw IllegalStateException(response.errorDescription ?: response.error)
        }
        return url
    }

    fun getPersonalInfo(): MutableLiveData<Resource<PersonalInfoBean?>> {
        return LoginConfig.getPersonalInfoLiveData()
    }

    fun updateUserInfo() {
        val liveData = getPersonalInfo()
        // Skips the call while a load is already in flight, so repeated triggers don't start
        // parallel requests.
        if (liveData.isRunning()) {
            return
        }
        liveData.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::errorCallResult
        ) {
            val response = RepairerApiImpl.instance.getPersonalInfo()
            if (response?.success == true) {
                // A successful reply with no items still yields an empty bean; null only if the
                // bean cannot be instantiated.
                return@runInCoroutineScope response.items ?: try {
                    PersonalInfoBean::class.java.newInstance()
                } catch (e: Throwable) {
                    if (DebugFlag.isOpenLog) {
                        e.printStackTrace()
                    }
                    null
                }
            }
            // Any unsuccessful or missing reply ends in AuthException, after possibly prompting
            // for the deposit.
            showEarnestMoneyDialog(response?.error)
            throw LoginConfig.AuthException(response?.errorDescription ?: response?.error)
        }
    }

    // Tries the upload up to five times; null when every attempt failed or gave no url
    suspend fun uploadFileWithFailRetry(
        path: String
    ): String? {
        repeat(5) {
            val url = try {
                // Each attempt calls uploadPhoto again, so a large file is compressed again on
                // every retry.
                uploadPhoto(path)
            } catch (e: Throwable) {
                if (DebugFlag.isOpenLog) {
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
        // A missing personal info or deposit counts as 0.0, so the dialog is shown.
        if (errorCode != "101001" || ((LoginConfig.personalInfo?.earnestMoney ?: 0.0) > 0.0)) {
            return
        }
        // The dialog is skipped when the top activity is not an AppCompatActivity.
        val activity = MvvmManager.activities.lastOrNull() as? AppCompatActivity ?: return
        SimpleTextMessageDialog.show(activity) {
            setTitle("提示")
            setMessage("您需要先缴纳保证金，才能进行此操作，点击确定了解诚信保证金")
            setOkClickListener {
                dismiss()
                MarginPayFragment.start(activity)
            }
        }
    }

    suspend fun uploadFileListWithFailRetry(
        list: List<String>
    ): List<String> {
        return list
            .map { viewModelScope.async { uploadFileWithFailRetry(it) } }
            .map { it.await() ?: throw IllegalStateException("图片上传失败") }
    }
}
