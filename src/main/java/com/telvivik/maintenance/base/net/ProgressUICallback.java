/*
 * Receiver for file downloads; FileDownloadCallback posts each of these calls to the main thread.
 */
package com.telvivik.maintenance.base.net;

import java.io.File;

public interface ProgressUICallback {

  void onProgress(long progress, long total);

  void onSuccess(File destFileObj);

  void onError(Exception e);
}
