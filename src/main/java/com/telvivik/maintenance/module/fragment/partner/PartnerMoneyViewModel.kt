package com.telvivik.maintenance.module.fragment.partner

import app.livedata.DefaultLiveDataRunnable
import app.livedata.LiveDataObserverKt.newResourceLiveData
import app.login.LoginConfig
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.PartnerIncomeBean
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 我的money 的 viewModel
 */
class PartnerMoneyViewModel : BaseTelvivikViewModel() {

    /*收益*/
    val incomeLiveData by lazy { newResourceLiveData<PartnerIncomeBean>() }

    /**
     * 我的收益
     */
    fun getAllIncome() {
        // Each call starts another request that feeds incomeLiveData. isToastError shows failures
        // as a toast, and LoginConfig::handleError gets the error callback.
        bindZzxNetwork(
            incomeLiveData,
            context = EmptyCoroutineContext,
            start = CoroutineStart.DEFAULT,
            resultCall = DefaultLiveDataRunnable,
            isToastError = true,
            runIfSuccess = true,
            errorCall = LoginConfig::handleError
        ) {
            // the block runs with the network api as its receiver
            getTodayRevenueStats()
        }
    }
}
