/*
 * Shows a UserHelperBean that arrives through the fragment arguments. The binding's root is a web
 * view: it loads the bean's url when that is not blank, and otherwise a small HTML page built from
 * the bean's title and content. start stores the bean under "bean" in the bundle that
 * FragmentContainerActivity passes on with the fragment class, and the lazy property reads that
 * same key back.
 */
package com.telvivik.maintenance.module.fragment.user_helper

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.calvitec.base.library.FragmentContainerActivity
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.UserHelperBean
import com.telvivik.maintenance.databinding.FragmentWebViewBinding

/**
 * 使用手册/运维宝典 page: the guide's web page when it has a url, otherwise its text.
 */
class WebViewFragment : BaseTitleFragment<FragmentWebViewBinding>() {

    /**
     * Read once, on first use. A missing argument, or one of another type, yields null, which
     * gives an empty title and the text page with an empty heading and paragraph.
     */
    private val bean by lazy { arguments?.getSerializable("bean") as? UserHelperBean }

    override fun getTitle2(): CharSequence = bean?.title ?: ""

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        val url = bean?.url
        if (!url.isNullOrBlank()) {
            binding.root.loadUrl(url)
        } else {
            // htmlEncode turns markup characters into entities, so a title such as "a<b" shows
            // literally instead of opening a tag.
            val html = "<h3>" + TextUtils.htmlEncode(bean?.title ?: "") + "</h3><p>" +
                    TextUtils.htmlEncode(bean?.content ?: "") + "</p>"
            binding.root.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
    }

    override fun getChildViews(): List<View>? = null

    companion object {
        /**
         * A null activity is ignored.
         */
        fun start(activity: AppCompatActivity?, bean: UserHelperBean) {
            activity ?: return
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", WebViewFragment::class.java)
            intent.putExtra("KEY_FRAGMENT_BUNDLE", Bundle().also { it.putSerializable("bean", bean) })
            ContextCompat.startActivity(activity, intent, null)
        }
    }
}
