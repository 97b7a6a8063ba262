/*
 * Builds a page's view tree and keeps its parts in helperBean, so the BasePageContract state
 * methods can reach the SwitchView. createRootView creates the optional toolbar and SwitchView and
 * returns the container that content should go into. bindView then puts the content (a layout id,
 * View or ViewBinding) into that container and returns the topmost ancestor. The state methods
 * take effect only after createRootView has stored a SwitchView.
 */
package app.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calvitec.base.library.R;
import com.calvitec.base.library.SwitchView;
import com.calvitec.mvvm.view.SimpleSwitchView;
import com.calvitec.mvvm.widget.BaseToolBar;

import app.mvvm.ui.SingleClickListener;
import app.ui.util.ResourceKt;

import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BasePageDelegate implements BasePageContract {

  /**
   * All fields start as null, and createRootView fills them in.
   */
  public final BasePageContract.BaseHelperBean helperBean =
      new BasePageContract.BaseHelperBean(null, null, null);

  @Override
  public void showLoadingView(@Nullable SimpleSwitchView.LoadingInfo info) {
    BasePageContract.Loader.showLoadingView(this, info);
  }

  public void showError(@Nullable SimpleSwitchView.OtherInfo info) {
    BasePageContract.Loader.showError(this, info);
  }

  @Override
  public void showContentView(@Nullable SimpleSwitchView.ContentInfo info) {
    BasePageContract.Loader.showContentView(this, info);
  }

  @Nullable
  public ViewGroup createRootView(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup beforeParent, boolean isNeedToolbar, boolean replaceActionBar,
      boolean isNeedBackIcon, boolean isNeedSwitchView) {
    Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
    Context context = layoutInflater.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    Toolbar toolbar = createToolbar(context, isNeedToolbar);
    SwitchView switcherView = createSwitchView(context, isNeedSwitchView);
    helperBean.setToolbar(toolbar);
    helperBean.setSwitcherView(switcherView);
    ViewGroup rootView;
    // Without a toolbar the SwitchView itself is the root, or null when none was requested, and
    // helperBean.rootView stays null on this path.
    if (toolbar == null) {
      rootView = switcherView;
    } else {
      rootView = new LinearLayout(layoutInflater.getContext());
      rootView.setId(View.generateViewId());
      helperBean.setRootView((LinearLayout) rootView);
      ((LinearLayout) rootView).setOrientation(LinearLayout.VERTICAL);
      ((LinearLayout) rootView).addView(toolbar,
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT));
      // This cast requires the inflater's context to be an AppCompatActivity whenever a toolbar is
      // created.
      setupToolbar((AppCompatActivity) context, toolbar, replaceActionBar, isNeedBackIcon);
      // The toolbar is added first and the SwitchView below it takes the rest of the height.
      // Without a SwitchView the LinearLayout itself is returned, so content lands under the
      // toolbar.
      if (switcherView != null) {
        ((LinearLayout) rootView).addView(switcherView,
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // 有状态View时，返回状态View作为内容容器
        rootView = switcherView;
      }
    }
    return rootView;
  }

  @Nullable
  public Object bindView(@Nullable ViewGroup beforeParent, @Nullable Object createView,
      @NonNull LayoutInflater layoutInflater) {
    Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
    // Without a container the content argument is returned unchanged, whatever its type.
    if (beforeParent == null) {
      return createView;
    }
    View view;
    // An Integer is taken as a layout resource id and inflated with the container's layout params
    // but not attached, so it is added only once below.
    if (createView instanceof Integer) {
      view = layoutInflater.inflate(((Number) createView).intValue(), beforeParent, false);
    } else if (createView instanceof View) {
      view = ((View) createView);
    } else if (createView instanceof ViewBinding) {
      view = ((ViewBinding) createView).getRoot();
    } else {
      // Any other type leaves view null, so nothing is added but the root is still returned.
      view = null;
    }
    if (view != null) {
      // A SimpleSwitchView takes the view as its content and switches to the content state at
      // once; any other container just appends it.
      if (beforeParent instanceof SimpleSwitchView) {
        ((SimpleSwitchView) beforeParent).setContentView(view);
        ((SimpleSwitchView) beforeParent).showContent(null);
      } else
        beforeParent.addView(view);
    }
    // This returns the topmost ancestor; for example, when the container is the SwitchView under a
    // toolbar, the wrapping LinearLayout is returned.
    return findRootView(beforeParent);
  }

  /**
   * Walks up the parents recursively while they are Views. It returns the last View reached, or
   * the argument itself if it has no View parent.
   */
  public final View findRootView(View view) {
    Object parent = view.getParent();
    View findView = (View) ((parent instanceof View) ? parent : null);
    return findView == null ? view : findRootView(findView);
  }

  @Nullable
  public final Toolbar createToolbar(Context context, boolean isNeedToolbar) {
    return isNeedToolbar ? new BaseToolBar(context) : null;
  }

  public final void setupToolbar(final AppCompatActivity context, Toolbar toolbar,
      boolean replaceActionBar, boolean isNeedBackIcon) {
    // The toolbar becomes the support action bar only when the activity has none, so an existing
    // action bar is kept.
    if (replaceActionBar && context.getSupportActionBar() == null) {
      context.setSupportActionBar(toolbar);
    }
    toolbar.setBackgroundResource(R.color.toolBarBackground);
    // Without a back icon only the background is set; the title, popup theme and text appearance
    // are applied on this branch only.
    if (isNeedBackIcon) {
      Drawable back = ResourceKt.getResDrawable(context, R.drawable.toolbarLogo);
      // The tint is applied only to a non-null drawable, and setNavigationIcon receives the
      // drawable either way.
      if (back != null) {
        back.setTint(ResourceKt.getResColor(context, R.color.toolbarLogoTint));
      }
      toolbar.setNavigationIcon(back);
      toolbar.setTitle(context.getTitle());
      toolbar.setPopupTheme(R.style.toolbarPopupTheme);
      toolbar.setTitleTextAppearance(context, R.style.toolbarTitleTextAppearance);
      toolbar.setNavigationOnClickListener(new SingleClickListener(null, new Function1() {
        // Bridges the generic Function1 signature by casting the argument to View and returning
        // Unit.
        @Override
        public Object invoke(Object p1) {
          invoke((View) p1);
          return Unit.INSTANCE;
        }

        public final void invoke(View it) {
          Intrinsics.checkNotNullParameter(it, "it");
          // A navigation click goes to the activity's onBackPressed.
          context.onBackPressed();
        }
      }, 1, null));
    }
  }

  public final SwitchView createSwitchView(Context context, boolean isNeedSwitchView) {
    SwitchView switcherView;
    if (isNeedSwitchView) {
      switcherView = new SwitchView(context);
      // These params fill the parent in both directions. Under a toolbar they are replaced by the
      // LinearLayout params passed to addView.
      switcherView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
    } else
      switcherView = null;
    return switcherView;
  }

  @NonNull
  @Override
  public BasePageContract.BaseHelperBean getHelper() {
    return helperBean;
  }
}
