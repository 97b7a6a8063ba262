/*
 * Shows each string item of a RecyclerView list in the binding's tvName, and createAdapter returns
 * a MvvmRcvAdapter of strings whose rows use this holder class.
 */
package com.telvivik.maintenance.module.fragment.scheduling

import android.view.View
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.databinding.HolderSysCodeDeleteBinding

class SysCodeDeleteHolder : MvvmHolder<String, HolderSysCodeDeleteBinding> {
    constructor(binding: HolderSysCodeDeleteBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    override fun bindData(data: String) {
        mBinding.also {
            // The string is shown as is, with no formatting, so an empty string gives a blank row.
            it.tvName.text = data
        }
    }

    companion object {
        fun createAdapter(): MvvmRcvAdapter<String> {
            return mvvmRcvAdapter(SysCodeDeleteHolder::class.java)
        }
    }
}
