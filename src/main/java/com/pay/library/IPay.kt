package com.pay.library

/**
 * One way of paying (Alipay, WeChat Pay). pay starts it and tells the listener how it ended.
 */
interface IPay {
    fun pay(listener: PayListener)
}
