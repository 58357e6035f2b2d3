/*
 * An account-edit screen for one server user: it opens with values from the passed list entry,
 * reloads them from the server, lets the user change fields and pickers, and posts the whole form
 * back. actionStart packs a server id and a parcelable entry into the intent. onCreate then
 * prefills the views from that entry and requests fresh details, which overwrite the prefilled
 * views once the reply arrives. The timezone, language and two yes/no choices are held in fields
 * (mTimeZone, lang, mIsResetPwd, mIsSendPweToEmail) rather than read back from views, and refresh
 * sends those fields together with the trimmed text of each edit box.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.SNAdapter;
import com.welbedex.shinephone.bean.TimeZoneBean;
import com.welbedex.shinephone.bean.ossv2.OssUserManagerBean;
import com.welbedex.shinephone.bean.ossv3.OssUserManagerDeticalEditBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Its views are bound through ButterKnife, and the header's confirm text triggers the save
 * request.
 */
public class OssUserManagerDeticalEditActivity extends DemoBase {
    /**
     * Intent extra key shared by actionStart, which writes the entry, and initIntent, which reads
     * it back.
     */
    public static final String OSS_BEAN = "oss_bean";

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.etAlias)
    EditText mEtAlias;
    @BindView(R.id.etEmail)
    EditText mEtEmail;
    @BindView(R.id.tvTimeZ)
    TextView mTvTimeZ;
    @BindView(R.id.llTimeZ)
    LinearLayout mLlTimeZ;
    @BindView(R.id.etName)
    EditText mEtName;
    @BindView(R.id.etCompany)
    EditText mEtCompany;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.tvResetPwd)
    TextView mTvResetPwd;
    @BindView(R.id.llResetPwd)
    LinearLayout mLlResetPwd;
    @BindView(R.id.tvSendPwd)
    TextView mTvSendPwd;
    @BindView(R.id.llSendPwd)
    LinearLayout mLlSendPwd;
    @BindView(R.id.llLanguage)
    LinearLayout llLanguage;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;

    /**
     * Two choice labels for both yes/no dialogs: picking position 0 stores false, position 1
     * stores true.
     */
    private String[] items;
    /**
     * Set only by addTimezone and dismissed by its list and backdrop taps.
     */
    private PopupWindow popup;
    private SNAdapter spadapter;
    private OssUserManagerBean.Pager.Data mBean;
    private String mUserName;
    private String mUId;
    private boolean mIsResetPwd;

    private boolean mIsSendPweToEmail;
    /**
     * Timezone value sent on save; it starts as "8" and is replaced by the server reply, the
     * picker or the popup list.
     */
    private String mTimeZone = "8";
    /**
     * Timezone options cached after the first successful fetch; null means they have not been
     * loaded, so the next tap fetches them.
     */
    private List<String> list;
    /**
     * Parallel to lanValue: the same index gives a language code here and its display label there.
     */
    private String[] lankeys;
    private String[] lanValue;
    /**
     * Language code sent on save, taken from the server reply or the language dialog.
     */
    private String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_user_manager_detical_edit);
        // Binding must come first because every later step writes into the bound views.
        ButterKnife.bind(this);
        initHeaderView();
        // The language tables must exist before the server reply is handled, since the reply
        // handler indexes them.
        initString();
        // mUId and mServerId must be set here, before getUserInfo builds its request parameters
        // from them.
        initIntent();
        getUserInfo();
    }

    /**
     * Requests the stored details for mUId on mServerId and copies them into the views and into
     * mTimeZone and lang.
     */
    private void getUserInfo() {
        PostUtil.post(OssUrls.postOssUserManageEditPage(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serverId",String.valueOf(mServerId));
                params.put("userId", mUId);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");

                    if (result == 1) {
                        Gson gson = new Gson();
                        // Only the "obj" member is mapped to the bean; a result other than 1 goes
                        // to the message branch instead.
                        OssUserManagerDeticalEditBean bean = gson.fromJson(String.valueOf(jsonObject.getJSONObject("obj")), OssUserManagerDeticalEditBean.class);
                        if (bean == null) return;

                        mEtAlias.setText(bean.getAlias());
                        mEtEmail.setText(bean.getEmail());
                        // The label is "GMT" plus the raw server value, e.g. "8" shows as "GMT8".
                        mTvTimeZ.setText(String.format("GMT%s",bean.getTimezone()));
                        mTimeZone = bean.getTimezone();

                        mEtName.setText(bean.getName());
                        mEtCompany.setText(bean.getCompany());
                        mEtPhone.setText(bean.getPhone());
                        mTvUserName.setText(bean.getUserName());

                        lang = bean.getLang();
                        int i;
                        int index = 0;
                        // Finds the returned code in lankeys; if it is absent or null, index stays
                        // 0 and the first label is shown.
                        for (i = 0; i < lankeys.length; i++) {
                            if (lankeys[i].equals(lang)) {
                                index = i;
                                break;
                            }
                        }
                        tvLanguage.setText(lanValue[index]);
                    } else {
                        // A non-1 result passes the server message and code to the shared
                        // toast-or-dialog helper.
                        OssUtils.showOssToastOrDialog(OssUserManagerDeticalEditActivity.this, jsonObject.getString("msg"), result, 1, true, null);
                    }
                } catch (Exception e) {
                    // Malformed JSON is only logged, so the views keep whatever initIntent put
                    // there.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    private void initString() {
        items = new String[]{getString(R.string.否), getString(R.string.是)};
        lanValue = new String[]{"中文", "English", "Français", "日本語", "In Italiano", "Nederland", "Türkçe", "Polish", "Greek"};
        //语言代码
        lankeys = new String[]{"zh_cn", "en", "fr", "ja", "it", "ho", "tk", "pl", "gk"};
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back,Position.LEFT, do_nothing -> finish());
        setHeaderTitle(headerView, getString(R.string.fragment1_edit));
        setHeaderTvTitle(headerView, getString(R.string.all_ok), do_nothing -> refresh());
    }

    /**
     * Saves the form; a blank email stops here with a toast and no request.
     */
    public void refresh() {
        // Trimming means an email of only spaces also counts as blank.
        if (TextUtils.isEmpty(String.valueOf(mEtEmail.getText()).trim())) {
            toast(R.string.register_email_no_blank);
        } else {
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssserManageEdit(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    params.put("serverId", String.valueOf(mServerId));
                    params.put("uid", mUId);
                    // The account name comes from the intent entry, not from the edit page reply.
                    params.put("userName", mUserName);
                    params.put("timezone", mTimeZone);
                    // Booleans are sent as "1" or "0"; both stay false unless a yes/no dialog was
                    // used.
                    params.put("isResetPwd", mIsResetPwd ? "1" : "0");
                    params.put("isSendPweToEmail", mIsSendPweToEmail ? "1" : "0");
                    params.put("name", String.valueOf(mEtName.getText()).trim());
                    params.put("email", String.valueOf(mEtEmail.getText()).trim());
                    params.put("company", String.valueOf(mEtCompany.getText()).trim());
                    params.put("phone", String.valueOf(mEtPhone.getText()).trim());
                    params.put("alias", String.valueOf(mEtAlias.getText()).trim());
                    params.put("lang", lang);
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int result = jsonObject.getInt("result");
                        // Both result code and message go to the dialog, which decides what to
                        // show from the code.
                        MyControl.circlerDialog(OssUserManagerDeticalEditActivity.this, jsonObject.getString("msg"), result, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void LoginError(String error) {

                }
            });
        }
    }

    /**
     * Stays -1 when the intent has no "serverId" extra.
     */
    private int mServerId = -1;

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mServerId = intent.getIntExtra("serverId", -1);
            // If the entry is missing, mUserName and mUId stay null and are sent as such.
            mBean = intent.getParcelableExtra(OSS_BEAN);
            if (mBean !=null){
                mUserName = mBean.getAccountName();
                mUId = mBean.getuId();

                mEtAlias.setText(mBean.getAlias());
                mEtCompany.setText(mBean.getCompany());
                mEtEmail.setText(mBean.getEmail());
                // The entry's active name and phone number fill the name and phone boxes.
                mEtName.setText(mBean.getActiveName());
                mEtPhone.setText(mBean.getPhoneNum());
                mTvUserName.setText(mBean.getAccountName());
            }
        }
    }


    /**
     * Starts this screen with the server id under "serverId" and the entry under OSS_BEAN,
     * matching the keys initIntent reads.
     */
    public static void actionStart(Activity act, int serverId, OssUserManagerBean.Pager.Data bean) {
        Intent intent = new Intent(act, OssUserManagerDeticalEditActivity.class);
        intent.putExtra("serverId", serverId);
        intent.putExtra(OSS_BEAN, bean);
        act.startActivity(intent);
    }


    /**
     * Routes taps on the four bound rows to their pickers or dialogs.
     */
    @OnClick({R.id.llTimeZ, R.id.llResetPwd, R.id.llSendPwd, R.id.llLanguage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llLanguage:
                showSeletedLan();
                break;
            case R.id.llTimeZ:
                // The first tap fetches the list and shows the picker from the fetch callback;
                // later taps reuse the cached list.
                if (list == null) {
                    getTimeZoneList();
                } else {
                    //展示TimeZone;
                    showPickView();
                }
                break;
            case R.id.llResetPwd:

                // Dialog choice sets both the row text and mIsResetPwd through the shared items
                // array.
                new CircleDialog.Builder(this)
                        .setTitle(getString(R.string.m225请选择))
                        .setWidth(0.7f)
                        .setItems(items, (parent, view1, position, id) -> {
                            mTvResetPwd.setText(items[position]);
                            if (position == 0) {
                                mIsResetPwd = false;
                            } else {
                                mIsResetPwd = true;
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
            case R.id.llSendPwd:

                // Same yes/no handling for mIsSendPweToEmail, shown through the fragment manager.
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.m225请选择))
                        .setWidth(0.7f)
                        .setItems(items, (parent, view12, position, id) -> {
                            mTvSendPwd.setText(items[position]);
                            if (position == 0) {
                                mIsSendPweToEmail = false;
                            } else {
                                mIsSendPweToEmail = true;
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }


    /**
     * Fetches the timezone options with no parameters, caches them in list, and opens the picker
     * on success.
     */
    public void getTimeZoneList() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.getTimeZoneList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                try {
                    // A null reply body makes bean null, and the resulting exception is caught and
                    // logged below.
                    TimeZoneBean bean = new Gson().fromJson(json, TimeZoneBean.class);
                    if (bean.getResult() == 1) {
                        // Cached before showing so later taps on the timezone row skip the
                        // request.
                        list = bean.getObj().getTimeZone();
                        if (list != null) {
                            //展示TimeZone;
                            showPickView();
                        }
                    } else {
                        // On a non-1 result the server message is shown and list keeps its
                        // previous value.
                        toast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String error) {

            }
        });
    }

    /**
     * Builds and shows a one-column picker over list, so list must be non-null when called.
     */
    public void showPickView() {
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the row chosen in the single column and indexes list directly.
                mTimeZone = list.get(options1);
                mTvTimeZ.setText(String.format("GMT%s",mTimeZone));
            }
        }).setTitleText(getString(R.string.geographydata_timezone))
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(0xff333333)
                .setSubmitColor(0xff009cff)
                .setCancelColor(0xff666666)
                .setBgColor(Color.WHITE)
                .setTitleSize(22)
                .setDividerColor(0xff666666)
                .setTextColorCenter(0xff666666)
                .build();
        // Only the first column is filled, so options2 and options3 go unused.
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * 展示选择语言的Dialog
     */
    private void showSeletedLan() {
        // Shows lanValue as a list and stores the code at the same index in lankeys.
        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.m427语言))
                .setGravity(Gravity.CENTER)
                .setItems(Arrays.asList(lanValue), (parent, view, position, id) -> {
                    // position indexes both arrays, which keeps code and label in step.
                    lang = lankeys[position];
                    tvLanguage.setText(lanValue[position]);
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());
    }


    /**
     * Shows a drop-down list of whole-hour offsets under the view v and stores the tapped one in
     * mTimeZone.
     */
    public void addTimezone(View v) {
        List<String> timezones = new ArrayList<String>();
        // 25 steps from i - 12 give "-12" through "12", e.g. i = 0 is "-12" and i = 24 is "12".
        for (int i = 0; i < 25; i++) {
            timezones.add(String.valueOf(i - 12));
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_frg1v2_recyclerview, null);
        ListView lv = (ListView) contentView.findViewById(R.id.listView1);

        View flCon = contentView.findViewById(R.id.frameLayout);
        // Tapping the backdrop closes the popup if one exists.
        flCon.setOnClickListener(clickedView -> {
            if (popup != null) {
                popup.dismiss();
            }
        });
        // popup is assigned below before it is shown, so it is set by the time a row can be
        // tapped.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            mTimeZone = timezones.get(position);
            mTvTimeZ.setText(String.format("GMT%s",mTimeZone));
        });
        spadapter = new SNAdapter(this, timezones);
        lv.setAdapter(spadapter);
        // Passing true makes the popup focusable, so it takes input while open.
        popup = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Returning false leaves every touch to the popup's own handling.
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Fully transparent background, so only the inflated layout is visible.
        popup.setBackgroundDrawable(new ColorDrawable(0));//0透明背景

        popup.setAnimationStyle(R.style.Popup_Anim);
        // Anchored below the view passed in, which the caller supplies.
        popup.showAsDropDown(v);


    }
}
