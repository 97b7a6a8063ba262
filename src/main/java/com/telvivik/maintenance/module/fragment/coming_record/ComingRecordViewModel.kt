/*
 * Keeps four separate paged record lists and loads the next page of each from RepairerApiImpl.
 * Each list is a paging state that is created on first use. Each load method first reads that
 * state for the last item's creation time and the current page index. It then passes the time to
 * an API call inside the state's runInCoroutineScope block. The block adds the returned items to
 * the existing state, or to a new one if none is loaded yet, and returns it.
 */
package com.telvivik.maintenance.module.fragment.coming_record

import app.livedata.ResourceExtensionsKt.getData
import app.mvvm.ui.PagingState
import app.mvvm.ui.PagingStateKt.createDefaultPagingState
import app.maintenance.api.RepairerApiImpl
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.BatteryTransferBean
import com.telvivik.maintenance.bean.response.ComingRecordBean
import com.telvivik.maintenance.bean.response.PartsListBean

class ComingRecordViewModel : BaseTelvivikViewModel() {

    /**
     * The lazy delegate builds the state once, on first read of comingRecords, so every later read
     * and load uses the same object.
     */
    private val comingRecordSource = lazy { createDefaultPagingState<ComingRecordBean>() }
    val comingRecords get() = comingRecordSource.value

    private val batteryTransferSource = lazy { createDefaultPagingState<BatteryTransferBean>() }
    val batteryTransfers get() = batteryTransferSource.value

    private val partsChangeSource = lazy { createDefaultPagingState<PartsListBean>() }
    val partsChanges get() = partsChangeSource.value

    private val otherRecordSource = lazy { createDefaultPagingState<BatteryTransferBean>() }
    val otherRecords get() = otherRecordSource.value

    fun loadComingRecord() {
        // The next page is requested by the creation time of the last loaded item
        val lastTime = getData(comingRecords)?.getCurrentDatas()?.lastOrNull()?.createTime ?: System.currentTimeMillis()
        // An index of -1 means nothing has been loaded yet. On the first load, page 0 is requested
        // and the current time is used as lastTime. After page 0 is held, the next call asks for
        // page 1.
        val lastPage = getData(comingRecords)?.getPageIndex() ?: -1

        comingRecords.runInCoroutineScope(runIfSuccess = true) {
            val result = RepairerApiImpl.instance.getMoneyLogs(lastTime)
            val items = result.items
            val paging = getData(comingRecords) ?: PagingState<ComingRecordBean, Any>()
            // The third argument is true only for the first page. The fourth is false when the
            // response holds no items.
            paging.updatePage(lastPage + 1, items, lastPage == -1, !items.isNullOrEmpty(), null)
            paging
        }
    }

    /**
     * The type string is passed straight to the API, with no checks on it.
     */
    fun loadBatteryTransfer(type: String) {
        val lastTime = getData(batteryTransfers)?.getCurrentDatas()?.lastOrNull()?.createTime ?: System.currentTimeMillis()
        val lastPage = getData(batteryTransfers)?.getPageIndex() ?: -1

        batteryTransfers.runInCoroutineScope(runIfSuccess = true) {
            val result = RepairerApiImpl.instance.getBatteryTransferRecords(type, lastTime)
            val items = result.items
            val paging = getData(batteryTransfers) ?: PagingState<BatteryTransferBean, Any>()
            paging.updatePage(lastPage + 1, items, lastPage == -1, !items.isNullOrEmpty(), null)
            paging
        }
    }

    fun loadPartsChange() {
        val lastTime = getData(partsChanges)?.getCurrentDatas()?.lastOrNull()?.createTime ?: System.currentTimeMillis()
        val lastPage = getData(partsChanges)?.getPageIndex() ?: -1

        partsChanges.runInCoroutineScope(runIfSuccess = true) {
            val result = RepairerApiImpl.instance.getMyPartsChangeRecords(lastTime)
            val items = result.items
            val paging = getData(partsChanges) ?: PagingState<PartsListBean, Any>()
            paging.updatePage(lastPage + 1, items, lastPage == -1, !items.isNullOrEmpty(), null)
            paging
        }
    }

    fun loadOtherRecord() {
        val lastTime = getData(otherRecords)?.getCurrentDatas()?.lastOrNull()?.createTime ?: System.currentTimeMillis()
        val lastPage = getData(otherRecords)?.getPageIndex() ?: -1

        otherRecords.runInCoroutineScope(runIfSuccess = true) {
            // This list also holds BatteryTransferBean items but keeps its own state and calls a
            // different endpoint, which takes no type.
            val result = RepairerApiImpl.instance.getBatteryTransferRecordList(lastTime)
            val items = result.items
            val paging = getData(otherRecords) ?: PagingState<BatteryTransferBean, Any>()
            paging.updatePage(lastPage + 1, items, lastPage == -1, !items.isNullOrEmpty(), null)
            paging
        }
    }
}
