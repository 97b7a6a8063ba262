/*
 * Sends an update of the withdrawal account, made of name, phone and verification code, and
 * reports the outcome through resultLiveData. changeAccount runs the request inside
 * resultLiveData.runInCoroutineScope, with LoginConfig::handleError passed as the error handler. A
 * missing or unsuccessful reply shows a dialog and then throws.
 */
package com.telvivik.maintenance.module.fragment.bank_card

import androidx.lifecycle.MutableLiveData
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import app.livedata.DefaultLiveDataRunnable
import app.livedata.Resource
import app.login.LoginConfig
import app.maintenance.api.RepairerApiImpl
import app.maintenance.api.StateLiveDataHolder
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart

class BankCardViewModel : BaseTelvivikViewModel() {

    /**
     * Created lazily from StateLiveDataHolder on first access, so the fragment and changeAccount
     * share one instance.
     */
    val resultLiveData: MutableLiveData<Resource<Boolean>> by lazy { StateLiveDataHolder.getStateLiveData() }

    fun changeAccount(name: String, phone: String, code: String) {
        resultLiveData.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError,
        ) {
            val result = RepairerApiImpl.instance.updateAlipayAccount(
                phone,
                code,
                name,
            )
            // A null reply, and a success of false or null, both count as failure.
            if (result == null || result.success != true) {
                showEarnestMoneyDialog(result?.error)
                // The message prefers errorDescription and falls back to error; both may be null.
                throw LoginConfig.AuthException(result?.errorDescription ?: result?.error)
            }

            // Reached only when success is true, so the block yields true.
            result.success
        }
    }

}
