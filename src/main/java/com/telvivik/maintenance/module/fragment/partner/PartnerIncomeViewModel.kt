/*
 * Loads two paged lists of partner income records, using the createTime of the last loaded item as
 * the cursor for the next request. getAllList fills allListLiveData from one of three record
 * endpoints, chosen by tag, and stores the cumulative income. getCrashList fills crashListLiveData
 * from the cash log. Both read the current paging state before starting the request, then update
 * that state object with the next page index and the new items.
 */
package com.telvivik.maintenance.module.fragment.partner

import app.livedata.ResourceExtensionsKt.getData
import app.mvvm.ui.PagingState
import app.mvvm.ui.PagingStateKt.createDefaultPagingState
import app.maintenance.api.RepairerApiImpl
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.BaseZzxBean
import com.telvivik.maintenance.bean.response.PartnerIncomeBean

class PartnerIncomeViewModel : BaseTelvivikViewModel() {

    val allListLiveData by lazy { createDefaultPagingState<PartnerIncomeBean.PayLogsBean>() }
    private val rebateLogsLiveData by lazy { createDefaultPagingState<PartnerIncomeBean.PayLogsBean>() }
    private val vipLogsLiveData by lazy { createDefaultPagingState<PartnerIncomeBean.PayLogsBean>() }
    private val bikeCardLogsLiveData by lazy { createDefaultPagingState<PartnerIncomeBean.PayLogsBean>() }
    val crashListLiveData by lazy { createDefaultPagingState<PartnerIncomeBean>() }

    var typeStatus: String = ""
    var startDate: String = ""
    var endDate: String = ""
    var filterDate: String = ""
    /**
     * Overwritten by each getAllList response with the total from whichever endpoint's response
     * was used.
     */
    var cumulativeIncome: String = ""

    /**
     * Current value of allListLiveData; it can be null before any page has loaded, which the safe
     * calls below handle.
     */
    private val mPagingState
        get() = getData(allListLiveData)

    private val mCrashPagingState
        get() = getData(crashListLiveData)

    fun getAllList(
        typeStatus: String, startDate: String, endDate: String, tag: Int
    ) {

        // Cursor for the request: the createTime of the last loaded item, or the current time in
        // milliseconds when no items are loaded.
        val lastT = mPagingState?.getCurrentDatas()?.let { list ->
            list.lastOrNull()?.createTime
        } ?: System.currentTimeMillis()

        // With nothing loaded this is -1, so the next page index is 0 and lastPage == -1 flags the
        // update as the first load.
        val lastPage = mPagingState?.pageIndex ?: -1

        allListLiveData.runInCoroutineScope(runIfSuccess = true) {
            // The rebate records are always requested first; tags 2 and 3 then replace them with their own records
            var rebateRecords: BaseZzxBean<*> = RepairerApiImpl.instance.getRebateRecords(
                typeStatus, startDate, endDate, lastT
            )
            var records = (rebateRecords.items as PartnerIncomeBean).sellerRebateLogs
            // Any tag other than 2 or 3 keeps the rebate records; for example, tag 3 replaces them
            // with vipPayLogs from the VIP endpoint.
            when (tag) {
                2 -> {
                    rebateRecords = RepairerApiImpl.instance.getBikeCardPaymentRecords(
                        typeStatus, startDate, endDate, lastT
                    )
                    records = (rebateRecords.items as PartnerIncomeBean).bikeCardPayLogs
                }

                3 -> {
                    rebateRecords = RepairerApiImpl.instance.getVipPaymentRecords(
                        typeStatus, startDate, endDate, lastT
                    )
                    records = (rebateRecords.items as PartnerIncomeBean).vipPayLogs
                }
            }
            this@PartnerIncomeViewModel.cumulativeIncome =
                (rebateRecords.items as PartnerIncomeBean).cumulativeIncome

            // When no state exists yet, a new PagingState is created by reflection, which needs a
            // public no-argument constructor.
            @Suppress("UNCHECKED_CAST")
            val pageHelper = mPagingState
                ?: PagingState::class.java.newInstance() as PagingState<PartnerIncomeBean.PayLogsBean, Any>
            // The fourth argument is true only when this page returned at least one record; a null
            // or empty page passes false.
            pageHelper.updatePage(
                lastPage + 1,
                records,
                lastPage == -1,
                records != null && records.isNotEmpty(),
                null
            )
            pageHelper
        }

    }

    fun getCrashList() {

        val lastT = mCrashPagingState?.getCurrentDatas()?.let { list ->
            list.lastOrNull()?.createTime
        } ?: System.currentTimeMillis()

        val lastPage = mCrashPagingState?.pageIndex ?: -1

        // Uses the same cursor and page-index scheme as getAllList, but with one endpoint and the
        // response items taken directly as the page.
        crashListLiveData.runInCoroutineScope(runIfSuccess = true) {
            val records = RepairerApiImpl.instance.getCashLog(lastT.toLong())
            val datas = records.items
            @Suppress("UNCHECKED_CAST")
            val pageHelper = mCrashPagingState
                ?: PagingState::class.java.newInstance() as PagingState<PartnerIncomeBean, Any>
            pageHelper.updatePage(
                lastPage + 1,
                datas,
                lastPage == -1,
                datas != null && datas.isNotEmpty(),
                null
            )
            pageHelper
        }

    }

}
