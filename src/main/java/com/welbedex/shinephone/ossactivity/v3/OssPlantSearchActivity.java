/*
 * Lets the user fill in a plant search form and passes the filled search bean to other screens
 * through EventBus. A sticky OssJKPlantSearchBean posted before this screen opens is delivered on
 * registration and copied into the text fields and the group and agent labels. The group and agent
 * rows each fetch a list from the server and show it in a popup; the row the user picks is written
 * into this class's fields and into the shared bean. Pressing search copies the form into that
 * same bean, re-posts it as sticky, and then either finishes or opens the plant manager screen,
 * depending on the bean's jump type.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssAgenListAdapter;
import com.welbedex.shinephone.adapter.ossv3.OssPlantGroupAdapter;
import com.welbedex.shinephone.bean.ossv3.OssJKPlantSearchBean;
import com.welbedex.shinephone.bean.ossv3.OssPlantGroupBean;
import com.welbedex.shinephone.ossactivity.v2.OssPlantManagerActivity;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBasePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OssPlantSearchActivity extends DemoBase {
    /**
     * Intent extra keys written by actionStartResult and read back by initIntent; the account name
     * uses the literal key "username" instead of a constant.
     */
    public static final String OSS_PLANT_NAME = "plant_name";
    public static final String OSS_PLANT_POWER = "plant_power";
    public static final String OSS_PLANT_CITY = "plant_city";
    public static final String OSS_PLANT_GROUP = "plant_group";

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.tvGroupName)
    AutoFitTextView mTvGroupName;
    @BindView(R.id.llGroupName)
    LinearLayout mLlGroupName;
    @BindView(R.id.tvAgent)
    AutoFitTextView mTvAgent;
    @BindView(R.id.ll_agent)
    LinearLayout mLlAgent;
    @BindView(R.id.etCity)
    EditText mEtCity;
    @BindView(R.id.etUserName)
    EditText mEtUserName;
    @BindView(R.id.etPlantName)
    EditText mEtPlantName;
    @BindView(R.id.etPower)
    EditText mEtPower;
    @BindView(R.id.btnSearch)
    Button mBtnSearch;

    private String mICode;
    private CustomBasePopupWindow mPopupWindow;
    private CustomBasePopupWindow mPopupWindowGroup;
    /**
     * mGroupId stays -1 and mGroupName stays empty until a group arrives from the bean or the
     * popup. The search button checks the empty name, not the id, to decide whether to copy the
     * group into the bean.
     */
    private int mGroupId = -1;
    private String mGroupName = "";
    /**
     * An empty mICodeName means no agent has been chosen, and search then leaves the bean's agent
     * fields as they were.
     */
    private String mICodeName = "";
    /**
     * Set by onEventSearch. The popups and the search button edit and re-post this same object.
     */
    private OssJKPlantSearchBean mSearchBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_plant_search);
        ButterKnife.bind(this);
        // Register must come after ButterKnife.bind. A pending sticky bean is delivered during
        // register on the main thread, and onEventSearch writes into the bound views, which would
        // still be null if the two calls were swapped.
        EventBus.getDefault().register(this);
        initHeaderView();
        MyUtils.showSoftInputFromWindow(this, mEtPlantName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Group and agent are applied only when the bean carries a non-empty name, so otherwise the
     * defaults are kept. Example: group "East" with id 12 shows as "East(12)", and agent "Acme"
     * with code "A7" shows as "Acme(A7)".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSearch(@NonNull OssJKPlantSearchBean bean) {
        mSearchBean = bean;
        mEtUserName.setText(bean.getAccountName());
        mEtCity.setText(bean.getCity());
        mEtPlantName.setText(bean.getPlantName());
        mEtPower.setText(bean.getDesignPower());
        if (!TextUtils.isEmpty(bean.getGroupName())) {
            mGroupId = bean.getGroupId();
            mGroupName = bean.getGroupName();
            mTvGroupName.setText(String.format("%s(%d)", bean.getGroupName(), bean.getGroupId()));
        }
        if (!TextUtils.isEmpty(bean.getiCodeName())) {
            mICode = bean.getiCode();
            mICodeName = bean.getiCodeName();
            mTvAgent.setText(String.format("%s(%s)", bean.getiCodeName(), bean.getiCode()));
        }
    }

    /**
     * Copies the four extras set by actionStartResult into the text fields. A missing extra gives
     * null, which shows as an empty field.
     */
    private void initIntent() {
        Intent data = getIntent();
        if (data != null) {
            String mAccountName = data.getStringExtra("username");
            String mCity = data.getStringExtra(OSS_PLANT_CITY);
            String mPlantName = data.getStringExtra(OSS_PLANT_NAME);
            String mDesignPower = data.getStringExtra(OSS_PLANT_POWER);
            mEtUserName.setText(mAccountName);
            mEtCity.setText(mCity);
            mEtPlantName.setText(mPlantName);
            mEtPower.setText(mDesignPower);
        }
    }

    public static void actionStartResult(Activity act, String userName, String city, String plantName, String power, int requestCode) {
        Intent intent = new Intent(act, OssPlantSearchActivity.class);
        intent.putExtra(OSS_PLANT_CITY, city);
        intent.putExtra(OSS_PLANT_NAME, plantName);
        intent.putExtra(OSS_PLANT_POWER, power);
        intent.putExtra("username", userName);
        act.startActivityForResult(intent, requestCode);
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.电站搜索));
    }

    @OnClick({R.id.btnSearch, R.id.llGroupName, R.id.ll_agent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                // Needs mSearchBean to have been set by onEventSearch. The four text fields always
                // overwrite the bean, even when empty, while group and agent are copied only if a
                // name was chosen.
                mSearchBean.setAccountName(mEtUserName.getText().toString());
                mSearchBean.setCity(mEtCity.getText().toString());
                mSearchBean.setPlantName(mEtPlantName.getText().toString());
                mSearchBean.setDesignPower(mEtPower.getText().toString());
                if (!TextUtils.isEmpty(mGroupName)) {
                    mSearchBean.setGroupId(mGroupId);
                    mSearchBean.setGroupName(mGroupName);
                }
                if (!TextUtils.isEmpty(mICodeName)) {
                    mSearchBean.setiCodeName(mICodeName);
                    mSearchBean.setiCode(mICode);
                }
                // Re-posting as sticky replaces the earlier sticky bean of this type, so the
                // screen that reads it next sees this search.
                EventBus.getDefault().postSticky(mSearchBean);
                // Jump type 0 returns to the caller by closing this screen; any other value opens
                // OssPlantManagerActivity through jumpTo.
                if (mSearchBean.getJumpType() == 0) {
                    finish();
                } else {
                    jumpTo(OssPlantManagerActivity.class, true);
                }
                break;
            case R.id.llGroupName: {
                initGroupList();
            }
            break;
            case R.id.ll_agent: {
                initAgentList();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Fetches groups with kind set to 1, refills groups, then opens the popup. A result other than
     * 1, a login error or a parse exception shows no popup and leaves the label unchanged.
     */
    private void initGroupList() {
        PostUtil.post(OssUrls.postOssGroupAndInstaller(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("kind", "1");
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("result") == 1) {
                        JSONArray obj = jsonObject.getJSONArray("obj");
                        Gson gson = new Gson();
                        // The list is refilled in place and not replaced, because dialogGroup
                        // hands it to the adapter only once and afterwards only calls
                        // notifyDataSetChanged.
                        groups.clear();
                        for (int i = 0; i < obj.length(); i++) {
                            OssPlantGroupBean bean = gson.fromJson(String.valueOf(obj.getJSONObject(i)), OssPlantGroupBean.class);
                            groups.add(bean);
                        }
                        dialogGroup(mTvGroupName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String message) {
            }
        });
    }

    private OssPlantGroupAdapter groupAdapter;
    private RecyclerView groupRecycler;
    List<OssPlantGroupBean> groups = new ArrayList<>();
    /**
     * The popup width matches the label's current width, and the popup is built once and reused. A
     * pick stores the group's name and id both here and directly in mSearchBean, so the bean holds
     * the choice before search is pressed.
     */
    private void dialogGroup(TextView v) {
        if (mPopupWindowGroup == null) {
            mPopupWindowGroup = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist, v.getWidth(), true) {
                @Override
                public void init() {
                    groupRecycler = mPopView.findViewById(R.id.recycleView);
                    groupRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    groupAdapter = new OssPlantGroupAdapter(R.layout.item_oss_serveritem, groups);
                    groupRecycler.setAdapter(groupAdapter);
                    groupAdapter.setOnItemClickListener((adapter, view, position) -> {
                        mPopupWindowGroup.dismiss();
                        OssPlantGroupBean item = (OssPlantGroupBean) groupAdapter.getItem(position);
                        mGroupName = item.getName();
                        v.setText(String.format("%s(%d)", item.getName(), item.getId()));
                        mGroupId = item.getId();
                        mSearchBean.setGroupName(item.getName());
                        mSearchBean.setGroupId(mGroupId);
                    });
                }
            };
        }
        // On the first call this relies on init having set groupAdapter by the time the popup
        // constructor returns.
        groupAdapter.notifyDataSetChanged();
        mPopupWindowGroup.showAsDowm(v);
    }




    /**
     * agents and newAgentList are filled together, one entry each per server record, so a row
     * position in the popup also indexes the matching company and code map.
     */
    List<String> agents;
    List<Map<String, String>> newAgentList;
    private OssAgenListAdapter agentAdapter;
    private RecyclerView agentRecycler;
    private void initAgentList() {
        // Sends no extra parameters. Only a result of 1 builds new lists and opens the popup. A
        // JSON error, including a record with no company or code, stops the fill and shows
        // nothing.
        PostUtil.post(OssUrls.postOssJKAgentList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        JSONArray obj = jsonObject.getJSONArray("obj");
                        newAgentList = new ArrayList<>();
                        agents = new ArrayList<>();
                        int length = obj.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject agent = obj.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("company", agent.getString("company"));
                            map.put("code", agent.getString("code"));
                            newAgentList.add(map);
                            // Example: company "Acme" with code "A7" becomes the row text
                            // "Acme(A7)".
                            agents.add(String.format("%s(%s)", agent.getString("company"), agent.getString("code")));
                        }
                        dialogAgent(mTvAgent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String message) {

            }
        });
    }

    private void dialogAgent(TextView v) {
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist, v.getWidth(), true) {
                @Override
                public void init() {
                    agentRecycler = mPopView.findViewById(R.id.recycleView);
                    agentRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    agentAdapter = new OssAgenListAdapter(R.layout.item_oss_serveritem, new ArrayList<>());
                    agentRecycler.setAdapter(agentAdapter);
                    agentAdapter.setOnItemClickListener((adapter, view, position) -> {
                        mPopupWindow.dismiss();
                        v.setText(agentAdapter.getItem(position));
                        // If a position has no matching map, only the label changes, and the
                        // stored code and name keep their earlier values.
                        if (newAgentList != null && newAgentList.size() > position) {
                            Map<String, String> map = newAgentList.get(position);
                            mICode = map.get("code");
                            mICodeName = map.get("company");
                            mSearchBean.setiCode(mICode);
                            mSearchBean.setiCodeName(mICodeName);
                        }
                    });
                }
            };
        }
        // Gives the adapter the agent list from the latest fetch each time the popup is shown.
        agentAdapter.replaceData(agents);
        mPopupWindow.showAsDowm(v);
    }
}
