/*
 * Loads the parking fence list into a resource LiveData that is created lazily. findPark runs the
 * request through runInCoroutineScope on that LiveData and passes LoginConfig::handleError as its
 * error handler. A successful reply yields its items, or an empty list when items is null. Any
 * other reply shows the earnest-money dialog and ends the block with an AuthException.
 */
package com.telvivik.maintenance.module.fragment.park_point

import androidx.lifecycle.MutableLiveData
import app.livedata.DefaultLiveDataRunnable
import app.livedata.Resource
import app.livedata.LiveDataObserverKt.newResourceListLiveData
import app.login.LoginConfig
import app.maintenance.api.RepairerApiImpl
import app.mvvm.MvvmConfig
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.ParkPointBean
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.EmptyCoroutineContext

class ParkPointViewModel : BaseTelvivikViewModel() {
    /**
     * Backing Lazy for pointsLiveData, so the LiveData is built on the first read of the property
     * and not when the view model is constructed.
     */
    private val pointsLazy: Lazy<MutableLiveData<Resource<List<ParkPointBean>>>> =
        lazy { newResourceListLiveData() }

    val pointsLiveData: MutableLiveData<Resource<List<ParkPointBean>>> by pointsLazy

    fun findPark() {
        pointsLiveData.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val result = RepairerApiImpl.instance.getFenceList()
            if (result?.success == true) {
                result.items ?: try {
                    @Suppress("UNCHECKED_CAST")
                    emptyList<ParkPointBean>()
                } catch (e: Throwable) {
                    // 接口类型无法直接实例化，调试模式下打印异常
                    if (MvvmConfig.loggingEnabled) {
                        e.printStackTrace()
                    }
                    null
                }
            } else {
                showEarnestMoneyDialog(result?.error)
                // Throwing stops the block before it yields any data. The message prefers
                // errorDescription and falls back to error, and both are null when result itself
                // is null.
                throw LoginConfig.AuthException(result?.errorDescription ?: result?.error)
            }
        }
    }

}
