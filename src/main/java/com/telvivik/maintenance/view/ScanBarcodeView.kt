package com.telvivik.maintenance.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.barcode.BarcodeScanner
import com.thinker.radishsaas_android_maintance.zzx.R

/**
 * 扫码按钮：点击后扫描条码，把结果交给 setCallback 设置的回调
 */
class ScanBarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var callback: ((BarcodeScanner.Result) -> Unit)? = null

    init {
        if (drawable == null) setImageResource(R.drawable.scanxhdpi)
        setOnClickListener { scan() }
    }

    fun setCallback(callback: (BarcodeScanner.Result) -> Unit) {
        this.callback = callback
    }

    /**
     * The scanner is a headless fragment of the hosting fragment (or else of the activity). Its
     * transaction runs at once, so it can start the scan in this same tap.
     */
    private fun scan() {
        val fragment = try {
            FragmentManager.findFragment<Fragment>(this)
        } catch (notInFragment: IllegalStateException) {
            null
        }
        val fm = fragment?.childFragmentManager ?: findActivity(context)?.supportFragmentManager ?: return
        val scanner = BarcodeScanner.COMPANION.fromFragmentManager(fm)
        fm.executePendingTransactions()
        scanner.decode(BarcodeScanner.Companion.BarcodeRequest()) { result ->
            callback?.invoke(result)
        }
    }

    private fun findActivity(context: Context?): AppCompatActivity? = when (context) {
        is AppCompatActivity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    companion object {
        /**
         * A scanned code is put into the password view, as if typed there.
         */
        @JvmStatic
        fun bindPasswordView(scan: ScanBarcodeView, passwordView: PasswordEditView) {
            scan.setCallback { result ->
                passwordView.setValue(result.content ?: "")
            }
        }
    }
}
