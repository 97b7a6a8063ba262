/*
 * Registry entry pairing a loaded URL with its Float listener and target BaseImageView.
 */
package com.calvitec.mvvm.widget;

import app.media.compress.ListenerRegistry;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * @Description glide请求信息类（url，listener，view）.
 */
public final class UrlRequestKey implements ListenerRegistry.KeyedListener {

  public final String url;
  public final Function1<Float, Unit> listener;
  public final BaseImageView view;

  @SuppressWarnings("unchecked")
  public UrlRequestKey(String url, Function1<? super Float, Unit> listener, BaseImageView view) {
    this.url = url;
    this.listener = (Function1<Float, Unit>) listener;
    this.view = view;
  }

  @Override
  public String getKey() {
    return url;
  }
}
