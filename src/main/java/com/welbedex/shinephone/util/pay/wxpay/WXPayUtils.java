/*
 * Declares a WeChat Pay utility class that has no fields or methods.
 */
package com.welbedex.shinephone.util.pay.wxpay;

public class WXPayUtils {
}
