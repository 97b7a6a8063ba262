/*
 * Fills one feedback row with a title from the feedType code, the description with its result, the
 * formatted creation time and up to four thumbnails. createAdapter wraps the holder class in the
 * adapter that Feedback uses for its list.
 */
package com.telvivik.maintenance.module.fragment.my

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.common.AppUtils
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.bean.response.FeedListBean
import com.telvivik.maintenance.databinding.HolderFeedbackBinding

class HolderFeedBack : MvvmHolder<FeedListBean, HolderFeedbackBinding> {

    constructor(binding: HolderFeedbackBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    override fun bindData(data: FeedListBean) {
        var title = ""
        // Codes other than 1 to 5, or a null feedType, leave the title empty.
        when(data.feedType){
            "1" -> title = "一般问题"
            "2" ->  title = "行程中"
            "3" ->  title = "已完成用户"
            "4" -> title = "工单"
            "5" ->  title = "投诉"
        }
        mBinding.tvTitle.text = "$title"
        // A null remark shows the placeholder 暂无 after 结果.
        mBinding.tvDes.text = "描述： "+data.feedDesc+"\n结果："+(data.remark?:"暂无")
        mBinding.tvTime.text = AppUtils.formatTimeDefault(data.createTime, null, 2, null)
        // A null or empty first URL hides the whole image row. URLs 2 to 4 are only loaded when
        // the first is present, and each is hidden if null or empty.
        if(data.imgUrl1.isNullOrEmpty()){
            // Visibility is set in both branches, so a reused row never keeps the image row from
            // an earlier entry.
            mBinding.ivll.isVisible = false
        }else{
            mBinding.ivll.isVisible = true
            mBinding.img1Iv.setImageUrl(data.imgUrl1)
            // isInvisible hides the view but keeps its layout space, so later images do not shift
            // left: with only URLs 1 and 3, slot 2 is blank.
            mBinding.img2Iv.isInvisible = data.imgUrl2.isNullOrEmpty()
            if(!data.imgUrl2.isNullOrEmpty()){
                mBinding.img2Iv.setImageUrl(data.imgUrl2)
            }

            mBinding.img3Iv.isInvisible = data.imgUrl3.isNullOrEmpty()
            if(!data.imgUrl3.isNullOrEmpty()){
                mBinding.img3Iv.setImageUrl(data.imgUrl3)
            }

            mBinding.img4Iv.isInvisible = data.imgUrl4.isNullOrEmpty()
            if(!data.imgUrl4.isNullOrEmpty()){
                mBinding.img4Iv.setImageUrl(data.imgUrl4)
            }
        }
    }

    companion object {
        fun createAdapter(): MvvmRcvAdapter<FeedListBean> = mvvmRcvAdapter(HolderFeedBack::class.java)
    }
}
