/*
 * Loads the vehicles around a coordinate into a resource list LiveData and sends single-vehicle
 * commands (lock, unlock, seat lock, find bell) and work-order acceptance to the repairer API.
 * Each request runs in a coroutine bound to its LiveData through runInCoroutineScope, and
 * LoginConfig::handleError receives the failures. Every failed response first goes to
 * showEarnestMoneyDialog with the raw error code and is then thrown as an AuthException, so
 * observers see a failure state. The four vehicle commands share commandStateLiveData, which lets
 * only one of them run at a time. The companion maps a battery level to a vehicle icon.
 */
package com.telvivik.maintenance.module.fragment.top_map

import com.thinker.radishsaas_android_maintance.zzx.R
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.NearBikeBean
import app.livedata.DefaultLiveDataRunnable
import app.livedata.ResourceExtensionsKt.isRunning
import app.livedata.ResourceExtensionsKt.isSuccess
import app.livedata.LiveDataObserverKt.newResourceListLiveData
import app.livedata.LiveDataObserverKt.newResourceLiveData
import app.login.LoginConfig
import app.maintenance.api.RepairerApiImpl
import app.maintenance.api.StateLiveDataHolder
import app.map.MapController
import app.mvvm.MvvmConfig
import app.ui.util.UiKt
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart

