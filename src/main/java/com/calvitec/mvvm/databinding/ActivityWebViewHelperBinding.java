/*
 * Binds the web-view helper layout, whose root is a SwipeRefreshLayout, to typed fields for a
 * floating button, a progress bar, an inner linear layout and a web view. inflate builds the
 * layout and passes its root to bind, which resolves each child by id in order and throws on the
 * first one that is absent. The root itself is exposed twice, through getRoot and as
 * helperLoading.
 */
package com.calvitec.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvitec.mvvm.R;
import com.calvitec.mvvm.widget.BaseFloatingActionButton;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseWebView;

public final class ActivityWebViewHelperBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final BaseFloatingActionButton helperFab;

  /**
   * Same object as rootView; bind assigns the root to it instead of looking up a child.
   */
  @NonNull
  public final SwipeRefreshLayout helperLoading;

  @NonNull
  public final ContentLoadingProgressBar helperPb;

  @NonNull
  public final BaseLinearLayout helperRootView;

  @NonNull
  public final BaseWebView helperWebView;

  private ActivityWebViewHelperBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BaseFloatingActionButton helperFab, @NonNull SwipeRefreshLayout helperLoading,
      @NonNull ContentLoadingProgressBar helperPb, @NonNull BaseLinearLayout helperRootView,
      @NonNull BaseWebView helperWebView) {
    this.rootView = rootView;
    this.helperFab = helperFab;
    this.helperLoading = helperLoading;
    this.helperPb = helperPb;
    this.helperRootView = helperRootView;
    this.helperWebView = helperWebView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root; when attachToParent is
    // true the parent must be non-null and gets the view added after inflation.
    View root = inflater.inflate(R.layout.activity_web_view_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewHelperBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves the id of the first missing view for the
    // exception message.
    int id;
    missingId: {
      id = R.id.helperFab;
      BaseFloatingActionButton helperFab = ViewBindings.findChildViewById(rootView, id);
      if (helperFab == null) {
        break missingId;
      }

      // This field needs no lookup, but the root must itself be a SwipeRefreshLayout; otherwise
      // this cast throws ClassCastException before the remaining children are checked.
      SwipeRefreshLayout helperLoading = (SwipeRefreshLayout) rootView;

      id = R.id.helperPb;
      ContentLoadingProgressBar helperPb = ViewBindings.findChildViewById(rootView, id);
      if (helperPb == null) {
        break missingId;
      }

      id = R.id.helperRootView;
      BaseLinearLayout helperRootView = ViewBindings.findChildViewById(rootView, id);
      if (helperRootView == null) {
        break missingId;
      }

      id = R.id.helperWebView;
      BaseWebView helperWebView = ViewBindings.findChildViewById(rootView, id);
      if (helperWebView == null) {
        break missingId;
      }

      return new ActivityWebViewHelperBinding((SwipeRefreshLayout) rootView, helperFab,
          helperLoading, helperPb, helperRootView, helperWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
