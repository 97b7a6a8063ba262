/*
 * Contract for a page that shows loading, error and content states through a SwitchView kept in a
 * shared BaseHelperBean. Implementations expose that bean through getHelper. The static helpers in
 * Loader look up the SwitchView on each call and do nothing while it is null. The default-argument
 * variants turn an omitted argument into null and dispatch to the interface method of the given
 * instance.
 */
package app.ui.base;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.calvitec.base.library.SwitchView;
import com.calvitec.mvvm.view.SimpleSwitchView;

import kotlin.jvm.internal.Intrinsics;

public interface BasePageContract {

  void showLoadingView(@Nullable SimpleSwitchView.LoadingInfo info);

  @NonNull
  BaseHelperBean getHelper();

  void showContentView(@Nullable SimpleSwitchView.ContentInfo info);

  /**
   * Mutable holder for a page's root layout, SwitchView and Toolbar. Any of them may be null until
   * the page builds its views, and equality and hashing use all three fields.
   */
  final class BaseHelperBean {
    public LinearLayout rootView;
    public SwitchView switcherView;
    public Toolbar toolbar;

    public BaseHelperBean(@Nullable LinearLayout rootView, @Nullable SwitchView switcherView,
        @Nullable Toolbar toolbar) {
      this.rootView = rootView;
      this.switcherView = switcherView;
      this.toolbar = toolbar;
    }

    public final void setRootView(@Nullable LinearLayout rootView) {
      this.rootView = rootView;
    }

    public final SwitchView getSwitcherView() {
      return this.switcherView;
    }

    public final void setSwitcherView(@Nullable SwitchView switcherView) {
      this.switcherView = switcherView;
    }

    public final void setToolbar(@Nullable Toolbar toolbar) {
      this.toolbar = toolbar;
    }

    @Override
    public boolean equals(Object other) {
      // The same instance is equal at once. Any other bean matches only when each of the three
      // fields compares equal through the null-safe Intrinsics.areEqual.
      if (this != other) {
        if (other instanceof BasePageContract.BaseHelperBean) {
          BasePageContract.BaseHelperBean bean = (BasePageContract.BaseHelperBean) other;
          if (Intrinsics.areEqual(this.rootView, bean.rootView) && Intrinsics.areEqual(this.switcherView, bean.switcherView) && Intrinsics.areEqual(this.toolbar, bean.toolbar)) {
            return true;
          }

          return false;
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      LinearLayout root = this.rootView;
      int toolbarHash = 0;
      int hash;
      if (root == null) {
        hash = 0;
      } else {
        hash = root.hashCode();
      }

      // The three hashes combine as ((root * 31) + switcher) * 31 + toolbar, with null counting as
      // 0. For example, root null, switcher 5 and toolbar 2 give (0 + 5) * 31 + 2 = 157.
      int result = hash * 31;
      ViewGroup view = this.switcherView;
      hash = 0;
      if (view != null) {
        hash = view.hashCode();
      }

      hash = (result + hash) * 31;
      view = this.toolbar;
      if (view != null) {
        toolbarHash = view.hashCode();
      }

      return hash + toolbarHash;
    }

    @NonNull
    @Override
    public String toString() {
      return "BaseHelperBean(rootView=" + this.rootView + ", switcherView=" + this.switcherView + ", toolbar=" + this.toolbar + ")";
    }
  }

  final class Loader {
    /**
     * A non-null handler signals a super call with default arguments, which is rejected.
     */
    public static void showLoadingView$default(BasePageContract $self, SimpleSwitchView.LoadingInfo info, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoadingView");
      }
      // Bit 1 of mask marks info as omitted: mask 1 passes null, and mask 0 passes info unchanged.
      $self.showLoadingView((mask & 1) != 0 ? null : info);
    }

    public static void showLoadingView(BasePageContract $self, SimpleSwitchView.LoadingInfo info) {
      Intrinsics.checkNotNullParameter($self, "this");
      // The SwitchView is read from the helper at call time, so this is a no-op until the bean's
      // switcherView has been set.
      SwitchView view = $self.getHelper().getSwitcherView();
      if (view != null) {
        view.showLoading(info);
      }
    }

    /**
     * Error states go to SwitchView.showOther with the given info, under the same null check.
     */
    public static void showError(BasePageContract $self, SimpleSwitchView.OtherInfo info) {
      Intrinsics.checkNotNullParameter($self, "this");
      SwitchView view = $self.getHelper().getSwitcherView();
      if (view != null) {
        view.showOther(info);
      }
    }

    public static void showContentView$default(BasePageContract $self, SimpleSwitchView.ContentInfo info, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showContentView");
      }
      $self.showContentView((mask & 1) != 0 ? null : info);
    }

    public static void showContentView(BasePageContract $self, SimpleSwitchView.ContentInfo info) {
      Intrinsics.checkNotNullParameter($self, "this");
      SwitchView view = $self.getHelper().getSwitcherView();
      if (view != null) {
        view.showContent(info);
      }
    }
  }
}
