/*
 * Fragment bound to the submit check-bike layout that adds nothing to BaseBindingFragment, so all
 * of its behaviour comes from the base class.
 */
package com.telvivik.maintenance.module.fragment.order_check_bike;

import com.calvitec.base.library.BaseBindingFragment;
import com.telvivik.maintenance.databinding.FragmentSubmitCheckBikeBinding;

public final class SubmitCheckBikeFragment extends BaseBindingFragment<FragmentSubmitCheckBikeBinding> {

}
