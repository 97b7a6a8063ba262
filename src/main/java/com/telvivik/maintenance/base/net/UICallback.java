/*
 * Receiver for get and uploadFile results, always called on the main thread.
 */
package com.telvivik.maintenance.base.net;

public interface UICallback {

  void onSuccess(String result);

  void onFailure(Exception e);
}
