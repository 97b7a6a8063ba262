/*
 * Declares no fields, so Gson ignores every key and yields an empty instance.
 */
package com.telvivik.maintenance.bean.response;

public class HandleOrderDetailBean {
}
