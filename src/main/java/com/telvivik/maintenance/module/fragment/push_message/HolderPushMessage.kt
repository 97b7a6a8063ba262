/*
 * Binds one push message row, showing its title, its content and a send time relative to now. The
 * companion createAdapter builds the adapter for this holder, which the message list fragment
 * places ahead of its loading footer.
 */
package com.telvivik.maintenance.module.fragment.push_message

import android.view.View
import app.time.RelativeTimeKt
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.bean.response.PushMessageBean
import com.telvivik.maintenance.databinding.HolderPushMessageBinding

class HolderPushMessage : MvvmHolder<PushMessageBean, HolderPushMessageBinding> {
    constructor(binding: HolderPushMessageBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    companion object {
        fun createAdapter(): MvvmRcvAdapter<PushMessageBean> {
            return mvvmRcvAdapter(HolderPushMessage::class.java)
        }
    }

    override fun bindData(data: PushMessageBean) {
        mBinding.apply {
            tvTitle.text = data.title
            tvDes.text = data.content
            // The relative label is computed once at bind time from sendTime and the current
            // clock. A row that stays on screen keeps its old text until it is bound again.
            tvTime.text = RelativeTimeKt.getRelativeTimeSpan(data.sendTime, System.currentTimeMillis(), 1000L)
        }
    }
}
