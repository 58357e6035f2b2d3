package com.welbedex.shinephone.bean.smarthome;

/** EventBus: the income settings (currency unit and prices) were saved. */
public class IncomeBean {
}
