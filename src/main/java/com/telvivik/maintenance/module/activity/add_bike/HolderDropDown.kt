/*
 * Shows one FormItem as a row in a RecyclerView by copying its title, hint and content into the
 * bound views. createAdapter builds an MvvmRcvAdapter from this class, and the two constructors
 * pass either a binding or a plain View to MvvmHolder. No listeners are installed, so nothing
 * shown on screen is written back to the item.
 */
package com.telvivik.maintenance.module.activity.add_bike

import android.view.View
import app.maintenance.adapter.FormItem
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.databinding.HolderDropDownBinding

class HolderDropDown : MvvmHolder<FormItem, HolderDropDownBinding> {

    constructor(binding: HolderDropDownBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    companion object {
        fun createAdapter(): MvvmRcvAdapter<FormItem> {
            return mvvmRcvAdapter(HolderDropDown::class.java)
        }
    }

    /**
     * Runs on each bind, so the row shows the current item's values, not those of a row this
     * holder showed before.
     */
    override fun bindData(data: FormItem) {
        ViewExtFunKt.setTextFrom(mBinding.tvTitle, data.title)
        mBinding.tvContent.hint = data.hint
        ViewExtFunKt.setTextFrom(mBinding.tvContent, data.content)
    }

}
