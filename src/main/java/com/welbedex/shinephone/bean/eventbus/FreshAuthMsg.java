package com.welbedex.shinephone.bean.eventbus;

/** Posted when a charger's authorizations changed: the authorization list reloads. */
public class FreshAuthMsg {
}
