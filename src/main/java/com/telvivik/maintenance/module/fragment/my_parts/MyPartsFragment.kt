/*
 * Full-screen page, started inside FragmentContainerActivity, that lists the parts records loaded
 * by PartsViewModel. On creation it attaches the adapter and starts the load. The observer from
 * collectBindings then pushes each delivered list into the adapter.
 */
package com.telvivik.maintenance.module.fragment.my_parts

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.livedata.ObserverWrapper
import app.livedata.LiveDataObserverKt.wrapSuccessObserver
import app.delegate.ViewModelDelegate
import com.calvitec.base.library.FragmentContainerActivity
import com.calvitec.mvvm.adapter.refreshList
import com.telvivik.maintenance.base.BaseTitleFragment
import com.telvivik.maintenance.databinding.FragmentMyPartsBinding

class MyPartsFragment : BaseTitleFragment<FragmentMyPartsBinding>() {

    private val partsAdapter = HolderPartsList.createAdapter()
    private val partsViewModel by ViewModelDelegate(PartsViewModel::class.java, null, null)

    override fun getOptionalTitle(): CharSequence? = "我的配件"

    override fun getTitle2(): CharSequence? {
        return "我的"
    }

    /**
     * Starts the one load of the parts list. Results reach the list through the observer in
     * collectBindings, not here.
     */
    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)
        binding.rv.adapter = partsAdapter
        partsAdapter.setOnHolderClickListener { holder, view ->

        }

        partsViewModel.loadMyParts()
    }

    /**
     * Wraps the view model's pages in a success observer that refreshes the adapter with each
     * delivered list.
     */
    override fun collectBindings(): List<ObserverWrapper>? {
        return listOf(
            wrapSuccessObserver(partsViewModel.pages) {
                partsAdapter.refreshList(it)
            },

            )
    }

    companion object {
        fun start(activity: AppCompatActivity?) {
            // A null activity makes this call do nothing.
            if (activity == null) return
            FragmentContainerActivity.start(activity, MyPartsFragment::class.java, null)
        }
    }
}
