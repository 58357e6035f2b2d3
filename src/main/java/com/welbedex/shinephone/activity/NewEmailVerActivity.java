package com.welbedex.shinephone.activity;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Cons;

/** Changing the e-mail address (opened from the user centre with "email"; answers result 1 with the saved address). */
public class NewEmailVerActivity extends EditAgentActivity {

    @Override
    protected String field() {
        return "email";
    }

    @Override
    protected int title() {
        return R.string.me_email;
    }

    @Override
    protected int resultCode() {
        return 1;
    }

    @Override
    protected void keep(String value) {
        Cons.userBean.setEmail(value);
    }
}
