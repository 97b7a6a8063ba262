/*
 * Loads partner travel records page by page, using the createTime of the last loaded item as the
 * cursor for the next request. Each call reads the current paging state from pages, requests one
 * batch, then merges it into that same state object. The resulting index and page flags come only
 * from the previous page index and from whether the batch returned any items.
 */
package com.telvivik.maintenance.module.fragment.partner

import androidx.lifecycle.MutableLiveData
import app.livedata.Resource
import app.livedata.ResourceExtensionsKt.getData
import app.maintenance.api.RepairerApiImpl
import app.mvvm.ui.PagingState
import app.mvvm.ui.PagingStateKt.createDefaultPagingState
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.PartnerTravelBean

class PartnerTravelViewModel : BaseTelvivikViewModel() {

    private val pagesLazy = lazy { createDefaultPagingState<PartnerTravelBean>() }

    val pages: MutableLiveData<Resource<PagingState<PartnerTravelBean, Any>>>
            by pagesLazy

    fun getPartnerTravel(sysCode:String,mobile:String,status:String,startDate:String,endDate:String) {
        // Paging cursor: the createTime of the last loaded item, or the current time when nothing
        // is loaded yet.
        val lastTime: Long =
            getData(pages)?.currentDatas?.lastOrNull()?.createTime ?: System.currentTimeMillis()
        // -1 means no page is loaded yet, so the first request gets page index 0.
        val lastPageIndex: Int = getData(pages)?.pageIndex ?: -1
        pages.runInCoroutineScope(runIfSuccess = true) {
            val result = RepairerApiImpl.instance.getVehicleItineraryList(sysCode,mobile,status,startDate,endDate,lastTime)
            val items = result.items
            // Example: the first call has lastPageIndex -1, giving pageIndex 0 and isFirstPage
            // true; the next call gets pageIndex 1 and isFirstPage false.
            val pageIndex: Int = lastPageIndex + 1
            val isFirstPage: Boolean = lastPageIndex == -1
            // Any non-empty batch counts as having a next page, so loading only stops once a
            // request returns null or no items.
            val hasNextPage: Boolean = items != null && items.isNotEmpty()
            (getData(pages) ?: PagingState())
                .apply {
                    // apply returns the same state object, and that object is the value of the
                    // coroutine block.
                    updatePage(pageIndex, items, isFirstPage, hasNextPage, null)
                }
        }
    }
}
