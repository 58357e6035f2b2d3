/*
 * Fills the fields from the most recent remembered account, read from SqliteUtil, and offers the
 * others in a drop-down list. All taps arrive at onViewClicked, which dispatches by view id. Typed
 * and demo sign-ins both show Mydialog and post through PostUtil with a LoginListener. On success
 * the listener either stores the OSS beans in Cons and opens OssJKV2Activity, or hands the user to
 * MyControl.keepSignIn and opens MainActivity. Either way this screen finishes, so back does not
 * return to it.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.mintool.ToolSelectActivity;
import com.google.gson.Gson;
import com.welbedex.shinephone.bean.OssLoginBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.ossactivity.v3.OssJKV2Activity;
import com.welbedex.shinephone.sqlite.SqliteUtil;
import com.welbedex.shinephone.standin.SignInStandIn;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/** The launcher: signs in with name and password, the demo account, or a remembered account. */
public class LoginActivity extends DemoBase {

    ImageView mIvIcon;
    LinearLayout mLlDemo;
    ImageView mIvUserName;
    EditText mEtUserName;
    FrameLayout mFlCancel;
    ImageView mIvDown;
    FrameLayout mFlDown;
    View mLineUser;
    View mLineUserGray;
    RecyclerView mRecyclerViewHis;
    ImageView mIvPwd;
    EditText mEtPwd;
    FrameLayout mFlEye;
    FrameLayout mFlHideEye;
    View mLinePwd;
    View mLinePwdGray;
    Button mBtnLogin;
    AutoFitTextView mTvResetPwd;
    AutoFitTextView mTvDemo;
    AutoFitTextView mTvGuest;
    AutoFitTextView mTvRegister;
    RelativeLayout mRlLogin;
    LinearLayout mLlTool;
    LinearLayout mLlPhoneRegister;
    LinearLayout mLlWXLogin;
    LinearLayout mLlQQLogin;
    LinearLayout mLlLogin;
    RelativeLayout mRlToolCN;
    LinearLayout mLlWifiConfig;
    LinearLayout mLlDebug;
    LinearLayout mLlLoginEn;
    RelativeLayout mRlToolEN;
    ConstraintLayout mRlAll;
    AutofitTextViewThree tvConfigureWifi;
    AutofitTextViewThree tvLocalWifi;
    AutofitTextViewThree tvBox;

