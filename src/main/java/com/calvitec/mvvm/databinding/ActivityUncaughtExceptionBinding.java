/*
 * Binds the crash-screen layout's root LinearLayout, its two buttons and its text view to typed
 * fields. Callers either use inflate, which builds the layout and hands the root to bind, or call
 * bind on a view that is already inflated; bind looks up each child by id and throws if any is
 * absent.
 */
package com.calvitec.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvitec.mvvm.R;

public final class ActivityUncaughtExceptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btReStart;

  @NonNull
  public final Button btSave;

  @NonNull
  public final AppCompatTextView tvInfo;

  private ActivityUncaughtExceptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btReStart, @NonNull Button btSave, @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.btReStart = btReStart;
    this.btSave = btSave;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUncaughtExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUncaughtExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own view rather than the
    // parent; it is added to the parent afterwards, which therefore must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_uncaught_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUncaughtExceptionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the block the exception names exactly the
    // first missing view.
    int id;
    missingId: {
      id = R.id.btReStart;
      Button btReStart = ViewBindings.findChildViewById(rootView, id);
      if (btReStart == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityUncaughtExceptionBinding((LinearLayout) rootView, btReStart, btSave,
          tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
