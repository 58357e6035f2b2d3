/*
 * Declares an Alipay utility class that has no fields or methods.
 */
package com.welbedex.shinephone.util.pay.alipay;

public class AliPayUtil {
}
