/*
 * Backs the battery in/out screen by calling the repairer API for four operations: submitting a
 * batch of battery codes, proofreading a single code, creating a battery order and loading battery
 * types. Each operation publishes its outcome to its own LiveData by running its request inside
 * runInCoroutineScope, with the same context, start mode and error handler. A response that is
 * missing or not successful shows the earnest-money dialog with the error code and then throws
 * AuthException. Observers therefore see failures through the error path, not as a false value.
 */
package com.telvivik.maintenance.module.fragment.batteryinout

import app.mvvm.MvvmConfig
import app.livedata.DefaultLiveDataRunnable
import app.livedata.LiveDataObserverKt.newResourceLiveData
import app.maintenance.api.RepairerApiImpl
import app.maintenance.api.StateLiveDataHolder
import app.login.LoginConfig
import app.login.LoginConfig.AuthException
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.request.BatteryInOutBean
import com.telvivik.maintenance.module.activity.main.MainViewModel
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.EmptyCoroutineContext

class BatteryInOutViewModel : BaseTelvivikViewModel() {

    /**
     * Created lazily from StateLiveDataHolder on first access. Submit, check and create each get
     * their own instance, so observers can tell the three results apart.
     */
    val submitLiveData: androidx.lifecycle.MutableLiveData<app.livedata.Resource<Boolean>> by lazy {
        StateLiveDataHolder.getStateLiveData()
    }

    val checkLiveData: androidx.lifecycle.MutableLiveData<app.livedata.Resource<Boolean>> by lazy {
        StateLiveDataHolder.getStateLiveData()
    }

    val createLiveData: androidx.lifecycle.MutableLiveData<app.livedata.Resource<Boolean>> by lazy {
        StateLiveDataHolder.getStateLiveData()
    }

    /**
     * Holds the battery type list produced by loadBatteryType.
     */
    val typeLiveData by lazy {
        newResourceLiveData<List<BatteryInOutBean>>()
    }

    /**
     * batteryCodes may be null and is forwarded unchanged, as is type.
     */
    fun submitBatteryInOut(batteryCodes: List<String>?, type: String) {
        // The block's result, true on success, feeds submitLiveData. Errors go through
        // LoginConfig::handleError.
        submitLiveData.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val request = BatteryInOutBean().apply {
                this.batteryCodes = batteryCodes
                this.type = type
                this.pointType = "BD09"
                // Longitude goes in x and latitude in y. Both are read from MainViewModel when the
                // coroutine block runs, not when submitBatteryInOut is called.
                this.x = MainViewModel.getLongitude()
                this.y = MainViewModel.getLatitude()
            }
            val response = RepairerApiImpl.instance.batteryInputOutput(request)
            // A null response and a null or false success flag all take the failure branch. On
            // success the block yields true.
            if (response?.success == true) {
                response.success
            } else {
                showEarnestMoneyDialog(response?.error)
                // The message prefers errorDescription and falls back to the error code. Both are
                // null when the response itself is null.
                throw AuthException(response?.errorDescription ?: response?.error)
            }
        }
    }

    /**
     * Sends one code to batteryProofreading and reports the outcome on checkLiveData.
     */
    fun checkBattery(num: String) {
        checkLiveData.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val response = RepairerApiImpl.instance.batteryProofreading(num)
            if (response?.success == true) {
                response.success
            } else {
                showEarnestMoneyDialog(response?.error)
                throw AuthException(response?.errorDescription ?: response?.error)
            }
        }
    }

    /**
     * Builds a request with only batteryCode, which may be null, and typeId, then asks the API to
     * create an order. The result lands on createLiveData.
     */
    fun createBattery(batteryCode: String?, typeId: String) {
        createLiveData.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val request = BatteryInOutBean().apply {
                this.batteryCode = batteryCode
                this.typeId = typeId
            }
            val response = RepairerApiImpl.instance.createBatteryOrder(request)
            if (response?.success == true) {
                response.success
            } else {
                showEarnestMoneyDialog(response?.error)
                throw AuthException(response?.errorDescription ?: response?.error)
            }
        }
    }

    fun loadBatteryType() {
        typeLiveData.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val response = RepairerApiImpl.instance.getBatteryTypes()
            if (response?.success == true) {
                // Without items, fall back to an empty list
                response.items ?: try {
                    @Suppress("UNCHECKED_CAST")
                    (emptyList<BatteryInOutBean>())
                } catch (e: Throwable) {
                    if (MvvmConfig.loggingEnabled) {
                        e.printStackTrace()
                    }
                    null
                }
            } else {
                showEarnestMoneyDialog(response?.error)
                throw AuthException(response?.errorDescription ?: response?.error)
            }
        }
    }

}
