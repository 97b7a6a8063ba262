package com.telvivik.maintenance.module.activity.maintain

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.delegate.ViewModelDelegate
import app.livedata.LiveDataObserverKt
import app.livedata.ObserverWrapper
import app.ui.util.UiKt
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.HomeOrderListBean
import com.telvivik.maintenance.databinding.ActivityMaintainBinding
import com.telvivik.maintenance.module.activity.order_list.OrderListActivity

/**
 * 处理工单: the deal form of one order (description, photos, the exception flag). A committed deal
 * hands back result code 2 with the order under "KEY_ORDER_INFO", as the order detail does.
 */
class MaintainActivity : BaseTitleFragment<ActivityMaintainBinding>() {

    private val viewModel by ViewModelDelegate(MaintainInfoViewModel::class.java, null, null)

    private val order: HomeOrderListBean?
        get() = arguments?.getSerializable(KEY_ORDER) as? HomeOrderListBean

    private var exceptionHandling = false

    override fun getTitle2(): CharSequence = "处理工单"

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        val order = order
        ViewExtFunKt.setTextFrom(binding.title, OrderListActivity.getTypeText(order?.type))
        ViewExtFunKt.setTextFrom(binding.tvOrderNum, "订单号  " + (order?.orderCode ?: ""))
        ViewExtFunKt.setTextFrom(binding.tvType, OrderListActivity.getTypeText(order?.type))
        ViewExtFunKt.setTextFrom(binding.tvNum, "车辆编号: " + (order?.sysCode ?: ""))
        ViewExtFunKt.setTextFrom(binding.tvPrice, "￥" + (order?.price ?: 0.0))
        showExceptionHandling()
    }

    override fun getChildViews(): List<View> = listOf(binding.tvExceptionHandling, binding.btCommit)

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view == binding.tvExceptionHandling) {
            exceptionHandling = !exceptionHandling
            showExceptionHandling()
        } else if (view == binding.btCommit) {
            // A deal needs at least one photo; the view model refuses it without one.
            viewModel.commitMaintain(
                order,
                exceptionHandling,
                binding.takePhotoView.getSelectDatas(),
                binding.etDes.text?.toString(),
                true
            )
        }
    }

    private fun showExceptionHandling() {
        binding.tvExceptionHandling.isSelected = exceptionHandling
        ViewExtFunKt.setGone(binding.tvExceptionHandlingHint, exceptionHandling)
    }

    override fun collectBindings(): List<ObserverWrapper> = listOf(
        LiveDataObserverKt.wrapSuccessObserver(viewModel.commitResultData) {
            UiKt.toast("处理成功", 0, null)
            val activity = activity ?: return@wrapSuccessObserver
            // The dealt order moves to 30 (待结算), as the detail's take hands back 20; only an
            // order in hand (20) has a time left to deal it.
            val dealt = order?.apply { status = 30; remainingTime = null }
            activity.setResult(2, Intent().putExtra("KEY_ORDER_INFO", dealt))
            activity.finish()
        }
    )

    companion object {
        private const val KEY_ORDER = "KEY_ORDER"

        /**
         * Opens the deal form of this order; onResult gets the result code and data it set.
         */
        fun launch(fragment: Fragment, order: HomeOrderListBean?, onResult: (Int, Intent?) -> Unit) {
            val activity = fragment.activity ?: return
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", MaintainActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_BUNDLE", Bundle().apply { putSerializable(KEY_ORDER, order) })
            // Registered without a lifecycle owner, so it can be made at tap time; it unregisters
            // itself once the result arrived.
            var launcher: ActivityResultLauncher<Intent>? = null
            launcher = activity.activityResultRegistry.register(
                "MaintainActivity#" + SystemClock.uptimeMillis(),
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher?.unregister()
                onResult(result.resultCode, result.data)
            }
            launcher.launch(intent)
        }
    }
}
