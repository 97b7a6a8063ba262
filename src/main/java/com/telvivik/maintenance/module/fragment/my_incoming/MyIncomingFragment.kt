package com.telvivik.maintenance.module.fragment.my_incoming

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.delegate.ViewModelDelegate
import app.livedata.ObserverWrapper
import app.livedata.Resource
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.LiveDataObserverKt.wrapObserver
import app.mvvm.ui.PagingState
import app.ui.util.ResourceKt
import app.ui.util.UiKt
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.mvvmConcatAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.IncomeListBean
import com.telvivik.maintenance.databinding.FragmentMyIncomingBinding
import com.telvivik.maintenance.module.fragment.home_order.FootLoadingHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Shows a paged, filterable list of income records with a cumulative total, a start/end date range
 * and four category tabs, and reloads through the view model whenever the filter, the dates or the
 * scroll position changes.
 */
class MyIncomingFragment : BaseTitleFragment<FragmentMyIncomingBinding>() {

    /**
     * Epoch milliseconds of the chosen start date; 0 means no start date is set, and the range
     * check only runs when both ends are non-zero.
     */
    private var startMillis: Long = 0

    private var endMillis: Long = 0

    /**
     * 0 means the next result replaces the list; any other value means it is appended.
     */
    private var page: Int = 0

    /**
     * Read once from the fragment arguments; it is null when the fragment was opened through
     * start(), which puts no bundle in the intent.
     */
    private val tag: Int? by lazy {
        arguments?.getInt("tag")
    }

    /**
     * Passed as-is to loadIncomeList together with the two yyyy-MM-dd strings; empty date strings
     * leave that end of the range unset.
     */
    private var filterType: String = "" // "" for all, "withdraw", "performance", "replenishment"
    private var startDate: String = ""
    private var endDate: String = ""

    private val incomeViewModel by ViewModelDelegate(IncomeViewModel::class.java, null, null)
    /**
     * The list holder and the loading footer sit in one concat adapter, so the footer always
     * follows the last income row.
     */
    private val incomeAdapter = HolderIncomeList.createAdapter()
    private val footerAdapter = FootLoadingHolder.createAdapter()

    override fun getTitle2(): CharSequence = "我的"


    override fun getOptionalTitle(): CharSequence? = "我的收入"

