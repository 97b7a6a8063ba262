/*
 * Loads partner users page by page, using creation time as the cursor, and changes a user's
 * status. getPartnerUser reads the current paging state to get the cursor and the next page index,
 * fetches one page and writes it back into that paging state. openOrCloseUser sends the status
 * change through a separate state holder.
 */
package com.telvivik.maintenance.module.fragment.partner

import app.livedata.ResourceExtensionsKt.getData
import app.mvvm.ui.PagingState
import app.mvvm.ui.PagingStateKt.createDefaultPagingState
import app.maintenance.api.RepairerApiImpl
import app.maintenance.api.StateLiveDataHolder
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.PartnerUserBean

class PartnerUserViewModel : BaseTelvivikViewModel() {

    val pageData by lazy { createDefaultPagingState<PartnerUserBean>() }
    fun getPartnerUser(mobile: String) {
        // the creation time of the last loaded item is the cursor for the next page
        val lastBean =
            getData(pageData)?.getCurrentDatas()?.lastOrNull()
        // With nothing loaded yet, the cursor is the current time, so the first request starts
        // from now.
        val lastTime = lastBean?.createTime ?: System.currentTimeMillis()
        // -1 means nothing has been loaded. A first call gives pageIndex 0 with isFrom true; after
        // page 0, lastPage is 0, so the next page is 1 with isFrom false.
        val lastPage = getData(pageData)?.getPageIndex() ?: -1
        pageData.runInCoroutineScope(runIfSuccess = true) {
            val result = RepairerApiImpl.instance.getRelevantPersonnel(mobile, lastTime)
            val datas = result.items
            // A null or empty item list stops further loading.
            val canLoadMore = datas?.isNotEmpty() ?: false
            val pageIndex = lastPage + 1
            val isFrom = lastPage == -1
            (getData(pageData) ?: PagingState()).apply { updatePage(pageIndex, datas, isFrom, canLoadMore, null) }
        }
    }

    val statusData by lazy { StateLiveDataHolder.getStateLiveData() }
    fun openOrCloseUser(userId: String, status: String) {
        statusData.bindZzxSimpleNetwork {
            modifyPersonnelStatus(userId, status)
        }
    }
}
