/*
 * Stand-in for the calendar view com.android.calendarlibrary.CollapseCalendarView (not served).
 * A small working replacement: a month grid (Sunday first) under a header with "<" and ">" to
 * turn the month; tapping a day selects it (highlighted), keeps it as the selected date and tells
 * the listener. Each day cell shows the day of the month as its text and has no id.
 */
package com.android.calendarlibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class CollapseCalendarView extends LinearLayout {

    /** Told the day the user taps, at the start of that day. */
    public interface OnDateSelect {
        void onDateSelected(Date date);
    }

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = Color.parseColor("#3F7CF6");

    /** First day of the month on show. */
    private final Calendar month = Calendar.getInstance();
    private Calendar selected;
    private OnDateSelect listener;

    private final TextView monthTitle;
    private final LinearLayout grid;

    public CollapseCalendarView(Context context) {
        this(context, null);
    }

    public CollapseCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        startOfDay(month);
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = cell("<");
        previous.setOnClickListener(v -> turn(-1));
        monthTitle = cell("");
        TextView next = cell(">");
        next.setOnClickListener(v -> turn(1));
        header.addView(previous, weight(1));
        header.addView(monthTitle, weight(5));
        header.addView(next, weight(1));
        addView(header);

        LinearLayout week = new LinearLayout(context);
        for (String day : WEEK_DAYS) week.addView(cell(day), weight(1));
        addView(week);

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        draw();
    }

    public void setListener(OnDateSelect listener) {
        this.listener = listener;
    }

    /** The day last tapped, at the start of that day, or null while none is. */
    public Date getSelectedDate() {
        return selected == null ? null : selected.getTime();
    }

    private void turn(int months) {
        month.add(Calendar.MONTH, months);
        draw();
    }

    private void draw() {
        monthTitle.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        grid.removeAllViews();
        int lead = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < lead + days || i % 7 != 0; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            int day = i - lead + 1;
            if (day < 1 || day > days) {
                row.addView(cell(""), weight(1));
                continue;
            }
            TextView cell = cell(String.valueOf(day));
            Calendar date = (Calendar) month.clone();
            date.set(Calendar.DAY_OF_MONTH, day);
            if (selected != null && selected.equals(date)) {
                cell.setBackgroundColor(SELECTED_COLOR);
                cell.setTextColor(Color.WHITE);
            }
            cell.setOnClickListener(v -> {
                selected = date;
                draw();
                if (listener != null) listener.onDateSelected(date.getTime());
            });
            row.addView(cell, weight(1));
        }
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private static LayoutParams weight(float weight) {
        return new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight);
    }

    private static void startOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }
}
