/*
 * Collects battery codes in a screen and sends them to BatteryInOutViewModel as one in or out
 * batch. Codes come from a scan button or a text field through addCode into the fragment-owned
 * codes list, and every change is pushed to codeAdapter with refreshList. The adapter is chained
 * before a loading footer. A click listener on HolderInOut's companion removes rows by position,
 * and onDestroy swaps it for an empty one. Both view-model LiveData streams switch between the
 * loading and content views by status.
 */
package com.telvivik.maintenance.module.fragment.batteryinout

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.mvvmConcatAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.databinding.FragmentBatteryInoutBinding
import com.telvivik.maintenance.module.fragment.home_order.FootLoadingHolder

import app.livedata.ObserverWrapper
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.LiveDataObserverKt.wrapObserver

import app.ui.util.UiKt
import app.delegate.ViewModelDelegate

class BatteryInOut : BaseTitleFragment<FragmentBatteryInoutBinding>() {

    private val batteryCode by lazy { arguments?.getString("batteryCode") }

    private var inputMenuItem: MenuItem? = null

    /**
     * Starts as "1", the value the in button sets, and is passed unchanged to submitBatteryInOut.
     */
    private var inOutType = "1"

    private val batteryInOutViewModel by ViewModelDelegate<BatteryInOutViewModel>(BatteryInOutViewModel::class.java, null, null)

    private val codeAdapter = HolderInOut.createAdapter()
    /**
     * Single source for the list rows; every mutation is followed by
     * codeAdapter.refreshList(codes).
     */
    private val codes = mutableListOf<String>()
    private val footerAdapter = FootLoadingHolder.createAdapter()


    override fun getTitle2(): CharSequence = "我的"

    override fun getOptionalTitle(): CharSequence = "电池出入"

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The item is kept so onOptionsItemSelected can recognise it by identity.
        menu.add("电池录入")?.also { item ->
            inputMenuItem = item
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result of super is still returned, even when this item was handled.
        if (item == inputMenuItem) BatteryEnter.start(findAppCompatActivity(this))

        return super.onOptionsItemSelected(item)
    }

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.rv.setHasFixedSize(true)
        binding.rv.adapter = mvvmConcatAdapter(codeAdapter, footerAdapter)

        // codes is a fragment field, so it can outlive the view. Refreshing the adapter from it
        // here restores the entered codes when the page view is recreated.
        codeAdapter.refreshList(codes)
        // The listener lives on the companion, so all holders share it. pos indexes codes directly
        // because codeAdapter comes first in the concat adapter; e.g. codes [A, B, C] and a tap at
        // pos 1 leaves [A, C].
        HolderInOut.setOnTvClickListener(object : HolderInOut.Companion.ClickListener {
            override fun onClick(itemView: View, data: String, pos: Int) {
                codes.removeAt(pos)
                codeAdapter.refreshList(codes)
            }
        })

        // Scanned content goes through the same validation as typed input.
        binding.scanBt.setCallback {
            addCode(it.content)
        }
    }

    override fun collectBindings(): List<ObserverWrapper> = listOf(
        wrapObserver(batteryInOutViewModel.submitLiveData) {
            // Status 1 shows loading, 3 shows content, and 2 shows content plus a toast; null or
            // any other status changes nothing.
            when (it?.status) {
                1 -> showLoadingView(null)
                3 -> showContentView(null)
                2 -> {
                    showContentView(null)
                    UiKt.toast("提交成功", 0, null)
                }
                else -> Unit
            }
        },
        wrapObserver(batteryInOutViewModel.checkLiveData) {
            when (it?.status) {
                1 -> showLoadingView(null)
                3 -> showContentView(null)
                2 -> {
                    showContentView(null)
                    UiKt.toast("校对成功", 0, null)
                }
                else -> Unit
            }
        }
    )

    override fun isErrorEnabled(): Boolean = true

    /**
     * Only these views are routed to onSingleClick.
     */
    override fun getChildViews(): List<View> =
        listOf(binding.addTv, binding.inTv, binding.outTv, binding.btCommit, binding.checkTv)

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view == binding.addTv) {
            val code = binding.codeEt.text.toString()
            addCode(code)
        } else if (view == binding.inTv) {
            // The type and both checked states change together, so exactly one of the two buttons
            // ends up checked.
            inOutType = "1"
            binding.inTv.isChecked = true
            binding.outTv.isChecked = false
        } else if (view == binding.outTv) {
            inOutType = "2"
            binding.inTv.isChecked = false
            binding.outTv.isChecked = true
        } else if (view == binding.btCommit) {
            commit()
        } else if (view == binding.checkTv) {
            onCheckClick()
        }
    }

    private fun onCheckClick() {
        // Only empty text or the exact string "0" is rejected; e.g. "00" is passed through.
        if (binding.numEt.text.isNullOrEmpty() || binding.numEt.text.toString() == "0") {
            UiKt.toast("请先输入电池数量", 0, null)
            return
        }
        batteryInOutViewModel.checkBattery(binding.numEt.text.toString())
    }

    private fun addCode(code: String?) {
        // Null or empty input is refused; whitespace-only input is accepted.
        if (code.isNullOrEmpty()) {
            UiKt.toast("请填写正确的编码", 0, null)
            return
        }
        // Duplicates are not filtered, so scanning one code twice adds two rows.
        codes.add(code)
        codeAdapter.refreshList(codes)
        // The field is cleared on the scan path too.
        binding.codeEt.setText("")
    }

    private fun commit() {
        if (codes.size <= 0) {
            UiKt.toast("请先录入电池编码", 0, null)
            return
        }
        // The fragment's own list is passed along with the current type.
        batteryInOutViewModel.submitBatteryInOut(codes, inOutType)
    }

    override fun onDestroy() {
        // Replaces the shared listener so the holder no longer refers to this fragment.
        HolderInOut.setOnTvClickListener(object : HolderInOut.Companion.ClickListener {
            override fun onClick(view: View, model: String, position: Int) {
            }
        })
        super.onDestroy()
    }

    companion object Launcher {
        fun start(act: AppCompatActivity?) {
            // A null activity makes start do nothing.
            if (act == null) return

            // Opens this fragment inside FragmentContainerActivity
            val intent = Intent(act, FragmentContainerActivity::class.java)
            // A null bundle means only the fragment class extra is set.
            BatteryInOutIntentSetup(null).invoke(intent)
            ContextCompat.startActivity(act, intent, null)
        }
    }

}
