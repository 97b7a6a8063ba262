/*
 * Renders one tappable text item of a partner menu list and supplies the adapter that builds these
 * holders. Each Bean carries the item's label and click callback; bindData shows the label, and a
 * single-click listener set once per holder runs the callback only while login personal info is
 * present.
 */
package com.telvivik.maintenance.module.fragment.partner

import android.view.View
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.databinding.HolderPartnerBinding
import app.login.LoginConfig
import app.livedata.ResourceExtensionsKt
import app.ui.util.UiKt

typealias ClickListener = (view:View) -> Unit

class PartnerHolder : MvvmHolder<PartnerHolder.Bean, HolderPartnerBinding> {
    data class Bean(
        val drawableRes: Int,
        val text: String,
        val lightUi: Boolean = false,
        val drawablePadding: Int = ViewExtFunKt.intDpToPx(2),
        val click: ClickListener,
    )

    constructor(binding: HolderPartnerBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    /**
     * Registered once per holder but reads dataWhenBind at tap time, so the callback of whichever
     * Bean was bound last is the one that runs.
     */
    init {
        ViewExtFunKt.setOnSingleClick(itemView, null) {
            if (ResourceExtensionsKt.getData(LoginConfig.personalInfoLiveData) != null) {
                dataWhenBind?.click?.invoke(it)
            } else {
                UiKt.toast("暂无用户信息", 0, null)
            }
        }
    }

    companion object AdapterFactory {
        fun createAdapter(): MvvmRcvAdapter<Bean> = mvvmRcvAdapter(PartnerHolder::class.java)
    }

    override fun bindData(data: Bean) {
        mBinding.itemTv.text = data.text
    }
}
