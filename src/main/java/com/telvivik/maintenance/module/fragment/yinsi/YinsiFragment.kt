package com.telvivik.maintenance.module.fragment.yinsi

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.calvitec.base.library.FragmentContainerActivity
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.databinding.FragmentWebViewBinding
import com.thinker.radishsaas_android_maintance.zzx.R

/**
 * 隐私政策: the privacy policy page that the login page's agreement text opens, a web view showing
 * the policy kept with the app (res/raw/privacy_policy.html).
 */
class YinsiFragment : BaseTitleFragment<FragmentWebViewBinding>() {

    override fun getTitle2(): CharSequence = "隐私政策"

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        val html = resources.openRawResource(R.raw.privacy_policy).bufferedReader().use { it.readText() }
        binding.root.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    override fun getChildViews(): List<View>? = null

    companion object {
        /**
         * A null activity is ignored.
         */
        fun start(activity: AppCompatActivity?) {
            activity ?: return
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", YinsiFragment::class.java)
            ContextCompat.startActivity(activity, intent, null)
        }
    }
}
