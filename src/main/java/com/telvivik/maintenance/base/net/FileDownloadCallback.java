/*
 * OkHttp callback that streams a response body into a destination file. It reports progress,
 * success and errors to a ProgressUICallback by posting each report to HttpUtils' main-thread
 * handler. With a null callback the file is still written, but nothing is reported.
 */
package com.telvivik.maintenance.base.net;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileDownloadCallback implements Callback {

  public final ProgressUICallback callback;
  public final File destFile;
  public FileDownloadCallback(ProgressUICallback callback, File destFile) {
    super();
    this.callback = callback;
    this.destFile = destFile;
  }

  @Override
  public void onFailure(Call call, final IOException e) {
    if (callback != null) {
      HttpUtils.mHandler.post(new Runnable() {
        @Override
        public void run() {
          callback.onError(e);
        }
      });
    }
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    InputStream is = null;
    byte[] buf = new byte[2048];
    int len = 0;
    FileOutputStream fos = null;

    try {
      // A non-2xx status closes the body and throws; the catch below turns that into a posted
      // onError.
      if (!response.isSuccessful()) {
        response.body().close();
        throw new IOException("Unexpected HTTP status " + response.code());
      }
      // contentLength is -1 when the server sends no length, so total can be -1 in onProgress.
      final long total = response.body().contentLength();
      long current = 0;
      is = response.body().byteStream();
      fos = new FileOutputStream(destFile);
      while ((len = is.read(buf)) != -1) {
        current += len;
        // Copied into a final local so each posted Runnable reports the byte count of its own
        // read, for example 2048 and then 4096 for full buffers.
        final long progress = current;
        fos.write(buf, 0, len);
        if (callback != null) {
          HttpUtils.mHandler.post(new Runnable() {
            @Override
            public void run() {
              callback.onProgress(progress, total);
            }
          });
        }
      }
      fos.flush();
      if (callback != null) {
        // Posted after flush, so success is signalled only once every byte has been written.
        HttpUtils.mHandler.post(new DownloadSuccessTask(FileDownloadCallback.this));
      }
    } catch (final Exception e) {
      if (callback != null) {
        HttpUtils.mHandler.post(new Runnable() {
          @Override
          public void run() {
            callback.onError(e);
          }
        });
      }
    } finally {
      if (is != null)
        is.close();
      if (fos != null)
        fos.close();
    }
  }
}
