/*
 * Shows the app's About screen: a version label, a customer-contact row, and links to the website,
 * the video center and the user agreement. onCreate binds the views, then initViews picks whether
 * the phone row or the email row is visible. getCustomerPhone then fetches the contact value in
 * the background and writes it into one of those two rows. Clicks route through onViewClicked.
 * Tapping the phone row reads the number back from the label that getCustomerPhone filled, so
 * dialing only offers a number after that request has succeeded.
 */
package com.welbedex.shinephone.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.CompanyActivity;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.v2.Html5Activity;
import com.welbedex.shinephone.bean.v2.HtmlJumpBean;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.video.VideoCenterActivity;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MineAboutActivity extends DemoBase {

    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.ll_about_phone)
    LinearLayout llAboutPhone;

    @BindView(R.id.tv_about_email)
    TextView tvAboutEmail;
    @BindView(R.id.ll_about_email)
    LinearLayout llAboutEmail;
    @BindView(R.id.tv_about_phone)
    TextView tvAboutPhone;

    /**
     * Bound to the layout's textView1; initViews fills it with a localized label followed by the
     * installed version name.
     */
    @BindView(R.id.textView1)
    TextView versionName;
    /**
     * Each divider is shown or hidden together with its row in initViews, so a hidden row leaves
     * no stray line.
     */
    @BindView(R.id.v_phone_divider)
    View vPhoneDivider;
    @BindView(R.id.v_email_divider)
    View vEmailDivider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_about);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // initViews and getCustomerPhone use these fields right after.
        ButterKnife.bind(this);
        initViews();
        getCustomerPhone();
    }

    private void initViews() {
        try {
            // Reads versionName from the installed package; if the lookup fails, the label keeps
            // its layout text.
            String versionNamestr = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionName.setText(getString(R.string.当前版本) + versionNamestr);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ivLeft.setImageResource(R.drawable.ov_back);
        tvTitle.setText(R.string.about_title);
        // Each row is grouped with its divider so that one loop shows or hides both.
        List<View> viewsPhone = new ArrayList<>();
        viewsPhone.add(vPhoneDivider);
        viewsPhone.add(llAboutPhone);

        List<View> viewsEmail = new ArrayList<>();
        viewsEmail.add(vEmailDivider);
        viewsEmail.add(llAboutEmail);
        // Language 0 shows the phone row and hides the email row; any other value does the
        // reverse, so exactly one contact row is visible.
        if (getLanguage() == 0) {
            //phone模式
            for (View viewPhone : viewsPhone) {
                viewPhone.setVisibility(View.VISIBLE);
            }
            for (View viewPhone : viewsEmail) {
                viewPhone.setVisibility(View.GONE);
            }
        } else {
            for (View viewPhone : viewsPhone) {
                viewPhone.setVisibility(View.GONE);
            }
            for (View viewPhone : viewsEmail) {
                viewPhone.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One handler serves five clickable views, dispatched by id; ll_about_email is not in the
     * list, so the email row does not react to taps.
     */
    @OnClick({R.id.ivLeft, R.id.ll_about_phone, R.id.ll_about_website, R.id.ll_about_video, R.id.ll_about_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_about_phone:
                callPhone();
                break;
            case R.id.ll_about_website://官网
                jumToClass(CompanyActivity.class);
                break;
            case R.id.ll_about_video://视频中心
                jumToClass(VideoCenterActivity.class);
                break;
            case R.id.ll_about_agreement://用户协议
                toUserAgreement();
                break;
        }
    }

    /**
     * Maps the locale to a type: 0 stays 0 (phone label), and any other value becomes 1 (email
     * label). The locale is also appended to the URL, so for locale 3 the request goes to
     * getServicePhoneNum + "3" with type "1", and the returned servicePhoneNum lands in the email
     * label.
     */
    private void getCustomerPhone() {
        int locale = AppUtils.getLocale();
        int type = 0;
        if (locale == 0) {
            type = 0;
        } else {
            type = 1;
        }
        // Copied into an effectively final local so the anonymous listener can capture it.
        int finalType = type;
        GetUtil.getParams(new Urlsutil().getServicePhoneNum + locale, new PostUtil.postListener() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws when the key is missing; the catch below then leaves both
                    // labels unchanged.
                    String servicePhoneNum = jsonObject.getString("servicePhoneNum");
                    if (finalType == 0) {
                        tvAboutPhone.setText(servicePhoneNum);
                    } else {
                        tvAboutEmail.setText(servicePhoneNum);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Params(Map<String, String> prams) {
                prams.put("type", String.valueOf(finalType));
            }

            // Errors are ignored, so the contact label keeps whatever the layout set.
            @Override
            public void LoginError(String error) {

            }
        });
    }


    private void toUserAgreement() {

        // Read once up front so the request parameter and the later branch see the same value.
        int language = getLanguage();
        Mydialog.Show(mContext);
        PostUtil.post(Urlsutil.postPrivacyPolicyUrl(), new PostUtil.postListener() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int result = jsonObject.optInt("result");
                    if (result == 1) {
                        // If obj is absent, calling optString on null throws inside the try and is
                        // caught, so no screen opens.
                        JSONObject obj = jsonObject.optJSONObject("obj");
                        String webUrl = obj.optString("webUrl");
                        // The bundled AgreementActivity is used only when the server gives no URL
                        // and the language is 0; every other case opens the web view with webUrl
                        // exactly as returned.
                        if (TextUtils.isEmpty(webUrl) && language == 0) {
                            startActivity(new Intent(mContext, AgreementActivity.class));
                        } else {
                            HtmlJumpBean bean = new HtmlJumpBean();
                            bean.setTitle(getString(R.string.about_agreement));
                            bean.setUrl(webUrl);
                            Html5Activity.jumpAction(mContext, bean);
                        }

                    } else {
                        // A result other than 1 shows the server's msg as a toast instead of
                        // opening a screen.
                        String msg = jsonObject.optString("msg");
                        toast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Params(Map<String, String> prams) {
                prams.put("appType", "0");
                prams.put("language", String.valueOf(language));
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }


    private void callPhone() {
        String call_str = getResources().getString(R.string.AboutActivity_determine_call);
        // The number comes from the label filled by getCustomerPhone, trimmed; if it is empty, no
        // dialog appears.
        final String call = tvAboutPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(call)) {
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.AboutActivity_call)
                    .setMessage(call_str + call).setPositiveButton(R.string.all_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL only opens the dialer with the number filled in, so the
                            // user still has to confirm the call there.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + call));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }).setNegativeButton(R.string.all_no, null).create();//创建对话框
            dialog.show();
        }
    }

    private void jumToClass(Class activity) {
        Intent intent = new Intent(MineAboutActivity.this, activity);
        // SINGLE_TOP reuses the target activity when it is already at the top of the stack,
        // instead of starting a duplicate.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
