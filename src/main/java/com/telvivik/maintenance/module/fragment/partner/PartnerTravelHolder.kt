/*
 * Binds one trip record to a list row and turns raw codes into display text and styling. The
 * payment type, trip type and status code each choose a label. Null numeric fields are shown as 0.
 * createAdapter wraps the holder class in an adapter, which the trip list fragment uses for its
 * rows.
 */
package com.telvivik.maintenance.module.fragment.partner

import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import app.ui.util.ResourceKt
import app.common.AppUtils
import android.view.View
import com.thinker.radishsaas_android_maintance.zzx.R
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.bean.response.PartnerTravelBean
import com.telvivik.maintenance.databinding.HolderPartnerTravelBinding

class PartnerTravelHolder : MvvmHolder<PartnerTravelBean, HolderPartnerTravelBinding> {
    companion object {
        /**
         * The adapter is built from the holder class rather than from holder instances.
         */
        fun createAdapter(): MvvmRcvAdapter<PartnerTravelBean> = mvvmRcvAdapter(PartnerTravelHolder::class.java)
    }

    constructor(binding: HolderPartnerTravelBinding) : super(binding)
    constructor(v: View) : super(v)

    override fun bindData(data: PartnerTravelBean) {
        // A null or unrecognised payType gives an empty payment label, not a fallback text.
        val payText = when (data.payType) {
            "cash" -> {
                "现金"
            }
            "vip" -> {
                "会员卡"
            }
            "balance" -> {
                "余额"
            }
            "free" -> {
                "免费"
            }
            else -> {
                ""
            }
        }
        // Any tripType other than exactly "bicycle", including null, gets the second label.
        ViewExtFunKt.setTextFrom(mBinding.title, if (data.tripType == "bicycle") "自行车" else "电动车")
        ViewExtFunKt.setTextFrom(mBinding.code, "车辆编号：${data.sysCode}\n手机号码：${data.mobile}")
        ViewExtFunKt.setTextFrom(mBinding.des, "订单编号：${data.payOrderCode}")
        // Null distance, ride time or price print as 0 rather than the text "null".
        ViewExtFunKt.setTextFrom(mBinding.place, "骑行距离：${data.distance ?: 0}米\n骑行时长：${data.rideTime ?: 0}分钟")
        ViewExtFunKt.setTextFrom(mBinding.tvAddress, "支付价格：${data.price ?: 0}元\n支付方式：$payText")
        ViewExtFunKt.setTextFrom(mBinding.tvTime, "创建时间：${AppUtils.formatTime(data.createTime, "yyyy-MM-dd HH:mm")}")
        // Codes 10, 30 and 40 use white text on the selected background. Code 20 shares the plain
        // colour and background with the default branch.
        when (data.status) {
            40 -> {
                ViewExtFunKt.setTextFrom(mBinding.tvStatus, "未支付")
                mBinding.tvStatus.setTextColor(ResourceKt.getResColor(this, R.color.white))
                mBinding.tvStatus.setBackground(ResourceKt.getResDrawable(this, R.drawable.bg_home_cat_selected))
            }
            30 -> {
                ViewExtFunKt.setTextFrom(mBinding.tvStatus, "行驶中")
                mBinding.tvStatus.setTextColor(ResourceKt.getResColor(this, R.color.white))
                mBinding.tvStatus.setBackground(ResourceKt.getResDrawable(this, R.drawable.bg_home_cat_selected))
            }
            20 -> {
                ViewExtFunKt.setTextFrom(mBinding.tvStatus, "开锁失败")
                mBinding.tvStatus.setTextColor(ResourceKt.getResColor(this, R.color.colorText))
                mBinding.tvStatus.setBackground(ResourceKt.getResDrawable(this, R.drawable.bg_home_cat_normal))
            }
            10 -> {
                ViewExtFunKt.setTextFrom(mBinding.tvStatus, "开锁中")
                mBinding.tvStatus.setTextColor(ResourceKt.getResColor(this, R.color.white))
                mBinding.tvStatus.setBackground(ResourceKt.getResDrawable(this, R.drawable.bg_home_cat_selected))
            }
            else -> {
                ViewExtFunKt.setTextFrom(mBinding.tvStatus, "已支付")
                mBinding.tvStatus.setTextColor(ResourceKt.getResColor(this, R.color.colorText))
                mBinding.tvStatus.setBackground(ResourceKt.getResDrawable(this, R.drawable.bg_home_cat_normal))
            }
        }
    }
}
