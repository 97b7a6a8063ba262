/*
 * Lets a user build a bike scheduling order from bike codes and then complete it. Codes come from
 * the scanner, the code field or the pending-bike dialog, and each source goes through
 * validateAndAddCode into selectedCodes, which backs the list adapter. The view model's scheduling
 * order LiveData sets the mode: onPageReady triggers it, handleCommitState reads each result, and
 * createMode becomes false whenever a returned order still lists sysCodes. While an order is
 * pending, only its own codes are accepted locally; otherwise a code is checked through the view
 * model and added when bikeDetailLiveData succeeds.
 */
package com.telvivik.maintenance.module.fragment.scheduling

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.delegate.ViewModelDelegate
import app.livedata.ObserverWrapper
import app.livedata.Resource
import app.livedata.LiveDataObserverKt
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.ResourceExtensionsKt.getData
import app.ui.util.UiKt
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.base.library.SwitchView
import com.calvitec.mvvm.adapter.refreshList
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.calvitec.mvvm.view.SimpleSwitchView
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.request.SchedulingOrderBean
import com.telvivik.maintenance.bean.response.BikeDetailInfoBean
import com.telvivik.maintenance.databinding.FragmentSchedulingBinding
import com.telvivik.maintenance.module.dialog.simple_list.SimpleListDialog

class SchedulingFragment : BaseTitleFragment<FragmentSchedulingBinding>() {
    private val viewModel : SchedulingViewModel by ViewModelDelegate(SchedulingViewModel::class.java, null, null)
    private val adapter = SysCodeDeleteHolder.createAdapter()
    /**
     * Holds entered codes in entry order; every change refreshes the adapter from this list, so
     * delete positions index straight into it.
     */
    private val selectedCodes = mutableListOf<String>()
    /**
     * True until an order with codes is reported; it drives the commit call, the button labels and
     * whether a commit result shows a toast.
     */
    private var createMode = true

