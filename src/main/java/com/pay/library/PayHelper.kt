package com.pay.library

/**
 * Starts a payment through the given way of paying.
 */
class PayHelper(private val iPay: IPay) {

    fun startPay(listener: PayListener) {
        iPay.pay(listener)
    }
}
