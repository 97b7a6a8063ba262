/*
 * Shows the user's feedback entries as a paged list with a single footer row. onPageCreated
 * attaches a concatenated adapter and requests the first page, and collectBindings observes
 * pageLiveData. By status, that observer switches between the loading and content views, adds page
 * items and rewrites the footer. A scroll-end callback calls getFeedBackList again, so later pages
 * return through the same observer.
 */
package com.telvivik.maintenance.module.fragment.my

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.delegate.ViewModelDelegate
import app.livedata.LiveDataObserverKt.wrapObserver
import app.livedata.ObserverWrapper
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.mvvmConcatAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.databinding.FragmentFeedbackBinding
import com.telvivik.maintenance.module.fragment.home_order.FootLoadingHolder

class Feedback : BaseTitleFragment<FragmentFeedbackBinding>() {

    private val feedBackViewModel by ViewModelDelegate(FeedBackViewModel::class.java, null, null)
    private val feedAdapter = HolderFeedBack.createAdapter()
    private val footerAdapter = FootLoadingHolder.createAdapter()

    override fun getTitle2(): CharSequence = "我的"
    override fun getOptionalTitle(): CharSequence = "我的反馈"

    override fun isErrorEnabled() = true

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.rv.setHasFixedSize(true)
        // Adding the footer adapter second keeps the footer row after the last entry.
        binding.rv.adapter = mvvmConcatAdapter(feedAdapter, footerAdapter)
        feedBackViewModel.getFeedBackList()
    }

    override fun collectBindings(): List<ObserverWrapper> = listOf(
        wrapObserver(feedBackViewModel.pageLiveData) {
            // A null value or an unlisted status changes nothing, and status 1 shows the loading
            // view with or without data.
            when (it?.status) {
                1 -> if (it.data == null) {
                    showLoadingView(null)
                } else {
                    showLoadingView(null)
                }
                3 -> {
                    showContentView(null)
                    footerAdapter.refreshList(
                        mutableListOf(
                            Pair(false, "已加载完所有消息")
                        )
                    )
                }
                2 -> {
                    showContentView(null)
                    // Hands feedAdapter and a reload lambda to the page data, which decides when
                    // the next page is requested.
                    it.data?.setScrollEndCallback(feedAdapter) {
                        feedBackViewModel.getFeedBackList()
                    }
                    feedAdapter.addItems(it.data?.currentDatas)
                    // If data is null or hasNextPage is false, the footer shows the finished text,
                    // and only true keeps the loading footer.
                    if (it.data?.hasNextPage == true) {
                        footerAdapter.refreshList(
                            mutableListOf(
                                Pair(true, "正在加载消息")
                            )
                        )
                    } else {
                        footerAdapter.refreshList(
                            mutableListOf(
                                Pair(false, "已加载完所有数据")
                            )
                        )
                    }
                }
            }
        }
    )

    companion object {
        // Opens this fragment inside FragmentContainerActivity.
        fun start(activity: AppCompatActivity?) {
            // A null activity starts nothing.
            activity ?: return
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            // The Class object goes in as a Serializable extra.
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", Feedback::class.java)
            ContextCompat.startActivity(activity, intent, null)
        }
    }
}
