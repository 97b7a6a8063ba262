/*
 * Function0 singleton returning AriaProvider's download group receiver each time it is invoked;
 * MvvmDownloadGroup passes it to a lazy, which calls it at most once.
 */
package com.calvitec.mvvm.utils.aria.download_group;

import com.arialyy.aria.core.download.DownloadReceiver;

import app.download.aria.AriaProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupReceiverProvider extends Lambda<DownloadReceiver> implements Function0<DownloadReceiver> {
   public static final GroupReceiverProvider INSTANCE = new GroupReceiverProvider();

   @Override
   public final DownloadReceiver invoke() {
      return AriaProvider.INSTANCE.getDownloadGroupReceiver();
   }

   public GroupReceiverProvider() {
      super(0);
   }
}
