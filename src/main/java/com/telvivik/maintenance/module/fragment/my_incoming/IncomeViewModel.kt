/*
 * Loads income log pages for one log type and date range into a paging state, and keeps the
 * cumulative income total from the latest response. Each call fetches the page after the last one
 * already loaded.
 */
package com.telvivik.maintenance.module.fragment.my_incoming

import app.maintenance.api.RepairerApiImpl
import app.livedata.ResourceExtensionsKt
import app.mvvm.ui.PagingState
import app.mvvm.ui.PagingStateKt.createDefaultPagingState
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.IncomeListBean

class IncomeViewModel : BaseTelvivikViewModel() {
    val pages by lazy { createDefaultPagingState<IncomeListBean.IncomeBean>() }
    var cumulativeIncome = ""

    /**
     * 获取收益流水
     * @param logType performance-业绩 replenishment-补款 withdraw-提现
     * @param startDate 开始时间
     * @param endDate 结束时间
     */
    fun loadIncomeList(logType: String, startDate: String, endDate: String) {
        // Cursor for the request: the creation time of the last item already loaded, or the
        // current time when nothing has been loaded yet.
        val lastCreateTime = ResourceExtensionsKt.getData(pages)?.currentDatas?.lastOrNull()?.createTime
            ?: System.currentTimeMillis()
        // With no data the index is -1 + 1 = 0, so the first call loads page 0. After page 2, the
        // next call loads page 3.
        val pageIndex = (ResourceExtensionsKt.getData(pages)?.pageIndex ?: -1) + 1

        pages.runInCoroutineScope(runIfSuccess = true) {
            val beanRaw =
                RepairerApiImpl.instance.getIncomeLogs(logType, startDate, endDate, lastCreateTime)

            val resultDatas = beanRaw.items.repairerMoneyLogs
            cumulativeIncome=beanRaw.items.cumulativeIncome

            (ResourceExtensionsKt.getData(pages) ?: PagingState<IncomeListBean.IncomeBean, Any>())
                .apply {
                    // The third argument is true only for page 0, and the fourth is true only when
                    // the response returned items.
                    updatePage(
                    pageIndex, resultDatas,
                    pageIndex == 0,
                    !resultDatas.isNullOrEmpty(), null
                ) }
        }
    }
}
