/*
 * Lets the user edit a user-search query and pick an agent filter, then hands the query back
 * through EventBus. The screen opens with a username extra. On registration it receives the latest
 * sticky OssJKUserSearchBean, which overwrites that username and restores any agent already
 * chosen. Tapping the agent row downloads the agent list and shows it in a popup, and picking an
 * entry stores its code and company. The search button copies the edited username and chosen agent
 * into the same bean, reposts it as sticky, and then either closes or opens
 * OssUserManagerActivity, depending on the bean's jump type.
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

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssAgenListAdapter;
import com.welbedex.shinephone.bean.ossv3.OssJKUserSearchBean;
import com.welbedex.shinephone.ossactivity.v2.OssUserManagerActivity;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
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

public class OssUserSearchActivity extends DemoBase {


    /**
     * Intent extra key written by actionStartResult and read back by initIntent into the username
     * box.
     */
    public static final String OSS_USER_USERNAME = "username";
    public static final String OSS_USER_ICODE = "iCode";

    @BindView(R.id.tvICode)
    TextView mTvICode;

    @BindView(R.id.etUserName)
    EditText mEtUserName;

    @BindView(R.id.btnSearch)
    Button mBtnSearch;

    @BindView(R.id.headerView)
    View headerView;

    @BindView(R.id.llICode)
    LinearLayout mFlICode;

    /**
     * The sticky query received in onEventSearch; the search button does nothing until it is set,
     * and it is edited in place and reposted rather than replaced.
     */
    private OssJKUserSearchBean mSearchBean;

    private CustomBasePopupWindow mPopupWindow;
    private RecyclerView agentRecycler;
    private OssAgenListAdapter agentAdapter;
    /**
     * Agent rows as company/code maps, filled in the same order as agents, so a list position
     * points to the same agent in both lists.
     */
    List<Map<String,String>> newAgentList;
    List<String> agents;
    /**
     * Code and company of the chosen agent, set either from the sticky bean or by a popup pick;
     * they are copied into the query only when mICodeName is not empty.
     */
    private String mICode;
    private String mICodeName;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_user_search);
        ButterKnife.bind(this);

        // Runs before EventBus registration, so a sticky bean delivered during register replaces
        // the intent's username instead of being overwritten by it.
        initIntent();

        // Registering a sticky MAIN-thread subscriber delivers the last posted OssJKUserSearchBean
        // at once, which calls onEventSearch.
        EventBus.getDefault().register(this);

        initHeaderView();

        MyUtils.showSoftInputFromWindow(this, mEtUserName);
    }

    /**
     * 初始化标题栏
     */
    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.用户搜索));
    }

    /**
     * 数据处理
     */
    private void initIntent() {
        Intent data = getIntent();
        if (data != null) {
            String mAccountName = data.getStringExtra(OSS_USER_USERNAME);
            mEtUserName.setText(mAccountName);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSearch(@NonNull OssJKUserSearchBean bean) {
        mSearchBean = bean;

        mEtUserName.setText(bean.getUsername());

        // The agent label is shown and remembered only when the bean carries an agent name; for
        // example iCodeName "A" with iCode "01" shows "A(01)", and an empty name leaves the
        // label's current text.
        if (!TextUtils.isEmpty(bean.getiCodeName())) {
            mICode = bean.getiCode();
            mICodeName = bean.getiCodeName();
            mTvICode.setText(String.format("%s(%s)",bean.getiCodeName(),bean.getiCode()));
        }
    }


    /**
     * Opens this screen for a result and passes the username that initIntent puts into the edit
     * box.
     */
    public static void actionStartResult(Activity act, final String username, int requestCode) {
        Intent intent = new Intent(act, OssUserSearchActivity.class);
        intent.putExtra(OssUserSearchActivity.OSS_USER_USERNAME, username);
        act.startActivityForResult(intent, requestCode);
    }

    @OnClick({R.id.btnSearch, R.id.llICode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                // Without a received sticky bean there is nothing to repost, so the tap is
                // ignored.
                if (mSearchBean != null) {
                    mSearchBean.setUsername(mEtUserName.getText().toString());
                    if (!TextUtils.isEmpty(mICodeName)) {
                        mSearchBean.setiCodeName(mICodeName);
                        mSearchBean.setiCode(mICode);
                    }
                    // Posting as sticky keeps the updated query available to subscribers,
                    // including ones that register after this screen closes.
                    EventBus.getDefault().postSticky(mSearchBean);

                    //1.不是跳转到用户管理界面 finish
                    if (mSearchBean.getJumpType() == 0) {
                        finish();
                    } else {
                        jumpTo(OssUserManagerActivity.class, true);
                    }

                }
                break;
            case R.id.llICode: //搜索代理
                initAgentList();
                break;
        }
    }

    /**
     * 查询代理列表
     */
    private void initAgentList(){
        // Posts with no extra parameters, since Params adds nothing to the map; a reply with
        // result 1 rebuilds both agent lists and opens the popup, while any other result or
        // malformed JSON shows nothing.
        PostUtil.post(OssUrls.postOssJKAgentList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String s) {
                try {
                    JSONObject response = new JSONObject(s);
                    int result = response.getInt("result");
                    if(result==1){
                        JSONArray objs = response.getJSONArray("obj");
                        newAgentList = new ArrayList<>();
                        agents = new ArrayList<>();
                        for (int i = 0, l = objs.length(); i < l; i++) {
                            JSONObject o = objs.getJSONObject(i);
                            Map<String, String> map = new HashMap<>();
                            map.put("company", o.getString("company"));
                            map.put("code", o.getString("code"));
                            newAgentList.add(map);
                            // Display text is the company followed by the code in brackets;
                            // company "A" with code "01" gives "A(01)", the same format
                            // onEventSearch uses.
                            agents.add(String.format("%s(%s)", o.getString("company"), o.getString("code")));

                        }

                        dialogAgent(mTvICode);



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


    /**
     * 选择代理
     * @param anchor
     */
    private void dialogAgent(TextView anchor){
        // The popup is built once, sized to the anchor's width at that first call; later calls
        // reuse it and only swap in the new agent strings.
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist,
                    anchor.getWidth(), true) {
                @Override
                public void init() {

                    agentRecycler = (RecyclerView) mPopView.findViewById(R.id.recycleView);

                    // Init recycle
                    agentRecycler.setLayoutManager(new LinearLayoutManager(OssUserSearchActivity.this.mContext));

                    agentAdapter = new OssAgenListAdapter(R.layout.item_oss_serveritem, new ArrayList<String>());

                    agentRecycler.setAdapter(agentAdapter);

                    // A pick closes the popup, shows the chosen string on the label and takes
                    // mICode and mICodeName from newAgentList at the same position.
                    agentAdapter.setOnItemClickListener((adapter, view, position) -> {
                        mPopupWindow.dismiss();
                        mTvICode.setText((CharSequence) agentAdapter.getItem(position));

                        // A position beyond the map list leaves the previously chosen agent code
                        // and company unchanged.
                        if (newAgentList!=null && newAgentList.size()>position){
                            Map<String, String> map = newAgentList.get(position);
                            mICode = map.get("code");
                            mICodeName = map.get("company");
                        }

                    });

                }
            };
        }
        // Fills the popup with the strings built by the latest successful fetch, which ran just
        // before this call.
        agentAdapter.replaceData(agents);
        mPopupWindow.showAsDowm(anchor);
    }



}
