package com.welbedex.shinephone.listener;

/** Receives a server call's outcome: its result code and the answer text. */
public interface OnHandlerListener {
    void handlerDeal(int result, String msg);
}
