/*
 * Keeps the nearby-bike list for the home map in one LiveData held by the companion object, so
 * every HomeMapViewModel instance reads and refreshes the same list. loadNearBikes checks that
 * list's current Resource state to decide whether to start a fetch. A fetch runs
 * RepairerApiImpl.instance.getEleList() through runInCoroutineScope and publishes the returned
 * items into the shared LiveData. A failed response opens the earnest-money dialog and ends the
 * block with an AuthException. getBatteryIconRes maps a charge value to one of the bicycle
 * drawables in ten-point bands.
 */
package com.telvivik.maintenance.module.fragment.home_map

import app.livedata.DefaultLiveDataRunnable
import app.livedata.Resource
import app.livedata.ResourceExtensionsKt.isRunning
import app.livedata.ResourceExtensionsKt.isSuccess
import app.livedata.LiveDataObserverKt.newResourceListLiveData
import app.livedata.LiveDataObserverKt.newResourceLiveData
import app.login.LoginConfig
import app.map.MapController
import app.maintenance.api.RepairerApiImpl
import app.mvvm.MvvmConfig
import androidx.lifecycle.MutableLiveData
import com.thinker.radishsaas_android_maintance.zzx.R
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.NearBikeBean
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.EmptyCoroutineContext

class HomeMapViewModel : BaseTelvivikViewModel() {
    companion object {
        /**
         * Held in the companion and created lazily, so it is built on first use and outlives any
         * single view model; a list loaded by one instance is seen by the next.
         */
        private val nearBikesLiveData by lazy { newResourceListLiveData<NearBikeBean>() }
        /**
         * Each band includes its lower bound and excludes its upper one: 95 gives bicycle_2 and 5
         * gives bicycle_11, while null, 100 or more, and negative values all give bicycle_1.
         */
        fun getBatteryIconRes(electricity: Int?): Int {
            if (electricity == null) {
                return R.drawable.bicycle_1
            }
            return when (electricity) {
                in 90 until 100 -> R.drawable.bicycle_2
                in 80 until 90 -> R.drawable.bicycle_3
                in 70 until 80 -> R.drawable.bicycle_4
                in 60 until 70 -> R.drawable.bicycle_5
                in 50 until 60 -> R.drawable.bicycle_6
                in 40 until 50 -> R.drawable.bicycle_7
                in 30 until 40 -> R.drawable.bicycle_8
                in 20 until 30 -> R.drawable.bicycle_9
                in 10 until 20 -> R.drawable.bicycle_10
                in 0 until 10 -> R.drawable.bicycle_11
                else -> R.drawable.bicycle_1
            }
        }
    }

    val batteryLiveData by lazy { newResourceLiveData<MapController.MapPoint>() }

    fun getNearBikes(): MutableLiveData<Resource<List<NearBikeBean>>> {
        return nearBikesLiveData
    }

    fun loadNearBikes(isRequest: Boolean) {
        when {
            // A fetch already in flight is left alone, so calling this again while loading does
            // not start a second request.
            isRunning(getNearBikes()) -> {
            }
            // An explicit request refetches even when a successful list is already held.
            isRequest -> {
                getNearBikes().runInCoroutineScope(EmptyCoroutineContext, CoroutineStart.DEFAULT,
                        DefaultLiveDataRunnable, true, true, LoginConfig::handleError) {
                    RepairerApiImpl.instance.getEleList().let { result ->
                        if (result == null || result.success != true) {
                            // A missing or unsuccessful response first shows the dialog with the
                            // error code, then throws so no items are published; the exception
                            // message uses errorDescription when present and error otherwise.
                            showEarnestMoneyDialog(result?.error)
                            throw LoginConfig.AuthException(result?.errorDescription ?: result?.error)
                        }
                        // No items: fall back to an empty list.
                        result.items ?: try {
                            emptyList<NearBikeBean>()
                        } catch (e: Throwable) {
                            if (MvvmConfig.loggingEnabled) {
                                e.printStackTrace()
                            }
                            null
                        }
                    }
                }
            }
            // Without an explicit request, a fetch happens only when the last state is not a
            // success, for example after an error or before any load; a successful list already
            // held is kept as it is.
            !isSuccess(getNearBikes()) -> {
                getNearBikes().runInCoroutineScope(EmptyCoroutineContext, CoroutineStart.DEFAULT,
                        DefaultLiveDataRunnable, true, true, LoginConfig::handleError) {
                    RepairerApiImpl.instance.getEleList().let { result ->
                        if (result == null || result.success != true) {
                            showEarnestMoneyDialog(result?.error)
                            throw LoginConfig.AuthException(result?.errorDescription ?: result?.error)
                        }
                        // No items: fall back to an empty list.
                        result.items ?: try {
                            emptyList<NearBikeBean>()
                        } catch (e: Throwable) {
                            if (MvvmConfig.loggingEnabled) {
                                e.printStackTrace()
                            }
                            null
                        }
                    }
                }
            }
            else -> {
            }
        }
    }


}