    /**
     * Dates are filled before the first load, so when the tag is 9999 the first request already
     * carries today-to-tomorrow.
     */
    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)

        // Setup RecyclerView
        binding.rv.setHasFixedSize(true)
        binding.rv.adapter = mvvmConcatAdapter(incomeAdapter, footerAdapter)
        if (tag==9999){
           setDefaultDates()
        }
        // Load initial data
        loadIncomeData()
    }
     /**
      * Both strings come from the same Date, so the end date is always the calendar day after the
      * start date.
      */
     private fun setDefaultDates() {
        val date = Date()
        val calendar=Calendar.getInstance()
        calendar.time=date
        calendar.add(Calendar.DATE,0)
        startDate=SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        startMillis=calendar.timeInMillis
        calendar.time=date
        calendar.add(Calendar.DATE,1)
        endDate=SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        // endMillis is one day of milliseconds plus 864,000 after startMillis, so endMillis -
        // startMillis is 87,264,000, which passes the 82,800,000 check in loadIncomeData.
        endMillis=calendar.timeInMillis+10*24*60*60
        binding.tvStartDate.text = startDate
        binding.tvEndDate.text = endDate
    }

    /**
     * The only binding is the view model's page LiveData; every load result reaches the screen
     * through handleIncomeResult.
     */
    override fun collectBindings(): List<ObserverWrapper> {
        return listOf(
            wrapObserver(incomeViewModel.pages) { handleIncomeResult(it) }
        )
    }

    private fun handleIncomeResult(result: Resource<*>?) {
        when (result?.status) {
            2 -> { // success
                showContentView(null)
                // The cast is unchecked; a null data value makes the later calls skip or pass
                // null.
                val pagingState = result.data as PagingState<IncomeListBean.IncomeBean, Any>?

                pagingState?.setScrollEndCallback(incomeAdapter) {
                    page = 1
                    loadIncomeData()
                }

                // 累计收入
                binding.allAmountTv.text = "累计收入¥${incomeViewModel.cumulativeIncome ?: 0}"

                if (page == 0) incomeAdapter.refreshList(pagingState?.getCurrentDatas())
                else incomeAdapter.addItems(pagingState?.getCurrentDatas())

                // The footer shows a spinner row while more pages exist and an end-of-data row
                // otherwise.
                if (pagingState?.hasNextPage == true) {
                    footerAdapter.refreshList(listOf(true to "正在加载消息"))
                } else {
                    footerAdapter.refreshList(listOf(false to "已加载完所有数据"))
                }
            }
            1 -> { // loading

                if (result.data == null) showLoadingView(null) else showLoadingView(null)
            }
            // The empty state keeps the content view and shows only the end-of-data footer; the
            // income rows are left as they were.
            3 -> { // empty
                showContentView(null)
                footerAdapter.refreshList(listOf(false to "已加载完所有消息"))
            }
        }
    }

    override fun isErrorEnabled(): Boolean = true

    /**
     * These views are the ones whose clicks reach onSingleClick.
     */
    override fun getChildViews(): List<View> =
        listOf(
            binding.tvStartDate, binding.tvEndDate,
            binding.allTv, binding.withdrawTv, binding.performanceTv, binding.replenishmentTv
        )

    /**
     * Each of the four tab branches sets the filter, resets page to 0 so the new result replaces
     * the list, marks its own view as selected, returns the other three to normal, and reloads.
     */
    override fun onSingleClick(view: View) {
        super.onSingleClick(view)

        if (view == binding.tvStartDate) {
            // Show date picker for start date
            val dialog = com.codbking.widget.DatePickDialog(findAppCompatActivity(this))
            // The two date branches build the same dialog and differ only in the callback they
            // pass.
            dialog.setYearLimt(5)
            dialog.setTitle("选择时间")
            dialog.setType(com.codbking.widget.bean.DateType.TYPE_YMD)
            dialog.setMessageFormat("yyyy-MM-dd")
            dialog.setOnSureLisener { date ->
                onStartDatePicked(date)
            }
            dialog.show()
        } else if (view == binding.tvEndDate) {
            // Show date picker for end date
            val dialog = com.codbking.widget.DatePickDialog(findAppCompatActivity(this))
            dialog.setYearLimt(5)
            dialog.setTitle("选择时间")
            dialog.setType(com.codbking.widget.bean.DateType.TYPE_YMD)
            dialog.setMessageFormat("yyyy-MM-dd")
            dialog.setOnSureLisener { date ->
                onEndDatePicked(date)
            }
            dialog.show()
        } else if (view == binding.allTv) {
            filterType = ""
            page = 0
            binding.allTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
            ResourceKt.setTextColorResource(binding.allTv, R.color.colorViewBackground)
            binding.withdrawTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            ResourceKt.setTextColorResource(binding.withdrawTv, R.color.colorText)
            binding.performanceTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            ResourceKt.setTextColorResource(binding.performanceTv, R.color.colorText)
            binding.replenishmentTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            ResourceKt.setTextColorResource(binding.replenishmentTv, R.color.colorText)
            loadIncomeData()
        } else if (view == binding.withdrawTv) {
            filterType = "withdraw"
            page = 0
            binding.withdrawTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
            ResourceKt.setTextColorResource(binding.withdrawTv, R.color.colorViewBackground)
            binding.allTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            ResourceKt.setTextColorResource(binding.allTv, R.color.colorText)
            binding.performanceTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            ResourceKt.setTextColorResource(binding.performanceTv, R.color.colorText)
            binding.replenishmentTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            ResourceKt.setTextColorResource(binding.replenishmentTv, R.color.colorText)
            loadIncomeData()
        } else if (view == binding.performanceTv) {
            filterType = "performance"
            page = 0
            binding.performanceTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
            ResourceKt.setTextColorResource(binding.performanceTv, R.color.colorViewBackground)
            binding.withdrawTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            ResourceKt.setTextColorResource(binding.withdrawTv, R.color.colorText)
            binding.allTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            ResourceKt.setTextColorResource(binding.allTv, R.color.colorText)
            binding.replenishmentTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            ResourceKt.setTextColorResource(binding.replenishmentTv, R.color.colorText)
            loadIncomeData()
        } else if (view == binding.replenishmentTv) {
            filterType = "replenishment"
            page = 0
            binding.replenishmentTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
            ResourceKt.setTextColorResource(binding.replenishmentTv, R.color.colorViewBackground)
            binding.withdrawTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            ResourceKt.setTextColorResource(binding.withdrawTv, R.color.colorText)
            binding.performanceTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            ResourceKt.setTextColorResource(binding.performanceTv, R.color.colorText)
            binding.allTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            ResourceKt.setTextColorResource(binding.allTv, R.color.colorText)
            loadIncomeData()
        }
    }

    /**
     * Checks the date range, clears the paging state on a fresh first page, then asks the view
     * model for the list with the current filter and dates.
     */
    private fun loadIncomeData() {
        if (endMillis > 0 && startMillis > 0) {
            // The limit is 23 hours (82,800,000 ms), so picking the same day for start and end
            // gives 0 and resets both dates, while picking the next day gives 86,400,000 and
            // passes.
            if (endMillis - startMillis < 23 * 60 * 60 * 1000) {
                UiKt.toast("结束时间应晚于开始时间至少一天", 0, null)
                // After this reset the method does not return, so the request still goes out with
                // both dates empty.
                startDate = ""
                startMillis = 0
                binding.tvStartDate.text = startDate
                binding.tvStartDate.hint = "选择时间"
                endDate = ""
                endMillis = 0
                binding.tvEndDate.text = endDate
                binding.tvEndDate.hint = "选择时间"

            }
        }
        // A new tab or date range (page 0) starts paging afresh.
        if (page == 0) incomeViewModel.pages.value = null
        // The view model receives the filter and the date strings but not the page number.
        incomeViewModel.loadIncomeList(filterType, startDate, endDate)
    }

    /**
     * Picking only one end stores it without a reload; the list is reloaded only once both dates
     * are set.
     */
    private fun onStartDatePicked(date: Date) {
        Log.d("MyLog", date.toString())
        startDate = SimpleDateFormat("yyyy-MM-dd").format(date)
        // The picker's Date keeps its time of day, so the gap checked in loadIncomeData is exact
        // milliseconds, not whole days.
        startMillis = date.time
        binding.tvStartDate.text = startDate

        // If end date is already set, reload data
        if (endDate.isNotEmpty() && endMillis != 0.toLong()) {
            page = 0
            loadIncomeData()
        }
    }

    /**
     * Mirrors onStartDatePicked: it stores the end date and reloads only when a start date already
     * exists.
     */
    private fun onEndDatePicked(date: Date) {
        Log.d("MyLog", date.toString())
        endDate = SimpleDateFormat("yyyy-MM-dd").format(date)
        endMillis = date.time

        binding.tvEndDate.text = endDate
        // If start date is already set, reload data
        if (startDate.isNotEmpty() && startMillis != 0.toLong()) {
            page = 0
            loadIncomeData()
        }
    }

    /**
     * Both launchers open this fragment inside FragmentContainerActivity by passing its class
     * under KEY_FRAGMENT_CLASS_NAME, and they do nothing when the activity is null.
     */
    companion object Navigator {
        fun start(activity: AppCompatActivity?) {
            if (activity == null) return
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", MyIncomingFragment::class.java)
            ContextCompat.startActivity(activity, intent, null)
        }
        /**
         * The tag reaches the fragment through the KEY_FRAGMENT_BUNDLE extra; passing 9999
         * preselects today and tomorrow as the date range.
         */
        fun startWithTag(activity: AppCompatActivity?,tag:Int) {
            if (activity == null) return
            val bundle = Bundle()
            bundle.putInt("tag", tag)
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", MyIncomingFragment::class.java)
            intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle)
            ContextCompat.startActivity(activity, intent, null)
        }
    }
}
