package com.telvivik.maintenance.module.dialog.simple_text

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ui.util.SpanBean
import androidx.lifecycle.lifecycleScope
import com.calvitec.base.library.BaseBindingDialog
import com.calvitec.mvvm.utils.activity.makeGone
import com.calvitec.mvvm.utils.activity.makeVisible
import com.calvitec.mvvm.utils.activity.setOnSingleClick
import com.calvitec.mvvm.utils.activity.setTextFromSpanBean
import com.telvivik.maintenance.databinding.DialogSimpleTextMessageBinding

class SimpleTextMessageDialog : BaseBindingDialog<DialogSimpleTextMessageBinding>() {

    /**
     * Back presses and outside taps never close this dialog; it closes only through dismiss, as
     * the cancel button does by default.
     */
    override fun isCancelable(): Boolean {

        return false
    }

    fun setTitle(value: CharSequence?) {

        // The text is stored even when blank, so a blank title stays hidden.
        binding.tvDialogTitle.text = value

        if (value.isNullOrBlank()) {
            binding.tvDialogTitle.makeGone()
        } else {
            binding.tvDialogTitle.makeVisible()
        }
    }

    fun setMessage(value: CharSequence?) {

        binding.tvDialogText.text = value
    }

    fun setTextSpans(value: List<SpanBean?>?) {

        // A null list leaves the current text as it is, whereas setMessage(null) clears it.
        if (value != null) {
            binding.tvDialogText.setTextFromSpanBean(value)
        }
    }

    fun setOkText(value: CharSequence?) {

        binding.btDialogOk.text = value

        // Only null hides the button; an empty string keeps a visible, empty button, unlike the
        // title, which hides on blank.
        if (value == null) {
            binding.btDialogOk.makeGone()
        } else {
            binding.btDialogOk.makeVisible()
        }
    }

    fun setOkClickListener(value: ((view: View) -> Unit)?) {

        binding.btDialogOk.setOnSingleClick(null, value)
    }

    fun setCancelText(value: CharSequence?) {

        binding.btDialogCancel.text = value

        if (value == null) {
            binding.btDialogCancel.makeGone()
        } else {
            binding.btDialogCancel.makeVisible()
        }
    }

    fun setCancelClickListener(value: ((view: View) -> Unit)?) {

        binding.btDialogCancel.setOnSingleClick(null, value)
    }

    override fun onPageCreated(savedInstanceState: Bundle?) {
        super.onPageCreated(savedInstanceState)

        this.setCancelable(false)

        // Only cancel gets a default action; the OK button does nothing until setOkClickListener
        // is called.
        binding.btDialogCancel.setOnSingleClick {
            dismiss()
        }
    }

    companion object {

        fun show(fragment: Fragment, listener: (SimpleTextMessageDialog) -> Unit) {

            SimpleTextMessageDialog().apply {

                val vm = lifecycleScope

                // hand the new dialog to the caller for configuration
                vm.launchWhenStarted {

                    listener(this@apply)
                }

            }.showInFragment(fragment)
        }

        fun show(activity: AppCompatActivity, listener: (SimpleTextMessageDialog) -> Unit) {

            SimpleTextMessageDialog().apply {

                val vm = lifecycleScope

                // hand the new dialog to the caller for configuration
                vm.launchWhenStarted {

                    listener(this@apply)
                }

            }.showInActivity(activity)
        }
    }
}
