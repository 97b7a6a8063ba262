/*
 * Tracks the soft keyboard height for a window and reports it to heightListener as (current
 * height, final height). On API 30 and above, onCreate stops the window from fitting system
 * windows and from adjusting for the keyboard. Heights then come from a WindowInsetsAnimation
 * callback on the decor view and, when useInsetsListener is set, from an insets listener; a shared
 * flag stops the listener once the first animation is prepared. Below API 30 it posts a one-time
 * read of the visible display frame's bottom into baseBottom and attaches layoutListener to the
 * container's view tree. onDestroy undoes that setup, drops heightListener and unregisters the
 * helper from the lifecycle.
 */
package com.calvitec.mvvm.utils.android_r;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.calvitec.mvvm.base.helper.ILifecycleObserver;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import java.util.List;

/**
 * [key board show helper]
 */
public final class ImeHelper implements ILifecycleObserver {

  /**
   * Window whose decor view receives the insets callbacks; if null, setupInsetsAnimation installs
   * nothing, yet resetWindowInsets still dereferences it whenever decorFitsSystemWindows is true.
   */
  public Window window;

  /**
   * [If SDK version >= 30, you can choose whether to also use an OnApplyWindowInsetsListener]
   */
  public boolean useInsetsListener;
  /**
   * Final keyboard height without the navigation bar, e.g. upper-bound bottom 900 minus navigation
   * bar 48 gives 852; the insets-listener path does not clamp it, so ime 0 with navigation 48
   * stores -48.
   */
  public int imeHeight;
  /**
   * When true, setup turns decor fitting off and resetWindowInsets turns it back on; when false,
   * both leave the window's setting untouched.
   */
  public boolean decorFitsSystemWindows;
  /**
   * Reused output rectangle for getWindowVisibleDisplayFrame, so it must be non-null before
   * initLayoutListener runs.
   */
  public Rect visibleFrame;
  /**
   * Receives (current height clamped at 0, imeHeight); both reporting paths skip the call while it
   * is null, so nothing is reported after onDestroy clears it.
   */
  public Function2<? super Integer, ? super Integer, Unit> heightListener;
  public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
  /**
   * Bottom edge of the visible frame, captured once on the pre-30 path.
   */
  public int baseBottom;

  /**
   * Supplies the FrameLayout used for posting, view tree observation and insets reset;
   * getContainer triggers its initializer on first use.
   */
  public Lazy containerLazy;
  public static final Companion Companion = new Companion();

  /**
   * Static accessors through which the anonymous animation callback reads and writes the helper's
   * fields.
   */
  public static final int getImeHeight(ImeHelper helper) {
    return helper.imeHeight;
  }

  public static final Function2 getHeightListener(ImeHelper helper) {
    return helper.heightListener;
  }

  public static final void setImeHeight(ImeHelper helper, int imeHeight) {
    helper.imeHeight = imeHeight;
  }

  public final FrameLayout getContainer() {
    return (FrameLayout) this.containerLazy.getValue();
  }

  @Override
  public void onCreate(LifecycleOwner lifecycleOwner) {
    ILifecycleObserver.DefaultImpls.dispatchCreate(this, lifecycleOwner);
    // WindowInsetsAnimation and setDecorFitsSystemWindows exist only from API 30, so older
    // versions fall back to global layout observation.
    if (Build.VERSION.SDK_INT >= 30) {
      setupInsetsAnimation(this.window);
    } else {
      final ImeHelper helper = this;
      // Runs through the container's message queue, so the frame is read after onCreate returns
      // instead of inline.
      this.getContainer()
          .post(
              new Runnable() {
                @Override
                public void run() {
                  initLayoutListener(helper);
                }
              });
    }
  }

  /**
   * If the view tree observer is null, the frame is still recorded but no layout listener is
   * registered.
   */
  public static final void initLayoutListener(ImeHelper helper) {
    helper.getContainer().getWindowVisibleDisplayFrame(helper.visibleFrame);
    Rect visibleFrame = helper.visibleFrame;
    // initLayoutListener only stores this bottom; it computes no keyboard height itself.
    int baseBottom = visibleFrame.bottom;
    helper.baseBottom = baseBottom;
    ViewTreeObserver viewTreeObserver = helper.getContainer().getViewTreeObserver();
    if (viewTreeObserver != null) {
      viewTreeObserver.addOnGlobalLayoutListener(helper.layoutListener);
    }
  }

  @Override
  public void onDestroy(LifecycleOwner lifecycleOwner) {
    ILifecycleObserver.DefaultImpls.dispatchDestroy(this, lifecycleOwner);
    // Only API 30 and above changed window settings that need undoing.
    if (Build.VERSION.SDK_INT >= 30) {
      this.resetWindowInsets(lifecycleOwner);
    }
    // Cleared before the listener removal, so any late insets or animation callback finds null and
    // skips reporting.
    heightListener = null;
    ViewTreeObserver viewTreeObserver = getContainer().getViewTreeObserver();
    if (viewTreeObserver != null) {
      viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
    }
    // Removes itself from the owner so that lifecycle keeps no reference after destroy.
    lifecycleOwner.getLifecycle().removeObserver(this);
  }

  @Override
  public void onPause(LifecycleOwner owner) {
    ILifecycleObserver.DefaultImpls.dispatchPause(this, owner);
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    ILifecycleObserver.DefaultImpls.dispatchResume(this, owner);
  }

