/*
 * Requests a supplementary payment for the given amount, remark and payment mark and publishes the
 * returned PayParamsBean through resultLiveData. A failed response shows the earnest money dialog
 * and throws LoginConfig.AuthException, whose message is the error description or else the error
 * code.
 */
package com.telvivik.maintenance.module.fragment.my

import app.login.LoginConfig
import app.maintenance.api.RepairerApiImpl
import app.mvvm.DebugFlag
import app.livedata.DefaultLiveDataRunnable
import app.livedata.LiveDataObserverKt
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.PayParamsBean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart

class ExtraMoneyViewModel : BaseTelvivikViewModel() {
    val resultLiveData by lazy { LiveDataObserverKt.newResourceLiveData<PayParamsBean>() }

    fun extraMoneySubmit(amount:Double,remark:String,paymentMark:String){
        resultLiveData.runInCoroutineScope(EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable, true, true, LoginConfig::handleError){
            val result = RepairerApiImpl.instance.payReplenishment(amount,remark,paymentMark)
            if(result?.success == true){
                // Without items a freshly created bean is delivered instead
                return@runInCoroutineScope result.items ?: try {
                    // The empty bean is built by reflection; if that fails, null is delivered
                    // instead, and the stack trace is printed only when DebugFlag.enabled is set.
                    PayParamsBean::class.java.newInstance()
                } catch (e: Throwable) {
                    if (DebugFlag.enabled) {
                        e.printStackTrace()
                    }
                    null
                }
            }else{
                // The dialog is shown before the throw, so it appears even though the runner then
                // handles the exception.
                showEarnestMoneyDialog(result?.error)
                throw LoginConfig.AuthException(result?.errorDescription?:result?.error)
            }

        }
    }
}
