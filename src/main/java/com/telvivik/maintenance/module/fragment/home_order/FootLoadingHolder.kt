/*
 * Binds a footer row from a pair: the Boolean goes to setGone on the progress view and the
 * optional String becomes the hint text. createAdapter builds an MvvmRcvAdapter whose rows use
 * this holder class.
 */
package com.telvivik.maintenance.module.fragment.home_order

import android.view.View
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.databinding.HolderFootLoadingBinding

class FootLoadingHolder : MvvmHolder<Pair<Boolean, String?>, HolderFootLoadingBinding> {
    constructor(binding: HolderFootLoadingBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    companion object {
        fun createAdapter(): MvvmRcvAdapter<Pair<Boolean, String?>> {
            return mvvmRcvAdapter(FootLoadingHolder::class.java)
        }
    }

    override fun bindData(data: Pair<Boolean, String?>) {
        mBinding.run {
            ViewExtFunKt.setGone(progress, data.first)
            // A null second value is passed straight to setText.
            tvHint.setText(data.second)
        }
    }
}
