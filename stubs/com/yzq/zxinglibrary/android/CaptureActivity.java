/*
 * Stand-in for com.yzq.zxinglibrary's CaptureActivity (the yzq zxing wrapper is not served, and the
 * camera is a device). It has no camera: it decodes the QR/barcode image whose file path is given by
 * the system property "zxing.capture.image" with zxing core, and finishes with RESULT_OK and the text
 * under the extra "codedContent" (as the library does), or RESULT_CANCELED when there is no image or
 * no code in it.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CaptureActivity extends Activity {
    public static final String IMAGE_PROPERTY = "zxing.capture.image";
    public static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = decode(System.getProperty(IMAGE_PROPERTY));
        if (content == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(CODED_CONTENT, content);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    static String decode(String path) {
        if (path == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader()
                    .decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))))
                    .getText();
        } catch (Exception notFound) {
            return null;
        }
    }
}
