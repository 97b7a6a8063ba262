/*
 * Shows a partner's users in a searchable, paged list, and lets the user set a row's status from a
 * dialog. Setup builds a two-part list of user rows followed by one footer row, then loads the
 * first page. Searching, scrolling to the end and tapping a row all send requests through the view
 * model. Two observers then draw the results: pageData fills the list, and statusData patches one
 * row. loadMode and the selected user, position and status are shared between the request code and
 * those observers. The tap listener is held in the holder's Factory rather than in this instance,
 * so onDestroy replaces it.
 */
package com.telvivik.maintenance.module.fragment.partner

import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import app.livedata.LiveDataObserverKt
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.delegate.ViewModelDelegate
import app.livedata.ObserverWrapper
import app.ui.util.UiKt
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmConcatAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.PartnerUserBean
import com.telvivik.maintenance.databinding.FragmentPartnerUserBinding
import com.telvivik.maintenance.module.dialog.simple_list.SimpleListDialog
import com.telvivik.maintenance.module.fragment.home_order.FootLoadingHolder

class PartnerUserFragment : BaseTitleFragment<FragmentPartnerUserBinding>() {

    companion object {
        /**
         * Opens the shared container activity and names this fragment's class as the page to show;
         * a null activity starts nothing.
         */
        fun start(activity: AppCompatActivity?) {
            activity ?: return
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", PartnerUserFragment::class.java)
            ContextCompat.startActivity(activity, intent, null)
        }
    }

    private val userViewModelDelegate =
        ViewModelDelegate(PartnerUserViewModel::class.java, null, null)
    private val userViewModel by userViewModelDelegate
    private val userAdapter: MvvmRcvAdapter<PartnerUserBean> =
        PartnerUserHolder.Factory.createAdapter()
    private val footerAdapter = FootLoadingHolder.createAdapter()

    /**
     * The search button sets this to 0 and the scroll-end callback sets it to 1; the pageData
     * observer reads it to choose between replacing and appending rows.
     */
    private var loadMode = 0 // 0 刷新，1 加载更多。
    private var searchKeyword: String = ""
    /**
     * Stays -1 until a dialog item is picked, then holds the status code that was sent and is
     * later written to the row.
     */
    private var selectedStatus :Int = -1
    private var selectedPosition:Int = -1
    private var selectedUser : PartnerUserBean? = null

    override fun getTitle2(): CharSequence = "合伙人"
    override fun getOptionalTitle(): CharSequence = "我的用户"

    override fun onPageCreated(bundle: Bundle?) {
        super.onPageCreated(bundle)
        doBusiness()
    }

    private fun doBusiness() {
        binding.rv.apply {
            setHasFixedSize(true)
            // User rows come first, followed by a single footer row that shows the loading or end
            // text.
            adapter = mvvmConcatAdapter(userAdapter,footerAdapter)
        }

        // The first load uses the empty keyword.
        userViewModel.getPartnerUser(searchKeyword)

        //首先添加点击搜索按钮的事件处理逻辑
        ViewExtFunKt.setOnSingleClick(binding.searchTv, null) {

            loadMode = 0
            // Clears the stored page state before the new keyword is requested, and replace mode
            // is set above.
            userViewModel.pageData.value = null
            searchKeyword = binding.searchEt.text.toString()
            userViewModel.getPartnerUser(searchKeyword)
        }

        // The listener is stored on the holder's Factory, so it is shared by every row until it is
        // replaced.
        PartnerUserHolder.Factory.setOnTvClickListener(object : PartnerUserHolder.Factory.ClickListener{
            override fun onClick(itemView:View,data: PartnerUserBean, pos: Int) {
               selectedPosition = pos
                selectedUser = data
               SimpleListDialog.simpleListTextDialog(this@PartnerUserFragment){
                   setTitle("设置状态")

                  setOnItemClickListener { position, value ->
                           when(position){
                               0 -> selectedStatus = 1
                               1 -> selectedStatus = 2
                               else -> selectedStatus = 3
                           }
                      // Both the uid and the chosen status are sent as strings; the observer on
                      // statusData handles the reply.
                      userViewModel.openOrCloseUser(data.uid.toString(),selectedStatus.toString())
                  }
                    // The order of these items must match the position-to-status mapping above.
                    setItems(arrayListOf("正常","违规","禁用"))
               }
            }
        })

    }

    override fun collectBindings(): List<ObserverWrapper>? {
        return listOf(
            LiveDataObserverKt.wrapObserver(userViewModel.pageData) {
                // 1 加载中，3 失败，2 成功
                when (it?.status) {
                    1 -> {
                        if (it.data == null) {
                            showLoadingView(null)
                        } else {
                            showLoadingView(null)
                        }
                    }
                    3 -> {
                         showContentView(null)
                        // On failure the footer switches to its non-loading row with an end
                        // message.
                        footerAdapter.refreshList(arrayListOf(false to "已加载完所有消息"))
                    }
                    2 -> {
                        showContentView(null)
                        val pageState = it.data

                        // Reaching the end of the list switches to append mode and requests the
                        // next page with the same keyword.
                        pageState?.setScrollEndCallback(userAdapter) {
                            loadMode = 1
                            userViewModel.getPartnerUser(searchKeyword)
                        }

                        // Example: after a search loadMode is 0 and the list is replaced by
                        // currentDatas; after a scroll-end load it is 1 and currentDatas is
                        // appended.
                        if (loadMode == 0) {
                            userAdapter.refreshList(pageState?.currentDatas)
                        } else {
                            userAdapter.addItems(pageState?.currentDatas)
                        }

                        // The footer shows the loading row (true) while more pages are expected;
                        // otherwise it shows the end text (false).
                        if (pageState != null && pageState.hasNextPage) {
                            footerAdapter.refreshList(arrayListOf(true to "正在加载消息"))
                        } else {
                            footerAdapter.refreshList(arrayListOf(false to "已加载完所有数据"))
                        }
                    }


                }
            },

            LiveDataObserverKt.wrapObserver(userViewModel.statusData) {
                // Uses the same status codes as the page observer: 1 loading, 2 success, 3
                // failure.
                when(it?.status){
                    1 ->{
                        showLoadingView(null)
                    }
                    3 -> {
                        showContentView(null)
                    UiKt.toast("操作失败,请重试", 0, null)
                    }
                    2 -> {
                        showContentView(null)
                        // Uses the user, status and position stored when the row was tapped; a
                        // result without a tapped row (a recreated page) updates none.
                        selectedUser?.status = selectedStatus
                        // Passes the same edited object back at the stored position so that row
                        // redraws with its new status.
                        selectedUser?.let { userAdapter.updateItem(selectedPosition, it) }
                    }
                }
            }
        )
    }

    override fun onDestroy() {
        // Replaces the shared listener so the holder no longer refers to this fragment.
        PartnerUserHolder.Factory.setOnTvClickListener(object : PartnerUserHolder.Factory.ClickListener {
            // The empty body means taps do nothing once this page is destroyed.
            override fun onClick(view: View, bean: PartnerUserBean, position: Int) {
            }
        })
        super.onDestroy()
    }
}
