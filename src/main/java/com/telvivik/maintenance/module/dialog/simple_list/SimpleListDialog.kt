/*
 * Shows a list of text items in a dialog, one HolderSimpleText row each, with an optional title.
 * The companion builders show the dialog first. They run the caller's configuration block only
 * once the dialog's lifecycle reaches STARTED, so the setters act on a dialog that has already
 * been created.
 */
package com.telvivik.maintenance.module.dialog.simple_list

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.livedata.LiveDataObserverKt
import androidx.lifecycle.lifecycleScope
import com.calvitec.base.library.BaseBindingDialog
import com.calvitec.mvvm.adapter.MvvmRcvAdapter
import com.calvitec.mvvm.adapter.refreshList
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.databinding.DialogSimpleListBinding

class SimpleListDialog : BaseBindingDialog<DialogSimpleListBinding>() {

    /**
     * Created with the dialog instance; onPageCreated only attaches it to vLayout.
     */
    val adapter = HolderSimpleText.createAdapter()

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)

        binding.vLayout.setAdapter(adapter)
    }

    fun setTitle(value: CharSequence?) {

        // A null, empty or whitespace-only title such as "  " hides the title view.
        if (value.isNullOrBlank()) {
            ViewExtFunKt.makeGone(binding.tvDialogTitle)
        } else {
            ViewExtFunKt.makeVisible(binding.tvDialogTitle)
            ViewExtFunKt.setTextFrom(binding.tvDialogTitle, value)
        }
    }

    fun setOnItemClickListener(listener: (position: Int, item: CharSequence?) -> Unit) {

        // Each click reports the holder's bound position and data, then closes the dialog.
        adapter.setOnHolderClickListener { holder, _ ->

            listener(holder.bindingPosition, holder.bindingData)
            dismiss()
        }
    }

    fun setItems(value: List<CharSequence>) {

        adapter.refreshList(value)
    }

    companion object {

        fun simpleListTextDialog(activity: AppCompatActivity, listener: SimpleListDialog.() -> Unit) {

            SimpleListDialog().apply {

                // This is the dialog's own lifecycle scope, so the block waits while the dialog is
                // below STARTED and is dropped if the dialog is destroyed first.
                val vm = lifecycleScope

                // hand the new dialog to the caller for configuration
                vm.launchWhenStarted {

                    listener(this@apply)
                }

            }.showInActivity(activity)
        }

        fun simpleListTextDialog(fragment: Fragment?, listener: SimpleListDialog.() -> Unit) {

            // A null fragment, or one for which no AppCompatActivity is found, shows nothing.
            if (fragment != null) {
                val activity = LiveDataObserverKt.findAppCompatActivity(fragment)
                if (activity != null) {
                    simpleListTextDialog(activity, listener)
                }
            }
        }
    }

}
