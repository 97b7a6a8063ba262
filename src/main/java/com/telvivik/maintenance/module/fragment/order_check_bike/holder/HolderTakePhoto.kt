/*
 * Binds a PhotoBean to a tile. The take-photo flag shows a fixed camera icon, while any other bean
 * loads its path with Glide, and isCanRemove decides whether the delete button shows. The adapter
 * treats beans as equal by value.
 */
package com.telvivik.maintenance.module.fragment.order_check_bike.holder

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.calvitec.mvvm.adapter.MvvmHolder
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.mvvmRcvAdapter
import com.telvivik.maintenance.databinding.HolderTakePhotoBinding
import com.thinker.radishsaas_android_maintance.zzx.R

/**
 * One tile of TakePhotoListView: the take-photo button or a photo with an optional delete button
 * (the strip's twin of HolderPutBikePhoto).
 */
class HolderTakePhoto : MvvmHolder<HolderTakePhoto.PhotoBean, HolderTakePhotoBinding> {

    constructor(binding: HolderTakePhotoBinding) : super(binding)

    constructor(itemView: View) : super(itemView)

    override fun bindData(data: PhotoBean) {
        if (data.isTakePhotoFlag) {
            // Clearing any pending Glide load first keeps a photo requested earlier for this
            // recycled tile from replacing the camera icon.
            Glide.with(mBinding.ivPic).clear(mBinding.ivPic)
            mBinding.ivPic.scaleType = ImageView.ScaleType.CENTER
            mBinding.ivPic.setImageResource(R.drawable.cameraxhdpi)
            mBinding.ivDelete.visibility = View.INVISIBLE
        } else {
            mBinding.ivPic.scaleType = ImageView.ScaleType.CENTER_CROP
            if (data.path.isNullOrBlank()) {
                Glide.with(mBinding.ivPic).clear(mBinding.ivPic)
            } else {
                Glide.with(mBinding.ivPic).load(data.path).into(mBinding.ivPic)
            }
            // INVISIBLE, unlike GONE, keeps the delete button's space in the layout.
            mBinding.ivDelete.visibility = if (data.isCanRemove) View.VISIBLE else View.INVISIBLE
        }
    }

    data class PhotoBean(val path: String?, val isTakePhotoFlag: Boolean, val isCanRemove: Boolean)

    companion object {
        fun createAdapter(): MvvmRcvAdapter<PhotoBean> {
            // Both checks use data-class equality, so two beans with the same path and flags count
            // as the same item.
            return mvvmRcvAdapter(HolderTakePhoto::class.java, { old, neo -> old == neo }, { old, neo -> old == neo })
        }
    }
}
