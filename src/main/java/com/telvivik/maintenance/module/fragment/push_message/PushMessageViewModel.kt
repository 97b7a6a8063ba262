/*
 * Loads push messages page by page, using the sendTime of the last loaded message as the cursor.
 * Each call reads the current paging state and fetches with that cursor. It then updates the same
 * PagingState object with the new items and page index and returns it as the next success value.
 */
package com.telvivik.maintenance.module.fragment.push_message

import app.maintenance.api.RepairerApiImpl
import app.livedata.ResourceExtensionsKt.getData
import app.mvvm.ui.PagingState
import app.mvvm.ui.PagingStateKt.createDefaultPagingState
import com.telvivik.maintenance.base.BaseTelvivikViewModel
import com.telvivik.maintenance.bean.response.PushMessageBean

class PushMessageViewModel : BaseTelvivikViewModel() {
    val messagesData by lazy {
        createDefaultPagingState<PushMessageBean>()
    }

    fun loadMessage() {
        // The cursor is the last loaded message's sendTime. Before anything is loaded, the current
        // time is used.
        val lastTime =
            getData(messagesData)?.currentDatas?.lastOrNull()?.sendTime
                ?: System.currentTimeMillis()
        // A value of -1 means no page yet, so the first call gets pageIndex 0 with isFirst true.
        // After that, the next call gets 1.
        val lastPage = getData(messagesData)?.pageIndex ?: -1

        messagesData.runInCoroutineScope(runIfSuccess = true) {
            val page = RepairerApiImpl.instance.sysListUsingGET(lastTime)
            val items = page.items
            val pageIndex = lastPage + 1
            val isFirst = lastPage == -1
            // Only an empty response ends paging. A non-empty final page still reports more, so
            // one further request runs before the footer shows all loaded.
            val hasNext = !items.isNullOrEmpty()
            // The existing state object is reused. Only the first load creates one reflectively,
            // and that needs the unchecked cast because newInstance returns the raw type.
            @Suppress("UNCHECKED_CAST")
            val pageState = getData(messagesData)
                ?: PagingState::class.java.newInstance() as PagingState<PushMessageBean, Any>
            pageState.updatePage(pageIndex, items, isFirst, hasNext, null)
            pageState
        }
    }
}
