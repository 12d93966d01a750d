package com.galdavel.fragrance.event.pay

/**
 * Posted by the WeChat Pay callback when WeChat reports a payment as done.
 */
class WeChatEvent(val isSuccess: Boolean)
