/*
 * Shows the paged list of push messages. Once the page is ready it asks the view model for the
 * first page, then observes the paging resource. Each successful page is appended to the message
 * adapter, and a separate footer adapter shows whether more messages are coming. On every success,
 * loadMessage is registered as the scroll-end action, so reaching the end of the list requests the
 * next page.
 */
package com.telvivik.maintenance.module.fragment.push_message

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.livedata.Resource
import app.livedata.LiveDataObserverKt.wrapObserver
import app.livedata.ObserverWrapper
import com.calvitec.mvvm.view.SimpleSwitchView
import app.mvvm.ui.PagingState
import app.delegate.ViewModelDelegate
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.mvvmConcatAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.PushMessageBean
import com.telvivik.maintenance.databinding.FragmentPushMessageBinding
import com.telvivik.maintenance.module.fragment.home_order.FootLoadingHolder

class PushMessageFragment : BaseTitleFragment<FragmentPushMessageBinding>() {
    private val pushMessageViewModel by ViewModelDelegate(PushMessageViewModel::class.java, null, null)

    /**
     * Both adapters are fields, so appended items build up across pages for as long as this
     * fragment instance lives.
     */
    private val messageAdapter = HolderPushMessage.createAdapter()
    private val footerAdapter = FootLoadingHolder.createAdapter()

    override fun getTitle2(): CharSequence? = "首页"

    override fun getOptionalTitle(): CharSequence = "我的消息"

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.root.apply {
            // binding.root is the RecyclerView itself, so the concatenated adapter is set on the
            // root view directly.
            setHasFixedSize(true)
            // The concat order keeps the footer row after every message.
            adapter = mvvmConcatAdapter(messageAdapter, footerAdapter)
        }
    }

    override fun onPageReady() {
        super.onPageReady()
        pushMessageViewModel.loadMessage()
    }

    override fun isErrorEnabled(): Boolean = true

    override fun collectBindings(): List<ObserverWrapper> = listOf(
        wrapObserver(pushMessageViewModel.messagesData, ::handleLoadResult)
    )

    private fun handleLoadResult(resource: Resource<PagingState<PushMessageBean, Any>>?) {
        when (resource?.status) {
            // loading
            1 -> {
                // The full-screen loader appears only before any data exists. Later page loads
                // keep the current list visible.
                if (resource?.data == null) {
                    showLoadingView(SimpleSwitchView.LoadingInfo())
                }
            }

            // The load ended or failed: the list stays usable, and the footer shows the finished
            // message with its flag false.
            3 -> {
                showContentView(null)
                footerAdapter.refreshList(listOf(false to "已加载完所有消息"))
            }

            // success
            2 -> {
                showContentView(null)
                val data = resource?.data
                // Registers loadMessage as the scroll-end action for messageAdapter, so scrolling
                // to the end fetches the page after the last loaded message.
                data?.setScrollEndCallback(messageAdapter) {
                    pushMessageViewModel.loadMessage()
                }
                // Only the newest page's items are appended, which extends the list without
                // rebuilding it.
                messageAdapter.addItems(data?.currentDatas)
                // Each footer item is a pair of a more-coming flag and its text. For example,
                // hasNextPage true gives (true, the loading text), and false gives (false, the
                // all-loaded text).
                if (data?.hasNextPage == true) {
                    footerAdapter.refreshList(listOf(true to "正在加载消息"))
                } else {
                    footerAdapter.refreshList(listOf(false to "已加载完所有数据"))
                }
            }

            else -> {}
        }
    }

    companion object {
        fun start(activity: AppCompatActivity?) {
            // A null activity returns without navigating.
            activity ?: return
            FragmentContainerActivity.start(
                activity,
                PushMessageFragment::class.java
            )
        }
    }
}
