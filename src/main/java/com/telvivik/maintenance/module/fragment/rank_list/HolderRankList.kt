/*
 * Binds one RankListBean per RecyclerView row into the HolderRankListBinding views, and its
 * companion builds the adapter that RankListFragment attaches to its list.
 */
package com.telvivik.maintenance.module.fragment.rank_list

import android.view.View
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.bean.response.RankListBean
import com.telvivik.maintenance.databinding.HolderRankListBinding

/**
 * 排行榜
 */
class HolderRankList : MvvmHolder<RankListBean, HolderRankListBinding> {

    companion object {

        /**
         * 创建adapter
         */
        fun createAdapter(): MvvmRcvAdapter<RankListBean> {
            return mvvmRcvAdapter(HolderRankList::class.java)
        }
    }

    constructor(binding: HolderRankListBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    override fun bindData(data: RankListBean) {
        // Name and this-month income share the title line, three spaces apart; a null income is
        // shown as ¥0.
        mBinding.tvTitle.text = "${data.name}   ¥${data.thisMonthIncome ?: 0}"
        mBinding.tvDes.text = data.area
        mBinding.tvTime.text = data.mobile
    }
}
