/*
 * Loads the user's feedback list page by page into pageLiveData, using the createTime of the last
 * loaded item as the cursor for the next request. Each successful response is merged into the
 * existing PagingState, or into a new one on the first load.
 */
package com.telvivik.maintenance.module.fragment.my

import app.maintenance.api.RepairerApiImpl
import app.livedata.ResourceExtensionsKt
import app.mvvm.ui.PagingState
import app.mvvm.ui.PagingStateKt.createDefaultPagingState
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.FeedListBean

class FeedBackViewModel : BaseTelvivikViewModel() {

    val pageLiveData by lazy { createDefaultPagingState<FeedListBean>() }

    fun getFeedBackList() {

        // The cursor is the createTime of the last item held. With no items yet, it is the
        // current time.
        val lastTime = ResourceExtensionsKt.getData(pageLiveData)?.let {
            it.currentDatas?.lastOrNull()
        }?.createTime?:System.currentTimeMillis()

        // -1 means nothing is loaded yet: the first call refreshes with updatePage(0, ...), and a
        // later call with pageIndex 0 appends as page 1.
        val pageIndex = ResourceExtensionsKt.getData(pageLiveData)?.pageIndex ?: -1
        val isRefresh = pageIndex == -1
        pageLiveData.runInCoroutineScope(isToastError = false, runIfSuccess = true) {
            // The cursor and page index were read before the coroutine starts, so the request uses
            // the state as it was at call time.
            val result = RepairerApiImpl.instance.getMyFeedbackList(lastTime)

            val list = result.items as MutableList<FeedListBean>?
            val pageHelper = ResourceExtensionsKt.getData(pageLiveData)
                ?: (PagingState::class.java.newInstance() as PagingState<FeedListBean, Any>)
            // More pages are assumed to exist only while the last response returned at least one
            // item.
            pageHelper.updatePage(pageIndex + 1, list,
                isRefresh, list?.isNotEmpty() == true, null)
            return@runInCoroutineScope pageHelper
        }
    }
}
