/*
 * RecyclerView that, when inflated from XML, gets its background from ViewStyleHelper like the
 * other Base widgets. An attribute can opt it into a fixed size, and it falls back to a vertical
 * LinearLayoutManager if the layout set none.
 */
package com.calvitec.mvvm.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitec.mvvm.R;

import app.ui.style.ViewStyleHelper;

/**
 * @Description 基础RecyclerView,提供一些列属性扩展,配合ViewStyleHelper使用.
 */
public class BaseRecyclerView extends RecyclerView {

  /**
   * Code-created instances skip both the attributes and onFinishInflate, so they get neither the
   * styled background nor a default layout manager.
   */
  public BaseRecyclerView(Context context) {
    super(context);
  }

  public BaseRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(attrs);
  }

  public final void applyAttributes(AttributeSet attrs) {
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseRecyclerView);
    ViewStyleHelper.handleCustomViewBackground(
      this,
      typedArray,
      R.styleable.BaseRecyclerView_rippleColor,
      R.styleable.BaseRecyclerView_unboundedRipple,
      R.styleable.BaseRecyclerView_backgroundNormal,
      R.styleable.BaseRecyclerView_backgroundPressed,
      R.styleable.BaseRecyclerView_backgroundUnEnable,
      R.styleable.BaseRecyclerView_cornerRadius,
      R.styleable.BaseRecyclerView_cornerSizeTopLeft,
      R.styleable.BaseRecyclerView_cornerSizeTopRight,
      R.styleable.BaseRecyclerView_cornerSizeBottomLeft,
      R.styleable.BaseRecyclerView_cornerSizeBottomRight,
      R.styleable.BaseRecyclerView_strokeColor,
      R.styleable.BaseRecyclerView_strokeWidth,
      R.styleable.BaseRecyclerView_backgroundShape
    );
    boolean hasFixedSize = typedArray.getBoolean(R.styleable.BaseRecyclerView_hasFixedSize, false);
    // hasFixedSize defaults to false and is only turned on here, never off.
    if (hasFixedSize) this.setHasFixedSize(true);
    typedArray.recycle();
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // Runs after inflation, so a layout manager named in XML, already set by the constructor, is
    // kept.
    if (getLayoutManager() == null) {
      this.setLayoutManager(new LinearLayoutManager(getContext()));
    }
  }
}
