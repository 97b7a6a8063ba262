/*
 * Shows one battery code per RecyclerView row, using the adapter made by createAdapter, and wires
 * each row's delete view to report that row's code and position. The click listener is a lateinit
 * in the companion, so all holders share one listener. setOnTvClickListener must run before any
 * delete tap, or the access throws.
 */
package com.telvivik.maintenance.module.fragment.batteryinout

import android.view.View
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.databinding.HolderBatteryInoutBinding

class HolderInOut : MvvmHolder<String, HolderBatteryInoutBinding> {

    companion object {

        fun createAdapter(): MvvmRcvAdapter<String> {
            return mvvmRcvAdapter(HolderInOut::class.java)
        }

        private lateinit var mClickListener: ClickListener
        fun setOnTvClickListener(listener: ClickListener) {
            mClickListener = listener
        }

        interface ClickListener {
            fun onClick(view: View, model: String, position: Int)
        }
    }


    constructor(binding: HolderBatteryInoutBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    override fun bindData(data: String) {
        mBinding.codeTv.text = data
        mBinding.delTv.setOnClickListener {
            mClickListener.onClick(it, data, bindingPosition)
        }
    }

}
