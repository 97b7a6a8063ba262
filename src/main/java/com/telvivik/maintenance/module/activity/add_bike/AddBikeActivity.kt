package com.telvivik.maintenance.module.activity.add_bike

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.mvvm.ui.field.FieldFlag
import app.livedata.ObserverWrapper
import app.livedata.Resource
import app.core.mvvm.ext.livedata.findAppCompatActivity
import app.core.mvvm.ext.livedata.getData
import app.core.mvvm.ext.livedata.wrapObserver
import app.core.mvvm.util.toast.showToast
import app.widget.list.item.form.model.ListItem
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
    val dropDownAdapter = HolderDropDown.createAdapter()
    val editAndScanAdapter = HolderEditAndScan.createAdapter()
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
        // Types come from loadBikeTypes in onPageReady. Until that result holds at least one type,
        // the picker is not opened.
        dropDownAdapter.setOnHolderClickListener { holder, view ->
            val data = addBikeViewModel.bikeTypes.getData()
            if (data.isNullOrEmpty()) {
                "获取车辆类型失败，请稍后再试".showToast()
                return@setOnHolderClickListener
            }
            SimpleListDialog.simpleListTextDialog(this@AddBikeActivity) {
                val itemData = dropDownAdapter.getItem(holder.bindingPosition) ?: return@simpleListTextDialog
                setTitle(itemData.key)
                setOnItemClickListener { position, str ->
                    itemData.text = str?.toString()
                    // The dialog rows are built from data in the same order, so the clicked
                    // position indexes data directly.
                    itemData.typeId = data[position].id
                    dropDownAdapter.notifyItemChanged(holder.bindingPosition)
                }
                setItems(data.map {
                    it.typeName
                }.toList())
            }
        }
        // Builds the initial rows. The same call clears the form after a successful add.
        resetForm()
    }

    /**
     * Replaces both the bean and every row, so values from an earlier submission never carry into
     * the next one.
     */
    fun resetForm() {
        bean = AddBikeBean()
        dropDownAdapter.refreshList(
            listOf(
                ListItem(null, "请选择电动车类型", "电动车类型")
            )
        )
        editAndScanAdapter.refreshList(
            listOf(
                ListItem(null, "请输入或扫描系统编码", "系统编码"),
                ListItem(null, "请输入或扫描电动车编码", "电动车编码"),
                ListItem(null, "请输入或扫描定位器编码", "定位器编码")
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
            addBikeViewModel.submitResult.wrapObserver {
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
            if (bean.typeId == null) {
                "请选择电动车类型".showToast()
                return
            }
            if (bean.sysCode.isNullOrBlank()) {
                "请输入或扫描系统编码".showToast()
                return
            }
            if (bean.electrombileCode.isNullOrBlank()) {
                "请输入或扫描电动车编码".showToast()
                return
            }
            if (bean.positionerCode.isNullOrBlank()) {
                "请输入或扫描定位器编码".showToast()
                return
            }
            addBikeViewModel.addBike(bean)
        }
    }

    /**
     * Rows are matched by key, so these strings must stay identical to the keys given in
     * resetForm. A row with any other key is ignored and leaves its bean field unchanged.
     */
    fun fillBeanFromItems(datas: List<ListItem>) {
        for (data in datas) {
            when (data.key) {
                "系统编码" -> {
                    bean.sysCode = data.text
                }
                "电动车编码" -> {
                    bean.electrombileCode = data.text
                }
                "定位器编码" -> {//定位器编码
                    bean.positionerCode = data.text
                }
                "电动车类型" -> {
                    bean.typeId = data.typeId
                }
            }
        }
    }

    fun onSubmitResult(value: Resource<Boolean>?) {
        // A null value or any unlisted status leaves the page as it is.
        when (value?.status) {
            3 -> {
                showLoadingView()
            }
            1 -> {
                showLoadingView(SimpleSwitchView.LoadingInfo())
            }
            2 -> {
                showLoadingView()
                SimpleTextMessageDialog.show(this@AddBikeActivity) {
                    // The dialog cannot be dismissed without choosing, so the user either leaves
                    // or gets a cleared form.
                    setCancelable(false)
                    setMessage("添加成功\n是否继续添加？")
                    setCancelText("返回")
                    setCancelClickListener {
                        findAppCompatActivity()?.onBackPressed()
                    }
                    setOkText("继续添加")
                    setOkClickListener {
                        dismiss()
                        resetForm()
                    }
                }
            }
            else -> Unit
        }
    }

    companion object {
        fun start(activity: AppCompatActivity?) {
            // A null activity is ignored, so nothing is started.
            if (activity == null) {
                return
            }
            FragmentContainerActivity.start(
                activity, AddBikeActivity::class.java
            )
        }
    }

}
