/*
 * Lets the user enter one battery at a time. The battery types are fetched when the page opens and
 * the first one is preselected. Submit sends the trimmed code with the chosen type's id. The types
 * and the current selection live in fields that the typeLiveData observer fills, and both the type
 * dialog and the submit check read that state. A successful entry clears only the code, so several
 * batteries of one type can be entered in a row.
 */
package com.telvivik.maintenance.module.fragment.batteryinout

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.delegate.ViewModelDelegate
import app.livedata.LiveDataObserverKt
import app.livedata.ObserverWrapper
import app.ui.util.UiKt
import com.calvitec.base.library.FragmentContainerActivity
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.request.BatteryInOutBean
import com.telvivik.maintenance.databinding.FragmentBatteryEnterBinding
import com.telvivik.maintenance.module.dialog.simple_list.SimpleListDialog

/**
 * 电池录入: scan or type a battery code, choose its type, and enter the battery.
 */
class BatteryEnter : BaseTitleFragment<FragmentBatteryEnterBinding>() {

    companion object {
        fun start(activity: AppCompatActivity?) {
            activity ?: return
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", BatteryEnter::class.java)
            ContextCompat.startActivity(activity, intent, null)
        }
    }

    private val viewModel by ViewModelDelegate(BatteryInOutViewModel::class.java, null, null)

    private var types: List<BatteryInOutBean> = emptyList()
    private var selectedType: BatteryInOutBean? = null

    override fun getTitle2(): CharSequence = "电池录入"

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        // A scan only fills the code field. Nothing is sent until btCommit is tapped.
        binding.scanBt.setCallback { binding.codeEt.setText(it.content ?: "") }
        viewModel.loadBatteryType()
    }

    override fun getChildViews(): List<View> = listOf(binding.typeTv, binding.btCommit)

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view == binding.typeTv) {
            // While no types have arrived, a tap asks for them again instead of opening an empty
            // dialog. The user has to tap once more after they load.
            if (types.isEmpty()) {
                viewModel.loadBatteryType()
                return
            }
            SimpleListDialog.simpleListTextDialog(this) {
                setTitle("电池类型")
                setItems(types.map { it.type ?: "" })
                // The dialog items are the types mapped in order, so position indexes types
                // directly.
                setOnItemClickListener { position, _ ->
                    selectType(types[position])
                    dismiss()
                }
            }
        } else if (view == binding.btCommit) {
            val code = binding.codeEt.text?.toString()?.trim()
            if (code.isNullOrEmpty()) {
                UiKt.toast("请输入电池编码", 0, null)
                return
            }
            val type = selectedType
            if (type == null) {
                UiKt.toast("请选择电池类型", 0, null)
                return
            }
            // The checks run on the code first, then on the type. A type without an id is sent as
            // an empty string.
            viewModel.createBattery(code, type.typeId ?: "")
        }
    }

    private fun selectType(type: BatteryInOutBean?) {
        selectedType = type
        binding.typeTv.text = type?.type ?: "请选择电池类型"
    }

    override fun collectBindings(): List<ObserverWrapper> = listOf(
        LiveDataObserverKt.wrapSuccessObserver(viewModel.typeLiveData) {
            types = it ?: emptyList()
            // Only the first arrival picks a default, so a reload keeps the user's choice. An
            // empty list calls selectType(null), which shows the hint text.
            if (selectedType == null) selectType(types.firstOrNull())
        },
        LiveDataObserverKt.wrapSuccessObserver(viewModel.createLiveData) {
            UiKt.toast("录入成功", 0, null)
            binding.codeEt.setText("")
        }
    )
}