class TopMapViewModel :
    BaseTelvivikViewModel() {

    val stateLiveData by lazy { newResourceLiveData<MapController.MapPoint>() }

    /**
     * 判断需求请求附近车辆的数据
     */
    fun requestNearBike(lon: Double, lan: Double, isRequest: Boolean = false) {
        // A fetch already in flight takes priority: both the forced and the unforced path return
        // here, so a second call made while loading is dropped, not queued.
        if (isRunning(nearBikeLiveData)) return

        // A forced call fetches again even when the list already holds a successful result, for
        // example for new lon/lan values.
        if (isRequest) {
            nearBikeLiveData
                .runInCoroutineScope(
                    EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable,
                    true, true, LoginConfig::handleError
                ) {
                    RepairerApiImpl.instance.getNearBike(lon, lan).run {
                        if (success == true) {
                            // 无数据时尝试创建空列表，失败则返回 null
                            items ?: try {
                                @Suppress("UNCHECKED_CAST")
                                emptyList<NearBikeBean>()
                            } catch (e: Throwable) {
                                if (MvvmConfig.loggingEnabled) e.printStackTrace()
                                null
                            }
                        } else {
                            // The dialog gets the raw error code. The exception then carries
                            // errorDescription, or error when that is null, to handleError.
                            showEarnestMoneyDialog(error)
                            throw LoginConfig.AuthException(errorDescription ?: error)
                        }
                    }
                }
            // Returning here keeps the forced path from also reaching the unforced check below.
            return
        }

        // Without force, a fetch only happens while the LiveData has no successful result. Once a
        // load has succeeded, later unforced calls with other coordinates keep the old list, while
        // a failed earlier load is retried.
        if (!isSuccess(nearBikeLiveData)) {
            nearBikeLiveData
                .runInCoroutineScope(
                    EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable,
                    true, true, LoginConfig::handleError
                ) {
                    RepairerApiImpl.instance.getNearBike(lon, lan).run {
                        if (success == true) {
                            // 无数据时尝试创建空列表，失败则返回 null
                            items ?: try {
                                @Suppress("UNCHECKED_CAST")
                                emptyList<NearBikeBean>()
                            } catch (e: Throwable) {
                                if (MvvmConfig.loggingEnabled) e.printStackTrace()
                                null
                            }
                        } else {
                            showEarnestMoneyDialog(error)
                            throw LoginConfig.AuthException(errorDescription ?: error)
                        }
                    }
                }
        }
    }

    /**
     * 当前屏幕显示区域的车辆
     */
    val nearBikeLiveData by lazy { newResourceListLiveData<NearBikeBean>() }


    /**
     * 封锁车辆
     */
    fun closeBike(sysCode: String) {
        // closeBike, openBike, openLock and startBell all check this same LiveData, so while any
        // one of them runs the others are refused with a toast rather than queued.
        if (isRunning(commandStateLiveData)) {
            UiKt.showToastNow("当前已有指令正在执行，请稍后再试", null, 0)
            return
        }
        commandStateLiveData.runInCoroutineScope(
            EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable,
            true, true, LoginConfig::handleError
        ) {
            // The lambda's true result becomes the LiveData's success value, and the toast is
            // shown from inside the coroutine right after the API reports success.
            val result = RepairerApiImpl.instance.lockVehicle(sysCode)
            if (result.success) {
                UiKt.showToastNow("车辆已锁定", null, 0)
                true
            } else {
                showEarnestMoneyDialog(result.error)
                // errorDescription is preferred as the message. If it is null, the raw error code
                // is used, which is the same value already passed to the dialog.
                throw LoginConfig.AuthException(result.errorDescription ?: result.error)
            }
        }
    }

    /**
     * 解锁车辆
     */
    fun openBike(sysCode: String) {
        if (isRunning(commandStateLiveData)) {
            UiKt.showToastNow("当前已有指令正在执行，请稍后再试", null, 0)
            return
        }
        commandStateLiveData.runInCoroutineScope(
            EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable,
            true, true, LoginConfig::handleError
        ) {
            val result = RepairerApiImpl.instance.unlockRepairer(sysCode)
            if (result.success) {
                UiKt.showToastNow("车辆已解锁", null, 0)
                true
            } else {
                showEarnestMoneyDialog(result.error)
                throw LoginConfig.AuthException(result.errorDescription ?: result.error)
            }
        }
    }

    /**
     * 打开坐垫锁
     */
    fun openLock(sysCode: String) {
        if (isRunning(commandStateLiveData)) {
            UiKt.showToastNow("当前已有指令正在执行，请稍后再试", null, 0)
            return
        }
        commandStateLiveData.runInCoroutineScope(
            EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable,
            true, true, LoginConfig::handleError
        ) {
            val result = RepairerApiImpl.instance.openBucket(sysCode)
            if (result.success) {
                UiKt.showToastNow("坐垫锁指令发送成功", null, 0)
                true
            } else {
                showEarnestMoneyDialog(result.error)
                throw LoginConfig.AuthException(result.errorDescription ?: result.error)
            }
        }
    }

    /**
     * 开启寻车铃
     */
    fun startBell(sysCode: String) {
        if (isRunning(commandStateLiveData)) {
            UiKt.showToastNow("当前已有指令正在执行，请稍后再试", null, 0)
            return
        }
        commandStateLiveData.runInCoroutineScope(
            EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable,
            true, true, LoginConfig::handleError
        ) {
            val result = RepairerApiImpl.instance.beep(sysCode)
            if (result.success) {
                UiKt.showToastNow("寻车铃指令发送成功", null, 0)
                true
            } else {
                showEarnestMoneyDialog(result.error)
                throw LoginConfig.AuthException(result.errorDescription ?: result.error)
            }
        }
    }

    /**
     * 接取工单
     */
    fun takeOrder(id: String?) {
        // A null order id is ignored silently, with no toast and no LiveData change.
        if (id == null) return
        // Unlike the vehicle commands, this path has no running check, so repeated calls start
        // repeated takeWorkOrder requests on commandLiveData.
        commandLiveData.runInCoroutineScope(
            EmptyCoroutineContext, CoroutineStart.DEFAULT, DefaultLiveDataRunnable,
            true, true, LoginConfig::handleError
        ) {
            RepairerApiImpl.instance.takeWorkOrder(id).run {
                // Only an explicit true counts as success; a null or false success flag takes the
                // error branch.
                if (this.success == true) this.success
                else {
                    showEarnestMoneyDialog(error)
                    throw LoginConfig.AuthException(errorDescription ?: error)
                }
            }
        }
    }

    /**
     * 指令
     */
    val commandLiveData by lazy { StateLiveDataHolder.getStateLiveData() }

    val commandStateLiveData by lazy { StateLiveDataHolder.getStateLiveData() }

    companion object {

        /**
         * Because it sits in the companion, this list is one instance shared by every
         * TopMapViewModel. By contrast, each view model creates its own nearBikeLiveData on first
         * access.
         */
        val nearBikeListLiveData by lazy { newResourceListLiveData<NearBikeBean>() }

        /**
         * 根据电量返回车辆图标
         */
        fun getBatteryIconRes(electricity: Int?): Int {
            // Each branch covers a ten-point band whose upper bound is exclusive, so 85 falls in
            // 80 to 89 and gives bicycle_3. Null, values above 100, negatives and exactly 100 all
            // fall to bicycle_1, because 100 is neither above 100 nor below it.
            return when {
                electricity == null -> R.drawable.bicycle_1
                electricity > 100 -> R.drawable.bicycle_1
                electricity < 100 && electricity >= 90 -> R.drawable.bicycle_2
                electricity < 90 && electricity >= 80 -> R.drawable.bicycle_3
                electricity < 80 && electricity >= 70 -> R.drawable.bicycle_4
                electricity < 70 && electricity >= 60 -> R.drawable.bicycle_5
                electricity < 60 && electricity >= 50 -> R.drawable.bicycle_6
                electricity < 50 && electricity >= 40 -> R.drawable.bicycle_7
                electricity < 40 && electricity >= 30 -> R.drawable.bicycle_8
                electricity < 30 && electricity >= 20 -> R.drawable.bicycle_9
                electricity < 20 && electricity >= 10 -> R.drawable.bicycle_10
                electricity < 10 && electricity >= 0 -> R.drawable.bicycle_11
                else -> R.drawable.bicycle_1
            }

        }
    }
}
