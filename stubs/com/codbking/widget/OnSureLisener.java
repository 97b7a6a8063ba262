/*
 * Stand-in for the codbking date picker (com.codbking.widget, not served): told the picked date
 * when the user confirms the dialog.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