    override fun getTitle2(): CharSequence {
        return "调度"
    }

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        ViewExtFunKt.makeInvisible(binding.tvClear)
        // Keeps the window from resizing or panning when the soft keyboard opens for the code
        // field.
        findAppCompatActivity(this)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding.scanBt.setCallback { result ->
            validateAndAddCode(result.content)
        }
        binding.etCode.onFillFinishListener = {
            binding.etCode.clearValue()
            validateAndAddCode(it)
        }
        binding.rcvBike.adapter = adapter
        adapter.refreshList(selectedCodes)
        // holder.bindingPosition matches an index in selectedCodes because the adapter is filled
        // from that list in the same order.
        adapter.setOnHolderClickListener(R.id.tvDel){ holder, _ ->
            selectedCodes.removeAt(holder.bindingPosition)
            adapter.refreshList(selectedCodes)
            ViewExtFunKt.setInvisible(binding.tvClear, adapter.currentList.isNotEmpty())
        }
    }

    override fun onPageReady() {
        super.onPageReady()
        // Runs once the page is ready; handleCommitState then sets the starting mode from whatever
        // order the LiveData reports.
        viewModel.createSchedulingOrder(null)
    }

    /**
     * These are the three views that onSingleClick tells apart.
     */
    override fun getChildViews(): MutableList<View>? = mutableListOf(binding.tvClear, binding.btCommit, binding.tvWaitBike)

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view == binding.tvClear){
            ViewExtFunKt.makeInvisible(binding.tvClear)
            selectedCodes.clear()
            adapter.refreshList(selectedCodes)
        } else if (view == binding.btCommit){
            // Commits read the adapter's list; an empty list is refused with a toast and sends no
            // request.
            val datas = adapter.currentList
            if (datas.isNullOrEmpty()) {
                UiKt.showToastNow("请录入车辆", null, 0)
                return
            } else {
                viewModel.createSchedulingOrder(datas, createMode)
            }
        } else if (view == binding.tvWaitBike){
            // Offers the pending order's codes as a pick list, and nothing opens when there are
            // none; a pick is validated like a scanned code, so codes already entered are rejected
            // as duplicates.
            val schedulingOrder = getData(viewModel.schedulingOrderLiveData)
            val codes = schedulingOrder?.sysCodes
            if (!codes.isNullOrEmpty()) {
                SimpleListDialog.simpleListTextDialog(this) {
                    setTitle("车辆列表")
                    setItems(codes.toMutableList())
                    setOnItemClickListener { _, text ->
                        validateAndAddCode(text.toString())
                    }
                }
            }
        }
    }

    override fun collectBindings(): MutableList<ObserverWrapper> {
        // The order observer gets every Resource state, while the bike observer fires only on
        // success and adds the returned sysCode, which finishes the checkCode path.
        return mutableListOf(
            LiveDataObserverKt.wrapObserver(viewModel.schedulingOrderLiveData) { resource ->
                handleCommitState(resource)
            },
            LiveDataObserverKt.wrapSuccessObserver(viewModel.bikeDetailLiveData) { bike ->
                addCode(bike.sysCode)
            }
        )
    }

    private fun handleCommitState(result: Resource<SchedulingOrderBean>?) {
        // Resource status codes: 1 shows the loading view, 2 carries the order data
        when(result?.status){
            1 -> {
                showLoadingView(SimpleSwitchView.LoadingInfo())
            }
            3 -> {
                // Status 3 only restores the content view and leaves the list and mode untouched.
                showContentView(null)
            }
            2 -> {
                showContentView(null)
                val order = result.data
                val isNoTask = order?.sysCodes.isNullOrEmpty()
                // The toasts use the mode from before this result. Example: a commit made with
                // createMode false that gets back an order with no sysCodes shows the completion
                // toast and finishes the activity; one that gets back codes [A, B] shows the
                // success toast and stays.
                if (!createMode){
                    if (isNoTask) {
                        UiKt.showToastNow("您的调度工单已经处理完成", null, 0)
                        findAppCompatActivity(this)?.finishAfterTransition()
                    }else{
                        UiKt.showToastNow("工单提交成功", null, 0)
                    }
                }
                // Clearing runs before createMode is reassigned, so every successful result
                // empties the entered list; an order with codes then switches to pending mode, and
                // one with none switches back to creation.
                onSingleClick(binding.tvClear)
                createMode = isNoTask
                updateButtons()
            }
            else -> {

            }
        }
    }

    private fun validateAndAddCode(code: String?) {
        if (code == null) return
        // Duplicates are rejected against selectedCodes first, before any server check.
        if (selectedCodes.contains(code)) {
            UiKt.showToastNow("车辆编号重复", null, 0)
        } else {
            val schedulingOrder = getData(viewModel.schedulingOrderLiveData)
            val sysCodes = schedulingOrder?.sysCodes
            // With no pending codes, viewModel.checkCode decides, and the code is added later from
            // bikeDetailLiveData; with pending codes, only those are accepted.
            if (sysCodes.isNullOrEmpty()){
                viewModel.checkCode(code)
            }else{
                if (sysCodes.contains(code)) {
                    addCode(code)
                }else{
                    UiKt.showToastNow("当前车辆未录入", null, 0)
                }
            }

        }
    }

    private fun addCode(code: String){
        // There is no duplicate check here, so callers filter first; the bike observer adds
        // whatever sysCode the response carries.
        selectedCodes.add(code)
        adapter.refreshList(selectedCodes)
        ViewExtFunKt.setInvisible(binding.tvClear, adapter.currentList.isNotEmpty())
    }

    private fun updateButtons() {
        // tvWaitBike shows only in pending mode, where the order has codes to offer.
        if (createMode) {
            binding.btCommit.text = "创建工单"
            binding.title.text = "调度车辆录入"
            ViewExtFunKt.makeGone(binding.tvWaitBike)
        } else {
            binding.btCommit.text = "完成工单"
            binding.title.text = "正在调度中"
            ViewExtFunKt.makeVisible(binding.tvWaitBike)
        }
    }

    override fun isErrorEnabled() = true

    companion object{
        /**
         * Opens FragmentContainerActivity with this fragment's class under
         * KEY_FRAGMENT_CLASS_NAME; the bundle extra is added only when argument is non-null.
         */
        fun start(fragment: Fragment) {
            val intent = Intent(fragment.context, FragmentContainerActivity::class.java)
            val argument: Bundle? = null
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", SchedulingFragment::class.java)
            argument?.let {
                intent.putExtra("KEY_FRAGMENT_BUNDLE", it)
            }
            fragment.startActivity(intent, null)
        }
    }


}
