/*
 * Drives a monitoring dashboard that fills its panels from two POST requests: plant, device and
 * user totals, energy and money figures, and alarms from one, and work-order counts plus the
 * latest work order from the other. The role read in initView decides which panels appear, whether
 * the customer-data request runs at all (isRefresh), and how many work-order tiles the grid shows.
 * initView must run before initGDRecycleView, because the tile layout depends on role. onResume
 * and pull-to-refresh both re-issue the requests. Tapping a plant, device or user panel first
 * fetches a column configuration, then posts a sticky EventBus search bean and opens either a list
 * screen or a search screen, chosen by isJumpSearch.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.activity.ToolsV1Activity;
import com.welbedex.shinephone.activity.overview.OssOverViewEventActivity;
import com.welbedex.shinephone.adapter.OssJKQuesTitleAdapter;
import com.welbedex.shinephone.adapter.OssLogoutAdapter;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.bean.OssJKQuesTitleBean;
import com.welbedex.shinephone.bean.OssKForGDMainBean;
import com.welbedex.shinephone.bean.ossv3.OssJKDeviceSearchBean;
import com.welbedex.shinephone.bean.ossv3.OssJKPlantSearchBean;
import com.welbedex.shinephone.bean.ossv3.OssJKUserSearchBean;
import com.welbedex.shinephone.bean.ossv3.OssJkMainBean;
import com.welbedex.shinephone.bean.ossv3.OssOrderOverview;
import com.welbedex.shinephone.bean.ossv3.OssShowColBean;
import com.welbedex.shinephone.bean.overview.OVUserCenterDataBean;
import com.welbedex.shinephone.ossactivity.OssGDDeticalActivity;
import com.welbedex.shinephone.ossactivity.OssGongDanActivity;
import com.welbedex.shinephone.ossactivity.OssOnclickToAddActivity;
import com.welbedex.shinephone.ossactivity.v2.OssPlantManagerActivity;
import com.welbedex.shinephone.ossactivity.v2.OssUserManagerActivity;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.oss.OssShowColUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutoFitTextViewTwo;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.mylhyl.circledialog.CircleDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Also serves as the item-click listener of the work-order grid, registered in onCreate once
 * gdAdapter exists.
 */
