package com.telvivik.maintenance.module.activity.qrcode

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.delegate.ViewModelDelegate
import app.ui.util.UiKt
import com.telvivik.maintenance.databinding.ActivityQrCodeBinding

/**
 * 扫码接单: a bike code is scanned or typed, and the order of that bike is taken at once
 * (QrViewModel.getMainQR). The taken order's id goes back to the caller with "from" = 9999, which
 * MainActivity turns into the order detail.
 */
class QrCodeActivity : AppCompatActivity() {

    private val qrViewModel by ViewModelDelegate(QrViewModel::class.java, null, null)

    private lateinit var binding: ActivityQrCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.scanView.setCallback { result ->
            binding.etCode.setText(result.content.orEmpty())
            takeOrder(result.content)
        }
        binding.btCommit.setOnClickListener { takeOrder(binding.etCode.text?.toString()) }
    }

    private fun takeOrder(code: String?) {
        val sysCode = code?.trim().orEmpty()
        // An empty code sends nothing.
        if (sysCode.isEmpty()) {
            UiKt.toast("请输入或扫描车辆编号", 0, null)
            return
        }
        qrViewModel.getMainQR(sysCode) { orderId ->
            setResult(RESULT_OK, Intent().putExtra("from", 9999).putExtra("orderId", orderId))
            finish()
        }
    }
}
