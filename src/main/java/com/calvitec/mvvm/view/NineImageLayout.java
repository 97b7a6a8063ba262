/*
 * Arranges children in a grid of equal squares, maxPerLine per row, with horizontalSpace and
 * verticalSpace between cells. onMeasure takes the full offered width and derives the height from
 * the row count; onLayout gives child i the cell at row i / maxPerLine and column i % maxPerLine.
 * With oneViewFreeLayout and a single child, the base class measures and the child sits at the
 * top-left corner at its own measured size. The listener and placeholder fields are only stored
 * and returned here.
 */
package com.calvitec.mvvm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.view.ViewGroupKt;

import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.widget.BaseFrameLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

/**
 * 功能介绍：九宫格布局
 */
public class NineImageLayout extends BaseFrameLayout {

  public int horizontalSpace = ViewExtFunKt.dpToPxInt(4); // 水平间隔
  /**
   * Copies the initial horizontal value once; later calls to setHorizontalSpace leave it
   * unchanged.
   */
  public int verticalSpace = horizontalSpace; // 垂直间隔
  public int maxPerLine = 3; // 最大一行显示的数量
  public boolean oneViewFreeLayout = true; // 只有一个 view 的时候自由布局
  public Integer placeholderRes;
  public Function1<? super Context, ? extends View> onCreateViewListener;
  public Function3<? super View, ? super List<String>, ? super Integer, Unit> onViewClickListener;
  public Function4<? super View, ? super List<String>, ? super String, ? super Integer, Unit> onBindViewListener;

  public final SparseArray<View> views = new SparseArray<>();

  public NineImageLayout(@NonNull Context context) {
    super(context);
  }

  public NineImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public NineImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int childCount = getChildCount();
    if (childCount == 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else if(oneViewFreeLayout && getChildCount() <=1){
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      // The height spec is ignored. Example: width 300, spacing 4 and 3 per row give a side of 97;
      // five children give (5 - 1) / 3 = 1 extra row, so the height is 97 + 101 = 198.
      int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      int sideLength = getSideLength(widthSize);
      int lines = (getChildCount() - 1) / maxPerLine;
      int newHeight = sideLength + (sideLength + verticalSpace) * lines;
      setMeasuredDimension(widthSize, newHeight);
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Positions are recomputed on every layout pass, since children may change while the bounds stay the same.
    if(!changed && getChildCount() == 0) return;
    if (getChildCount() == 1) {
      if (oneViewFreeLayout) {
        View view = getChildAt(0);
        // Placed at its measured size from this view's own origin, not stretched to a grid cell.
        view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());
      } else {
        layoutChildren(left, top, right, bottom);
      }
    } else {
      layoutChildren(left, top, right, bottom);
    }
  }

  public final void layoutChildren(int left, int top, int right, int bottom) {
    int index = 0;
    for (Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator(); iterator.hasNext(); ) {
      View view = iterator.next();
      // Cell positions start at 0 because child layout coordinates are relative to this view; left
      // and right only enter through the width. Example: index 4 with 3 per row, side 97 and
      // spacing 4 is row 1, column 1, with bounds 101, 101, 198, 198.
      int row = index / getMaxPerLine();
      int column = index % getMaxPerLine();
      int sideLength = getSideLength(right - left);
      int leftPos = (sideLength + getHorizontalSpace()) * column;
      int topPos = (sideLength + getVerticalSpace()) * row;
      int rightPos = leftPos + sideLength;
      int bottomPos = topPos + sideLength;
      view.layout(leftPos, topPos, rightPos, bottomPos);
      index++;
    }
  }

  public final int getSideLength(int viewWidthSize) {
    // Integer division drops the remainder: width 300 leaves 292 / 3 = 97, so three cells and two
    // gaps fill 299 pixels and the last pixel stays empty.
    return (viewWidthSize - horizontalSpace * (maxPerLine - 1)) / maxPerLine;
  }


  public final int getHorizontalSpace() {
    return horizontalSpace;
  }

  /**
   * The setters only assign; the new spacing or column count applies at the next measure and
   * layout pass, which they do not request.
   */
  public final void setHorizontalSpace(int horizontalSpace) {
    this.horizontalSpace = horizontalSpace;
  }

  public final int getVerticalSpace() {
    return verticalSpace;
  }

  public final void setVerticalSpace(int verticalSpace) {
    this.verticalSpace = verticalSpace;
  }

  public final int getMaxPerLine() {
    return maxPerLine;
  }

  public final void setMaxPerLine(int maxPerLine) {
    this.maxPerLine = maxPerLine;
  }

  public final boolean getOneViewFreeLayout() {
    return oneViewFreeLayout;
  }

  public final void setOneViewFreeLayout(boolean oneViewFreeLayout) {
    this.oneViewFreeLayout = oneViewFreeLayout;
  }

  public final Integer getPlaceholderRes() {
    return placeholderRes;
  }

  public final void setPlaceholderRes(Integer placeholderRes) {
    this.placeholderRes = placeholderRes;
  }

  public final Function1<Context, View> getOnCreateViewListener() {
    return (Function1<Context, View>) onCreateViewListener;
  }

  public final void setOnCreateViewListener(Function1<? super Context, ? extends View> onCreateViewListener) {
    this.onCreateViewListener = onCreateViewListener;
  }

  public final Function3<View, List<String>, Integer, Unit> getOnViewClickListener() {
    return (Function3<View, List<String>, Integer, Unit>) onViewClickListener;
  }

  public final void setOnViewClickListener(Function3<? super View, ? super List<String>, ? super Integer, Unit> onViewClickListener) {
    this.onViewClickListener = onViewClickListener;
  }

  public final Function4<View, List<String>, String, Integer, Unit> getOnBindViewListener() {
    return (Function4<View, List<String>, String, Integer, Unit>) onBindViewListener;
  }

  public final void setOnBindViewListener(Function4<? super View, ? super List<String>, ? super String, ? super Integer, Unit> onBindViewListener) {
    this.onBindViewListener = onBindViewListener;
  }

}
