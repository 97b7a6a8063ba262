package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every backend reply: success, the payload in items, or an error code (for example "101001", deposit not paid) with its description.
 */
public class BaseZzxBean<T> {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("items")
    private T items;
    @SerializedName("error")
    private String error;
    @SerializedName("errorDescription")
    private String errorDescription;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public T getItems() {
        return items;
    }

    public void setItems(T items) {
        this.items = items;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
