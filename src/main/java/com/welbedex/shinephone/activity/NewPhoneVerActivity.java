package com.welbedex.shinephone.activity;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Cons;

/** Changing the phone number (opened from the user centre with "PhoneNum"; answers result 2 with the saved number). */
public class NewPhoneVerActivity extends EditAgentActivity {

    @Override
    protected String field() {
        return "phoneNum";
    }

    @Override
    protected String extra() {
        return "PhoneNum";
    }

    @Override
    protected int title() {
        return R.string.me_phone;
    }

    @Override
    protected int resultCode() {
        return 2;
    }

    @Override
    protected void keep(String value) {
        Cons.userBean.setPhoneNum(value);
    }
}
