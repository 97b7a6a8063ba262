/*
 * Gives typed, non-null references to the views of the fragment_calendar layout. Either inflate
 * overload inflates the layout and passes its root to bind, which looks up nine required children
 * by id in field order and throws on the first one absent. Only a fully resolved set reaches the
 * private constructor, so every public field is set once an instance exists. getRoot returns the
 * root that bind cast to BaseLinearLayout.
 */
package com.telvivik.maintenance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.android.calendarlibrary.CollapseCalendarView;
import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.widget.BaseCheckBox;
import com.calvitec.mvvm.widget.BaseEditText;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

public final class FragmentCalendarBinding implements ViewBinding {
  private final BaseLinearLayout rootView;

  public final BaseCheckBox byDay;

  public final BaseCheckBox byHour;

  public final CollapseCalendarView calendar;

  public final BaseLinearLayout hourTime;

  public final BaseEditText laeveReason;

  public final BaseCheckBox leaveIll;

  public final BaseCheckBox leaveOther;

  public final BaseTextView leaveSubmit;

  public final BaseCheckBox leaveThing;

  private FragmentCalendarBinding(BaseLinearLayout rootView, BaseCheckBox byDay,
      BaseCheckBox byHour, CollapseCalendarView calendar, BaseLinearLayout hourTime,
      BaseEditText laeveReason, BaseCheckBox leaveIll, BaseCheckBox leaveOther,
      BaseTextView leaveSubmit, BaseCheckBox leaveThing) {
    this.rootView = rootView;
    this.byDay = byDay;
    this.byHour = byHour;
    this.calendar = calendar;
    this.hourTime = hourTime;
    this.laeveReason = laeveReason;
    this.leaveIll = leaveIll;
    this.leaveOther = leaveOther;
    this.leaveSubmit = leaveSubmit;
    this.leaveThing = leaveThing;
  }

  @Override
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCalendarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to parent
    // without adding the view; addView then attaches it on request. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. A view of the wrong class fails at the
   * assignment with ClassCastException instead of being reported as missing.
   */
  public static FragmentCalendarBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.byDay;
      BaseCheckBox byDay = rootView.findViewById(id);
      if (byDay == null) {
        break missingId;
      }

      id = R.id.byHour;
      BaseCheckBox byHour = rootView.findViewById(id);
      if (byHour == null) {
        break missingId;
      }

      id = R.id.calendar;
      CollapseCalendarView calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.hourTime;
      BaseLinearLayout hourTime = rootView.findViewById(id);
      if (hourTime == null) {
        break missingId;
      }

      id = R.id.laeveReason;
      BaseEditText laeveReason = rootView.findViewById(id);
      if (laeveReason == null) {
        break missingId;
      }

      id = R.id.leaveIll;
      BaseCheckBox leaveIll = rootView.findViewById(id);
      if (leaveIll == null) {
        break missingId;
      }

      id = R.id.leaveOther;
      BaseCheckBox leaveOther = rootView.findViewById(id);
      if (leaveOther == null) {
        break missingId;
      }

      id = R.id.leaveSubmit;
      BaseTextView leaveSubmit = rootView.findViewById(id);
      if (leaveSubmit == null) {
        break missingId;
      }

      id = R.id.leaveThing;
      BaseCheckBox leaveThing = rootView.findViewById(id);
      if (leaveThing == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a BaseLinearLayout, even after
      // every child was found.
      return new FragmentCalendarBinding((BaseLinearLayout) rootView, byDay, byHour, calendar,
          hourTime, laeveReason, leaveIll, leaveOther, leaveSubmit, leaveThing);
    }
    // Reached only through a break: if byDay and byHour resolve but calendar does not, id still
    // holds R.id.calendar, so the message names that resource and the later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
