/*
 * Shows a message dialog that cannot be cancelled, with a title, message text or spans, and OK and
 * Cancel buttons. Each setter writes one view of the binding. The title hides when blank, but each
 * button hides only when its text is null. onPageCreated makes Cancel dismiss by default. The show
 * builders display the dialog in a fragment or activity, then run the caller's block once it is
 * STARTED.
 */
package com.telvivik.maintenance.module.dialog.simple_text

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.util.SpanBean
import androidx.lifecycle.lifecycleScope
import com.calvitec.base.library.BaseBindingDialog
import com.calvitec.mvvm.utils.activity.ViewExtFunKt
import com.telvivik.maintenance.databinding.DialogSimpleTextMessageBinding

class SimpleTextMessageDialog : BaseBindingDialog<DialogSimpleTextMessageBinding>() {

    /**
     * Always false, and onPageCreated also calls setCancelable(false), so the back key and outside
     * taps do not close the dialog.
     */
    override fun isCancelable(): Boolean {

        return false
    }

    fun setTitle(value: CharSequence?) {

        // The text is written before the visibility check, so a blank title is still stored in the
        // hidden view.
        binding.tvDialogTitle.text = value

        if (value.isNullOrBlank()) {
            ViewExtFunKt.makeGone(binding.tvDialogTitle)
        } else {
            ViewExtFunKt.makeVisible(binding.tvDialogTitle)
        }
    }

    fun setMessage(value: CharSequence?) {

        binding.tvDialogText.text = value
    }

    fun setTextSpans(value: List<SpanBean?>?) {

        // A null list leaves the current message alone, but an empty list is still passed on.
        if (value != null) {
            ViewExtFunKt.setTextFromSpanBean(binding.tvDialogText, value)
        }
    }

    fun setOkText(value: CharSequence?) {

        binding.btDialogOk.text = value

        // Only null hides the button; an empty string keeps it visible with no label.
        if (value == null) {
            ViewExtFunKt.makeGone(binding.btDialogOk)
        } else {
            ViewExtFunKt.makeVisible(binding.btDialogOk)
        }
    }

    fun setOkClickListener(value: ((view: View) -> Unit)?) {

        ViewExtFunKt.setOnSingleClick(binding.btDialogOk, null, value)
    }

    fun setCancelText(value: CharSequence?) {

        binding.btDialogCancel.text = value

        if (value == null) {
            ViewExtFunKt.makeGone(binding.btDialogCancel)
        } else {
            ViewExtFunKt.makeVisible(binding.btDialogCancel)
        }
    }

    fun setCancelClickListener(value: ((view: View) -> Unit)?) {

        ViewExtFunKt.setOnSingleClick(binding.btDialogCancel, null, value)
    }

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)

        this.setCancelable(false)

        ViewExtFunKt.setOnSingleClick(binding.btDialogCancel, null) {
            dismiss()
        }
    }

    companion object {

        fun show(fragment: Fragment, listener: SimpleTextMessageDialog.() -> Unit) {

            SimpleTextMessageDialog().apply {

                val vm = lifecycleScope

                // hand the new dialog to the caller for configuration
                vm.launchWhenStarted {

                    listener(this@apply)
                }

            }.showInFragment(fragment)
        }

        /**
         * With a null activity the dialog is never shown, so its lifecycle never starts and the
         * listener block never runs.
         */
        fun show(activity: AppCompatActivity?, listener: SimpleTextMessageDialog.() -> Unit) {

            SimpleTextMessageDialog().apply {

                val vm = lifecycleScope

                // hand the new dialog to the caller for configuration
                vm.launchWhenStarted {

                    listener(this@apply)
                }

            }.showInActivity(activity ?: return)
        }
    }
}
