/*
 * Stand-in for the codbking date picker (com.codbking.widget, not served): told the date shown
 * each time the user turns the picker.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
