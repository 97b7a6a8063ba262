package com.telvivik.maintenance.module.activity.maintain

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.delegate.ViewModelDelegate
import app.livedata.ResourceExtensionsKt
import com.calvitec.base.library.FragmentContainerActivity
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.HomeOrderListBean
import com.telvivik.maintenance.databinding.ActivityMaintainInfoBinding
import com.telvivik.maintenance.module.fragment.maintain.MaintainInfoFragment

/**
 * 工单详情: hosts MaintainInfoFragment and owns the MaintainInfoViewModel it shares. Opened with a
 * whole order (from a list) or with an order id (after a scan). MaintainInfoFragment sets the
 * result on the host activity: code 2 with the updated order under "KEY_ORDER_INFO".
 */
class MaintainInfoActivity : BaseTitleFragment<ActivityMaintainInfoBinding>() {

    private val viewModel by ViewModelDelegate(MaintainInfoViewModel::class.java, null, null)

    override fun getTitle2(): CharSequence = "工单详情"

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.fgMaintainInfo.id, MaintainInfoFragment())
                .commitNow()
        }
        val order = arguments?.getSerializable(KEY_ORDER) as? HomeOrderListBean
        val orderId = arguments?.getString(KEY_ORDER_ID)
        if (order != null) {
            ResourceExtensionsKt.postSuccess(viewModel.currentOrderData, order, null, null)
            viewModel.reloadOrderDetail()
        } else if (!orderId.isNullOrEmpty()) {
            viewModel.loadOrderDetailById(orderId)
        }
    }

    companion object {
        private const val KEY_ORDER = "KEY_ORDER"
        private const val KEY_ORDER_ID = "KEY_ORDER_ID"

        /**
         * Opens the detail of the order with this id (after a scan took it).
         */
        fun start(activity: AppCompatActivity?, orderId: String) {
            if (activity == null) return
            FragmentContainerActivity.start(activity, MaintainInfoActivity::class.java, Bundle().apply {
                putString(KEY_ORDER_ID, orderId)
            })
        }

        /**
         * Opens the detail of this order; onResult gets the result code and data the detail set.
         */
        fun start(fragment: Fragment, order: HomeOrderListBean?, onResult: (Int, Intent?) -> Unit) {
            val activity = fragment.activity ?: return
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", MaintainInfoActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_BUNDLE", Bundle().apply { putSerializable(KEY_ORDER, order) })
            // Registered without a lifecycle owner, so it can be made at tap time; it unregisters
            // itself once the result arrived.
            var launcher: ActivityResultLauncher<Intent>? = null
            launcher = activity.activityResultRegistry.register(
                "MaintainInfoActivity#" + SystemClock.uptimeMillis(),
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher?.unregister()
                onResult(result.resultCode, result.data)
            }
            launcher.launch(intent)
        }
    }
}
