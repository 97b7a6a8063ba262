package com.telvivik.maintenance.module.fragment.partner

import android.view.View
import app.base.mvvm.util.formatTime
import app.base.mvvm.util.res.getResColor
import app.base.mvvm.util.res.getResDrawable
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.calvitec.mvvm.utils.activity.L
import com.telvivik.maintenance.bean.response.PartnerUserBean
import com.telvivik.maintenance.databinding.HolderPartnerUserBinding

class PartnerUserHolder : MvvmHolder<PartnerUserBean, HolderPartnerUserBinding> {
    constructor(itemView: View) : super(itemView)
    constructor(binding: HolderPartnerUserBinding) : super(binding)

    override fun bindData(data: PartnerUserBean) {
        mBinding.title.L(data.name)
        // A missing phone number shows a placeholder instead of "null".
        mBinding.code.L("手机号码: ${data.mobile ?: "未知"}")
        mBinding.place.L("分区名称:  ${data.regionName}")
        mBinding.tvAddress.L("分组名称:  ${data.groupName}")
        mBinding.tvTime.L("创建时间： ${formatTime(data.createTime)}")
        mBinding.des.L(
            """
            身份证号：${data.idCard}
            学校名称:  ${data.schoolName}
            骑行距离:  ${data.rideDistance ?: 0}米
            骑行时长:  ${data.rideTime ?: 0}分钟
            """.trimIndent()
        )

        // Status 1 shows as enabled and 2 as violated; any other value, including unknown codes,
        // falls through to the disabled look.
        if (data.status == 1) {
            mBinding.tvStatus.L("已启用")
            mBinding.tvStatus.setTextColor(getResColor(com.thinker.radishsaas_android_maintance.zzx.R.color.white))
            mBinding.tvStatus.background =
                getResDrawable(com.thinker.radishsaas_android_maintance.zzx.R.drawable.bg_home_cat_selected)
        } else if (data.status == 2) {
            mBinding.tvStatus.L("已违规")
            mBinding.tvStatus.setTextColor(getResColor(com.thinker.radishsaas_android_maintance.zzx.R.color.colorText))
            mBinding.tvStatus.background =
                getResDrawable(com.thinker.radishsaas_android_maintance.zzx.R.drawable.bg_home_cat_normal)
        } else {
            mBinding.tvStatus.L("已禁用")
            mBinding.tvStatus.setTextColor(getResColor(com.thinker.radishsaas_android_maintance.zzx.R.color.colorText))
            mBinding.tvStatus.background =
                getResDrawable(com.thinker.radishsaas_android_maintance.zzx.R.drawable.bg_home_cat_normal)
        }
        // The listener is set again on every bind so the click reports this row's current data and
        // position after the holder is recycled.
        mBinding.tvStatus.setOnClickListener {
            mClickListener.onClick(it, data, bindingPosition)
        }
    }

    companion object Factory {
        /**
         * Shared by every holder through the companion object; a click before setOnTvClickListener
         * runs throws because the lateinit is unset.
         */
        lateinit var mClickListener: ClickListener

        fun createAdapter(): MvvmRcvAdapter<PartnerUserBean> {
            return mvvmRcvAdapter<PartnerUserBean>(PartnerUserHolder::class.java)
        }

        fun setOnTvClickListener(listener: ClickListener) {
            mClickListener = listener
        }

        interface ClickListener {

            fun onClick(view: View, bean: PartnerUserBean, position: Int)
        }
    }

}
