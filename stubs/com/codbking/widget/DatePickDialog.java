/*
 * Stand-in for the codbking date picker dialog (com.codbking.widget.DatePickDialog, not served).
 * A small working replacement: a Dialog with a title, a line showing the current choice in the
 * message format, Android's DatePicker (years limited to the year limit around today), and
 * "取消" / "确定" buttons (ids android.R.id.button2 / button1). "确定" hands the picked date, at
 * the start of that day, to the sure listener and closes the dialog.
 */
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The year limit is read only when onCreate builds the views, so it must be set before the dialog
 * is first shown; a later title is also pushed into the built view, and the message format is read
 * again each time the line is redrawn. Each picker change first redraws the message line, then
 * passes the date, built from a cleared Calendar, to the change listener.
 */
public class DatePickDialog extends Dialog {

    private int yearLimit = 10;
    private CharSequence title = "";
    private DateType type = DateType.TYPE_YMD;
    private String messageFormat = "yyyy-MM-dd";
    private OnChangeLisener changeListener;
    private OnSureLisener sureListener;

    private TextView titleView;
    private TextView messageView;
    private DatePicker picker;

    public DatePickDialog(Context context) {
        super(context);
    }

    /** How many years before and after this year can be picked. */
    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title == null ? "" : title;
        if (titleView != null) titleView.setText(this.title);
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnChangeLisener(OnChangeLisener listener) {
        this.changeListener = listener;
    }

    public void setOnSureLisener(OnSureLisener listener) {
        this.sureListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView);

        // DateType.TYPE_YMD, the only type there is, shows year, month and day.
        picker = new DatePicker(context);
        Calendar now = Calendar.getInstance();
        Calendar min = (Calendar) now.clone();
        min.add(Calendar.YEAR, -yearLimit);
        min.set(Calendar.DAY_OF_YEAR, 1);
        Calendar max = (Calendar) now.clone();
        max.add(Calendar.YEAR, yearLimit);
        max.set(Calendar.MONTH, Calendar.DECEMBER);
        max.set(Calendar.DAY_OF_MONTH, 31);
        picker.setMinDate(min.getTimeInMillis());
        picker.setMaxDate(max.getTimeInMillis());
        picker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> {
                    showMessage();
                    if (changeListener != null) changeListener.onChanged(pickedDate());
                });
        root.addView(picker);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button sure = new Button(context);
        sure.setId(android.R.id.button1);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            if (sureListener != null) sureListener.onSure(pickedDate());
            dismiss();
        });
        LinearLayout.LayoutParams half =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        buttons.addView(cancel, half);
        buttons.addView(sure, new LinearLayout.LayoutParams(half));
        root.addView(buttons);

        setContentView(root);
        showMessage();
    }

    private Date pickedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return c.getTime();
    }

    private void showMessage() {
        String pattern = messageFormat == null || messageFormat.isEmpty() ? "yyyy-MM-dd" : messageFormat;
        messageView.setText(new SimpleDateFormat(pattern, Locale.getDefault()).format(pickedDate()));
    }
}
