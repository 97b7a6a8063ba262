/*
 * Displays one CharSequence per list row, and provides a factory for an adapter built on this
 * holder class, which SimpleListDialog uses for its rows.
 */
package com.telvivik.maintenance.module.dialog.simple_list

import android.view.View
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.databinding.HolderSimpleTextBinding

class HolderSimpleText : MvvmHolder<CharSequence, HolderSimpleTextBinding> {

    constructor(binding: HolderSimpleTextBinding) : super(binding)
    constructor(itemView: View) : super(itemView)

    override fun bindData(data: CharSequence?) {

        // The item goes to the binding's root view itself, and a null item is passed on unchanged.
        ViewExtFunKt.setTextFrom(mBinding.root, data)
    }

    companion object {

        fun createAdapter(): MvvmRcvAdapter<CharSequence> {

            return mvvmRcvAdapter(HolderSimpleText::class.java)
        }
    }
}
