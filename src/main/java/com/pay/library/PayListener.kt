package com.pay.library

/**
 * Told how a payment ended: paid, failed (including unpaid or not sent) or cancelled by the user.
 */
interface PayListener {
    fun success(iPay: IPay) {}

    fun faile(iPay: IPay) {}

    fun cancel(iPay: IPay) {}
}
