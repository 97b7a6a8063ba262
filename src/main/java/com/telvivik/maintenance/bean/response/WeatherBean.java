/*
 * Holds a weather reply whose status and nested result are read from JSON, and exposes the current
 * weather text through getText.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeatherBean implements Serializable {

    @SerializedName("status")
    private int status;

    @SerializedName("result")
    private WeatherResult result;

    private String text;

    public int getStatus() {
        return status;
    }

    public void setResult(WeatherResult result) {
        this.result = result;
    }

    public WeatherResult getResult() {
        return result;
    }

    /**
     * Follows result and then now to reach the text, so a reply missing either one throws a
     * NullPointerException here.
     */
    public String getText(){
        return result.now.text;
    }

    public class WeatherNow implements Serializable {

        @SerializedName("text")
        public String text;

    }

    public class WeatherResult implements Serializable {

        @SerializedName("now")
        public WeatherNow now;

    }


}
