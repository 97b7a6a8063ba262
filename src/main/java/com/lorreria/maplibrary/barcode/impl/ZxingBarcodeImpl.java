/*
 * Scans by launching the library's CaptureActivity for a result under request code 666. When that
 * activity returns RESULT_OK with data, the codedContent string extra is wrapped in a Result and
 * passed to the callback stored by decode. Cancelled scans and other request codes deliver
 * nothing.
 */
package com.lorreria.maplibrary.barcode.impl;

import android.app.Activity;
import android.content.Intent;

import com.lorreria.maplibrary.barcode.BaseScanBarcode;
import com.yzq.zxinglibrary.android.CaptureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZxingBarcodeImpl extends BaseScanBarcode {

    @Override
    public void startScan() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        startActivityForResult(intent, this.scanRequestCode);
    }

    public final int scanRequestCode = 666;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.scanRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            String scanResult = data.getStringExtra("codedContent");

            Function1<Result, Unit> cb = getCallback();
            if (null != cb) {
                cb.invoke(new Result(scanResult));
            }

        }
    }

}
