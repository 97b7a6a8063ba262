package com.telvivik.maintenance.module.fragment.my

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.calvitec.base.library.BaseBindingFragment
import com.telvivik.maintenance.databinding.FragmentPreviewAvatarBinding
import com.thinker.radishsaas_android_maintance.zzx.R

/**
 * The avatar full size (bundle "url"). "更换头像" closes it with RESULT_OK, upon which MyFragment
 * lets the user choose a new picture; the back arrow closes it with nothing chosen.
 */
class PreviewAvatarFragment : BaseBindingFragment<FragmentPreviewAvatarBinding>() {

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        val url = arguments?.getString("url")
        if (!url.isNullOrBlank()) {
            Glide.with(binding.photoView).load(url).placeholder(R.drawable.portrait).into(binding.photoView)
        }
    }

    override fun getChildViews(): List<View> = listOf(binding.ivBack, binding.tvSwitchAvatar)

    override fun onSingleClick(view: View) {
        super.onSingleClick(view)
        val activity = activity ?: return
        if (view == binding.tvSwitchAvatar) activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
