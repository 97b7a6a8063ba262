/*
 * Shows a paged list of trip records that the user can filter by code text, phone text, status and
 * a date range. It also opens a detail screen when a row is tapped. requestList reads the filters
 * and asks the view model for data. The observer in collectBindings reads each pages update and
 * either replaces or appends rows, then updates a footer row. Later pages load through a
 * scroll-end callback that sets pageIndex to 1, while a search or status change resets it to 0.
 * The filter fields and pageIndex are shared by the click handlers, requestList and the observer.
 */
package com.telvivik.maintenance.module.fragment.partner

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.mvvmConcatAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.databinding.FragmentPartnerTravelBinding
import com.telvivik.maintenance.module.dialog.simple_list.SimpleListDialog
import com.telvivik.maintenance.module.fragment.home_order.FootLoadingHolder
import app.livedata.ObserverWrapper
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.LiveDataObserverKt.wrapObserver
import app.ui.util.UiKt
import app.delegate.ViewModelDelegate
import com.codbking.widget.DatePickDialog
import com.codbking.widget.bean.DateType
import java.text.SimpleDateFormat
import java.util.Date

class PartnerTravelFragment : BaseTitleFragment<FragmentPartnerTravelBinding>() {
    /**
     * The pages LiveData carries a status plus page data, and getPartnerTravel starts each load.
     */
    private val travelViewModel by ViewModelDelegate(PartnerTravelViewModel::class.java, null, null)
    /**
     * The item adapter and footer adapter are joined into one concatenated adapter so the footer
     * row always follows the trips. The footer gets a single Pair whose Boolean says whether more
     * pages are expected.
     */
    private val travelAdapter = PartnerTravelHolder.createAdapter()
    private val footerAdapter = FootLoadingHolder.createAdapter()
    /**
     * Epoch millis of the picked start and end dates, where 0 means none was picked. requestList
     * only checks the range when endTime is non-zero.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Copied from the input fields on every request, not while the user types.
     */
    private var codeText: String = ""
    private var phoneText: String = ""
    /**
     * An empty string means no status filter. Otherwise it holds one of the codes set by the
     * status dialog.
     */
    private var statusFilter: String = ""
    /**
     * yyyy-MM-dd text sent with the request, empty when unset. The fields are fixed-width and
     * zero-padded, so plain string comparison matches calendar order.
     */
    private var startDate: String = ""
    private var endDate: String = ""

    // 0 refreshes the list, 1 appends the next page
    private var pageIndex = 0
    override fun getTitle2(): CharSequence = "合伙人"

    override fun getOptionalTitle(): CharSequence = "行程管理"

