// Stand-in for the social sign-in services (WeChat, QQ, Facebook, LinkedIn, Twitter): none can be had here, so every sign-in is refused.
package com.welbedex.shinephone.standin;

public final class SignInStandIn {

    private SignInStandIn() {
    }

    /** Asks the service behind the clicked button to sign in; always refused. */
    public static boolean signIn(int buttonId) {
        return false;
    }
}
