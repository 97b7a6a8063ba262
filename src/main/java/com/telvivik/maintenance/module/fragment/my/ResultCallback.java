/*
 * Turns the park picker's activity result into a ParkPointBean and passes it to the caller's
 * block. launchForResult gives it to the navigation helper as the result handler.
 */
package com.telvivik.maintenance.module.fragment.my;

import android.content.Intent;

import com.telvivik.maintenance.bean.response.ParkPointBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

public final class ResultCallback extends Lambda implements Function2 {
    
    public final Function1<ParkPointBean, Unit> block;

    public ResultCallback(Function1<? super ParkPointBean, Unit> block) {
        super(2);
        this.block = (Function1<ParkPointBean, Unit>) block;
    }

    @Override
    public Object invoke(Object resultCode, Object resultData) {
        deliverResult(((Number) resultCode).intValue(), (Intent) resultData);
        return Unit.INSTANCE;
    }

    /**
     * The result code is not read. block receives null when the data intent is null or when
     * KEY_SELECT_PARK is missing or is not a ParkPointBean.
     */
    public final void deliverResult(int resultCode, Intent resultData) {
        Function1<ParkPointBean, Unit> callback = this.block;
        ParkPointBean parkPointBean = null;
        Serializable serializableExtra = resultData != null ? resultData.getSerializableExtra("KEY_SELECT_PARK") : null;
        if (serializableExtra instanceof ParkPointBean) {
            parkPointBean = (ParkPointBean) serializableExtra;
        }
        callback.invoke(parkPointBean);
    }
}
