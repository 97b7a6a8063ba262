/*
 * Function object handed to LazyKt.lazy by MvvmUpload; invoke fetches the upload receiver from
 * AriaProvider, and the lazy field calls it at most once.
 */
package com.calvitec.mvvm.utils.aria.upload;

import app.download.aria.AriaProvider;

import com.arialyy.aria.core.upload.UploadReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the Aria upload receiver for MvvmUpload's lazy field
public final class ReceiverProvider extends Lambda<UploadReceiver> implements Function0<UploadReceiver> {
    public static final ReceiverProvider INSTANCE = new ReceiverProvider();

    public ReceiverProvider() {
        // An arity of 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public UploadReceiver invoke() {
        return AriaProvider.INSTANCE.getUploadReceiver();
    }
}
