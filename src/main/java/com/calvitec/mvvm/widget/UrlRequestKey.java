package com.calvitec.mvvm.widget;

import app.media.compress.ListenerRegistry;

import e.a0.c.l;
import e.s;

/**
 * @Description glide请求信息类（url，listener，view）.
 */
public final class UrlRequestKey implements ListenerRegistry.KeyedListener {

  public final String url;
  public final l<Float, s> listener;
  public final BaseImageView view;

  @SuppressWarnings("unchecked")
  public UrlRequestKey(String url, l<? super Float, s> listener, BaseImageView view) {
    this.url = url;
    // Narrowed to Float so callers may pass a listener declared for a wider input type.
    this.listener = (l<Float, s>) listener;
    this.view = view;
  }

  /**
   * The key is the url alone. The listener and the view play no part in it.
   */
  @Override
  public String getKey() {
    return url;
  }
}
