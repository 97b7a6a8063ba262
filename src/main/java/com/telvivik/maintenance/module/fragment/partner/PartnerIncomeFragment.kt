/*
 * Shows a partner's income records as a paged, filterable list, in four modes chosen by the
 * integer "tag" argument. Tags 0, 2 and 3 load through incomeViewModel.getAllList and observe
 * allListLiveData; tag 1 loads through getCrashList and observes crashListLiveData, with the date,
 * type and total rows hidden. Clicks on the date fields and category tabs update the shared filter
 * fields (startDate/endDate and their millis, typeStatus, typeId) and set pageState to 0 before
 * calling loadData. pageState tells the allList observer whether to replace the list (0) or append
 * a page (1). The footer adapter's single item reflects whether more pages remain.
 */
package com.telvivik.maintenance.module.fragment.partner

import app.ui.util.ResourceKt
import app.ui.util.UiKt
import app.livedata.LiveDataObserverKt
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.delegate.ViewModelDelegate
import app.livedata.ObserverWrapper
import app.mvvm.ui.PagingState
import com.codbking.widget.DatePickDialog
import com.codbking.widget.bean.DateType
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.mvvmConcatAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.PartnerIncomeBean
import com.telvivik.maintenance.databinding.FragmentPartnerIncomeBinding
import com.telvivik.maintenance.module.fragment.home_order.FootLoadingHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PartnerIncomeFragment : BaseTitleFragment<FragmentPartnerIncomeBinding>() {

    /**
     * Null when the fragment has no arguments; Bundle.getInt gives 0 if the key is missing, which
     * selects the tag 0 layout.
     */
    private val tag: Int? by lazy {
        arguments?.getInt("tag")
    }

    /**
     * Each date is kept twice: as a "yyyy-MM-dd" string sent to the view model, and as epoch
     * millis used only by the one-day range check in loadData. Empty string and 0L mean "not
     * chosen".
     */
    private var startDate: String = ""

    private var startMillis: Long = 0L

    private var endDate: String = ""

    private var endMillis: Long = 0L

    /**
     * 0 means the next allList result replaces the list; 1 means it is appended. It is set to 1
     * only by the scroll-end callback.
     */
    private var pageState = 0

    /**
     * The filter value for tag 0 is typeStatus; for tags 2 and 3 it is typeId. Each tab click sets
     * both fields together.
     */
    private var typeStatus: String = ""

    private var typeId: String = ""

    private val viewModelDelegate = ViewModelDelegate(PartnerIncomeViewModel::class.java, null, null)

    private val incomeViewModel: PartnerIncomeViewModel by viewModelDelegate

    /**
     * Three adapters share one RecyclerView through a concat adapter: the list items (payLogs for
     * tags 0, 2 and 3, or the tag 1 list) followed by the footer.
     */
    private val payLogsAdapter = PartnerIncomeHolder.createAdapter()

    private val incomeAdapter = PartnerCrashHolder.createAdapter()

    private val footAdapter = FootLoadingHolder.createAdapter()

    companion object {

        // Opens the fragment inside FragmentContainerActivity, passing its class and a bundle
        // holding the tag; a null activity starts nothing.
        fun navigateTo(activity: AppCompatActivity?, tag: Int) {
            if (activity == null) return
            val bundle = Bundle().apply {
                putInt(
                    "tag", tag
                )
            }
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", PartnerIncomeFragment::class.java)
            intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle)
            ContextCompat.startActivity(activity, intent, null)
        }
    }
    override fun getTitle2(): CharSequence {
        return "我的"
    }
    /**
     * Any tag other than 1, 2 or 3 (including 0 or null) gets the generic income title.
     */
    override fun getOptionalTitle(): CharSequence {
        return when(tag){
            1 -> "余额明细"
            2 -> "骑行卡收入"
            3 -> "会员卡收入"
            else -> "我的收入"
        }
    }
    /**
     * Wires the list and adapts the filter row to the tag, then fills default dates before the
     * first load, because loadData reads those dates.
     */
    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)

        binding.rv.setHasFixedSize(true)
        binding.rv.adapter = mvvmConcatAdapter(payLogsAdapter, footAdapter)
        // For tag 0 the three tabs read trip, member and ride; for tags 2 and 3 two of them become
        // payment states and the third tab is hidden.
        when (tag) {
            0 -> {
                binding.withdrawTv.text = "行程"
                binding.performanceTv.text = "会员"
                binding.replenishmentTv.text = "骑行"
                binding.replenishmentll.visibility = View.VISIBLE
            }
            1 -> {
                binding.timell.visibility = View.GONE
                binding.typell.visibility = View.GONE
                binding.allAmountll.visibility = View.GONE
                // Tag 1 replaces the adapter set above with the tag 1 list plus footer.
                binding.rv.adapter = mvvmConcatAdapter(incomeAdapter, footAdapter)
            }
            2, 3 -> {
                binding.withdrawTv.text = "支付中"
                binding.performanceTv.text = "支付成功"
                binding.replenishmentll.visibility = View.GONE
            }
        }
        initDates()
        loadData()
    }

    /**
     * Defaults the range to today through tomorrow, showing the strings in both date fields. The
     * end is one day later so the first loadData passes its check: endMillis - startMillis is at
     * least 86,400,000 ms, above the 82,800,000 ms limit.
     */
    private fun initDates() {
        //获取当前时间
        val today = Date()
        val calendar = Calendar.getInstance()
        calendar.time = today
        calendar.add(Calendar.DAY_OF_MONTH, 0)
        val startSdf = SimpleDateFormat("yyyy-MM-dd")
        startDate = startSdf.format(calendar.time)
        startMillis = calendar.timeInMillis

        // Resetting to the same instant makes the next add count from today again rather than from
        // the start value.
        calendar.time = today
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val endSdf = SimpleDateFormat("yyyy-MM-dd")
        endDate = endSdf.format(calendar.time)
        endMillis = calendar.timeInMillis + 10 * 24 * 60 * 60

        binding.tvStartDate.text = startDate
        binding.tvEndDate.text = endDate
    }

    /**
     * Two observers, one per list source; only the one matching the tag receives data, since
     * loadData calls one loader per tag.
     */
    override fun collectBindings(): List<ObserverWrapper> {
        return listOf(
            LiveDataObserverKt.wrapObserver(incomeViewModel.allListLiveData) {
                // Status 1 shows the loading view, 3 shows content with an end-of-list footer, and
                // 2 carries a page of data.
                when (it?.status) {
                    1 -> {
                        showLoadingView(null)
                    }
                    3 -> {
                        showContentView(null)
                        footAdapter.refreshList(
                            listOf(Pair(false, "已加载完所有消息"))
                        )
                    }
                    2 -> {
                        showContentView(null)
                        // The cast is nullable, so a null payload leaves the list unchanged and
                        // the footer shows the all-loaded state.
                        val pagingState = it?.data as PagingState<PartnerIncomeBean.PayLogsBean, Any>?
                        pagingState?.setScrollEndCallback(payLogsAdapter) {
                            pageState = 1
                            loadData()
                        }
                        // Shows 0 when the view model has no cumulative total yet.
                        binding.allAmountTv.text = "累计收入：¥${incomeViewModel.cumulativeIncome ?: 0}"
                        // A first page reattaches payLogsAdapter with the footer before replacing
                        // its items; later pages only append.
                        if (pageState==0) {
                            binding.rv.adapter =mvvmConcatAdapter(payLogsAdapter, footAdapter)
                            payLogsAdapter.refreshList(pagingState?.currentDatas)
                        } else {
                            payLogsAdapter.addItems(pagingState?.currentDatas)
                        }
                        // The footer's Boolean follows hasNextPage: true with the loading message
                        // while more pages exist, false with the all-loaded message otherwise.
                        if(pagingState?.hasNextPage == true){
                            footAdapter.refreshList(
                                listOf(Pair(true, "正在加载消息"))
                            )
                        } else {
                            footAdapter.refreshList(
                                listOf(Pair(false, "已加载完所有数据"))
                            )
                        }
                    }
                }
            },
            LiveDataObserverKt.wrapObserver(incomeViewModel.crashListLiveData) {
                // Both status 1 branches show the loading view, whether or not data is present.
                when (it?.status) {
                    1 -> {
                        if(it?.data == null){
                            showLoadingView(null)
                        } else {
                            showLoadingView(null)
                        }
                    }
                    3 -> {
                        showContentView(null)
                        footAdapter.refreshList(
                            listOf(Pair(false, "已加载完所有消息"))
                        )
                    }
                    2 -> {
                        showContentView(null)
                        val pagingState = it?.data as PagingState<PartnerIncomeBean, Any>?
                        pagingState?.setScrollEndCallback(incomeAdapter) {
                            incomeViewModel.getCrashList()
                        }
                        // Every page is appended; this observer never clears incomeAdapter.
                        incomeAdapter.addItems(pagingState?.currentDatas)
                        if(pagingState?.hasNextPage == true){
                            footAdapter.refreshList(
                                listOf(Pair(true, "正在加载消息"))
                            )
                        } else {
                            footAdapter.refreshList(
                                listOf(Pair(false, "已加载完所有数据"))
                            )
                        }
                    }
                }
            },
        )
    }

    override fun isErrorEnabled(): Boolean = true

    /**
     * These six views are exactly the ones onSingleClick matches below.
     */
    override fun getChildViews(): List<View?> {
        return listOf(
            binding.tvStartDate,
            binding.tvEndDate,
            binding.allTv,
            binding.withdrawTv,
            binding.performanceTv,
            binding.replenishmentTv
        )
    }

    /**
     * Each date field opens a year-month-day picker limited to five years, and its confirm
     * callback stores the chosen date. Each tab click sets the filter values, resets paging to
     * page one, highlights itself, restores the other three tabs to the normal style, and reloads.
     */
    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        when (view) {
            binding.tvStartDate -> {
                val dialog = DatePickDialog(LiveDataObserverKt.findAppCompatActivity(this)).apply {
                    setYearLimt(5)
                    setTitle("选择时间") //选择器标题
                    setType(DateType.TYPE_YMD)
                    setMessageFormat("yyyy-MM-dd")
                    setOnChangeLisener(null)
                    setOnSureLisener { date ->
                        onStartDateSelected(date)
                    }
                }
                dialog.show()
            }
            binding.tvEndDate -> {
                val dialog = DatePickDialog(LiveDataObserverKt.findAppCompatActivity(this)).apply {
                    setYearLimt(5)
                    setTitle("选择时间") //选择器标题
                    setType(DateType.TYPE_YMD)
                    setMessageFormat("yyyy-MM-dd")
                    setOnChangeLisener(null)
                    setOnSureLisener { date ->
                        onEndDateSelected(date)
                    }
                }
                dialog.show()
            }
            // All: both filters empty, so no type is sent.
            binding.allTv -> {
                typeStatus = ""
                typeId = ""
                pageState = 0
                binding.allTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
                ResourceKt.setTextColorResource(binding.allTv, R.color.colorViewBackground)
                binding.withdrawTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.withdrawTv, R.color.colorText)
                binding.performanceTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.performanceTv, R.color.colorText)
                binding.replenishmentTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.replenishmentTv, R.color.colorText)
                loadData()
            }
            // Sends "trip" for tag 0 and "1" for tags 2 and 3.
            binding.withdrawTv -> {
                typeStatus = "trip"
                typeId = "1"
                pageState = 0
                binding.withdrawTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
                ResourceKt.setTextColorResource(binding.withdrawTv, R.color.colorViewBackground)
                binding.allTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.allTv, R.color.colorText)
                binding.performanceTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.performanceTv, R.color.colorText)
                binding.replenishmentTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.replenishmentTv, R.color.colorText)
                loadData()
            }
            // Sends "vip" for tag 0 and "2" for tags 2 and 3.
            binding.performanceTv -> {
                typeStatus = "vip"
                typeId = "2"
                pageState = 0
                binding.performanceTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
                ResourceKt.setTextColorResource(binding.performanceTv, R.color.colorViewBackground)
                binding.withdrawTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.withdrawTv, R.color.colorText)
                binding.allTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.allTv, R.color.colorText)
                binding.replenishmentTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.replenishmentTv, R.color.colorText)
                loadData()
            }
            // Sends "bike_card" for tag 0; typeId is empty, and this tab is hidden for tags 2 and
            // 3.
            binding.replenishmentTv -> {
                typeStatus = "bike_card"
                typeId = ""
                pageState = 0
                binding.replenishmentTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
                ResourceKt.setTextColorResource(binding.replenishmentTv, R.color.colorViewBackground)
                binding.withdrawTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.withdrawTv, R.color.colorText)
                binding.performanceTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.performanceTv, R.color.colorText)
                binding.allTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(binding.allTv, R.color.colorText)
                loadData()
            }
        }
    }

    /**
     * Checks the date range, clears the allList data on a first-page request, then calls the
     * loader that matches the tag. The check runs only when an end date is set.
     */
    private fun loadData() {
        if(endMillis > 0){
            // A range shorter than 23 hours (82,800,000 ms) clears both dates and shows a toast,
            // except in tag 1. Example: start and end 12 hours apart give 43,200,000 < 82,800,000,
            // so both fields are emptied and show their hint. The load below still runs, now with
            // empty date strings.
            if(startMillis > 0 && (endMillis - startMillis) < 23*60*60*1000){
                if(tag != 1) {
                    UiKt.toast("结束时间应晚于开始时间至少一天", 0, null)
                    startDate = ""
                    startMillis = 0L
                    binding.tvStartDate.text = startDate
                    binding.tvStartDate.hint = "选择时间"

                    endDate = ""
                    endMillis = 0L
                    binding.tvEndDate.text = endDate
                    binding.tvEndDate.hint = "选择时间"
                }
            }
        }
        // A new tab or date range (pageState 0) starts paging afresh.
        if (pageState == 0) incomeViewModel.allListLiveData.value = null
        // The !! calls run only in branches where tag equals 0, 2 or 3, so it is non-null there.
        when (tag) {
            0 -> {
                incomeViewModel.getAllList(typeStatus,startDate,endDate,tag!!)
            }
            1 -> {
                incomeViewModel.getCrashList()
            }
            2, 3 -> {
                incomeViewModel.getAllList(typeId,startDate,endDate,tag!!)
            }
        }
    }

    /**
     * Picking a start date reloads from page one only when an end date is already set; otherwise
     * it just stores and shows the date.
     */
    private fun onStartDateSelected(date: Date) {
        Log.d("MyLog", date.toString())
        val startSdf = SimpleDateFormat("yyyy-MM-dd")
        startDate = startSdf.format(date)
        startMillis = date.time
        binding.tvStartDate.text = startDate
        if(endDate.isNotEmpty() && endMillis != 0L){
            pageState = 0
            loadData()
        }
    }
    private fun onEndDateSelected(date: Date) {
        Log.d("MyLog", date.toString())
        val endSdf = SimpleDateFormat("yyyy-MM-dd")
        endDate = endSdf.format(date)
        endMillis = date.time
        binding.tvEndDate.text = endDate
        // Mirrors onStartDateSelected: it reloads only when a start date is already set.
        if(startDate.isNotEmpty() && startMillis != 0L){
            pageState = 0
            loadData()
        }
    }
}
