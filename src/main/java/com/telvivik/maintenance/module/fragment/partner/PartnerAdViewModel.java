/*
 * View model class named by the delegates of the partner ad, ad-edit and coupon screens; it adds
 * nothing to its base class.
 */
package com.telvivik.maintenance.module.fragment.partner;

import com.telvivik.maintenance.base.BaseTelvivikViewModel;

public final class PartnerAdViewModel extends BaseTelvivikViewModel {
    public PartnerAdViewModel() {

    }
}
