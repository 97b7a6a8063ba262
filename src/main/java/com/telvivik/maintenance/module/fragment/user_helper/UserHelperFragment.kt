/*
 * Displays a help list for the tag passed at launch and opens a web page for the tapped entry.
 * start packs the tag into a bundle and hosts the fragment in FragmentContainerActivity.
 * onPageCreated wires the adapter and its click handler, and onPageReady asks the view model for
 * the list. The observer from collectBindings then switches between loading, content and error
 * views as the resource status changes.
 */
package com.telvivik.maintenance.module.fragment.user_helper

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.base.library.SwitchView
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.bean.response.UserHelperBean
import com.telvivik.maintenance.databinding.FragmentUserHelperBinding
import app.livedata.ObserverWrapper
import app.livedata.Resource
import app.delegate.ViewModelDelegate
import app.livedata.LiveDataObserverKt.findAppCompatActivity
import app.livedata.LiveDataObserverKt.wrapObserver

class UserHelperFragment : BaseTitleFragment<FragmentUserHelperBinding>() {
    /**
     * Null when the fragment has no arguments; 0 if arguments exist but lack the key.
     */
    private val helperTag by lazy { arguments?.getInt("tag") }
    private val userHelpViewModel by ViewModelDelegate(UserHelpViewModel::class.java, null, null)
    private val adapter = HolderUserHelper.createAdapter()

    override fun getTitle2(): CharSequence = "我的"
    /**
     * Tag 11 picks the first title; any other value, null included, picks the second.
     */
    override fun getOptionalTitle(): CharSequence = if (helperTag == 11) "使用手册" else "运维宝典"

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.root.setAdapter(adapter)
        // Rows whose holder has no bound data are ignored; otherwise the bean goes to
        // WebViewFragment in the hosting activity.
        adapter.setOnHolderClickListener { holder, view ->
            holder.bindingData?.let { data ->
                WebViewFragment.start(findAppCompatActivity(this), data)
            }
        }
    }

    override fun onPageReady() {
        super.onPageReady()
        // Throws if the fragment was opened without arguments, so launch it through start.
        userHelpViewModel.getUserHelper(helperTag!!)
    }

    override fun collectBindings(): List<ObserverWrapper> {
        // A null resource, or any status other than 1, 2 or 3, leaves the view unchanged.
        return listOf(
            wrapObserver(userHelpViewModel.resultLiveData) { resource: Resource<List<UserHelperBean>>? ->
                when (resource?.status) {
                    // data arrived
                    2 -> {
                        showContentView(null)
                        adapter.refreshList(resource.data)
                    }
                    // failed, show the message
                    3 -> {
                        setSwitchListener(SwitchView.EmptyInfo(resource.message, null, null, null))
                    }
                    // still loading
                    1 -> {
                        showLoadingView(null)
                    }
                }
            }
        )
    }

    companion object {
        fun start(activity: AppCompatActivity?, tag: Int) {
            // A null activity makes the launch a silent no-op.
            if (activity == null) return

            // hosts this fragment inside FragmentContainerActivity
            val bundle = Bundle().also { it.putInt("tag", tag) }
            val intent = Intent(activity, FragmentContainerActivity::class.java)
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", UserHelperFragment::class.java)
            intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle)
            ContextCompat.startActivity(activity, intent, null)
        }
    }
}
