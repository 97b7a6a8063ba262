/*
 * Main-thread task that reports a finished download by passing the owner's destination file to its
 * progress callback's onSuccess.
 */
package com.telvivik.maintenance.base.net;

public class DownloadSuccessTask implements Runnable{
  public final FileDownloadCallback owner;

  public DownloadSuccessTask(FileDownloadCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.callback.onSuccess(owner.destFile);
  }
}
