/*
 * Function0 singleton that returns AriaProvider's download receiver on each invoke; MvvmDownload
 * hands it to a lazy, which calls it once.
 */
package com.calvitec.mvvm.utils.aria.download;

import com.arialyy.aria.core.download.DownloadReceiver;

import app.download.aria.AriaProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReceiverProvider extends Lambda<DownloadReceiver> implements Function0<DownloadReceiver> {
   public static final ReceiverProvider INSTANCE = new ReceiverProvider();

   @Override
   public final DownloadReceiver invoke() {
      return AriaProvider.INSTANCE.getDownloadReceiver();
   }

   public ReceiverProvider() {
      super(0);
   }
}
