/*
 * Shows the home tab's list of orders that can be grabbed and lets the user narrow it with three
 * filters (battery, check, other), at most one of which is on, plus a notify toggle. Every list
 * fetch passes the three filter flags to HomeOrderViewModel. Fetches happen on resume, on title
 * and filter taps, after checkFlow results and, while notify is on, after MainViewModel.pointState
 * successes. Results come back through orderListFlow into onOrderListChanged, which fills the
 * adapter or switches switchView between content, empty and loading. The title and expand controls
 * resize, show or hide switchView using heights captured lazily from the layout.
 */
package com.telvivik.maintenance.module.fragment.home_order

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.delegate.ViewModelDelegate
import app.livedata.ObserverWrapper
import app.livedata.Resource
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.LiveDataObserverKt.wrapObserver
import app.livedata.LiveDataObserverKt.wrapSuccessObserver
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.base.library.SwitchView
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.calvitec.mvvm.utils.activity.ViewExtFunKt.isVisible
import com.calvitec.mvvm.utils.activity.ViewExtFunKt.makeGone
import com.calvitec.mvvm.utils.activity.ViewExtFunKt.makeVisible
import com.telvivik.maintenance.bean.response.HomeOrderListBean
import com.telvivik.maintenance.databinding.FragmentHomeOrderBinding
import com.telvivik.maintenance.module.activity.main.BaseMainFragment
import com.telvivik.maintenance.module.activity.main.MainViewModel
import com.telvivik.maintenance.module.activity.maintain.MaintainInfoActivity

class HomeOrderFragment : BaseMainFragment<FragmentHomeOrderBinding>() {

    /**
     * The lambda gives ViewModelDelegate the parent fragment, or the activity found from this
     * fragment when there is no parent.
     */
    private val homeOrderViewModel: HomeOrderViewModel by ViewModelDelegate(HomeOrderViewModel::class.java, null, { parentFragment ?: findAppCompatActivity(this) })

    private val orderAdapter: MvvmRcvAdapter<HolderHomeOrder.HomeOrderBean> = HolderHomeOrder.Companion.createAdapter()

    /**
     * The battery, check and other flags keep the rule that at most one is true, and each view's
     * alpha mirrors its flag (1 when on, 0.3 when off). Notify is independent and only gates the
     * pointState refetch.
     */
    private var notifySelected: Boolean = true
    private var batterySelected: Boolean = false
    private var checkSelected: Boolean = false
    private var otherSelected: Boolean = false

    /**
     * Read once, on the first toggleExpand call, and fixed after that, so it keeps the collapsed
     * height that toggleExpand compares against.
     */
    private val switchViewHeight by lazy { binding.switchView.height }
    private val parentBottom by lazy { (view?.parent as? ViewGroup)?.bottom ?: 0 }
    /**
     * Grandparent height minus the parent's bottom margin minus the parent's bottom edge. Example:
     * 1000 − 20 − 700 = 280 px of extra room. It is 0 when there is no grandparent.
     */
    private val extraHeight by lazy {
        val viewParent = view?.parent
        val grandParent = viewParent?.parent as? ViewGroup
        grandParent?.let {
            val viewHeight = it.height
            val parentMarginBottom = (view?.parent as? ViewGroup)?.layoutParams?.let { params ->
                (params as? ViewGroup.MarginLayoutParams)?.bottomMargin
            } ?: 0
            val diff = viewHeight - parentMarginBottom - parentBottom
            diff
        } ?: 0
    }

