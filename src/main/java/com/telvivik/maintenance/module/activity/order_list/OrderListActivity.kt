/*
 * Shows a filterable work-order list page. The companion's launch helpers build the arguments,
 * which choose the title, the heading, an optional fixed type and status, and a take-order mode.
 * When the page is ready it writes these filters into the shared HomeOrderViewModel, shows a
 * single-select chip row for each filter that was not fixed, and triggers the first load. Two date
 * fields open day pickers whose picks are kept both here and in the view model; once both ends are
 * set the range is checked and the list reloaded. Chip taps pass the new filter through
 * updateOrderType or updateOrderStatus.
 */
package com.telvivik.maintenance.module.activity.order_list

import com.codbking.widget.DatePickDialog
import com.codbking.widget.bean.DateType
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.delegate.ViewModelDelegate
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.ui.util.ResourceKt.getResString
import app.ui.util.UiKt
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.calvitec.mvvm.utils.activity.ViewExtFunKt.makeGone
import com.calvitec.mvvm.utils.activity.ViewExtFunKt.makeVisible
import com.calvitec.mvvm.utils.activity.ViewExtFunKt.setTextFrom
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.databinding.ActivityOrderListBinding
import com.telvivik.maintenance.module.fragment.home_order.HomeCatHolder
import com.telvivik.maintenance.module.fragment.home_order.HomeOrderViewModel
import com.telvivik.maintenance.module.fragment.order_list.OrderListFragment
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 列表页：待接单，待处理，待结算。。。
 * KEY_TITLE：标题【首页】
 * KEY_BIG_TITLE：大标题【待接单】
 * KEY_TYPE: type，如果不传子标题
 * KEY_STATUS: status，如果不传底部
 */
class OrderListActivity : BaseTitleFragment<ActivityOrderListBinding>() {

    /**
     * Holds the filter state (dates, type, status, list mode) that this page writes before each
     * loadOrderList call.
     */
    private val homeOrderViewModel by ViewModelDelegate(HomeOrderViewModel::class.java, null, null)

    /**
     * The top-bar title comes from KEY_TITLE; it is null when the page was opened without
     * arguments.
     */
    override fun getTitle2(): CharSequence? {
        return arguments?.getString(KEY_TITLE)
    }

    /**
     * The two date fields listed here are the only views that onSingleClick acts on.
     */
    override fun getChildViews(): List<View?> {
        return listOf(binding.tvStartDate, binding.tvEndDate)
    }

