/*
 * Shows one FormItem as a numeric input field with a scan button and keeps the item's content in
 * step with the field. Both constructors do the same setup: a number-only keyboard, a text
 * listener that writes into dataWhenBind, and a scan callback that puts the scanned content into
 * the field.
 */
package com.telvivik.maintenance.module.activity.add_bike

import android.text.InputType
import android.view.View
import app.maintenance.adapter.FormItem
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.databinding.HolderEditAndScanBinding

class HolderEditAndScan : MvvmHolder<FormItem, HolderEditAndScanBinding> {

    constructor(binding: HolderEditAndScanBinding) : super(binding) {
        mBinding.tvContent.inputType = InputType.TYPE_CLASS_NUMBER
        // Write the edited text back to the bound item while the view is attached
        ViewExtFunKt.addAfterTextChangedListener(mBinding.tvContent) {
            // Text changes while the view has no parent are ignored and never reach the item. A
            // null text is stored as null, not as an empty string.
            if (itemView?.parent != null) dataWhenBind?.content = it?.toString()
        }

        // A scan result replaces whatever was typed in the field.
        mBinding.scanBt.setCallback {
            mBinding.tvContent.setText(it.content)
        }
    }

    /**
     * Same setup as the binding constructor, so a change to one must be copied to the other.
     */
    constructor(itemView: View) : super(itemView) {
        mBinding.tvContent.inputType = InputType.TYPE_CLASS_NUMBER
        // Write the edited text back to the bound item while the view is attached
        ViewExtFunKt.addAfterTextChangedListener(mBinding.tvContent) {
            if (itemView?.parent != null) dataWhenBind?.content = it?.toString()
        }

        mBinding.scanBt.setCallback {
            mBinding.tvContent.setText(it.content)
        }
    }

    companion object {
        fun createAdapter(): MvvmRcvAdapter<FormItem> {
            return mvvmRcvAdapter(HolderEditAndScan::class.java)
        }
    }

    /**
     * The title, hint and content come from the item on each bind, so a recycled holder shows the
     * current row.
     */
    override fun bindData(data: FormItem) {
        ViewExtFunKt.setTextFrom(mBinding.tvTitle, data.title)
        mBinding.tvContent.hint = data.hint
        ViewExtFunKt.setTextFrom(mBinding.tvContent, data.content)

    }
}