    // The page-bar flag: shown inside the home tab, so it has no bar of its own
    override fun isEmptyEnabled() = false

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.vLayout.setAdapter(orderAdapter)
        // Tapping a row opens MaintainInfoActivity with that row's order.
        orderAdapter.setOnHolderClickListener { holder, clickView ->
            val data = holder.bindingData ?: return@setOnHolderClickListener
            MaintainInfoActivity.start(this, data.data) { resultCode, resultData ->
            }
        }
    }

    /**
     * These are the views that onSingleClick tells apart below.
     */
    override fun getChildViews(): List<View?> {
        return listOf(binding.tvTitle, binding.tvExpand, binding.ivBattery, binding.ivCheck, binding.ivNotify, binding.ivOther)
    }

    /**
     * Both flows route to their handlers; the pointState refetch runs only while notify is on, and
     * unlike the other fetches it has no latitude check.
     */
    override fun collectBindings(): List<ObserverWrapper> {
        return listOf(
            wrapObserver(homeOrderViewModel.orderListFlow) { onOrderListChanged(it) },
            wrapObserver(homeOrderViewModel.checkFlow) { onRefreshStateChanged(it) },
            wrapSuccessObserver(MainViewModel.pointState) {
                if (notifySelected) {
                    homeOrderViewModel.fetchHomeOrderList(batterySelected, checkSelected, otherSelected)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so the list reflects changes made in screens such as
        // MaintainInfoActivity.
        refreshOrders()
    }

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        // A title tap clears all three filters, toggles the height, flips the visibility of
        // switchView and tvExpand, then fetches with every filter off.
        val isTitle = view == binding.tvTitle
        when {
            isTitle -> {
                batterySelected = false
                binding.ivBattery.setAlpha(0.3f)
                checkSelected = false
                binding.ivCheck.setAlpha(0.3f)
                otherSelected = false
                binding.ivOther.setAlpha(0.3f)
                toggleExpand()
                updateSwitchVisibility()
                // 更新接单列表
                if (MainViewModel.getLatitude() != 0.0) {
                    homeOrderViewModel.fetchHomeOrderList(batterySelected, checkSelected, otherSelected)
                }
            }
            view == binding.tvExpand -> {
                toggleExpand()
            }
            // Tapping an active filter turns it off, leaving no filter. Otherwise the other two
            // are cleared before this one is set. Example: with check on, a battery tap gives
            // fetchHomeOrderList(true, false, false).
            view == binding.ivBattery -> {
                if (batterySelected) {
                    batterySelected = false
                    binding.ivBattery.setAlpha(0.3f)
                } else {
                    checkSelected = false
                    binding.ivCheck.setAlpha(0.3f)
                    otherSelected = false
                    binding.ivOther.setAlpha(0.3f)

                    batterySelected = true
                    binding.ivBattery.setAlpha(1f)
                }
                // 更新接单列表
                if (MainViewModel.getLatitude() != 0.0) {
                    homeOrderViewModel.fetchHomeOrderList(batterySelected, checkSelected, otherSelected)
                }
            }
            view == binding.ivCheck -> {
                if (checkSelected) {
                    checkSelected = false
                    binding.ivCheck.setAlpha(0.3f)
                } else {
                    batterySelected = false
                    binding.ivBattery.setAlpha(0.3f)
                    otherSelected = false
                    binding.ivOther.setAlpha(0.3f)

                    checkSelected = true
                    binding.ivCheck.setAlpha(1f)
                }
                // 更新接单列表
                if (MainViewModel.getLatitude() != 0.0) {
                    homeOrderViewModel.fetchHomeOrderList(batterySelected, checkSelected, otherSelected)
                }
            }
            view == binding.ivOther -> {
                if (otherSelected) {
                    otherSelected = false
                    binding.ivOther.setAlpha(0.3f)
                } else {
                    checkSelected = false
                    binding.ivCheck.setAlpha(0.3f)
                    batterySelected = false
                    binding.ivBattery.setAlpha(0.3f)

                    otherSelected = true
                    binding.ivOther.setAlpha(1f)
                }
                // 更新接单列表
                if (MainViewModel.getLatitude() != 0.0) {
                    homeOrderViewModel.fetchHomeOrderList(batterySelected, checkSelected, otherSelected)
                }
            }
            // Only flips the flag and alpha with no fetch; the flag is read when pointState
            // succeeds.
            view == binding.ivNotify -> {
                if (notifySelected) {
                    notifySelected = false
                    binding.ivNotify.setAlpha(0.3f)
                } else {
                    notifySelected = true
                    binding.ivNotify.setAlpha(1f)
                }
            }
        }
    }

    // 刷新接单列表
    fun refreshOrders() {
        // The list fetch is skipped while MainViewModel's latitude is exactly 0.0, but the top bar
        // info is always requested.
        if (MainViewModel.getLatitude() != 0.0) {
            homeOrderViewModel.fetchHomeOrderList(batterySelected, checkSelected, otherSelected)
        }
        mainViewModel.getHomeTopBarInfo()
    }

    // 折叠展开
    private fun toggleExpand() {
        val lp = binding.switchView.layoutParams
        // A current height equal to the captured one means collapsed, so it grows by extraHeight
        // and shows the up icon; any other height restores the captured one. Example: 400 becomes
        // 680 with extraHeight 280, and the next call sets it back to 400.
        lp.height = if (switchViewHeight == binding.switchView.height) {
            binding.tvExpand.setImageResource(R.drawable.ic_more_upxhdpi)
            switchViewHeight + extraHeight
        } else {
            binding.tvExpand.setImageResource(R.drawable.ic_more_downxhdpi)
            switchViewHeight
        }
        // Reassigning layoutParams makes the view pick up the new height on its next layout.
        binding.switchView.layoutParams = lp
    }

    // 更新内容布局显示状态
    private fun updateSwitchVisibility() {
        // switchView and tvExpand are always shown or hidden together, based on switchView's
        // current state.
        if (isVisible(binding.switchView)) {
            makeGone(binding.switchView)
            makeGone(binding.tvExpand)
        } else {
            makeVisible(binding.switchView)
            makeVisible(binding.tvExpand)
        }
    }

    private fun onOrderListChanged(value: Resource<List<HomeOrderListBean>>?) {
        when (value?.status) {
            // Status 2 replaces the whole adapter list, and a null or empty result clears it and
            // shows the empty message.
            2 -> {
                val orders = value.data
                if (orders.isNullOrEmpty()) {
                    orderAdapter.refreshList(null)
                    binding.switchView.showOther(SwitchView.EmptyInfo("暂无可抢订单", null, null, null))
                } else {
                    binding.switchView.showContent(null)
                    orderAdapter.refreshList(orders.map { HolderHomeOrder.HomeOrderBean(it) }.toMutableList())
                }
            }
            3 -> {
                // Status 3 shows the empty message only when no rows are held, so earlier results
                // stay on screen.
                if (orderAdapter.currentList.isEmpty()) {
                    binding.switchView.showOther(SwitchView.EmptyInfo("暂无可抢订单", null, null, null))
                }
            }
            1 -> {
                // Status 1 shows loading only over an empty list, keeping existing rows visible
                // during a refetch.
                if (orderAdapter.currentList.isEmpty()) {
                    binding.switchView.showLoading(null)
                }
            }
        }
    }

    private fun onRefreshStateChanged(value: Resource<Boolean>?) {
        // Statuses 2 and 3 both trigger a full refresh of the order list and top bar; status 1
        // does nothing.
        when (value?.status) {
            2 -> {
                refreshOrders()
            }
            3 -> {
                refreshOrders()
            }
            1 -> {
            }
        }
    }
}
