/*
 * Stand-in for the codbking date picker (com.codbking.widget, not served): which fields the picker
 * shows. Only the type the app asks for exists.
 */
package com.codbking.widget.bean;

public enum DateType {
    /** Year, month and day. */
    TYPE_YMD
}