    /**
     * Remembered accounts as [name, password] pairs, read once in onCreate. Entry 0 prefills the
     * fields. The adapter and showHistory share this list, so it must not be reassigned while the
     * list is shown.
     */
    private List<String[]> history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The Chinese sign-in row (WeChat, QQ) or the international one (Facebook, LinkedIn, Twitter).
        boolean chinese = getLanguage() == 0;
        // The row for the other language is set to GONE, leaving one sign-in row visible.
        MyUtils.hideAllView(View.GONE, chinese ? mLlLoginEn : mLlLogin);
        history = SqliteUtil.inquirylogin();
        // With no remembered account the fields stay blank and the drop-down never opens.
        if (!history.isEmpty()) {
            mEtUserName.setText(history.get(0)[0]);
            mEtPwd.setText(history.get(0)[1]);
        }
        mRecyclerViewHis.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewHis.setAdapter(new HistoryAdapter());
        // The forgotten-password entry has no screen to open.
        MyUtils.hideAllView(View.GONE, mRecyclerViewHis, mFlHideEye, mTvResetPwd);
    }

    /**
     * Both register entries open the same screen. Ids matched by no case do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                login();
                break;
            case R.id.llDemo:
                demoLogin();
                break;
            case R.id.tvRegister:
            case R.id.llPhoneRegister:
                jumpTo(RegisterV2Activity.class, false);
                break;
            case R.id.llTool:
                // The tools of a user before signing in (type 0: Wi-Fi datalogger, local tool, scan).
                jumpTo(new Intent(this, ToolsV1Activity.class).putExtra("type", 0), false);
                break;
            case R.id.llWifiConfig:
                jumpTo(ShineWifiSetNewActivity.class, false);
                break;
            case R.id.llDebug:
                jumpTo(ToolSelectActivity.class, false);
                break;
            case R.id.flCancel:
                mEtUserName.setText("");
                mEtPwd.setText("");
                break;
            case R.id.flDown:
                // The drop-down toggles: an open list closes, a closed one opens.
                showHistory(mRecyclerViewHis.getVisibility() != View.VISIBLE);
                break;
            case R.id.flEye:
                showPassword(true);
                break;
            case R.id.flHideEye:
                showPassword(false);
                break;
            case R.id.llWXLogin:
            case R.id.llQQLogin:
            case R.id.ivFacebook:
            case R.id.ivLinked:
            case R.id.ivTwitter:
                // Each social entry goes through SignInStandIn.signIn with its view id. A false
                // answer only toasts login_refused, and the screen stays put.
                if (!SignInStandIn.signIn(view.getId())) toast(R.string.login_refused);
                break;
            default:
                break;
        }
    }

    private void showHistory(boolean show) {
        // Opening with no history does nothing, so the arrow never turns toward an empty list.
        // Closing always goes through.
        if (show && history.isEmpty()) return;
        if (show) {
            MyUtils.showAllView(mRecyclerViewHis);
        } else {
            MyUtils.hideAllView(View.GONE, mRecyclerViewHis);
        }
        // The arrow points up (180°) while the list is open.
        mIvDown.setRotation(show ? 180 : 0);
    }

    private void showPassword(boolean show) {
        // true shows the password as plain text. Resetting the selection puts the cursor back at
        // the end of the text. The eye buttons then swap, so only the one that reverses the
        // current state is visible.
        mEtPwd.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        mEtPwd.setSelection(mEtPwd.getText().length());
        MyUtils.showAllView(show ? mFlHideEye : mFlEye);
        MyUtils.hideAllView(View.GONE, show ? mFlEye : mFlHideEye);
    }

    private void login() {
        String name = mEtUserName.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        // Both values are trimmed first, so a password of spaces counts as empty and no request is
        // sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            toast(R.string.DatalogCheckAct_username_pwd_empty);
            return;
        }
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.postLogin(), new LoginListener(name, pwd, false));
    }

    private void demoLogin() {
        Mydialog.Show(this);
        // The demo sends no credentials, and LoginListener hands null name and password to
        // keepSignIn with demo true.
        PostUtil.post(Urlsutil.postDemoLogin(), new LoginListener(null, null, true));
    }

    /**
     * Carries what was typed into the response handling, so keepSignIn can store the same name and
     * password that were sent.
     */
    private class LoginListener implements PostUtil.postListener {
        private final String name;
        private final String pwd;
        private final boolean demo;

        LoginListener(String name, String pwd, boolean demo) {
            this.name = name;
            this.pwd = pwd;
            this.demo = demo;
        }

        @Override
        public void Params(Map<String, String> params) {
            if (!demo) {
                params.put("userName", name);
                params.put("password", pwd);
            }
        }

        @Override
        public void success(String json) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (!jsonObject.optBoolean("success")) {
                    toast(jsonObject.optString("msg"));
                    return;
                }
                // A missing "user" throws JSONException and ends in the service-error toast. A
                // "user" without "oss" yields null and falls through to an ordinary sign-in.
                JSONObject oss = jsonObject.getJSONObject("user").optJSONObject("oss");
                if (oss != null) {
                    // An installer account: its main screen is the OSS one.
                    Cons.mOssLoginBean = new Gson().fromJson(oss.toString(), OssLoginBean.class);
                    Cons.ossUserBean = Cons.mOssLoginBean.getUser();
                    // Set before the jump, so the OSS screens start against the OSS server.
                    Constant.isOss2Server = true;
                    jumpTo(OssJKV2Activity.class, true);
                    return;
                }
                MyControl.keepSignIn(jsonObject.getJSONObject("user"), name, pwd, demo);
                jumpTo(MainActivity.class, true);
            } catch (JSONException e) {
                toast(R.string.serviceerror);
            }
        }

        @Override
        public void LoginError(String str) {
            toast(R.string.serviceerror);
        }
    }

    private class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // 12 dp converted to pixels. At density 2.0 that is 24 px on each side.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A row shows only the name. Tapping it fills both fields from the pair and closes the
            // list.
            String[] account = history.get(position);
            ((TextView) holder.itemView).setText(account[0]);
            holder.itemView.setOnClickListener(v -> {
                mEtUserName.setText(account[0]);
                mEtPwd.setText(account[1]);
                showHistory(false);
            });
        }

        @Override
        public int getItemCount() {
            return history.size();
        }
    }
}