public class OssJKV2Activity extends DemoBase implements MultiItemTypeAdapter.OnItemClickListener{
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.ivSearch)
    ImageView mIvSearch;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.ivLeftSize)
    ImageView mIvLeftSize;
    @BindView(R.id.tvDeviceTitleNote)
    TextView mTvDeviceTitleNote;
    @BindView(R.id.tvDeviceNum)
    AutoFitTextViewTwo mTvDeviceNum;
    @BindView(R.id.vDeviceTitle)
    View mVDeviceTitle;
    @BindView(R.id.groupDevice)
    Group mGroupDevice;
    /**
     * Two-column grid of work-order status tiles, filled by initGDList from the titleGD and
     * imgResGD arrays.
     */
    @BindView(R.id.recycleViewGD)
    RecyclerView recycleViewGD;
    @BindView(R.id.animation_view)
    LottieAnimationView mAnimationView;
    @BindView(R.id.tvPlantOnNum)
    AutoFitTextViewTwo mTvPlantOnNum;
    @BindView(R.id.llPlantOnNum)
    LinearLayout mLlPlantOnNum;
    @BindView(R.id.tvPlantErrorNum)
    AutoFitTextViewTwo mTvPlantErrorNum;
    @BindView(R.id.llPlantErrorNum)
    LinearLayout mLlPlantErrorNum;
    @BindView(R.id.tvPlantOffNum)
    AutoFitTextViewTwo mTvPlantOffNum;
    @BindView(R.id.llPlantOffNum)
    LinearLayout mLlPlantOffNum;
    @BindView(R.id.llPlantStatus)
    LinearLayout mLlPlantStatus;
    @BindView(R.id.llEnergy)
    LinearLayout mLlEnergy;
    @BindView(R.id.headerView)
    LinearLayout mHeaderView;
    @BindView(R.id.tvTodayEle)
    AutoFitTextView mTvTodayEle;
    @BindView(R.id.tvTotalEle)
    AutofitTextViewThree mTvTotalEle;
    @BindView(R.id.tvAllPower)
    TextView mTvAllPower;
    @BindView(R.id.tvTotleMoney)
    AutofitTextViewThree mTvTotleMoney;
    @BindView(R.id.tvMonthMoney)
    AutoFitTextViewTwo mTvMonthMoney;
    @BindView(R.id.tvPlantTitleNote)
    TextView mTvPlantTitleNote;
    @BindView(R.id.tvPlantNum)
    AutoFitTextViewTwo mTvPlantNum;
    @BindView(R.id.vPlantTitle)
    View mVPlantTitle;
    @BindView(R.id.ivDeviceOnline)
    ImageView mIvDeviceOnline;
    @BindView(R.id.tvDeviceOnlineNum)
    AutoFitTextViewTwo mTvDeviceOnlineNum;
    @BindView(R.id.tvDeviceOnlineTitle)
    AutoFitTextViewTwo mTvDeviceOnlineTitle;
    @BindView(R.id.vDeviceOnline)
    View mVDeviceOnline;
    @BindView(R.id.ivDeviceError)
    ImageView mIvDeviceError;
    @BindView(R.id.tvDeviceErrorNum)
    AutoFitTextViewTwo mTvDeviceErrorNum;
    @BindView(R.id.tvDeviceErrorTitle)
    AutoFitTextViewTwo mTvDeviceErrorTitle;
    @BindView(R.id.vDeviceError)
    View mVDeviceError;
    @BindView(R.id.tvUserTitleNote)
    TextView mTvUserTitleNote;
    @BindView(R.id.ivDeviceTitleMore)
    ImageView mIvDeviceTitleMore;
    @BindView(R.id.ivPlantTitleMore)
    ImageView mIvPlantTitleMore;
    @BindView(R.id.tvOrderTitleNote)
    TextView mTvOrderTitleNote;
    @BindView(R.id.tvOrderNum)
    AutoFitTextViewTwo mTvOrderNum;
    /**
     * Unread marker beside the latest work order; refreshGDOverview hides it when the stored time
     * matches that order's last update time.
     */
    @BindView(R.id.ivNewsPoint)
    ImageView ivNewsPoint;
    @BindView(R.id.ivOrderTitleMore)
    ImageView mIvOrderTitleMore;
    @BindView(R.id.vOrderTitle)
    View mVOrderTitle;
    @BindView(R.id.groupOrder)
    Group mGroupOrder;
    @BindView(R.id.tvUserNum)
    AutoFitTextViewTwo mTvUserNum;
    @BindView(R.id.ivUserTitleMore)
    ImageView mIvUserTitleMore;
    @BindView(R.id.vUserTitle)
    View mVUserTitle;
    @BindView(R.id.groupUser)
    Group mGroupUser;
    @BindView(R.id.ivWarn)
    ImageView mIvWarn;
    @BindView(R.id.tvWarnNum)
    TextView mTvWarnNum;
    @BindView(R.id.tvWarn)
    TextView mTvWarn;
    @BindView(R.id.vWarn)
    View mVWarn;
    @BindView(R.id.groupWarn)
    Group mGroupWarn;
    @BindView(R.id.relativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvNewContent)
    TextView tvNewContent;
    @BindView(R.id.tvNewNote)
    TextView tvNewNote;
    @BindView(R.id.llNewMsg)
    LinearLayout llNewMsg;
    @BindView(R.id.llNoteContainer)
    LinearLayout llNoteContainer;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.groupPlant)
    Group mGroupPlant;
    /**
     * serverRecycler and serverAdapter are created lazily inside the popup built by logoutDialog
     * and stay null until the left icon is first tapped.
     */
    private RecyclerView serverRecycler;
    private CommonAdapter serverAdapter;
    private CustomBasePopupWindow mPopupWindow;
    private CustomBasePopupWindow toAddPopuwindow;
    private OssJKQuesTitleAdapter gdAdapter;
    /**
     * Backing list handed to gdAdapter; later content arrives through gdAdapter.addAll in
     * initGDList rather than through this field.
     */
    private List<OssJKQuesTitleBean> gdList;
    /**
     * Alarm list from the latest successful refresh; the vWarn tap serializes it and hands it to
     * the event screen.
     */
    private List<OVUserCenterDataBean.EventMessBeanListBean> errorList;
    /**
     * 0 means no message is shown and 2 means a work order is shown in llNewMsg; the llNewMsg tap
     * acts only on 2.
     */
    private int newsType = 0;
    private OssOrderOverview mOverViewBean;
    private OssKForGDMainBean.WorkOrder ticketSystemBeanNews;
    /**
     * True only for the second role group in initView; it gates every call to refresh(), so other
     * roles never request customer data.
     */
    private boolean isRefresh;
    private long mExitTime;

    /**
     * Default two-tile icons; every branch of initGDRecycleView replaces them, and each branch
     * keeps the same length as titleGD because initGDList indexes both with the same counter.
     */
    private int[] imgResGD = {R.drawable.osskf_follow_up, R.drawable.osskf_dntreated};
    private String[] titleGD;
    private int role;
    /**
     * Device status filters: index 0 (an empty string) is used by the device title tap and device
     * search, index 1 by the online tile, index 2 by the error tile.
     */
    String[] statusInvs = {"","1","3","-1","0"};
    /**
     * Plant status filters: index 0 for the plant title tap and plant search, then indices 1, 2
     * and 3 for the online, error and offline tiles in that order.
     */
    String[] statusPlants = {"","1","3","-1"};
    /**
     * Popup rows; their order must match the position switch in logoutDialog, where 0 logs out and
     * 1 opens the tools screen.
     */
    private List<String> logoutList = new ArrayList<>();
    /**
     * Current device filter, written by each device tap before getShowCol and read later in
     * getColJump when the request returns.
     */
    private String mStatusInv = statusInvs[0];
    private String[] searchItems;
    private String mPlantStatus="";
    /**
     * Read asynchronously in getColJump, so each tap sets it before calling getShowCol: true opens
     * a search screen, false opens a list screen.
     */
    private boolean isJumpSearch =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_jkv2);
        // Views must be bound before initView, which reads and changes their visibility.
        ButterKnife.bind(this);
        // initView sets role, which initGDRecycleView then uses to pick the tile set; swapping
        // these calls would build the grid for role 0.
        initView();
        initSwipeRefresh();
        initGDRecycleView();
        OssUtils.registJPush(this, 1);
        // gdAdapter is created inside initGDRecycleView, so the listener can only be attached
        // after that call.
        gdAdapter.setOnItemClickListener(this);
    }

    public void initSwipeRefresh() {
        mSwipeRefresh.setColorSchemeResources(R.color.headerView);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both requests stop the spinner in their own callbacks, so it stops when the
                // first reply arrives; for roles where isRefresh is false only the work-order
                // request runs.
                if(isRefresh) {
                    refresh();
                }
                refreshGDOverview();
            }
        });
    }

    @Override
    protected void onResume() {
        // Also runs on first display after onCreate, so the initial load happens here, and
        // returning from any opened screen reloads both panels.
        if(isRefresh) {
            refresh();
        }
        refreshGDOverview();
        super.onResume();

    }
    /**
     * role 31 and role 30 each get four tiles in different orders; every other role gets two, with
     * the first tile chosen by isShowAssignOrder. updateOrderOverUI and onItemClick repeat this
     * same branching and must stay in step with it.
     */
    private void initGDRecycleView() {
        if (role == 31) {
            imgResGD = new int[]{R.drawable.ossgd_distribution, R.drawable.osskf_follow_up, R.drawable.osskf_dntreated
                    , R.drawable.ossgd_finish};
            titleGD = new String[]{getString(R.string.待分配), getString(R.string.待接收),
                    getString(R.string.服务中), getString(R.string.已完成)};
        } else if (role == 30) {
            imgResGD = new int[]{R.drawable.osskf_follow_up, R.drawable.osskf_dntreated, R.drawable.ossgd_retern
                    , R.drawable.ossgd_finish};
            titleGD = new String[]{getString(R.string.待接收), getString(R.string.服务中),
                    getString(R.string.待回访), getString(R.string.已完成)};
        } else {
            if(Cons.mOssLoginBean.isShowAssignOrder()){
                imgResGD = new int[]{R.drawable.ossgd_distribution, R.drawable.ossgd_finish};
                titleGD = new String[]{getString(R.string.待分配), getString(R.string.已完成)};
            }else{
                imgResGD = new int[]{R.drawable.osskf_follow_up, R.drawable.ossgd_finish};
                titleGD = new String[]{getString(R.string.待接收), getString(R.string.已完成)};

            }
        }
        recycleViewGD.setLayoutManager(new GridLayoutManager(this, 2));
        gdList = new ArrayList<>();
        gdAdapter = new OssJKQuesTitleAdapter(this, R.layout.item_oss_gd_v2, gdList);
        recycleViewGD.setAdapter(gdAdapter);
        recycleViewGD.setFocusable(false);
        // Draws placeholder tiles with empty counts until refreshGDOverview returns.
        initGDList(null);
    }

    /**
     * Sends no parameters; on result 1 it updates the tile counts and the latest-work-order strip,
     * while any other result leaves the previous counts on screen.
     */
    private void refreshGDOverview() {

        PostUtil.post(OssUrls.postOssOrderBrowse(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    if (mSwipeRefresh != null) {
                        mSwipeRefresh.setRefreshing(false);
                    }
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        Gson gson = new Gson();
                        mOverViewBean = gson.fromJson(jsonObject.getJSONObject("obj").toString()
                                , OssOrderOverview.class);
                        updateOrderOverUI(mOverViewBean);
                        ticketSystemBeanNews = mOverViewBean.getWorkOrder();
                        // The message strip is hidden and newsType reset before the check, so a
                        // reply without a work order clears the previous message; the unread
                        // marker starts visible.
                        MyUtils.hideAllView(View.GONE, llNewMsg);
                        newsType = 0;
                        MyUtils.showAllView(ivNewsPoint);
                        String sovleTime =  SharedPreferencesUnit.getInstance(mContext).get(Constant.OssNewsTime);
                        if (ticketSystemBeanNews != null) {
                            MyUtils.showAllView(llNewMsg);
                            newsType = 2;
                            tvNewContent.setText(ticketSystemBeanNews.getTitle());
                            // The compared time is written by the llNewMsg tap, so once the user
                            // opens an order its marker stays hidden on later refreshes until the
                            // server sends a different last update time. INVISIBLE keeps the
                            // marker's space in the layout.
                            if(sovleTime.equals(ticketSystemBeanNews.getLastUpdateTime())){
                                MyUtils.hideAllView(View.INVISIBLE, ivNewsPoint);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String message) {
                if (mSwipeRefresh != null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Builds the counts in the same order as titleGD for the same role; for example role 30 yields
     * to-be-received, in-service, wait-for-visit, then completed, matching tiles 0 to 3. The local
     * list shadows the gdList field.
     */
    private void updateOrderOverUI(OssOrderOverview bean) {
        if (bean != null) {
            List<String> gdList = new ArrayList<>();
            if (role == 31) {
                gdList.add(String.valueOf(bean.getToBeAllocated()));
                gdList.add(String.valueOf(bean.getToBeReceived()));
                gdList.add(String.valueOf(bean.getInService()));
                gdList.add(String.valueOf(bean.getCompleted()));
            } else if (role == 30) {
                gdList.add(String.valueOf(bean.getToBeReceived()));
                gdList.add(String.valueOf(bean.getInService()));
                gdList.add(String.valueOf(bean.getWaitForVisit()));
                gdList.add(String.valueOf(bean.getCompleted()));
            } else {
                // Matches the two-tile layout: the first tile shows the to-be-allocated count when
                // isShowAssignOrder is set, otherwise the to-be-received count.
                gdList.add(String.valueOf(Cons.mOssLoginBean.isShowAssignOrder() ? bean.getToBeAllocated() : bean.getToBeReceived()));
                gdList.add(String.valueOf(bean.getCompleted()));
            }

            initGDList(gdList);
        }
    }

    /**
     * contents needs at least titleGD.length entries; null is replaced by that many empty strings,
     * so callers can pass null for a blank grid.
     */
    private void initGDList(List<String> contents) {
        if (contents == null) {
            contents = new ArrayList<>();
            for (int i = 0; i < titleGD.length; i++) {
                contents.add("");

            }
        }
        List<OssJKQuesTitleBean> newList = new ArrayList<>();
        for (int i = 0; i < titleGD.length; i++) {
            OssJKQuesTitleBean bean = new OssJKQuesTitleBean();
            bean.setImgRes(imgResGD[i]);
            bean.setTitle(titleGD[i]);
            bean.setContent((contents.get(i)));
            newList.add(bean);
        }
        // A fresh list of beans is built on each call and handed to the adapter.
        gdAdapter.addAll(newList, true);
    }

    /**
     * Sends the app language and parses the whole reply as OssJkMainBean; only result 1 updates
     * the panels, and any other result shows a toast built from the server message and result
     * code.
     */
    private void refresh() {
        PostUtil.post(OssUrls.postOssCustomerdataNew(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("language", String.valueOf(getLanguage()));
            }

            @Override
            public void success(String json) {
                try {
                    if(mSwipeRefresh!=null) {
                        mSwipeRefresh.setRefreshing(false);
                    }
                    OssJkMainBean mainBean = new Gson().fromJson(json,OssJkMainBean.class);
                    if (mainBean.getResult() == 1) {
                        OssJkMainBean.ObjBean obj = mainBean.getObj();
                        // The three totals share one label with a colon, for example the label,
                        // then ":", then "12" for twelve plants.
                        mTvPlantNum.setText(String.format("%s:%s", getString(R.string.m1134总数_ios), obj.getPlantTotalNum()));
                        mTvDeviceNum.setText(String.format("%s:%s", getString(R.string.m1134总数_ios), obj.getDeviceNum()));
                        mTvUserNum.setText(String.format("%s:%s", getString(R.string.m1134总数_ios), obj.getUserNum()));
                        mTvTodayEle.setText(obj.getEToday());
                        mTvTotalEle.setText(obj.getETotal());
                        // Total and unit are joined without a separator, so "1200" and "USD"
                        // display as "1200USD".
                        mTvTotleMoney.setText(obj.getMTotal() + obj.getMUnit());
                        mTvAllPower.setText(obj.getNominalPower_p());
                        mTvPlantOnNum.setText(obj.getPlantOnlineNum());
                        mTvPlantErrorNum.setText(obj.getPlantFaultNum());
                        mTvPlantOffNum.setText(obj.getPlantLostNum());
                        mTvDeviceOnlineNum.setText(obj.getOnlineNum());
                        mTvDeviceErrorNum.setText(obj.getFaultNumToday());
                        errorList = obj.getErrorList();
                        // A non-empty list shows the warning group with the alarm count and the
                        // first alarm's description; a null or empty list hides the whole group.
                        if (errorList != null && errorList.size() > 0) {
                            MyUtils.showAllView(mGroupWarn);
                            OVUserCenterDataBean.EventMessBeanListBean bean = errorList.get(0);
                            mTvWarnNum.setText(String.valueOf(errorList.size()));
                            mTvWarn.setText(String.format("%s:%s", getString(R.string.实时告警), bean.getDescription()));

                        } else {
                            MyUtils.hideAllView(View.GONE, mGroupWarn);
                        }

                    } else {
                        OssUtils.showOssToast(mContext,mainBean.getMsg(),mainBean.getResult());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String message) {
                if(mSwipeRefresh!=null) {
                    mSwipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    private void initView() {
        // Dialog positions map to panel types in onViewClicked: 0 to plants (type 3), 1 to devices
        // (type 1), 2 to users (type 2).
        searchItems = new String[]{getString(R.string.电站搜索), getString(R.string.设备搜索), getString(R.string.用户搜索)};
        role = Cons.ossUserBean.getRole();
        // Roles 31 and 30 see only the order panel, and only when isShowOrderList is set; they
        // skip customer data and hide the add icon. The second group sees plant, user and device
        // panels plus search. Roles in neither list keep isRefresh false and get no panels from
        // this method.
        if (role == 31 || role == 30) {
            if(Cons.mOssLoginBean.isShowOrderList()){
                MyUtils.showAllView(mGroupOrder);
            }
            isRefresh = false;
            MyUtils.hideAllView(View.INVISIBLE, mIvRight);
        } else if (role == 6 || role == 14|| role == 7|| role == 15|| role == 17|| role == 18) {
            if(Cons.mOssLoginBean.isShowOrderList()) {
                MyUtils.showAllView(mGroupOrder,mGroupPlant,mGroupUser,mGroupDevice,
                        mIvSearch);
            }else{
                MyUtils.showAllView(mGroupPlant,mGroupUser,mGroupDevice,
                        mIvSearch);
            }
            isRefresh = true;
        }
        // The note container depends on the order group's visibility as set just above, so it
        // appears only when the order panel is shown.
        if(mGroupOrder.getVisibility()== View.VISIBLE){
            MyUtils.showAllView(llNoteContainer);
        }

        // Falls back to the resource title when the user bean is missing or its company is empty.
        String title = getString(R.string.OSS系统);
        if (Cons.ossUserBean != null && !TextUtils.isEmpty(Cons.ossUserBean.getCompany())) {
            title = Cons.ossUserBean.getCompany();
        }
        mTvTitle.setText(title);
        logoutList.add(getString(R.string.fragment4_logout));
        logoutList.add(getString(R.string.m71));
        // With an image name, the avatar is loaded into mIvLeftSize, using the error drawable as
        // both placeholder and failure image; otherwise a fixed drawable goes on mIvLeft and
        // mIvLeftSize is removed from the layout.
        if (Cons.ossUserBean != null && !TextUtils.isEmpty(Cons.ossUserBean.getImg())) {
            GlideUtils.getInstance().showImageAct(this, R.drawable.oss_logo_error, R.drawable.oss_logo_error,
                    OssUrls.oss_photo_url + Cons.ossUserBean.getImg(), mIvLeftSize);
        } else {
            mIvLeft.setImageResource(R.drawable.oss_layout2);
            mIvLeftSize.setVisibility(View.GONE);
        }
        mIvRight.setImageResource(R.drawable.ov_add);
    }

    @OnClick({R.id.llNewMsg, R.id.vUserTitle, R.id.vPlantTitle, R.id.llPlantOnNum, R.id.llPlantErrorNum,
            R.id.llPlantOffNum, R.id.vDeviceTitle, R.id.vDeviceOnline, R.id.vDeviceError, R.id.vWarn,
            R.id.vOrderTitle, R.id.ivSearch, R.id.ivLeft, R.id.ivRight})
    public void onViewClicked(View view) {
        // Panel taps are gated by the isShowJKGuest flags in Cons.mOssLoginBean; without the flag
        // only a toast is shown and no request is sent.
        switch (view.getId()) {
            case R.id.ivLeft:
                logoutDialog(view);
                break;
            case R.id.ivRight : {
                showDropdown(view);
                break;
            }
            case R.id.ivSearch : {
                // Reset before the dialog opens and set true only when an item is picked, so
                // cancelling leaves later panel taps opening list screens.
                isJumpSearch = false;
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.m请选择))
                        .setGravity(Gravity.CENTER)
                        .setWidth(0.7f)
                        .setItems(searchItems,(parent, itemView, position, id) -> {
                            isJumpSearch = true;
                            switch (position) {
                                case 0:
                                    mPlantStatus = statusPlants[0];
                                    getShowCol(3);
                                    break;
                                case 1:
                                    mStatusInv = statusInvs[0];
                                    getShowCol(1);
                                    break;
                                case 2:
                                    getShowCol(2);
                                    break;
                                default:
                                    break;
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
            }
            case R.id.llNewMsg:
                // Only newsType 2 acts; with 0 the tap does nothing. The update time is stored
                // before opening the order, so the next refreshGDOverview hides the unread marker.
                switch (newsType) {
                    case 2:
                        SharedPreferencesUnit.getInstance(mContext).put(Constant.OssNewsTime,
                                ticketSystemBeanNews.getLastUpdateTime());
                        Intent intent = new Intent(this, OssGDDeticalActivity.class);
                        // Rebuilds a list bean from the overview's work order with only the fields
                        // copied here, since the detail screen reads it from the "bean" extra.
                        OssGDQuestionListBean bean = new OssGDQuestionListBean();
                        bean.setStatus(ticketSystemBeanNews.getStatus());
                        bean.setId(ticketSystemBeanNews.getId());
                        bean.setTitle(ticketSystemBeanNews.getTitle());
                        bean.setCustomerName(ticketSystemBeanNews.getCustomerName());
                        bean.setContact(ticketSystemBeanNews.getContact());
                        bean.setServiceType(ticketSystemBeanNews.getServiceType());
                        intent.putExtra("bean", bean);
                        jumpTo(intent, false);
                        break;
                }
                break;
            case R.id.vDeviceTitle:
                if(Cons.mOssLoginBean.isShowJKGuestDevice()) {
                    isJumpSearch = false;
                    mStatusInv = statusInvs[0];
                    getShowCol(1);
                }else{
                    toast(R.string.all_experience);
                }
                break;
            case R.id.vUserTitle:
                if(Cons.mOssLoginBean.isShowJKGuestUser()) {
                    isJumpSearch = false;
                    getShowCol(2);
                }else{
                    toast(R.string.all_experience);
                }
                break;
            case R.id.vPlantTitle:
                if(Cons.mOssLoginBean.isShowJKGuestPlant()) {
                    isJumpSearch = false;
                    mPlantStatus = statusPlants[0];
                    getShowCol(3);
                }else{
                    toast(R.string.all_experience);
                }
                break;
            case R.id.vOrderTitle:
                // Opens the work-order list with the same type extra as the grid tiles, but with
                // status 10 instead of a tile's status.
                Intent intent = new Intent(this,OssGongDanActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("status",10);
                jumpTo(intent,false);
                break;
            case R.id.llPlantOnNum:
                if(Cons.mOssLoginBean.isShowJKGuestPlant()) {
                    isJumpSearch = false;
                    mPlantStatus = statusPlants[1];
                    getShowCol(3);
                }else{
                    toast(R.string.all_experience);
                }
                break;
            case R.id.llPlantErrorNum:
                if(Cons.mOssLoginBean.isShowJKGuestPlant()) {
                    isJumpSearch = false;
                    mPlantStatus = statusPlants[2];
                    getShowCol(3);
                }else{
                    toast(R.string.all_experience);
                }
                break;
            case R.id.llPlantOffNum:
                if(Cons.mOssLoginBean.isShowJKGuestPlant()) {
                    isJumpSearch = false;
                    mPlantStatus = statusPlants[3];
                    getShowCol(3);
                }else{
                    toast(R.string.all_experience);
                }
                break;

            case R.id.vDeviceOnline:
                if(Cons.mOssLoginBean.isShowJKGuestDevice()) {
                    isJumpSearch = false;
                    mStatusInv = statusInvs[1];
                    getShowCol(1);
                }else{
                    toast(R.string.all_experience);
                }
                break;
            case R.id.vDeviceError:
                if(Cons.mOssLoginBean.isShowJKGuestDevice()) {
                    isJumpSearch = false;
                    mStatusInv = statusInvs[2];
                    getShowCol(1);
                }else{
                    toast(R.string.all_experience);
                }
                break;
            case R.id.vWarn:
                // Does nothing until a refresh has returned at least one alarm.
                if (errorList != null && errorList.size() > 0) {

                    Gson gson = new Gson();
                    String eventJson = gson.toJson(errorList);
                    OssOverViewEventActivity.jumpActivity(this, eventJson);
                }
                break;

        }
    }
    /**
     * Shows the progress dialog and requests the column configuration for the given panel type. A
     * failed result, a parse exception or a login error all still navigate, through getColJump
     * with null; an empty reply matches neither path, so no screen opens.
     */
    private void getShowCol(int type){
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssGetShowCol(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // The request always sends the fixed value 14 under "version".
                params.put("version", String.valueOf(14));
            }

            @Override
            public void success(String json) {
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("result") == 1) {
                            Gson gson = new Gson();
                            OssShowColBean bean = gson.fromJson(String.valueOf(jsonObject.getJSONObject("obj")),
                                    OssShowColBean.class);
                            getColJump(bean,type);
                        }else{
                            getColJump(null,type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        getColJump(null,type);

                    }
                }
            }

            @Override
            public void LoginError(String message) {
                getColJump(null,type);
            }
        });
    }
    /**
     * A null bean is replaced by a new default bean, and only a real server bean replaces the
     * shared OssShowColUtil.ossShowCol, so a failed request keeps whatever configuration was
     * cached before. Type 1 is devices, 2 is users, 3 is plants.
     */
    public void getColJump(OssShowColBean bean,int type) {
        if (bean == null) {
            bean = new OssShowColBean();
        } else {
            OssShowColUtil.ossShowCol = bean;
        }
        int[] show = null;
        String[] showStrs = null;
        switch (type) {
            case 1:
                showStrs = bean.getDm_invapp();
                break;
            case 2:
                showStrs = bean.getDm_userapp();
                break;
            case 3:
                showStrs = bean.getDm_plantapp();
                break;
        }
        // Converts the column strings to ints; a non-numeric entry ends the loop in the catch, so
        // the remaining slots keep 0.
        if (showStrs != null) {
            show = new int[showStrs.length];
            try {
                for (int i = 0; i < showStrs.length; i++) {
                    show[i] = Integer.parseInt(showStrs[i]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each case posts its filter bean as a sticky event before starting the next screen, so
        // that screen can pick the bean up when it starts; the jump type is set on the same bean
        // before jumpTo, with 1 for the search screen and 0 for the list screen.
        switch (type) {
            case 1:
                OssJKDeviceSearchBean searchBean = new OssJKDeviceSearchBean();
                searchBean.setDeviceType(1);
                // Carries the status chosen by the tapped panel, for example statusInvs[2] after a
                // tap on the device error tile.
                searchBean.setDeviceStatus(mStatusInv);
                searchBean.setLineType(2);
                searchBean.setOrder("7");
                EventBus.getDefault().postSticky(searchBean);
                if(isJumpSearch) {
                    searchBean.setJumpType(1);
                    jumpTo(OssJKDeviceSearchActivity.class,false);
                }else{
                    searchBean.setJumpType(0);
                    jumpTo(OssJKDeviceList3Activity.class,false);
                }
                break;
            case 2:
                OssJKUserSearchBean searchBeanUser = new OssJKUserSearchBean();
                EventBus.getDefault().postSticky(searchBeanUser);
                if(isJumpSearch) {
                    searchBeanUser.setJumpType(1);
                    jumpTo(OssUserSearchActivity.class,false);
                }else{
                    searchBeanUser.setJumpType(0);
                    jumpTo(OssUserManagerActivity.class,false);
                }
                break;
            case 3:
                OssJKPlantSearchBean plantSearchBean = new OssJKPlantSearchBean();
                // Carries the plant filter chosen by the tapped panel, for example statusPlants[3]
                // after the offline tile, or index 0 after the title or search.
                plantSearchBean.setState(mPlantStatus);
                EventBus.getDefault().postSticky(plantSearchBean);
                if(isJumpSearch) {
                    plantSearchBean.setJumpType(1);
                    jumpTo(OssPlantSearchActivity.class,false);
                }else{
                    plantSearchBean.setJumpType(0);
                    jumpTo(OssPlantManagerActivity.class,false);
                }
                break;
        }
    }
    /**
     * Builds the add popup once and reuses it on later taps. Its single row dismisses the popup,
     * then either shows a toast for browse accounts or opens the add screen.
     */
    private void showDropdown(View view) {
        if (toAddPopuwindow == null) {
            toAddPopuwindow = new CustomBasePopupWindow(mContext, R.layout.onclick_to_add_entry, -2, true) {
                @Override
                public void init() {
                    LinearLayout linearLayout = (LinearLayout) mPopView.findViewById(R.id.linearlayout);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toAddPopuwindow.dismiss();
                            if(Cons.mOssLoginBean.isBrowseAccount()){
                                toast(R.string.all_experience);
                            }else {
                                startActivity(new Intent(OssJKV2Activity.this, OssOnclickToAddActivity.class));
                            }
                        }
                    });
                }
            };
        }
        toAddPopuwindow.showAsDowm(view);
    }

    /**
     * Builds the menu popup once at a fixed width taken from the x100 dimension, listing
     * logoutList; a tap dismisses it, then either logs out or opens the tools screen with type 2.
     */
    private void logoutDialog(View v) {
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist,
                    (int) getResources().getDimension(R.dimen.x100), true) {
                @Override
                public void init() {
                    serverRecycler = (RecyclerView) mPopView.findViewById(R.id.recycleView);
                    serverRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    serverAdapter = new OssLogoutAdapter(mContext, R.layout.item_oss_serveritem, logoutList);
                    serverRecycler.setAdapter(serverAdapter);
                    serverAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            mPopupWindow.dismiss();
                            switch (position) {
                                case 0:
                                    OssUtils.logoutOss(OssJKV2Activity.this, false);
                                    break;
                                case 1: {
                                    Intent mIntent = new Intent(mContext, ToolsV1Activity.class);
                                    mIntent.putExtra("type", 2);
                                    startActivity(mIntent);
                                }
                                break;
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });

                }
            };
        }
        mPopupWindow.showAsDowm(v);
    }

    // Back has to be pressed twice within two seconds to leave the app.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toast(R.string.MainActivity_exit);
                mExitTime = System.currentTimeMillis();
            } else {
                ShineApplication.getInstance().exit();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Turns a tile position into the work-order status passed to the list screen, following the
     * same role branching as initGDRecycleView. For example, role 31 at position 3 gives 5, and
     * the two-tile layout gives 1 or 2 for its first tile depending on isShowAssignOrder, then 5
     * for its second. Positions outside a switch keep the default 2.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        int status = 2;
        if (role == 31) {
            switch (position) {
                case 0:
                    status = 1;
                    break;
                case 1:
                    status = 2;
                    break;
                case 2:
                    status = 3;
                    break;
                case 3:
                    status = 5;
                    break;
            }
        } else if (role == 30) {
            switch (position) {
                case 0:
                    status = 2;
                    break;
                case 1:
                    status = 3;
                    break;
                case 2:
                    status = 4;
                    break;
                case 3:
                    status = 5;
                    break;
            }
        } else {
            if(Cons.mOssLoginBean.isShowAssignOrder()) {
                switch (position) {
                    case 0:
                        status = 1;
                        break;
                    case 1:
                        status = 5;
                        break;
                }
            }else{
                switch (position) {
                    case 0:
                        status = 2;
                        break;
                    case 1:
                        status = 5;
                        break;
                }
            }

        }
        Intent intent = new Intent(this, OssGongDanActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("status", status);
        jumpTo(intent, false);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Reports the long press as handled and opens nothing, so long-pressing a tile does
        // nothing.
        return true;
    }
}