  @Override
  public void onStart(LifecycleOwner owner) {
    ILifecycleObserver.DefaultImpls.dispatchStart(this, owner);
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    ILifecycleObserver.DefaultImpls.dispatchStop(this, owner);
  }

  @Override
  public void onCreate() {
    ILifecycleObserver.DefaultImpls.defaultCreate(this);
  }

  @Override
  public void onDestroy() {
    ILifecycleObserver.DefaultImpls.defaultDestroy(this);
  }

  @Override
  public void onPause() {
    ILifecycleObserver.DefaultImpls.defaultPause(this);
  }

  @Override
  public void onResume() {
    ILifecycleObserver.DefaultImpls.defaultResume(this);
  }

  @Override
  public void onStart() {
    ILifecycleObserver.DefaultImpls.defaultStart(this);
  }

  @Override
  public void onStop() {
    ILifecycleObserver.DefaultImpls.defaultStop(this);
  }

  /**
   * Installs the API 30+ keyboard tracking; a null window returns before any window or view
   * change.
   */
  public final void setupInsetsAnimation(Window window) {
    if (window == null) {
      return;
    }
    View view = window.getDecorView();

    boolean decorFitsSystemWindows = this.decorFitsSystemWindows;
    // Only a true flag changes the window, so reset restores exactly what was changed here.
    if (decorFitsSystemWindows) {
      window.setDecorFitsSystemWindows(false);
    }

    // With ADJUST_NOTHING the window neither resizes nor pans for the keyboard, so the keyboard
    // reaches the UI only through the reported heights.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    // Shared by the insets listener and the animation callback: false until onPrepare and never
    // reset in this class, so the listener stops reporting after the first animation.
    final Ref.BooleanRef isCanAnim = new Ref.BooleanRef();
    if (useInsetsListener) {
      final ImeHelper helper = this;
      view.setOnApplyWindowInsetsListener(
          new View.OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsets onApplyWindowInsets(View hostView, WindowInsets insets) {
              return ImeHelper.onApplyInsets(isCanAnim, helper, hostView, insets);
            }
          });
    }
    // Holds the latest animation's upper-bound bottom inset, written in onStart and read on every
    // onProgress frame.
    final Ref.IntRef imeAndNavigationBarHeight = new Ref.IntRef();
    view.setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(1) {
      /** 标记键盘动画已开始，此后键盘高度只由动画回调上报 */
      @Override
      public void onPrepare(WindowInsetsAnimation animation) {
        super.onPrepare(animation);
        isCanAnim.element = true;
      }

      /** 记录动画结束时的底部距离（键盘加导航栏） */
      @Override
      public WindowInsetsAnimation.Bounds onStart(
          WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        Ref.IntRef insetsRef = imeAndNavigationBarHeight;
        // The upper bound is the fully shown end of the animation; its bottom is treated as
        // keyboard plus navigation bar.
        int imeAndNavigationBarHeight = bounds.getUpperBound().bottom;
        insetsRef.element = imeAndNavigationBarHeight;
        bounds = super.onStart(animation, bounds);
        return bounds;
      }

      /** 动画过程中按帧回调键盘高度 */
      @Override
      public WindowInsets onProgress(
          WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        int imeHeight = insets.getInsets(WindowInsets.Type.ime()).bottom;
        int navigationBarHeight = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
        // Final height for this animation, e.g. upper bound 900 with navigation 48 gives 852 on
        // every frame.
        ImeHelper.setImeHeight(ImeHelper.this, imeAndNavigationBarHeight.element - navigationBarHeight);
        final Function2 heightListener = ImeHelper.getHeightListener(ImeHelper.this);
        if (heightListener != null) {
          // The first argument follows the frame, e.g. ime inset 400 with navigation 48 reports
          // 352, and a frame with ime 0 reports 0 instead of -48.
          heightListener.invoke(
              Math.max(imeHeight - navigationBarHeight, 0), ImeHelper.getImeHeight(ImeHelper.this));
        }
        return insets;
      }
    });
  }

  /**
   * 键盘动画开始前，通过onApplyWindowInsets上报键盘高度
   */
  public static final WindowInsets onApplyInsets(Ref.BooleanRef isCanAnim, final ImeHelper helper, View view, WindowInsets insets) {
    // Reports only before any insets animation has been prepared; after that, onProgress is the
    // sole source of heights.
    if (!isCanAnim.element) {
      int imeHeight = insets.getInsets(WindowInsets.Type.ime()).bottom;
      int navigationBarHeight = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
      helper.imeHeight = imeHeight - navigationBarHeight;
      final Function2 listener = helper.heightListener;
      if (listener != null) {
        listener.invoke(Math.max(imeHeight - navigationBarHeight, 0), helper.imeHeight);
      }
    }
    return insets;
  }

  public final void resetWindowInsets(LifecycleOwner lifecycleOwner) {
    // Mirrors setup: decor fitting is restored only if setup turned it off.
    if (this.decorFitsSystemWindows) {
      this.window.setDecorFitsSystemWindows(true);
    }
    final FrameLayout container = this.getContainer();
    // Both clears act on the container returned by the lazy.
    container.setOnApplyWindowInsetsListener(null);
    container.setWindowInsetsAnimationCallback(null);
  }

  public static final class Companion {

    public Companion() {
    }
  }
}