    /**
     * The adapter is attached before the first request so the first page has somewhere to land. A
     * row tap opens the detail screen with that row's id, which is nullable.
     */
    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.rv.setHasFixedSize(true)
        binding.rv.adapter = mvvmConcatAdapter(travelAdapter, footerAdapter)
        travelAdapter.setOnHolderClickListener { h, v ->
            PartnerTravelDetailFragment.launcher.start(findAppCompatActivity(this), h.bindingData?.id)
        }
        requestList()
    }

    override fun collectBindings(): List<ObserverWrapper> {
        // Status 1 shows the loading view, 2 merges a page and 3 ends paging. Any other value,
        // including a null wrapper after a reset, changes nothing.
        return listOf(wrapObserver(travelViewModel.pages) {
            // 1 = loading, 2 = page loaded, 3 = nothing more to load
            when (it?.status) {
                1 -> showLoadingView(null)
                2 -> {
                    showContentView(null)
                    // Each loaded page registers a callback that switches to append mode and
                    // requests again. This is the only place later pages are asked for.
                    it.data?.setScrollEndCallback(travelAdapter) {
                        pageIndex = 1
                        requestList()
                    }
                    // With pageIndex 0 the shown rows are swapped out entirely, as after a new
                    // search. With 1 the new rows go after the existing ones.
                    if (pageIndex == 0) {
                        binding.rv.adapter = mvvmConcatAdapter(travelAdapter, footerAdapter)
                        travelAdapter.refreshList(it.data?.currentDatas)
                    } else {
                        travelAdapter.addItems(it.data?.currentDatas)
                    }
                    // When hasNextPage is true the footer shows the loading row. When it is false,
                    // or the page data is null, the footer shows the finished row.
                    if (it.data?.hasNextPage == true)
                        footerAdapter.refreshList(mutableListOf(Pair(true, "正在加载消息")))
                    else
                        footerAdapter.refreshList(mutableListOf(Pair(false, "已加载完所有数据")))
                }
                // The existing rows stay visible, and only the footer switches to its finished
                // state.
                3 -> {
                    showContentView(null)
                    footerAdapter.refreshList(mutableListOf(Pair(false, "已加载完所有消息")))
                }
                else -> {
                }
            }
        })
    }

    /**
     * Taps on these views are the ones routed to onSingleClick.
     */
    override fun getChildViews(): MutableList<View> {
        return mutableListOf(binding.tvStartDate, binding.tvEndDate, binding.statusTv, binding.searchTv)
    }

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        when (view) {
            binding.tvStartDate -> {
                DatePickDialog(findAppCompatActivity(this)).apply {
                    setYearLimt(5)
                    setTitle("选择时间")
                    setType(DateType.TYPE_YMD)
                    setMessageFormat("yyyy-MM-dd")
                    setOnChangeLisener(null)
                    // The picked date is only stored. Nothing is requested until a search or a
                    // status change.
                    setOnSureLisener {
                        onStartDateSelected(it)
                    }
                }.show()
            }
            binding.tvEndDate -> {
                DatePickDialog(findAppCompatActivity(this)).apply {
                    setYearLimt(5)
                    setTitle("选择时间")
                    setType(DateType.TYPE_YMD)
                    setMessageFormat("yyyy-MM-dd")
                    setOnChangeLisener(null)
                    setOnSureLisener { onEndDateSelected(it) }
                }.show()
            }
            binding.statusTv -> {
                SimpleListDialog.simpleListTextDialog(this) {
                    setTitle("设置状态")
                    // Index 0 clears the filter, and indexes 1 to 5 map to codes 10 to 50 in the
                    // order of the labels given to setItems, so both lists must change together.
                    // Any choice restarts from the first page.
                    setOnItemClickListener { index, txt ->
                        when (index) {
                            0 -> statusFilter = ""
                            1 -> statusFilter = "10"
                            2 -> statusFilter = "20"
                            3 -> statusFilter = "30"
                            4 -> statusFilter = "40"
                            5 -> statusFilter = "50"
                            else -> {
                            }
                        }
                        this@PartnerTravelFragment.binding.statusTv.text = txt
                        pageIndex = 0
                        requestList()
                    }
                    setItems(mutableListOf("全部状态", "开锁中", "开锁失败", "行驶中", "未支付", "已支付"))
                }

            }
            // Restarts paging with the current text fields, status and dates.
            binding.searchTv -> {
                pageIndex = 0
                requestList()
            }
            else -> {
            }
        }
    }

    /**
     * If an end date is set and sorts before the start date, both dates are cleared with a toast.
     * The request then goes ahead without dates rather than stopping.
     */
    private fun requestList() {
        if (endTime != 0L && endDate < startDate) {
            UiKt.toast("结束时间应晚于开始时间", 0, null)
            startDate = ""
            startTime = 0L
            binding.tvStartDate.text = startDate
            binding.tvStartDate.hint = "选择时间"
            endDate = ""
            endTime = 0L
            binding.tvEndDate.text = endDate
            binding.tvEndDate.hint = "选择时间"
        }
        // Text is read here, so a scroll-end page load also picks up whatever is currently typed
        // in the fields.
        codeText = binding.coeEt.text.toString()
        phoneText = binding.phoneEt.text.toString()
        // A new search or filter (pageIndex 0) starts paging afresh.
        if (pageIndex == 0) travelViewModel.pages.value = null
        travelViewModel.getPartnerTravel(codeText, phoneText, statusFilter, startDate, endDate)
    }

    /**
     * The end date is kept both as request text and as millis, and the millis mark it as set for
     * the range check.
     */
    fun onEndDateSelected(date: Date) {
        Log.d("MyLog", date.toString())
        endDate = SimpleDateFormat("yyyy-MM-dd").format(date)
        endTime = date.time
        binding.tvEndDate.text = endDate
        if (startDate.isNotEmpty() && startTime != 0L) {
            return
        }
    }

    /**
     * The start date is kept the same way as the end date, in both text and millis forms.
     */
    fun onStartDateSelected(date: Date) {
        Log.d("MyLog", date.toString())
        startDate = SimpleDateFormat("yyyy-MM-dd").format(date)
        startTime = date.time
        binding.tvStartDate.text = startDate
        if (endDate.isNotEmpty() && endTime != 0L) {
            return
        }
    }

    fun isNeedStateView(): Boolean = true

    companion object {
        /**
         * Opens FragmentContainerActivity with this fragment's class in the extras. A null
         * activity makes this a no-op.
         */
        fun start(activity: AppCompatActivity?) {
            activity ?: return
            val bundle: Bundle? = null
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.apply {
                putExtra("KEY_FRAGMENT_CLASS_NAME", PartnerTravelFragment::class.java)
                if (bundle != null) {
                    putExtra("KEY_FRAGMENT_BUNDLE", bundle)
                }
            }
            ContextCompat.startActivity(activity, intent, null)
        }
    }
}
