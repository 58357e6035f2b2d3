/*
 * Builds the after-sales service tab: an advert carousel at the top, entry tiles for flow renewal,
 * common questions, online customer service and work orders, plus links to manuals, videos, more
 * products, adding after-sales service and online advisory. onCreateView binds the views, reads
 * the current user and picks a server id, groups the tiles by visibility and starts the banner
 * download. Each onResume then refetches the newest work order and the newest customer question,
 * so the two preview rows stay current after the user returns from other screens. Network
 * callbacks write straight into the bound views and into static holders in Constant, such as the
 * cached online service address and the default courier. When getLanguage() returns anything but
 * 0, the flow, question, customer and repair tiles and the add-service entry are hidden.
 */
package com.welbedex.shinephone.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welbedex.shinephone.ManualActivity;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.CommonQuestionActivity;
import com.welbedex.shinephone.activity.MaintenanceActivity;
import com.welbedex.shinephone.activity.MyQuestionActivity;
import com.welbedex.shinephone.activity.flow.FlowMainActivity;
import com.welbedex.shinephone.activity.order.ServerOrderMainActivity;
import com.welbedex.shinephone.activity.overview.OnlineCustomerActivity;
import com.welbedex.shinephone.activity.v2.Html5Activity;
import com.welbedex.shinephone.bean.CustomQuestionListBean;
import com.welbedex.shinephone.bean.OnlineServerUrlBean;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.bean.v2.HtmlJumpBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GetUtil;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.video.VideoCenterActivity;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    Unbinder unbinder;

    @BindView(R.id.v_flow)
    View vFlow;
    @BindView(R.id.v_question)
    View vQuestion;
    @BindView(R.id.v_customer)
    View vCustomer;

    /**
     * Full image URLs for the carousel, filled by initBanner from each advert's name; created in
     * initResouce, which has to run before initBanner.
     */
    private List<String> bannerList;
    @BindView(R.id.v_repair)
    View vRepair;

    @BindView(R.id.ll_question)
    LinearLayout llQuestion;

    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;

    @BindView(R.id.tv_flow_tittle)
    AutofitTextViewThree tvFlowTittle;
    @BindView(R.id.tv_flow_content)
    AutofitTextViewThree tvFlowContent;
    @BindView(R.id.iv_flow_pic)
    ImageView ivFlowPic;

    @BindView(R.id.tv_question_tittle)
    AutofitTextViewThree tvQuestionTittle;
    @BindView(R.id.tv_question_content)
    AutofitTextViewThree tvQuestionContent;
    @BindView(R.id.iv_question_pic)
    ImageView ivQuestionPic;

    @BindView(R.id.tv_customer_tittle)
    AutofitTextViewThree tvCustomerTittle;
    @BindView(R.id.tv_customer_content)
    AutofitTextViewThree tvCustomerContent;
    @BindView(R.id.iv_customer_pic)
    ImageView ivCustomerPic;

    @BindView(R.id.ll_add_service)
    LinearLayout llAddService;

    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.iv_repair)
    ImageView ivRepair;
    @BindView(R.id.tv_my_repair)
    AutofitTextViewThree tvMyRepair;
    @BindView(R.id.tv_repair_status)
    TextView tvRepairStatus;
    @BindView(R.id.tv_repair_item)
    TextView tvRepairItem;
    @BindView(R.id.v_repair_advisory_divider)
    View vRepairDivider;
    @BindView(R.id.tv_repair_empty)
    TextView tvRepairEmpty;
    @BindView(R.id.v_customer_divider)
    View vCustomerDivider;
    @BindView(R.id.v_flow_divider)
    View vFlowDivider;
    @BindView(R.id.v_vertical_divider)
    View vVerticalDivider;

    @BindView(R.id.tv_advisory_item)
    TextView tvAdvisoryItem;
    @BindView(R.id.tv_advisory_empty)
    TextView tvAdvisoryEmpty;

    /**
     * Account name sent as serverName with work order queries; stays null when Cons.userBean is
     * null at creation time.
     */
    private String mUserName;

    /**
     * Views of the flow, question and customer tiles, hidden together when getLanguage() is not 0.
     */
    private List<View> flowViews;
    /**
     * Views of the work order preview, hidden together with flowViews under the same language
     * check and toggled later by isRepairShow.
     */
    private List<View> repairViews;

    /**
     * Server selector sent as serverid; initResouce replaces the initial 9 with 1 or 2 during
     * onCreateView, before onResume can send it.
     */
    private int mServerId = 9;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sevice,container,false);
        // Binds every @BindView field to the inflated layout, so the three init calls below can
        // touch those views.
        unbinder = ButterKnife.bind(this, view);
        // Runs first because it creates the lists that initViews and initBanner add to.
        initResouce();
        initViews();
        initBanner();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests page 1 with an empty title and -1 for both status fields every time the tab
        // resumes, so the repair and advisory previews show the newest entry.
        refreshGD("", -1, 1);
        getuserdata();
    }

    //轮播图
    public void initBanner() {
        // The locale from AppUtils is appended to the advert list URL; the body is read as a JSON
        // array of objects that each carry a name field.
        GetUtil.get(new Urlsutil().getAdvertisingList + AppUtils.getLocale(), new GetUtil.GetListener() {

            @Override
            public void success(String json) {
                // Bodies of 10 characters or fewer are treated as having no adverts, so a reply of
                // "[]" (length 2) leaves the banner unstarted.
                if (json.length() > 10) {
                    try {
                        JSONArray jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject before = jsonArray.getJSONObject(i);
                            String name = before.get("name").toString();
                            // Each name is joined to the base URL with a slash, so a name of a.png
                            // becomes GetUrl() + "/a.png".
                            bannerList.add(new Urlsutil().GetUrl() + "/" + name);
                        }
                        //设置广告图片
                        banner.setBackgroundColor(Color.parseColor("#00000000"));
                        banner.setImages(bannerList);
                        banner.setBannerAnimation(Transformer.DepthPage);
                        //设置轮播时间
                        banner.setDelayTime(5000);
                        //设置图片加载器
                        banner.setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                //设置图片缩放
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                // Glide shows the loading drawable while fetching and pic_service
                                // if the load fails; FIT_XY above stretches every image to fill
                                // the slot whatever its aspect ratio.
                                Glide.with(getActivity()).load(path).placeholder(R.drawable.loading).error(R.drawable.pic_service).into(imageView);
                            }
                        });
                        // Called last so the images, animation, delay and loader set above are all
                        // in place when cycling begins.
                        banner.start();
                    } catch (JSONException e) {
                        // A parse failure can leave some URLs already added to bannerList, but the
                        // banner is never started in that case.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void error(String ex) {
            }
        });
    }


    private void initResouce() {
        bannerList = new ArrayList<>();
        flowViews = new ArrayList<>();
        repairViews = new ArrayList<>();

        // Guarded because no user may be loaded yet; mUserName then stays null.
        if (Cons.userBean != null) {
            mUserName = Cons.userBean.getAccountName();
        }
        String url = Cons.account_url;
        // An exact match against either of the two host strings picks server 1; any other value,
        // null included, picks 2.
        if("server.example".equals(url) || "server-api.example".equals(url)) {
            mServerId = 1;
        } else {
            mServerId = 2;
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.main_service);
        //00流量
        flowViews.add(vFlowDivider);
        flowViews.add(vFlow);
        flowViews.add(tvFlowTittle);
        flowViews.add(tvFlowContent);
        flowViews.add(ivFlowPic);
        flowViews.add(vVerticalDivider);

        //01问题
        flowViews.add(vQuestion);
        flowViews.add(tvQuestionTittle);
        flowViews.add(tvQuestionContent);
        flowViews.add(llQuestion);
        flowViews.add(ivQuestionPic);

        //02客服
        flowViews.add(vCustomer);
        flowViews.add(vCustomerDivider);
        flowViews.add(tvCustomerTittle);
        flowViews.add(tvCustomerContent);
        flowViews.add(llCustomer);
        flowViews.add(ivCustomerPic);

        //03工单
        repairViews.add(vRepair);
        repairViews.add(ivRepair);
        repairViews.add(tvMyRepair);
        repairViews.add(tvRepairStatus);
        repairViews.add(tvRepairItem);
        repairViews.add(vRepairDivider);
        repairViews.add(tvRepairEmpty);

        // Any language other than 0 hides every view in both groups plus llAddService; language 0
        // leaves them as laid out.
        if (getLanguage() != 0) {
            for (View view : flowViews) {
                view.setVisibility(View.GONE);
            }

            for (View view : repairViews) {
                view.setVisibility(View.GONE);
            }
            llAddService.setVisibility(View.GONE);
        }
        // Both previews start in their empty state until refreshGD and getuserdata report an
        // entry. For non-zero languages isRepairShow does nothing, so the repair views stay
        // hidden, while isQuestionShow has no language check and toggles the advisory row in every
        // language.
        isRepairShow(false);
        isQuestionShow(false);
    }

    /**
     * Shows the status and title when isShow is true, or the empty text when it is false, only for
     * language 0; otherwise the repair views keep the GONE state set in initViews.
     */
    private void isRepairShow(boolean isShow) {
        if (getLanguage() == 0) {
            tvRepairStatus.setVisibility(isShow ? View.VISIBLE : View.GONE);
            tvRepairItem.setVisibility(isShow ? View.VISIBLE : View.GONE);
            tvRepairEmpty.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Swaps the advisory title and its empty placeholder, so exactly one of the two is visible
     * after any call.
     */
    private void isQuestionShow(boolean isShow) {
        tvAdvisoryItem.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvAdvisoryEmpty.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }



    //点击事件
    @OnClick({R.id.v_flow, R.id.v_question, R.id.v_customer, R.id.v_repair, R.id.ll_book, R.id.ll_video, R.id.ll_product, R.id.ll_add_service, R.id.v_advisory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_flow:
                //00流量
                jumToFlowfee();
                break;
            case R.id.v_question:
                //01常见问题
                jumToClass(CommonQuestionActivity.class);
                break;
            case R.id.v_customer:
                //02-在线客服
                if (TextUtils.isEmpty(Constant.onlineServerAddress)) {
                    Mydialog.Show(getActivity());
                    PostUtil.post(Urlsutil.getChatOnlineUrl(), new PostUtil.postListener() {
                        @Override
                        public void Params(Map<String, String> map) {
                            map.put("appType", "0");
                            map.put("serverUrl", Urlsutil.getHostUrl());
                        }

                        @Override
                        public void success(String str) {
                            try {
                                OnlineServerUrlBean urlBean = new Gson().fromJson(str, OnlineServerUrlBean.class);
                                // Only result 1 caches the web URL and opens the chat screen;
                                // other results toast the server message and leave the cache
                                // empty, so the next tap requests it again.
                                if (urlBean.getResult() == 1) {
                                    Constant.onlineServerAddress = urlBean.getObj().getWebUrl();
                                    jumToClass(OnlineCustomerActivity.class);
                                } else {
                                    T.toast(urlBean.getMsg());
                                }
                            } catch (Exception e) {
                                // A malformed body is only logged: no screen opens and the cache
                                // stays empty.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void LoginError(String ex) {

                        }
                    });
                } else {
                    jumToClass(OnlineCustomerActivity.class);
                }
                break;
            case R.id.v_repair:
                //03-我的工单
                jumToClass(ServerOrderMainActivity.class);
                break;
            case R.id.ll_book:
                //配套资料
                jumToClass(ManualActivity.class);
                break;
            case R.id.ll_product:
                //更多产品
                getMoreProducts();
                break;
            case R.id.ll_video:
                //视频中心
                jumToClass(VideoCenterActivity.class);
                break;
            case R.id.ll_add_service:
                //添加售后
                jumToClass(MaintenanceActivity.class);
                break;
            case R.id.v_advisory:
                //在线咨询
                jumToClass(MyQuestionActivity.class);
                break;
        }
    }

    private void jumToClass(Class activity) {
        Intent toClass = new Intent(getContext(), activity);
        // SINGLE_TOP reuses the target activity when it is already on top of the task instead of
        // stacking a duplicate.
        toClass.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(toClass);
    }

    private void jumToFlowfee() {
        // Shows the progress dialog before the price request; on success FlowMainActivity gets the
        // price as the double extra "price".
        Mydialog.Show(getContext());

        //获取流量价格
        PostUtil.post(OssUrls.postRenewConfig(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {

            }

            @Override
            public void success(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    int result = jsonObject.getInt("result");

                    if (result == 1) {
                        JSONObject objectobj = jsonObject.getJSONObject("obj");
                        // optDouble yields NaN when flowPrice is absent, and that NaN is passed on
                        // as the price.
                        double price = objectobj.optDouble("flowPrice");
                        String courier = objectobj.optString("defaultCourier");
                        // The default courier goes to the static Constant for later screens rather
                        // than into the intent.
                        Constant.defaultCourier = courier;
                        Intent intent = new Intent(getContext(), FlowMainActivity.class);
                        intent.putExtra("price", price);
                        startActivity(intent);
                    } else {
                        // A result other than 1 passes the server's code to the error dialog,
                        // while parse errors and request failures below pass -1.
                        MyControl.circlerDialog(getActivity(), "获取流量价格失败,请重试!", result, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyControl.circlerDialog(getActivity(), "获取流量价格失败,请重试!", -1, false);
                }
            }

            @Override
            public void LoginError(String ex) {
                MyControl.circlerDialog(getActivity(), "获取流量价格失败,请重试!", -1, false);
            }
        });
    }

    /**
     * Posts a query for one page of work orders; the listener captures title, workOrderStatus and
     * page, and only the first entry of the returned page is shown.
     */
    private void refreshGD(String title, int workOrderStatus, int page) {
        PostUtil.post(OssUrls.postServerWorkOrderPage(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                // May send a null value when no user was loaded at creation.
                map.put("serverName", mUserName);
                map.put("serverid", String.valueOf(mServerId));
                // The same value is sent under both status and workOrderStatus, with workOrderType
                // fixed at -1.
                map.put("status", String.valueOf(workOrderStatus));
                map.put("workOrderStatus", String.valueOf(workOrderStatus));
                map.put("page", String.valueOf(page));
                map.put("workOrderType", "-1");
                map.put("title", title);
            }

            @Override
            public void success(String s) {
                try {
                    JSONObject jb = new JSONObject(s);
                    int result = jb.getInt("result");
                    // A result other than 1 or a failed request leaves the preview as it was.
                    if (result == 1) {
                        JSONObject obj = jb.getJSONObject("obj");
                        JSONObject pager = obj.getJSONObject("pager");
                        // Entries are read from obj.pager.datas and each is converted with Gson
                        // into OssGDQuestionListBean.
                        JSONArray datas = pager.getJSONArray("datas");
                        List<OssGDQuestionListBean> ossGDQuestion = new ArrayList<OssGDQuestionListBean>();
                        for (int i = 0, len = datas.length(); i < len; i++) {
                            OssGDQuestionListBean bean = new Gson().fromJson(datas.getJSONObject(i).toString(), OssGDQuestionListBean.class);
                            ossGDQuestion.add(bean);
                        }

                        // An empty page switches the preview to the empty placeholder; otherwise
                        // entry 0 fills the status and title.
                        if (ossGDQuestion.size() > 0) {
                            setRepairView(ossGDQuestion.get(0));
                            isRepairShow(true);
                        } else {
                            isRepairShow(false);
                        }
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
     * Maps status 1 to awaiting assignment, 2 to awaiting acceptance, 3 to in service, 4 to
     * awaiting return visit and 5 to completed; any other code gives an empty label, so a status
     * of 0 shows only the title.
     */
    public void setRepairView(OssGDQuestionListBean bean) {
        int status = bean.getStatus();
        String textStatus ;
        switch (status) {
            case 1:
                textStatus = "待分配";
                break;
            case 2:
                textStatus = "待接收";
                break;
            case 3:
                textStatus = "服务中";
                break;
            case 4:
                textStatus = "待回访";
                break;
            case 5:
                textStatus = "已完成";
                break;
            default:
                textStatus = "";
                break;
        }
        String title = bean.getTitle();
        // A null or empty title is shown as an empty string, so setText never receives null.
        if(TextUtils.isEmpty(title)) {
            title = "";
        }
        tvRepairStatus.setText(textStatus);
        tvRepairItem.setText(title);
    }

    /**
     * Fills the advisory row from a question's title, using the same null-to-empty rule as
     * setRepairView.
     */
    public void setQuestionView(CustomQuestionListBean bean) {
        String title = bean.getTitle();
        if(TextUtils.isEmpty(title)) {
            title = "";
        }
        tvAdvisoryItem.setText(title);
    }

    /**
     * Requests the product page URL for the current language with a GET and opens it in
     * Html5Activity under the products title string.
     */
    private void getMoreProducts() {
        Mydialog.Show(getActivity());
        GetUtil.getParams(Urlsutil.getProductParamUrlV2(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("language", String.valueOf(ServiceFragment.this.getLanguage()));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.optInt("result");

                    if (result == 1) {
                        // obj holds the page URL itself as a string; optString returns an empty
                        // string when it is missing.
                        String urlStr = jsonObject.optString("obj");
                        HtmlJumpBean bean = new HtmlJumpBean();
                        bean.setTitle(getString(R.string.fragment3_product));
                        bean.setUrl(urlStr);
                        Html5Activity.jumpAction(getActivity(), bean);
                    } else {
                        // Other results show the server's msg text in the dialog instead of
                        // opening a page.
                        Mydialog.Show(getActivity(), jsonObject.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String ex) {
            }
        });
    }

    /**
     * Fetches the customer's questions by userId and account name; the first one becomes the
     * advisory preview shown by setQuestionView.
     */
    public void getuserdata() {
        PostUtil.post(OssUrls.questionListCus(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("userId", Cons.userId);
                // Sends an empty name when no user bean is loaded.
                map.put("userName", Cons.userBean != null? Cons.userBean.getAccountName() : "");
            }

            @Override
            public void success(String str) {
                try {
                    JSONObject json = new JSONObject(str);
                    int result = json.getInt("result");
                    if (result == 1) {
                        JSONObject obj = json.getJSONObject("obj");
                        // Entries sit directly under obj.datas, unlike the work order reply, which
                        // wraps them in a pager object.
                        JSONArray datas = obj.getJSONArray("datas");

                        List<CustomQuestionListBean> questionList = new ArrayList<CustomQuestionListBean>();
                        for (int i = 0, len = datas.length(); i < len; i++) {
                            CustomQuestionListBean bean = new Gson().fromJson(datas.getJSONObject(i).toString(), CustomQuestionListBean.class);
                            questionList.add(bean);
                        }

                        // An empty list switches the advisory row to its placeholder; otherwise
                        // entry 0 fills the title.
                        if (questionList.size() > 0) {
                            setQuestionView(questionList.get(0));
                            isQuestionShow(true);
                        } else {
                            isQuestionShow(false);
                        }

                    }
                } catch (Exception e) {
                    // Any exception, Gson errors included, is only logged and leaves the previous
                    // preview on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String ex) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
