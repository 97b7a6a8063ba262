/*
 * Function-reference object bound to a MyFragment. invoke casts each value to PersonalInfoBean and
 * forwards it to that fragment's onPersonalData, which is how collectBindings routes personal-info
 * updates to the page.
 */
package com.telvivik.maintenance.module.fragment.my;

import com.telvivik.maintenance.bean.response.PersonalInfoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PersonalDataHandler extends FunctionReferenceImpl implements Function1 {
    public PersonalDataHandler(Object receiver) {
        super(1, receiver, MyFragment.class, "onPersonalData",
                "onPersonalData(Lcom/telvivik/maintenance/bean/response/PersonalInfoBean;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        handlePersonalData((PersonalInfoBean) p1);
        return Unit.INSTANCE;
    }

    public final void handlePersonalData(PersonalInfoBean bean) {
        ((MyFragment) receiver).onPersonalData(bean);
    }
}
