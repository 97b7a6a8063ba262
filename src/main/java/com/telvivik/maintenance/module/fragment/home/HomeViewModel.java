package com.telvivik.maintenance.module.fragment.home;

import com.telvivik.maintenance.base.BaseTelvivikViewModel;

/**
 * Declares no state or behaviour beyond what BaseTelvivikViewModel provides.
 */
public final class HomeViewModel extends BaseTelvivikViewModel {


}
