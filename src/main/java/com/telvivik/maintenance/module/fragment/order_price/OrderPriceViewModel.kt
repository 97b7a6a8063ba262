/*
 * Holds the list LiveData for the price screen and fills it from the repairer API's work order
 * types, in a coroutine run through that LiveData. A successful response yields its items, or an
 * empty list when items is null. Any other response passes its error to showEarnestMoneyDialog,
 * then throws an AuthException, with LoginConfig::handleError given to the run as the error
 * handler.
 */
package com.telvivik.maintenance.module.fragment.order_price

import app.livedata.DefaultLiveDataRunnable
import app.livedata.LiveDataObserverKt.newResourceListLiveData
import app.login.LoginConfig
import app.maintenance.api.RepairerApiImpl
import app.mvvm.MvvmConfig
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.OrderTypeListBean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart

class OrderPriceViewModel : BaseTelvivikViewModel() {

    /**
     * lazy creates the LiveData on first access, so the fragment's observer and loadOrderPriceList
     * share one instance.
     */
    val result by lazy { newResourceListLiveData<OrderTypeListBean>() }

    fun loadOrderPriceList() {
        result.runInCoroutineScope(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            DefaultLiveDataRunnable,
            true,
            true,
            LoginConfig::handleError
        ) {
            val response = RepairerApiImpl.instance.getWorkOrderTypes()
            if (response?.success == true) {
                // Without items, an empty list is returned instead
                @Suppress("UNCHECKED_CAST")
                return@runInCoroutineScope response.items ?: try {
                    emptyList<OrderTypeListBean>()
                } catch (e: Throwable) {
                    if (MvvmConfig.loggingEnabled) {
                        e.printStackTrace()
                    }
                    null
                }
            }
            showEarnestMoneyDialog(response?.error)
            throw LoginConfig.AuthException(response?.errorDescription ?: response?.error)
        }
    }
}
