/*
 * Loads one bike's profile and sends lock, seat-lock, unlock and bell commands for the bike named
 * by sysCode, publishing each result as a Resource in LiveData. getBikeInfo writes to
 * bikeInfoLiveData, while the four command methods share commandLiveData and refuse to start while
 * isRunning reports it busy. Every request puts the API response through the same check: success
 * yields a value, and failure opens the earnest-money dialog and throws AuthException, with
 * LoginConfig::handleError passed as the error callback.
 */
package com.telvivik.maintenance.module.fragment.bike_detail

import androidx.lifecycle.MutableLiveData
import app.login.LoginConfig
import app.maintenance.api.RepairerApiImpl
import app.maintenance.api.StateLiveDataHolder
import app.mvvm.MvvmConfig
import app.livedata.DefaultLiveDataRunnable
import app.livedata.Resource
import app.livedata.ResourceExtensionsKt.isRunning
import app.livedata.LiveDataObserverKt.newResourceLiveData
import app.ui.util.UiKt
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.NearBikeBean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart

class BikeDetailViewModel : BaseTelvivikViewModel() {

    val bikeInfoLiveData: MutableLiveData<Resource<NearBikeBean>> by lazy { newResourceLiveData<NearBikeBean>() }

    /**
     * All four command methods write here, so its running state is what keeps their commands from
     * overlapping.
     */
    val commandLiveData: MutableLiveData<Resource<Boolean>> by lazy { StateLiveDataHolder.getStateLiveData() }

    fun getBikeInfo(sysCode: String) {
        bikeInfoLiveData.runInCoroutineScope(
            EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable,
            false, true, errorCall = LoginConfig::handleError
        ) {
            RepairerApiImpl.instance.getElectrombileProfile(sysCode).let {
                // Comparing with true sends a null response or a null success flag to the failure
                // branch, where it?.error is then null as well.
                if (it?.success == true) {
                    // Missing items fall back to a fresh instance, or null if it cannot be created
                    it.items ?: try {
                        // newInstance needs an accessible no-argument constructor; any Throwable
                        // it raises is printed only when MvvmConfig.loggingEnabled is set, and the
                        // block then yields null.
                        NearBikeBean::class.java.newInstance()
                    } catch (e: Throwable) {
                        if (MvvmConfig.loggingEnabled) {
                            e.printStackTrace()
                        }
                        null
                    }
                } else {
                    showEarnestMoneyDialog(it?.error)
                    // errorDescription is preferred over error; for a null response both are null,
                    // so the exception carries a null message.
                    throw LoginConfig.AuthException(it?.errorDescription ?: it?.error)
                }
            }
        }
    }

    fun closeBike(sysCode: String) {
        // A second command sent while one is running only shows a toast and returns, leaving
        // commandLiveData untouched.
        if (isRunning(commandLiveData)) {
            UiKt.showToastNow("当前已有指令正在执行，请稍后再试", null, 0)
            return
        }
        commandLiveData.runInCoroutineScope(
            EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable,
            true, true, errorCall = LoginConfig::handleError
        ) {
            // run makes the response the receiver, so success, error and errorDescription below
            // are its fields.
            RepairerApiImpl.instance.lockVehicle(sysCode).run {
                if (success == true) {
                    UiKt.showToastNow("车辆已锁定", null, 0)
                    // success is true on this branch, so commandLiveData receives true.
                    success
                } else {
                    showEarnestMoneyDialog(error)
                    throw LoginConfig.AuthException(errorDescription ?: error)
                }
            }
        }
    }

    fun openLock(sysCode: String) {
        // Same busy guard as closeBike, sharing commandLiveData with it.
        if (isRunning(commandLiveData)) {
            UiKt.showToastNow("当前已有指令正在执行，请稍后再试", null, 0)
            return
        }
        commandLiveData.runInCoroutineScope(
            EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable,
            true, true, errorCall = LoginConfig::handleError
        ) {
            RepairerApiImpl.instance.openBucket(sysCode).run {
                if (success == true) {
                    UiKt.showToastNow("坐垫锁指令发送成功", null, 0)
                    success
                } else {
                    showEarnestMoneyDialog(error)
                    throw LoginConfig.AuthException(errorDescription ?: error)
                }
            }
        }
    }

    fun openBike(sysCode: String) {
        if (isRunning(commandLiveData)) {
            UiKt.showToastNow("当前已有指令正在执行，请稍后再试", null, 0)
            return
        }
        commandLiveData.runInCoroutineScope(
            EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable,
            true, true, errorCall = LoginConfig::handleError
        ) {
            RepairerApiImpl.instance.unlockRepairer(sysCode).run {
                if (success == true) {
                    UiKt.showToastNow("车辆已解锁", null, 0)
                    success
                } else {
                    showEarnestMoneyDialog(error)
                    throw LoginConfig.AuthException(errorDescription ?: error)
                }
            }
        }
    }

    fun startBell(sysCode: String) {
        if (isRunning(commandLiveData)) {
            UiKt.showToastNow("当前已有指令正在执行，请稍后再试", null, 0)
            return
        }
        commandLiveData.runInCoroutineScope(
            EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable,
            true, true, errorCall = LoginConfig::handleError
        ) {
            // The bell command follows the same success and failure handling as the lock and
            // unlock commands.
            RepairerApiImpl.instance.beep(sysCode).run {
                if (success == true) {
                    UiKt.showToastNow("寻车铃指令发送成功", null, 0)
                    success
                } else {
                    showEarnestMoneyDialog(error)
                    throw LoginConfig.AuthException(errorDescription ?: error)
                }
            }
        }
    }
}
