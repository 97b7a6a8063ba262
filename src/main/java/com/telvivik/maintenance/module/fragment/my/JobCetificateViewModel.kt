/*
 * Uploads a work-proof image file and reports the outcome through resultLiveData. uploadJobImg
 * runs the upload in a coroutine on that live data and returns true on success. On failure it
 * shows a dialog and throws, and LoginConfig::handleError is passed in as the error handler.
 */
package com.telvivik.maintenance.module.fragment.my

import androidx.lifecycle.MutableLiveData
import app.livedata.DefaultLiveDataRunnable
import app.livedata.Resource
import app.login.LoginConfig
import app.maintenance.api.RepairerApiImpl
import app.maintenance.api.StateLiveDataHolder
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.EmptyCoroutineContext

class JobCetificateViewModel : BaseTelvivikViewModel() {


    val resultLiveData: MutableLiveData<Resource<Boolean>> by lazy {
        StateLiveDataHolder.getStateLiveData()
    }

    fun uploadJobImg(path: String?) {
        // A null path starts no upload.
        path ?: return
        val stateLiveData = resultLiveData
        stateLiveData.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val result = RepairerApiImpl.instance.uploadWorkProof(uploadFile(path))
            // A null result also counts as failure.
            if (result?.success != true) {
                showEarnestMoneyDialog(result?.error)
                throw LoginConfig.AuthException(result?.errorDescription ?: (result?.error))
            }
            true
        }
    }
}
