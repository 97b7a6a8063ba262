/*
 * Shows a paged list of balance records inside a generic fragment container, with two date pickers
 * and four category tabs above it. onPageCreated hides the time, type and total-amount rows,
 * attaches a concatenated adapter of record rows plus a one-row footer, fills in the date labels
 * and requests the list from WithdrawViewModel. collectBindings sends each Resource that the view
 * model's incomeLiveData emits into handleState. handleState switches between the loading and
 * content views, passes the page's items to the record adapter, sets the footer text and registers
 * a scroll-end callback that requests more. Each tab click or date pick updates local filter
 * fields, resets page to 0 and calls reload.
 */
package com.telvivik.maintenance.module.fragment.withdraw

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.delegate.ViewModelDelegate
import app.livedata.ObserverWrapper
import app.livedata.Resource
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.LiveDataObserverKt.wrapObserver
import app.mvvm.ui.PagingState
import app.ui.util.ResourceKt
import com.codbking.widget.DatePickDialog as DatePickerDialog
import com.codbking.widget.bean.DateType
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.mvvmConcatAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.IncomeBean
import com.telvivik.maintenance.databinding.FragmentPartnerIncomeBinding
import com.telvivik.maintenance.module.fragment.home_order.FootLoadingHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Wraps the ResourceKt helper as an extension so the tab styling below can call
 * textView.setTextColorResource(colorRes).
 */
private fun android.widget.TextView.setTextColorResource(res: Int) = ResourceKt.setTextColorResource(this, res)

class WithdrawRecordFragment : BaseTitleFragment<FragmentPartnerIncomeBinding>(){
    // Epoch-millisecond values of the chosen dates; the date handlers treat 0 as not yet chosen.
    private var startTime:Long=0
    private var endTime:Long=0
    // Reset to 0 whenever a tab or a date changes.
    private var page:Int=0
    // Each tab sets typeFilter and categoryId as a pair: all gives "" and "", withdrawTv gives
    // "trip" and "1", performanceTv gives "vip" and "2", replenishmentTv gives "bike_card" and "".
    private var typeFilter:String=""
    private var categoryId:String=""
    private var startDate:String=""
    private var endDate:String=""
    companion object {
        /**
         * Opens FragmentContainerActivity with this class under the KEY_FRAGMENT_CLASS_NAME extra;
         * a null activity returns without doing anything.
         */
        fun start(activity: AppCompatActivity?) {
            if (activity == null) return
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", WithdrawRecordFragment::class.java)
            ActivityCompat.startActivity(activity, intent, null)
        }

        /**
         * Maps the Resource status onto the screen: 1 means loading, 2 a delivered page, 3 the end
         * of the list or a failure. A null resource matches no branch and leaves the view
         * unchanged.
         */
        fun handleState(
            fragment: WithdrawRecordFragment,
            it: Resource<PagingState<IncomeBean, Any>>?
        ) {
            when (it?.status) {
                1 -> {
                    if(it?.data==null){
                        fragment.showLoadingView(null)
                    }else{
                        fragment.showLoadingView(null)
                    }
                }
                // Status 3 (ended or failed) leaves the list usable and puts the footer in its
                // non-loading state with the "all loaded" text.
                3 -> {
                    fragment.showContentView(null)
                    fragment.footerAdapter.refreshList(listOf(false to "已加载完所有消息"))
                }
                2 -> {
                    fragment.showContentView(null)
                    // Registers a callback on incomeAdapter that calls getWithDrawList when the
                    // list is scrolled to its end. That request emits a new Resource, which comes
                    // back through this same branch.
                    it?.data?.setScrollEndCallback(fragment.incomeAdapter) {
                        fragment.withdrawViewModel.getWithDrawList()
                    }
                    // Passes the current page's data to the adapter; this is null when the
                    // resource carries no PagingState.
                    fragment.incomeAdapter.addItems(it?.data?.getCurrentDatas())
                    // 更新脚布局状态
                    if (it?.data?.hasNextPage == true) {
                        // The footer shows a single (Boolean, text) pair: true puts it in the
                        // loading state while hasNextPage is true, false in the finished state.
                        fragment.footerAdapter.refreshList(listOf(true to "正在加载消息"))
                    } else {
                        fragment.footerAdapter.refreshList(listOf(false to "已加载完所有数据"))
                    }
                }
            }

        }
    }

