/*
 * Runs the deposit refund and deposit payment requests in coroutines and publishes their outcome
 * through resource LiveData. refundDeposit calls the refund API and, only if that succeeds,
 * reloads the personal info into the base class's personal-info LiveData. startPay asks for
 * payment parameters and delivers them through payLiveData, which getPayLiveData exposes to the
 * view. Both methods handle the response the same way: on success they return the items or a
 * reflectively built empty bean, and otherwise they show the deposit dialog with the error code
 * and throw AuthException.
 */
package com.telvivik.maintenance.module.fragment.margin

import app.livedata.DefaultLiveDataRunnable
import app.livedata.LiveDataObserverKt.newResourceLiveData
import app.login.LoginConfig
import app.maintenance.api.RepairerApiImpl
import app.mvvm.MvvmConfig
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.PayParamsBean
import com.telvivik.maintenance.bean.response.PersonalInfoBean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart

class MarginPayViewModel :BaseTelvivikViewModel(){
    /**
     * The renamed JVM getter keeps this delegated property from sharing a signature with the
     * explicit getPayLiveData() function below.
     */
    @get:JvmName("payLiveDataValue")
    private val payLiveData by lazy { newResourceLiveData<PayParamsBean>()  }

    /**
     * 退还保证金
     */
    fun refundDeposit(){
        // The block's return value is published into getPersonalInfo(), so a successful refund
        // refreshes the profile data that other screens read.
        getPersonalInfo().runInCoroutineScope(EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable, true, true, LoginConfig::handleError) {
            val result = RepairerApiImpl.instance.marginRefund()
            // A null success flag counts as failure, as false does.
            if (result.success != true){
                throw Exception(result.errorDescription)//退还保证金失败
            }
            RepairerApiImpl.instance.getPersonalInfo().let {
                if (it?.success == true) {
                    // If items is null, a new bean is built through its no-arg constructor; if
                    // that constructor throws, null is returned.
                    return@runInCoroutineScope it.items ?: try {
                        PersonalInfoBean::class.java.newInstance()
                    } catch (e: Throwable) {
                        if (MvvmConfig.loggingEnabled) {
                            e.printStackTrace()
                        }
                        null
                    }
                }
                // This is reached when the response is null or success is not true.
                showEarnestMoneyDialog(it?.error)
                throw LoginConfig.AuthException(it?.errorDescription ?: it?.error)
            }
        }
    }

    fun getPayLiveData() =payLiveData

    /**
     * 发起支付
     */
    fun startPay(pay:String){
        payLiveData.runInCoroutineScope(EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable, true, true, LoginConfig::handleError) {
            // The pay string is passed through unchanged.
            RepairerApiImpl.instance.payMarginDeposit(pay).let {
            if (it?.success == true) {
                return@runInCoroutineScope it.items ?: try {
                    PayParamsBean::class.java.newInstance()
                } catch (e: Throwable) {
                    if (MvvmConfig.loggingEnabled) {
                        e.printStackTrace()
                    }
                    null
                }
            }
            showEarnestMoneyDialog(it?.error)
            throw LoginConfig.AuthException(it?.errorDescription ?: it?.error)
        }
        }
    }
}
