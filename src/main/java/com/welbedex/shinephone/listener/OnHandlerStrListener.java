package com.welbedex.shinephone.listener;

/** Receives a server call's answer text (empty when the call failed). */
public interface OnHandlerStrListener {
    void handlerDealStr(String result);
}
