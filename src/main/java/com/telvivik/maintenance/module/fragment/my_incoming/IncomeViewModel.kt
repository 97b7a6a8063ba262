package com.telvivik.maintenance.module.fragment.my_incoming

import app.maintenance.api.RepairerApiImpl
import app.mvvm.core.viewmodel.livedata.getData
import app.mvvm.core.viewmodel.paging.createDefaultPagingState
import app.mvvm.core.viewmodel.paging.updatePageHelper
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.IncomeListBean

class IncomeViewModel : BaseTelvivikViewModel() {
    val pages by lazy { createDefaultPagingState<IncomeListBean.IncomeBean, Any?>() }
    var cumulativeIncome = ""

    /**
     * 获取收益流水
     * @param logType performance-业绩 replenishment-补款 withdraw-提现
     * @param startDate 开始时间
     * @param endDate 结束时间
     */
    fun loadIncomeList(logType: String, startDate: String, endDate: String) {
        // The next request continues from the createTime of the last loaded item; with nothing
        // loaded, the current time is used so the first page starts from now.
        val lastCreateTime = pages.getData()?.currentDatas?.lastOrNull()?.createTime
            ?: System.currentTimeMillis()
        // With no page state yet this gives -1 + 1 = 0, so the first load is marked as the first
        // page.
        val pageIndex = (pages.getData()?.pageIndex ?: -1) + 1

        pages.runInCoroutineScope(runIfSuccess = true) {
            val beanRaw =
                RepairerApiImpl.instance.getIncomeLogs(logType, startDate, endDate, lastCreateTime)

            val resultDatas = beanRaw.items.repairerMoneyLogs
            // Replaced on every page load, so it holds the value from the latest response.
            cumulativeIncome=beanRaw.items.cumulativeIncome

            pages
                .updatePageHelper(
                    pageIndex, resultDatas,
                    isFirstPage = pageIndex == 0,
                    hasNextPage = !resultDatas.isNullOrEmpty()
                )
        }
    }
}
