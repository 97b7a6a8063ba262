/*
 * Fills an Intent with the BatteryInOut class and, when a bundle is given, that bundle, under keys
 * the container activity reads.
 */
package com.telvivik.maintenance.module.fragment.batteryinout

import android.content.Intent
import android.os.Bundle

class BatteryInOutIntentSetup(private val bundle: Bundle?) : (Intent)->Unit{
    override fun invoke(intent: Intent) {
        putParams(intent)
    }
     fun putParams(it: Intent) {
        it.putExtra("KEY_FRAGMENT_CLASS_NAME", BatteryInOut::class.java)
        if (bundle != null) it.putExtra("KEY_FRAGMENT_BUNDLE", bundle)
    }
}
