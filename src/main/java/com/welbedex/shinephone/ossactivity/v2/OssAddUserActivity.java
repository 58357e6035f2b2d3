/*
 * Collects the details for a new user on a chosen OSS server and posts them to the user-creation
 * endpoint. The user must first pick a server from the login bean's server list, which sets
 * mServerId and serverUrl; choosing a country is refused until then. Coming back from the country
 * screen calls getEnableParameter. It asks the server whether phone, email and agent code are
 * required, and updates the flags and asterisk notes that addUser checks before posting. Time
 * zones are fetched on first demand and cached for the picker; the agent code comes back from a
 * separate selection screen.
 */
package com.welbedex.shinephone.ossactivity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.CountryActivity;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.TimeZoneBean;
import com.welbedex.shinephone.bean.overview.RegisterEnableBean;
import com.welbedex.shinephone.bean.v2.OssServerListBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.ossactivity.OssSelectAgentActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.mix.MixUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OssAddUserActivity extends DemoBase {

    @BindView(R.id.etUserName)
    EditText mEtUserName;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.etRePwd)
    EditText mEtRePwd;
    @BindView(R.id.etCompany)
    EditText mEtCompany;
    @BindView(R.id.etEmail)
    EditText mEtEmail;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvUrl)
    TextView mTvUrl;
    @BindView(R.id.tvTimeZ)
    TextView mTvTimeZ;
    @BindView(R.id.tvAZCode)
    TextView mTvAZCode;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.llServer)
    LinearLayout mLlServer;
    @BindView(R.id.llTimeZ)
    LinearLayout mLlTimeZ;
    @BindView(R.id.llAZCode)
    LinearLayout mLlAZCode;

    @BindView(R.id.tvNote1)
    TextView tvNote1;
    @BindView(R.id.tvNote2)
    TextView tvNote2;

    @BindView(R.id.tvEmailNote)
    TextView tvEmailNote;
    @BindView(R.id.tvPhoneNote)
    TextView tvPhoneNote;
    @BindView(R.id.tvAgentNote)
    TextView tvAgentNote;
    /**
     * Requirement flags read by addUser. initView sets phone or email from the language, and
     * getEnableParameter later overwrites all three from the server reply.
     */
    private boolean isPhone;
    private boolean isEmail;
    private boolean isInstallCode;

    /**
     * Time zone cache. It stays null until getTimeZoneList succeeds, and after that showPickView
     * reuses it.
     */
    private List<String> list;
    private String serverUrl = "";
    /**
     * -1 means no server has been chosen yet; both addUser and the country row stop on it.
     */
    private int mServerId = -1;
    private String mAzCode;
    /**
     * The time zone sent if the user never opens the picker; choosing an entry replaces it with
     * that list value.
     */
    private String mTimezone = "8";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_add_user);

        ButterKnife.bind(this);

        initHeaderView();
        initView();
    }

    private void initView() {
        // Before any country is chosen, language 0 makes phone required and any other language
        // makes email required.
        if (getLanguage() == 0) {
            tvPhoneNote.setText("*");
            tvEmailNote.setText("");
            isPhone = true;
        } else {
            tvPhoneNote.setText("");
            tvEmailNote.setText("*");
            isEmail = true;
        }
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title text in the header acts as the submit button.
        setHeaderTvTitle(headerView, getString(R.string.all_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addUser();
            }
        });
        setHeaderTitle(headerView, getString(R.string.添加用户));
    }

    /**
     * 添加用户
     */
    private void addUser() {
        // The checks run in order and stop at the first failure with its toast, so one tap shows
        // at most one message.
        if (mServerId == -1) {
            toast(R.string.m80获取服务器地址不成功);
            return;
        }
        String country = tvCountry.getText().toString();
        //国家必填
        if (TextUtils.isEmpty(country)) {
            toast(R.string.countryandcity_must_country);
            return;
        }

        //用户名必填
        if (TextUtils.isEmpty(String.valueOf(mEtUserName.getText()))) {
            toast(R.string.Login_username_hint);
            return;
        }
        //两个密码必填密码必填
        if (TextUtils.isEmpty(String.valueOf(mEtPwd.getText())) || TextUtils.isEmpty(String.valueOf(mEtRePwd.getText()))) {
            toast(R.string.Login_password_hint);
            return;
        }
        //两次密码不相同
        if (!String.valueOf(mEtPwd.getText()).equals(String.valueOf(mEtRePwd.getText()))) {
            toast(R.string.register_password_no_same);
            return;
        }
        //时区必填

        if (TextUtils.isEmpty(String.valueOf(mTvTimeZ))) {
            toast(R.string.all_blank);
            return;
        }

        // Trimmed values are captured as finals so the anonymous listener below sends exactly what
        // was checked.
        final String phone = mEtPhone.getText().toString().trim();
        final String email = mEtEmail.getText().toString().trim();

        final String agent = mTvAZCode.getText().toString().trim();

        // These three checks follow the flags, so which fields are mandatory changes once a
        // country reply arrives.
        if (isPhone && TextUtils.isEmpty(phone)) {
            toast(R.string.register_phone_no_blank);
            return;
        }
        if (isEmail && TextUtils.isEmpty(email)) {
            toast(R.string.register_email_no_blank);
            return;
        }
        if (isInstallCode && TextUtils.isEmpty(agent)) {
            toast(R.string.m代理商编码错误_ios);
            return;
        }

        //提交
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssUserManageCreatUser(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                // Params fills the form map for the post; the password goes twice, as password and
                // passwordtwo.
                map.put("serverId", String.valueOf(mServerId));
                map.put("userName", String.valueOf(mEtUserName.getText()));
                map.put("password", String.valueOf(mEtPwd.getText()));
                map.put("passwordtwo", String.valueOf(mEtRePwd.getText()));
                map.put("timezone", mTimezone);
                map.put("email", email);
                map.put("company", String.valueOf(mEtCompany.getText()));
                map.put("phone", phone);
                // iCode takes whatever text mTvAZCode shows, which the agent screen's result fills
                // in.
                map.put("iCode", agent);
                map.put("country", country);
            }

            @Override
            public void success(String s) {
                try {
                    // Expects JSON with result and msg, and passes both to circlerDialog; a parse
                    // failure only prints the stack trace.
                    JSONObject jsonObject = new JSONObject(s);
                    int result = jsonObject.getInt("result");
                    String msg = jsonObject.getString("msg");
                    MyControl.circlerDialog(OssAddUserActivity.this, msg, result, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String s) {

            }
        });

    }


    @OnClick({R.id.llServer, R.id.llCountry, R.id.llTimeZ, R.id.llAZCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llServer:
                //服务器地址
                if (Cons.mOssLoginBean != null) {
                    final List<OssServerListBean> serverList = Cons.mOssLoginBean.getServerList();
                    final List<String> items = new ArrayList<>();
                    for (OssServerListBean bean : serverList) {
                        // Each entry is the localized name followed by the URL in brackets: name N
                        // and URL U give "N(U)".
                        StringBuilder sb = new StringBuilder();
                        if (getLanguage() == 0) {
                            sb.append(bean.getCnName());
                        } else {
                            sb.append(bean.getEnName());
                        }
                        sb.append("(").append(bean.getUrl()).append(")");
                        items.add(String.valueOf(sb));
                    }

                    new CircleDialog.Builder(this)
                            .setWidth(0.7f)
                            .setGravity(Gravity.CENTER)
                            .setTitle(getString(R.string.m选择服务器地址))
                            .setMaxHeight(0.5f)
                            .setItems(items, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The same position indexes serverList and items because items
                                    // was built from serverList in the same order.
                                    mServerId = serverList.get(position).getId();
                                    mTvUrl.setText(items.get(position));
                                    serverUrl = serverList.get(position).getUrl();
                                }
                            })
                            .setNegative(getString(R.string.all_no), null)
                            .show();
                }

                break;
            case R.id.llCountry:
                if (mServerId == -1) {
                    toast(getString(R.string.m选择服务器地址));
                    return;
                }
                // Request code 102 is matched in onActivityResult to read the chosen country.
                startActivityForResult(new Intent(OssAddUserActivity.this, CountryActivity.class), 102);
                break;
            case R.id.llTimeZ:
                // The first tap fetches the list and opens the picker on success; later taps reuse
                // the cached list.
                if (list == null) {
                    getTimeZoneList();
                } else {
                    showPickView();
                }
                break;
            case R.id.llAZCode:
                // Request code 106 is matched in onActivityResult to read the chosen agent.
                startActivityForResult(new Intent(this, OssSelectAgentActivity.class), 106);
        }
    }

    /**
     * 获取时区数据
     */
    public void getTimeZoneList() {
        Mydialog.Show(this);
        PostUtil.post(Urlsutil.getTimeZoneList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
            }

            @Override
            public void success(String s) {
                try {
                    TimeZoneBean bean = new Gson().fromJson(s, TimeZoneBean.class);
                    // A result of 1 is treated as success; any other result shows the server's
                    // message.
                    if (bean.getResult() == 1) {
                        list = bean.getObj().getTimeZone();
                        // The picker opens only when the reply actually contains a time zone list.
                        if (list != null) {
                            showPickView();
                        }
                    } else {
                        toast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String s) {
            }
        });
    }

    /**
     * 时区弹窗
     */
    public void showPickView() {
        // 时区选择器
        final OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only the first column is used; options1 indexes list, so an entry "8" shows
                // "GMT8" and sends "8".
                mTimezone = list.get(options1);
                mTvTimeZ.setText(String.format("GMT%s", mTimezone));
            }
        })
                .setTitleText(getString(R.string.geographydata_timezone))
                .setCancelText(getString(R.string.all_no))
                .setSubmitText(getString(R.string.all_ok))
                .setTitleBgColor(0xFFFFFFFF)
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFF009CFF)
                .setCancelColor(0xFF666666)
                .setBgColor(0xFFFFFFFF)
                .setTitleSize(22)
                .setDividerColor(0xFF666666)
                .setTextColorCenter(0xFF666666)
                .build();
        // A single list gives a one-column picker.
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Parallel lists: newAgentList holds company and code maps, and agents holds the display
     * string for the same index.
     */
    List<Map<String, String>> newAgentList;
    List<String> agents;

    private void initAgentList() {//安装商列表
        PostUtil.post(OssUrls.postOssJKAgentList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
            }

            @Override
            public void success(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        JSONArray obj = jsonObject.getJSONArray("obj");
                        newAgentList = new ArrayList<>();
                        agents = new ArrayList<>();
                        // Each agent with company C and code K adds a map and the display string
                        // "C(K)".
                        for (int i = 0, length = obj.length(); i < length; i++) {
                            JSONObject agent = obj.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("company", agent.getString("company"));
                            map.put("code", agent.getString("code"));
                            newAgentList.add(map);
                            agents.add(String.format("%s(%s)", agent.getString("company"), agent.getString("code")));
                        }
                        // The dialog opens only after a result of 1 with a fully parsed array.
                        dialogAgent();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String s) {

            }
        });

    }

    private void dialogAgent() {
        new CircleDialog.Builder(this)
                .setWidth(0.7f)
                .setGravity(Gravity.CENTER)
                .setTitle(getString(R.string.m225请选择))
                .setItems(agents, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mTvAZCode.setText(agents.get(position));
                        // Reads the code from newAgentList at the tapped index, relying on the two
                        // lists being aligned.
                        mAzCode = newAgentList.get(position).get("code");
                    }
                })
                .show();
    }

    /**
     * 获取选中地区
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The country screen returns result code 1 with a "country" extra.
        if (requestCode == 102 && resultCode == 1) {
            String s = data.getStringExtra("country");
            // The localized name for China is stored and sent as "China".
            if (getString(R.string.Country_china).equals(s)) {
                s = "China";
            }
            if (!TextUtils.isEmpty(s)) {
                Cons.regMap.setRegCountry(s);
                tvCountry.setText(s);
                // Every new country triggers a fresh query for which fields are required.
                getEnableParameter();
            }
        }
        if (requestCode == 106 && resultCode == 1) {
            String agent = data.getStringExtra("agent");
            if (!TextUtils.isEmpty(agent)) {
                mTvAZCode.setText(agent);
            }
        }
        // super runs after both request codes have been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void getEnableParameter() {
        PostUtil.post(OssUrls.postOssEnableParameter(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                // Sends serverUrl from the server selection, which must be made before a country
                // can be picked.
                map.put("country", tvCountry.getText().toString());
                map.put("serverUrl", serverUrl);
            }

            @Override
            public void success(String s) {
                try {
                    final RegisterEnableBean bean = new Gson().fromJson(s, RegisterEnableBean.class);
                    if (bean.getResult() == 1) {

                        // Only the string "1" enables a requirement; any other value, null
                        // included, turns it off.
                        isPhone = "1".equals(bean.getObj().getPhoneEnable()) ? true : false;
                        isEmail = "1".equals(bean.getObj().getEmailEnable()) ? true : false;
                        isInstallCode = "1".equals(bean.getObj().getAgentCodeEnable()) ? true : false;

                        if (isPhone) {
                            tvPhoneNote.setText("*");
                        } else {
                            tvPhoneNote.setText("");
                        }

                        if (isEmail) {
                            tvEmailNote.setText("*");
                        } else {
                            tvEmailNote.setText("");
                        }

                        // When an agent code is required, the notes are shown with help text
                        // explaining how to find an installer.
                        if (isInstallCode) {
                            tvAgentNote.setText("*");
                            MyUtils.showAllView(tvNote1, tvNote2);

                            StringBuilder sb = new StringBuilder();
                            sb.append(getString(R.string.查找安装商方式));
                            String ossUrl = "<font color='#009cff'><a href='" + bean.getObj().getOssUrl() + "'>" + bean.getObj().getOssUrl() + "</a>,</font>";
                            // The template's "XX" placeholder is replaced with the OSS URL as a
                            // coloured link.
                            sb = new StringBuilder(sb.toString().replace("XX", ossUrl));
                            String ossphone;
                            // A contact containing "@" is shown as coloured text only; anything
                            // else becomes a tel: link.
                            if (bean.getObj().getPhone().contains("@")) {
                                ossphone = "<font color='#009cff'>" + bean.getObj().getPhone() + "</font>";
                            } else {
                                ossphone = "<font color='#009cff'><a href='tel:" + bean.getObj().getPhone() + "'>" + bean.getObj().getPhone() + "</a></font>";
                            }
                            sb = new StringBuilder(sb.toString().replace("**", ossphone));
                            tvNote2.setText(MixUtil.toHtml(sb.toString()));
                            // LinkMovementMethod makes the anchors in the HTML text tappable.
                            tvNote2.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            tvAgentNote.setText("");
                            // GONE hides the notes without leaving blank space in the layout.
                            MyUtils.hideAllView(View.GONE, tvNote1, tvNote2);
                        }
                    } else {
                        toast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String s) {
            }
        });
    }


}
