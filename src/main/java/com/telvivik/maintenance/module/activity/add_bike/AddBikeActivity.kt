/*
 * Runs an add-vehicle form screen: a fragment whose list joins one type-picker item and three
 * code-entry items through a concatenated adapter. Vehicle types are requested from the view model
 * once the page is ready. Picking a type from a list dialog writes the chosen name and id into the
 * picker item. Pressing commit copies every item into the shared bean, checks it field by field
 * and hands it to the view model. The observed submit result then switches between loading and
 * content views and, on status 2, asks whether to add another vehicle or go back.
 */
package com.telvivik.maintenance.module.activity.add_bike

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.mvvm.ui.field.FieldFlag
import app.livedata.ObserverWrapper
import app.livedata.Resource
import app.livedata.LiveDataObserverKt
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.ResourceExtensionsKt.getData
import app.ui.util.UiKt
import app.maintenance.adapter.FormItem
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.mvvmConcatAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.calvitec.mvvm.view.SimpleSwitchView
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.request.AddBikeBean
import com.telvivik.maintenance.databinding.ActivityAddBikeBinding
import com.telvivik.maintenance.module.dialog.simple_list.SimpleListDialog
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog

class AddBikeActivity : BaseTitleFragment<ActivityAddBikeBinding>() {

    @FieldFlag
    lateinit var addBikeViewModel: AddBikeViewModel
    /**
     * Holds only the type item, so the click handler below always finds its target at
     * holder.bindingPosition in this adapter.
     */
    val dropDownAdapter = HolderDropDown.createAdapter()
    val editAndScanAdapter = HolderEditAndScan.createAdapter()
    /**
     * Replaced wholesale by resetForm; fillBeanFromItems writes into whichever instance is
     * current.
     */
    var bean = AddBikeBean()

    override fun getTitle2(): CharSequence? {
        return "录入添加"
    }

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.vLayout.adapter = mvvmConcatAdapter(
            dropDownAdapter,
            editAndScanAdapter
        )
        dropDownAdapter.setOnHolderClickListener { holder, view ->
            val data = getData(addBikeViewModel.bikeTypes)
            if (data.isNullOrEmpty()) {
                UiKt.toast("获取车辆类型失败，请稍后再试", 0, null)
                return@setOnHolderClickListener
            }
            SimpleListDialog.simpleListTextDialog(this@AddBikeActivity) {
                // If the position no longer maps to an item, the dialog setup stops here without
                // setting a title or listener.
                val itemData = dropDownAdapter.getItem(holder.bindingPosition) ?: return@simpleListTextDialog
                setTitle(itemData.title)
                setOnItemClickListener { position, str ->
                    itemData.content = str?.toString()
                    // The dialog rows are built from data in the same order, so picking the third
                    // row stores data[2].id.
                    itemData.typeId = data[position].id
                    dropDownAdapter.notifyItemChanged(holder.bindingPosition)
                }
                setItems(data.map {
                    it.typeName
                }.toList())
            }
        }
        // Runs after the adapter is attached so the four blank items appear on first display.
        resetForm()
    }

    fun resetForm() {
        bean = AddBikeBean()
        dropDownAdapter.refreshList(
            listOf(
                FormItem(null, "请选择电动车类型", "电动车类型")
            )
        )
        editAndScanAdapter.refreshList(
            listOf(
                FormItem(null, "请输入或扫描系统编码", "系统编码"),
                FormItem(null, "请输入或扫描电动车编码", "电动车编码"),
                FormItem(null, "请输入或扫描定位器编码", "定位器编码")
            )
        )
    }

    override fun onPageReady() {
        super.onPageReady()
        addBikeViewModel.loadBikeTypes()//加载车辆类型
    }

    override fun getChildViews(): List<View?> {
        return listOf(
            binding.btCommit
        )
    }

    override fun collectBindings(): List<ObserverWrapper> {
        return listOf(
            LiveDataObserverKt.wrapObserver(addBikeViewModel.submitResult) {
                onSubmitResult(it)
            }
        )
    }

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        if (view == binding.btCommit) {//提交
            //解析数据
            fillBeanFromItems(dropDownAdapter.currentList.toList())
            fillBeanFromItems(editAndScanAdapter.currentList.toList())
            // Checks run in form order and stop at the first gap; codes must be non-blank, while
            // the type only needs a non-null id.
            if (bean.typeId == null) {
                UiKt.toast("请选择电动车类型", 0, null)
                return
            }
            if (bean.sysCode.isNullOrBlank()) {
                UiKt.toast("请输入或扫描系统编码", 0, null)
                return
            }
            if (bean.electrombileCode.isNullOrBlank()) {
                UiKt.toast("请输入或扫描电动车编码", 0, null)
                return
            }
            if (bean.positionerCode.isNullOrBlank()) {
                UiKt.toast("请输入或扫描定位器编码", 0, null)
                return
            }
            addBikeViewModel.addBike(bean)
        }
    }

    fun fillBeanFromItems(datas: List<FormItem>) {
        for (data in datas) {
            // Matching is by exact title text, so these labels must stay identical to the ones
            // built in resetForm; any other title is ignored.
            when (data.title) {
                "系统编码" -> {
                    bean.sysCode = data.content
                }
                "电动车编码" -> {
                    bean.electrombileCode = data.content
                }
                "定位器编码" -> {//定位器编码
                    bean.positionerCode = data.content
                }
                "电动车类型" -> {
                    bean.typeId = data.typeId
                }
            }
        }
    }

    fun onSubmitResult(value: Resource<Boolean>?) {
        // A null resource falls through to the else branch and changes nothing.
        when (value?.status) {
            3 -> {
                showContentView(null)
            }
            1 -> {
                showLoadingView(SimpleSwitchView.LoadingInfo())
            }
            2 -> {
                showContentView(null)
                SimpleTextMessageDialog.show(this@AddBikeActivity) {
                    // Not cancelable, so the user has to choose between going back and adding
                    // another.
                    setCancelable(false)
                    setMessage("添加成功\n是否继续添加？")
                    setCancelText("返回")
                    setCancelClickListener {
                        findAppCompatActivity(this@AddBikeActivity)?.onBackPressed()
                    }
                    setOkText("继续添加")
                    setOkClickListener {
                        dismiss()
                        // Starts a fresh bean and rebuilds the items, which clears every
                        // previously entered value and type.
                        resetForm()
                    }
                }
            }
            else -> Unit
        }
    }

    companion object {
        fun start(activity: AppCompatActivity?) {
            // A null activity makes this a no-op; otherwise the fragment is hosted by
            // FragmentContainerActivity.
            if (activity == null) {
                return
            }
            FragmentContainerActivity.start(
                activity, AddBikeActivity::class.java
            )
        }
    }

}