    /**
     * Both branches build the same day-only picker and differ only in which handler receives the
     * confirmed Date; taps on any other view reach only the base class.
     */
    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view == binding.tvStartDate) {
            val dialog = DatePickDialog(findAppCompatActivity(this))
            dialog.setYearLimt(5)
            dialog.setTitle("选择时间") //设置dialog的标题
            dialog.setType(DateType.TYPE_YMD) //只选择年月日
            dialog.setMessageFormat("yyyy-MM-dd")
            dialog.setOnChangeLisener(null)
            dialog.setOnSureLisener { date ->
                onStartDateSelected(date)
            }
            dialog.show()
        } else if (view == binding.tvEndDate) {
            val dialog = DatePickDialog(findAppCompatActivity(this))
            dialog.setYearLimt(5)
            dialog.setTitle("选择时间") //设置dialog的标题
            dialog.setType(DateType.TYPE_YMD) //只选择年月日
            dialog.setMessageFormat("yyyy-MM-dd")
            dialog.setOnChangeLisener(null)
            dialog.setOnSureLisener { date ->
                onEndDateSelected(date)
            }
            dialog.show()
        }
    }

    /**
     * Formatted yyyy-MM-dd picks; an empty string means that end has not been chosen or was
     * cleared by validateDateRange.
     */
    var startDate: String = ""
    var endDate: String = ""

    /**
     * Millisecond times of the same picks, with 0 meaning unset; both the string and the time of
     * the other end must be set before a range check runs.
     */
    private var startTime = 0L
    private var endTime = 0L

    /**
     * Records the start day here, in the label and in the view model. The list reloads only
     * through validateDateRange, so picking just a start day leaves the list as it is until an end
     * day exists.
     */
    private fun onStartDateSelected(date: Date) {
        Log.d("MyLog", date.toString())
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        startDate = dateFormat.format(date)
        startTime = date.time
        binding.tvStartDate.text = startDate
        homeOrderViewModel.startTime = startDate

        if (endDate.isNotEmpty() && endTime != 0L) {
            validateDateRange()
        }
    }

    /**
     * Mirror of onStartDateSelected for the end day; picking whichever end comes second is what
     * triggers the check and the reload.
     */
    private fun onEndDateSelected(date: Date) {
        Log.d("MyLog", date.toString())
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        endDate = dateFormat.format(date)
        endTime = date.time
        binding.tvEndDate.text = endDate
        homeOrderViewModel.endTime = endDate

        if (startDate.isNotEmpty() && startTime != 0L) {
            validateDateRange()
        }
    }

    /**
     * Zero-padded yyyy-MM-dd strings sort in day order, so a plain string comparison gives the
     * right answer; equal days pass the check.
     */
    private fun validateDateRange() {
        // Compares the formatted days, not the raw picker millis. If the end is picked earlier than
        // the start, both fields are cleared instead of keeping one.
        if (endDate < startDate) {
            UiKt.toast("结束时间应晚于开始时间", 0, null)
            startDate = ""
            startTime = 0L
            binding.tvStartDate.text = startDate
            homeOrderViewModel.startTime = startDate
            binding.tvStartDate.hint = "选择时间"

            endDate = ""
            endTime = 0L
            binding.tvEndDate.text = endDate
            homeOrderViewModel.endTime = endDate
            binding.tvEndDate.hint = "选择时间"
        }
        // Runs whether or not the range was rejected; after a rejection both view model times are
        // empty strings when the list reloads.
        homeOrderViewModel.loadOrderList(true)
    }

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        // The heading under the title bar is taken from KEY_BIG_TITLE.
        setTextFrom(binding.tvBigTitle, arguments?.getString(Launcher.KEY_BIG_TITLE))
        // The list itself; it shares this page's HomeOrderViewModel as its parent fragment.
        if (savedInstanceState == null) {
            // This runs only on first creation: after recreation the fragment manager restores the
            // existing child, and replacing it again would create a second instance. commitNow
            // adds the fragment synchronously rather than on a later pass.
            childFragmentManager.beginTransaction()
                .replace(binding.fgOrderList.id, OrderListFragment())
                .commitNow()
        }
    }

    override fun onPageReady() {
        super.onPageReady()
        // With arguments present, a missing KEY_TYPE reads as -1; with no arguments at all the
        // result is null.
        val type = arguments?.getInt(Launcher.KEY_TYPE, -1)
        Log.d("MyLog", "列表类型：${arguments?.getString(Launcher.KEY_BIG_TITLE)}")

       val status: Int? = arguments?.getInt(Launcher.KEY_STATUS, -1)

        // The control row is shown only when the heading text equals this literal, so a heading
        // from any other string hides it.
        if ("全部工单" == arguments?.getString(Launcher.KEY_BIG_TITLE)){
            makeVisible(binding.llControl)
        }else{
            makeGone(binding.llControl)
        }
        // A value of -1 means launch() left the type out, so the user picks it from the category
        // chips; otherwise the fixed type, or null without arguments, goes straight to the view
        // model. For example, launchMaintain passes 1, so orderType becomes 1 and no category
        // chips appear, while launchOrderList passes nothing and both chip rows are shown.
        if (type == null || type != -1) {
            homeOrderViewModel.orderType = type
        } else {
            showCatList()
        }

        // The same rule applies to status: launchWaitDeal stores 20 and skips the status chips.
        if (status == null || status != -1) {
            homeOrderViewModel.orderStatus = status
        } else {
            showStatusList()
        }
        //通过KEY_IS_TAKE_ORDER传参判断
        homeOrderViewModel.listMode = arguments?.getBoolean(Launcher.KEY_IS_TAKE_ORDER, false)?: false

        // Take-order mode hides the status chips and trims the category chips. When the type was
        // fixed, rcvCat has no adapter, the safe cast yields null and nothing is removed.
        if (homeOrderViewModel.listMode) {
            makeGone(binding.rcvStatus)
            //该模式下不显示检修、摆车、调度分类
            val adapter = binding.rcvCat.adapter as? MvvmRcvAdapter<Triple<Int?, String, Boolean>>
            // Iterates over a copy made by toList(), so removeItem does not change the list being
            // walked. With the default chip set, only the 全部 chip and types 1 and 5 remain.
            adapter?.currentList?.toList()?.forEach { item ->
                if (item.first in listOf(2, 3, 4)) {
                    adapter.removeItem(item)
                }
            }
        }
        // This runs last so the first load sees the type, status and list mode set above.
        homeOrderViewModel.loadOrderList()
    }

    /**
     * Each chip is a Triple of type code (null for all), label and selected flag, with the 全部 chip
     * selected at the start.
     */
    private fun showCatList() {
        makeVisible(binding.rcvCat)
        val adapter = HomeCatHolder.createAdapter()
        // Single-select behaviour: the tapped chip turns on and reports its type, and every other
        // selected chip turns off. Tapping the chip that is already on changes nothing and does
        // not call updateOrderType. For example, with 全部 on, tapping position 2 (type 1) rewrites
        // index 0 as unselected and index 2 as selected, then calls updateOrderType(1).
        adapter.setOnHolderClickListener { holder, view ->
            val position = holder.bindingPosition
            adapter.currentList.forEachIndexed { index, item ->
                if (index == position) {
                    if (!item.third) {
                        // The label is rebuilt from the code; getTypeText(null) returns 全部, so the
                        // all chip keeps its text.
                        adapter.updateItem(index, Triple(item.first, OrderListActivity.getTypeText(item.first), true))
                        homeOrderViewModel.updateOrderType(item.first)
                    }
                } else {
                    if (item.third) {
                        adapter.updateItem(index, Triple(item.first, OrderListActivity.getTypeText(item.first), false))
                    }
                }
            }
        }
        // The 待结算 heading gets type 6 in place of types 3 and 4.
        val list = if(arguments?.getString(Launcher.KEY_BIG_TITLE) == "待结算"){
            listOf(
                Triple(null, "全部", true),
                Triple(2, OrderListActivity.getTypeText(2), false),
                Triple(1, OrderListActivity.getTypeText(1), false),
                Triple(5, OrderListActivity.getTypeText(5), false),
                Triple(6, OrderListActivity.getTypeText(6), false)
            )
        }else{
            listOf(
                Triple(null, "全部", true),
                Triple(2, OrderListActivity.getTypeText(2), false),
                Triple(1, OrderListActivity.getTypeText(1), false),
                Triple(5, OrderListActivity.getTypeText(5), false),
                Triple(3, OrderListActivity.getTypeText(3), false),
                Triple(4, OrderListActivity.getTypeText(4), false)
            )
        }

        adapter.refreshList(list)
        binding.rcvCat.adapter = adapter
    }

    /**
     * The same single-select chip row as showCatList, here for status codes; status 10 has a label
     * in getStatusText but no chip here.
     */
    private fun showStatusList() {
        makeVisible(binding.rcvStatus)
        val adapter = HomeCatHolder.createAdapter()
        adapter.setOnHolderClickListener { holder, view ->
            val position = holder.bindingPosition
            adapter.currentList.forEachIndexed { index, item ->
                if (index == position) {
                    if (!item.third) {
                        adapter.updateItem(index, Triple(item.first, getStatusText(item.first), true))
                        homeOrderViewModel.updateOrderStatus(item.first)
                    }
                } else {
                    if (item.third) {
                        adapter.updateItem(index, Triple(item.first, getStatusText(item.first), false))
                    }
                }
            }
        }
        adapter.refreshList(
            listOf(
                Triple(null, "全部", true),
                Triple(30, getStatusText(30), false),
                Triple(50, getStatusText(50), false),
                Triple(40, getStatusText(40), false),
                Triple(20, getStatusText(20), false)
            )
        )
        binding.rcvStatus.adapter = adapter
    }

    companion object Launcher {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_BIG_TITLE = "KEY_BIG_TITLE"
        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_STATUS = "KEY_STATUS"
        private const val KEY_IS_TAKE_ORDER = "KEY_IS_TAKE_ORDER"

        //维修1,检修2,摆车3,调度4,低电量5,其他6
        fun getTypeText(type: Int?): String {
            // Labels for type codes: null is the all chip, and any unlisted code reads 未知.
            return when (type) {
                1 -> {
                    "维修"
                }
                2 -> {
                    "检修"
                }
                3 -> {
                    "摆车"
                }
                4 -> {
                    "调度"
                }
                5 -> {
                    "低电量"
                }
                6 -> {
                    "其他"
                }

                null -> {
                    "全部"
                }
                else -> {
                    "未知"
                }
            }
        }

        fun getStatusText(status: Int?): String {
            // The same scheme as getTypeText, applied to status codes.
            return when (status) {
                30 -> {
                    "待结算"
                }
                40 -> {
                    "已完成"
                }
                50 -> {
                    "审核拒绝"
                }
                20 -> {
                    "待处理"
                }
                10 -> {
                    "待接单"
                }

                null -> {
                    "全部"
                }
                else -> {
                    "未知"
                }
            }
        }

        // 首页-工单总量
        fun launchOrderList(appCompatActivity: AppCompatActivity) {
            // Neither type nor status is passed, so both chip rows appear.
            launch(
                appCompatActivity,
                R.string.home,
                R.string.order_list,
                null,
                null,
            )
        }

        // 首页-待处理，忽略type
        fun launchWaitDeal(appCompatActivity: AppCompatActivity) {
            // Fixed status 20; type is left out, so the category chips appear.
            launch(
                appCompatActivity,
                R.string.home,
                R.string.wait_deal,
                null,
                20
            )
        }

        // 首页-待结算，忽略type
        fun launchWaitSettlement(appCompatActivity: AppCompatActivity) {
            // Fixed status 30 with category chips; the 待结算 chip set is used only if the text of
            // R.string.wait_settlement equals that literal.
            launch(
                appCompatActivity,
                R.string.home,
                R.string.wait_settlement,
                null,
                30
            )
        }

        // 首页-检修
        fun launchMaintain(appCompatActivity: AppCompatActivity) {
            // Fixed type 1, so the status chips appear.
            launch(
                appCompatActivity,
                R.string.home,
                R.string.maintain,
                1,
                null,
            )
        }

        fun launch(
            activity: AppCompatActivity?,
            title: Int,
            bigTitle: Int,
            type: Int?,
            status: Int?,
            isTakeOrder: Boolean = false
        ) {
            // Without an activity nothing is launched and no error is raised.
            if (activity == null) {
                return
            }
            val bundle = Bundle().apply {
                putCharSequence(KEY_TITLE, getResString(activity, title))
                putCharSequence(KEY_BIG_TITLE, getResString(activity, bigTitle))
                putBoolean(KEY_IS_TAKE_ORDER, isTakeOrder)
                // Type and status are written only when non-null; onPageReady reads an absent key
                // as -1 and turns it into a chip selector. Passing -1 explicitly has the same
                // effect.
                type?.let {
                    putInt(KEY_TYPE, type)
                }
                status?.let {
                    putInt(KEY_STATUS, status)
                }
            }
            // Hands this fragment class and the bundle to FragmentContainerActivity; the keys are
            // read back through arguments in this class.
            FragmentContainerActivity.launch(
                activity,
                OrderListActivity::class.java,
                bundle
            )
        }
    }
}