    // Resolved through ViewModelDelegate. The companion's handleState also reaches it to request
    // further pages.
    val withdrawViewModel: WithdrawViewModel by ViewModelDelegate(WithdrawViewModel::class.java, null, null)
    // Adapter for the record rows; it comes first in the concatenated adapter, so the footer
    // always sits below the records.
    private val incomeAdapter = WithDrawHolder.createAdapter()
    // 作为上拉加载脚布局适配器
    private val footerAdapter = FootLoadingHolder.createAdapter()
    override fun getTitle2(): CharSequence = "我的"

    override fun getOptionalTitle(): CharSequence?
        {
            return "余额明细"
        }

    // initDates writes to the binding's labels, so it must run after super has set up the page.
    // reload comes last, so the first request goes out only after both labels are filled in.
    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.rv.setHasFixedSize(true)
        binding.timell.visibility=View.GONE
        binding.typell.visibility=View.GONE
        binding.allAmountll.visibility=View.GONE

        //初始化RecyclerView，配置拼接适配器
        binding.rv.adapter = mvvmConcatAdapter(incomeAdapter, footerAdapter)
        initDates()
        reload()
    }

    // Start is the current moment with 0 days added, and end is one day later. Both are formatted
    // as yyyy-MM-dd in the default time zone, so if today formats as D, the end label shows the
    // day after D.
    private fun initDates() {
        //生成开始日期时间戳，与日期字符串
        val date=Date()
        val calendar=Calendar.getInstance()
        calendar.time=date
        calendar.add(Calendar.DATE,0)
        val sdStart = SimpleDateFormat("yyyy-MM-dd")
        startDate=sdStart.format(calendar.time)
        startTime=calendar.timeInMillis
        //生成结束日期时间戳，与日期字符串
        calendar.time=date
        calendar.add(Calendar.DATE,1)
        val sdEnd = SimpleDateFormat("yyyy-MM-dd")
        endDate=sdEnd.format(calendar.time)
        endTime=calendar.timeInMillis+(10*24*60*60)
        binding.tvStartDate.text=startDate
        binding.tvEndDate.text=endDate
    }

    // One observer binding; every emission from incomeLiveData goes to handleState with this
    // fragment.
    override fun collectBindings(): List<ObserverWrapper> {
        return listOf(
            wrapObserver(withdrawViewModel.incomeLiveData) {
                handleState(this, it)
            }
        )
    }

    override fun isErrorEnabled(): Boolean
        {
            return true
        }

    // Returns the two date labels and the four tab views; onSingleClick matches the clicked view
    // against these same binding references by identity.
    override fun getChildViews(): List<View>
        {
            return listOf(binding.tvStartDate,binding.tvEndDate,binding.allTv,binding.withdrawTv,binding.performanceTv,binding.replenishmentTv)
        }

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view === binding.tvStartDate) {
            // Both date dialogs use the same settings: a five-year limit, year-month-day fields
            // and yyyy-MM-dd text, with no change listener. Only the confirm callback differs.
            val dialog = DatePickerDialog(findAppCompatActivity(this))
            dialog.setYearLimt(5)
            dialog.setTitle("选择时间")
            dialog.setType(DateType.TYPE_YMD)
            dialog.setMessageFormat("yyyy-MM-dd")
            dialog.setOnChangeLisener(null)
            dialog.setOnSureLisener { date -> onStartDateSelected(date) }
            dialog.show()
        } else if (view === binding.tvEndDate) {
            val dialog = DatePickerDialog(findAppCompatActivity(this))
            dialog.setYearLimt(5)
            dialog.setTitle("选择时间")
            dialog.setType(DateType.TYPE_YMD)
            dialog.setMessageFormat("yyyy-MM-dd")
            dialog.setOnChangeLisener(null)
            dialog.setOnSureLisener { date -> onEndDateSelected(date) }
            dialog.show()
        } else if (view === binding.allTv) {
            // Each tab branch sets the filter pair, resets page, marks its own tab as selected,
            // resets the other three to normal and reloads. All four branches repeat the full
            // styling, so adding a tab means changing every branch.
            this.typeFilter=""
            this.categoryId=""
            this.page=0
            binding.allTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
            binding.allTv.setTextColorResource(R.color.colorViewBackground)
            binding.withdrawTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            binding.withdrawTv.setTextColorResource(R.color.colorText)
            binding.performanceTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            binding.performanceTv.setTextColorResource(R.color.colorText)
            binding.replenishmentTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            binding.replenishmentTv.setTextColorResource(R.color.colorText)
            reload()
        }else if (view === binding.withdrawTv) {
            this.typeFilter="trip"
            this.categoryId="1"
            this.page=0
            binding.withdrawTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
            binding.withdrawTv.setTextColorResource(R.color.colorViewBackground)
            binding.allTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            binding.allTv.setTextColorResource(R.color.colorText)
            binding.performanceTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            binding.performanceTv.setTextColorResource(R.color.colorText)
            binding.replenishmentTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            binding.replenishmentTv.setTextColorResource(R.color.colorText)
            reload()
        }else if (view === binding.performanceTv) {
            this.typeFilter="vip"
            this.categoryId="2"
            this.page=0
            binding.performanceTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
            binding.performanceTv.setTextColorResource(R.color.colorViewBackground)
            binding.withdrawTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            binding.withdrawTv.setTextColorResource(R.color.colorText)
            binding.allTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            binding.allTv.setTextColorResource(R.color.colorText)
            binding.replenishmentTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            binding.replenishmentTv.setTextColorResource(R.color.colorText)
            reload()
        }else if (view === binding.replenishmentTv) {
            this.typeFilter="bike_card"
            this.categoryId=""
            this.page=0
            binding.replenishmentTv.setBackgroundResource(R.drawable.bg_home_cat_selected)
            binding.replenishmentTv.setTextColorResource(R.color.colorViewBackground)
            binding.withdrawTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            binding.withdrawTv.setTextColorResource(R.color.colorText)
            binding.performanceTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            binding.performanceTv.setTextColorResource(R.color.colorText)
            binding.allTv.setBackgroundResource(R.drawable.bg_home_cat_normal)
            binding.allTv.setTextColorResource(R.color.colorText)
            reload()
        }
    }

    //加载数据源
    fun reload(){
        // Returns nothing; the result arrives later through incomeLiveData and handleState.
        withdrawViewModel.getWithDrawList()
    }

    // Stores the picked date as yyyy-MM-dd text and as millis, then updates the label. It reloads
    // only if an end date is already set, meaning endDate is non-empty and endTime is nonzero.
    fun onStartDateSelected(date: Date){
        Log.d("MyLog", date.toString())
        val sd = SimpleDateFormat("yyyy-MM-dd")
        startDate=sd.format(date)
        startTime=date.time
        binding.tvStartDate.text=startDate
        if (endDate.isNotEmpty()&&endTime!=0L){//加载数据
            this.page=0
            reload()
        }
    }

    // Mirrors onStartDateSelected for the end date; it reloads only when the start text and millis
    // are both set.
    fun onEndDateSelected(date: Date){
        Log.d("MyLog", date.toString())
        val sd = SimpleDateFormat("yyyy-MM-dd")
        endDate=sd.format(date)
        endTime=date.time
        binding.tvEndDate.text=endDate
        if (startDate.isNotEmpty()&&startTime!=0L){
            this.page=0
            reload()
        }

    }
}
