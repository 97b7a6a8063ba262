/*
 * Keeps the ViewBinding created for a page so later code can fetch it. createBinding must run
 * before getBinding. It builds the binding through ViewUtilsKt.createViewBinding for the given
 * provider, inflater and container, then stores and returns it, replacing any earlier one.
 * getBinding throws IllegalArgumentException while none is stored.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mvvm.ui.ViewUtilsKt;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingHolder<Binding extends ViewBinding> implements ViewBindingProvider<Binding> {

  @Nullable
  public Binding binding;

  @NonNull
  public Binding getBinding() {
    Binding binding = this.binding;
    if (binding == null) {
      throw new IllegalArgumentException("您还为初始化Binging");
    } else {
      return binding;
    }
  }

  @NonNull
  public Binding createBinding(@NonNull ViewBindingProvider<Binding> self,
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(self, "self");
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    final Binding binding = ViewUtilsKt.createViewBinding(self, inflater, null, container, false, 0);
    this.binding = binding;
    return binding;
  }
}
