/*
 * ImageView that takes the same styled background attributes as the other Base widgets and loads
 * images from a URL with Glide. When a load comes with a listener, a UrlRequestKey holding the
 * URL, listener and view is registered in ListenerRegistry. That registration follows the window:
 * it is renewed on attach and dropped on detach.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvitec.mvvm.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.media.compress.ListenerRegistry;
import app.ui.style.ViewStyleHelper;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.Unit;

/**
 * @Description 基础ImageView,提供一些列属性扩展,配合ViewStyleHelper使用.
 */
public class BaseImageView extends AppCompatImageView {

  public BaseImageView(Context context) {
    super(context);
  }

  public BaseImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(attrs);
  }

  public final void applyAttributes(AttributeSet attrs) {
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseImageView);
    ViewStyleHelper.handleCustomViewBackground(
      this,
      typedArray,
      R.styleable.BaseImageView_rippleColor,
      R.styleable.BaseImageView_unboundedRipple,
      R.styleable.BaseImageView_backgroundNormal,
      R.styleable.BaseImageView_backgroundPressed,
      R.styleable.BaseImageView_backgroundUnEnable,
      R.styleable.BaseImageView_cornerRadius,
      R.styleable.BaseImageView_cornerSizeTopLeft,
      R.styleable.BaseImageView_cornerSizeTopRight,
      R.styleable.BaseImageView_cornerSizeBottomLeft,
      R.styleable.BaseImageView_cornerSizeBottomRight,
      R.styleable.BaseImageView_strokeColor,
      R.styleable.BaseImageView_strokeWidth,
      R.styleable.BaseImageView_backgroundShape
    );
    typedArray.recycle();
  }

  /**
   * Key from the last listener load, kept so it can be unregistered when replaced or when the view
   * detaches; null until then.
   */
  public ListenerRegistry.KeyedListener registeredKey;

  /**
   * 业务层传入url,调用Glide加载;url为空时清除当前图片.
   */
  public void setImageUrl(String url) {
    setImageUrl(url, null);
  }

  public void setImageUrl(String url, Function1<? super Float, Unit> listener) {
    // A null or blank URL clears the current request and image; a URL without a listener loads
    // normally and leaves registeredKey unchanged.
    if (url == null || StringsKt.isBlank(url) || listener == null) {
      RequestManager manager = Glide.with(this);
      if (url == null || StringsKt.isBlank(url)) {
        manager.clear(this);
      } else {
        manager.asDrawable().load(url).into(this);
      }
    } else {
      // Unregistering the previous key first keeps a replaced listener from staying registered.
      ListenerRegistry.unRegister(registeredKey);
      registeredKey = new UrlRequestKey(url, listener, this);
      ListenerRegistry.register(registeredKey);
      RequestManager manager = Glide.with(this);
      manager.asDrawable().load(url).into(this);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Re-registers the key removed in onDetachedFromWindow, so a view attached again keeps its
    // listener.
    ListenerRegistry.KeyedListener key = registeredKey;
    if (key != null) {
      ListenerRegistry.register(key);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Called even when registeredKey is null, that is, when no listener load has happened.
    ListenerRegistry.unRegister(registeredKey);
  }
}
