/*
 * Binds one category chip from a triple: the String becomes the root view's text and the Boolean
 * picks between the selected and normal background and text colour. createAdapter returns an
 * MvvmRcvAdapter built for this holder class.
 */
package com.telvivik.maintenance.module.fragment.home_order

import android.view.View
import app.ui.util.ResourceKt
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.databinding.HolderHomeCatBinding

class HomeCatHolder : MvvmHolder<Triple<Int?, String?, Boolean>, HolderHomeCatBinding> {
    constructor(binding: HolderHomeCatBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    companion object {
        fun createAdapter(): MvvmRcvAdapter<Triple<Int?, String?, Boolean>> {
            return mvvmRcvAdapter(HomeCatHolder::class.java)
        }
    }

    override fun bindData(data: Triple<Int?, String?, Boolean>) {
        mBinding.run {
            root.setText(data.second)
            // Each branch sets both the background and the text colour, so a recycled row never
            // keeps the look of its previous state.
            if (data.third) {
                root.setBackgroundResource(R.drawable.bg_home_cat_selected)
                ResourceKt.setTextColorResource(root, R.color.colorViewBackground)
            } else {
                root.setBackgroundResource(R.drawable.bg_home_cat_normal)
                ResourceKt.setTextColorResource(root, R.color.colorText)
            }
        }
    }
}
