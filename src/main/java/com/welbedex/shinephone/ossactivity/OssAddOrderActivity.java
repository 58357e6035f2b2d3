/*
 * Collects the fields of a new work order, checks them, and posts them to a server URL chosen from
 * the user's role. The dialogs opened from onViewClicked, the engineer popup, and onActivityResult
 * fill shared fields: mServiceType, mGroupId, engineerType, mEnginerId and type. addOrder only
 * reads those fields when the add button is pressed. Service type, area and engineer type all
 * start at -1 and must be chosen first, or addOrder stops with a toast. The recipient is either
 * Welbedex, which needs no ids, or staff picked in OssOrderReceiverActivity, whose result replaces
 * the collected ids and the label.
 */
package com.welbedex.shinephone.ossactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssEngineerAdapter;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;
import com.welbedex.shinephone.bean.ossv3.OssEngineerListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OssAddOrderActivity extends DemoBase {


    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.relativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.etTitle)
    EditText mEtTitle;
    @BindView(R.id.etCompany)
    EditText mEtCompany;
    @BindView(R.id.etDeviceType)
    EditText mEtDeviceType;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etAddress)
    EditText mEtAddress;
    @BindView(R.id.etReMark)
    EditText mEtReMark;
    @BindView(R.id.llCreateTime)
    LinearLayout mLlCreateTime;
    @BindView(R.id.llFinishTime)
    LinearLayout mLlFinishTime;
    @BindView(R.id.btnAdd)
    Button mBtnAdd;
    @BindView(R.id.btnCancel)
    Button mBtnCancel;
    @BindView(R.id.llEngineer)
    LinearLayout mLlEngineer;
    @BindView(R.id.tvCreateTime)
    TextView mTvCreateTime;
    @BindView(R.id.tvFinishTime)
    TextView mTvFinishTime;
    @BindView(R.id.tvEngineer)
    TextView mTvEngineer;
    @BindView(R.id.llArea)
    LinearLayout mLlArea;
    @BindView(R.id.tvType)
    TextView mTvType;
    @BindView(R.id.llType)
    LinearLayout mLlType;
    @BindView(R.id.tvArea)
    TextView mTvArea;

    private int    mServiceType       = -1;//工单类型
    private int    mGroupId           = -1;//工单区域
    private int    engineerType       = -1;//是否是growatt接收的 growatt是0  工程师是1
    /**
     * Engineer ids, each followed by "_", for example "12_7_". It is sent as is to the server, and
     * null means no staff recipient is chosen.
     */
    private StringBuilder mEnginerId;//选择的工程师
    /**
     * Label text rebuilt in onActivityResult from the picked engineers, with each entry ending in
     * ";".
     */
    StringBuilder    sbName;//选择全部工程师
    /**
     * Filled by getEngineerList from the server reply and shown by showDialogEngineer.
     */
    private List<OssEngineerBean>   mEngineerList;
    /**
     * Ties the result in onActivityResult to the receiver picker started from the engineer dialog.
     */
    private final int                REQUEST_CODE = 1001;
    /**
     * Receiver kind taken from the last engineer returned by the picker. A value of 2 sends "2" as
     * selectType or type, and any other value sends "1". Choosing Welbedex sets it back to 0.
     */
    private int                      type;
    private CustomBasePopupWindow    pop_agent;
    private RecyclerView             recyclerView_engineer;
    private OssEngineerAdapter       adapter_engineer;
    private StringBuilder            sb;

    private String[]   engineerItems;
    private String[]   groupIdStr;
    /**
     * Pairs of {server id, label}, in the same order as groupIdStr, so a dialog position finds its
     * id.
     */
    private String[][] groupIds;
    private String[]   serviceTypeStr;
    /**
     * Pairs of {server id, label}. The last two rows swap their ids, so position 4 sends "6" and
     * position 5 sends "5".
     */
    private String[][] serviceTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_add_order);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, because it writes into mTvCreateTime.
        initString();
        initHeaderView();
    }

    private void initString() {
        // The index chosen in this array becomes engineerType: 0 for Welbedex, 1 for staff.
        engineerItems = new String[]{"Welbedex", getString(R.string.内部员工)};
        groupIdStr = new String[]{getString(R.string.Country_china), getString(R.string.欧洲), getString(R.string.亚洲),
                getString(R.string.泰国), getString(R.string.美洲), getString(R.string.非洲), getString(R.string
                .澳洲), getString(R.string.英国), getString(R.string.其他)};
        groupIds = new String[][]{{"1", groupIdStr[0]}, {"2", groupIdStr[1]}, {"3", groupIdStr[2]}, {"4",
                groupIdStr[3]}, {"5", groupIdStr[4]},
                {"6", groupIdStr[5]}, {"7", groupIdStr[6]}, {"8", groupIdStr[7]}, {"9", groupIdStr[8]}};
        serviceTypeStr = new String[]{getString(R.string.现场维修), getString(R.string.安装调试), getString(R.string
                .培训), getString(R.string.巡检), getString(R.string.整改), getString(R.string.其他)};
        serviceTypes = new String[][]{{"1", serviceTypeStr[0]}, {"2", serviceTypeStr[1]}, {"3", serviceTypeStr[2]},
                {"4", serviceTypeStr[3]}, {"6", serviceTypeStr[4]}, {"5", serviceTypeStr[5]}};

        //设置当前时间
        mTvCreateTime.setText(MyUtils.getFormatDate(null, null));
    }

    private void initHeaderView() {
        // The left header image closes the screen without saving anything.
        setHeaderImage(headerView, R.drawable.back, Position.LEFT,
                v -> finish());
        setHeaderTitle(headerView, getString(R.string.新增工单));
    }


    @OnClick({R.id.llCreateTime, R.id.llFinishTime, R.id.btnAdd, R.id.btnCancel, R.id.llEngineer, R.id
            .llArea, R.id.llType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llCreateTime:
                dialogSetTime(mTvCreateTime);
                break;
            case R.id.llFinishTime:
                dialogSetTime(mTvFinishTime);
                break;
            case R.id.llEngineer:
                new CircleDialog.Builder()
                        .setTitle(getString(R.string.选择接收人类型))
                        .setWidth(0.8f)
                        .setGravity(Gravity.CENTER)
                        .setItems(engineerItems, (adapterView, view1, i, l) -> {
                            // Position 1 only starts the picker. engineerType and the label change
                            // only when the picker returns RESULT_OK, so backing out keeps the
                            // earlier choice.
                            switch (i) {
                                case 0:
                                    // Choosing Welbedex sets the type and label and clears ids
                                    // collected earlier.
                                    engineerType = i;
                                    mEnginerId = null;
                                    type = 0;
                                    mTvEngineer.setText(engineerItems[i]);

                                    break;
                                case 1:
                                    Intent intent = new Intent(OssAddOrderActivity.this,
                                            OssOrderReceiverActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE);

                                    break;
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.llArea:
                new CircleDialog.Builder(OssAddOrderActivity.this)
                        .setWidth(0.8f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.请选择区域))
                        .setItems(groupIdStr, (parent, view1, position, id) -> {
                            mTvArea.setText(groupIdStr[position]);
                            // The dialog position picks the id from the first column. For example,
                            // position 2 gives "3", which is parsed to mGroupId 3.
                            mGroupId = Integer.parseInt(groupIds[position][0]);
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
            case R.id.llType:
                new CircleDialog.Builder(OssAddOrderActivity.this)
                        .setWidth(0.8f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.请选择工单类型))
                        .setItems(serviceTypeStr, (parent, view1, position, id) -> {
                            mTvType.setText(serviceTypeStr[position]);
                            // For example, choosing position 4 sets mServiceType to 6, not 5,
                            // because of the order in serviceTypes.
                            mServiceType = Integer.parseInt(serviceTypes[position][0]);
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
            case R.id.btnAdd:
                addOrder();
                break;
            case R.id.btnCancel:
                finish();
                break;
        }
    }

    /**
     * 获取工程师列表
     */
    public void getEngineerList() {
        // Shows the progress dialog, then posts role "30". On result 1 the reply is parsed with
        // Gson into mEngineerList, and the popup opens. Any other result shows the server's msg. A
        // parse exception is only printed.
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssEngineerList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("role", "30");
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        Gson gson = new Gson();
                        OssEngineerListBean engineerList = gson.fromJson(json, OssEngineerListBean.class);
                        // Replaces the whole list on each successful reply. showDialogEngineer
                        // then hands that list to the adapter.
                        OssAddOrderActivity.this.mEngineerList = engineerList.getObj().getUserList();
                        OssAddOrderActivity.this.showDialogEngineer();
                    } else {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });

    }

    /**
     * 工程师dialog
     */
    public void showDialogEngineer() {
        // Does nothing until getEngineerList has stored a list.
        if (mEngineerList != null) {
            // The popup is built once, as wide as the engineer row, and reused on later calls.
            // Only its data is refreshed.
            if (pop_agent == null) {
                pop_agent = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist, mLlEngineer.getWidth(),
                        true) {
                    @Override
                    public void init() {
                        recyclerView_engineer = (RecyclerView) mPopView.findViewById(R.id.recycleView);
                        recyclerView_engineer.setLayoutManager(new LinearLayoutManager(OssAddOrderActivity.this.mContext));
                        adapter_engineer = new OssEngineerAdapter(R.layout.item_oss_engineer, mEngineerList);
                        recyclerView_engineer.setAdapter(adapter_engineer);
                        // Tapping an engineer closes the popup, adds the id if it is new, and
                        // appends "name(jobId)" to the current label.
                        adapter_engineer.setOnItemClickListener((adapter, view, position) -> {
                            OssAddOrderActivity.this.pop_agent.dismiss();
                            OssEngineerBean ossOrderEngineer = (OssEngineerBean) OssAddOrderActivity.this
                                    .adapter_engineer.getItem(position);
                            appendEngineer(ossOrderEngineer);
                            String text = mTvEngineer.getText().toString();
                            // Puts a ";" between entries only when the label already holds text.
                            // For example, "A(J1)" followed by engineer B with jobId J2 becomes
                            // "A(J1);B(J2)".
                            if (!TextUtils.isEmpty(text)) {
                                text = String.format("%s;", text);
                            }
                            mTvEngineer.setText(String.format("%s%s(%s)", text, ossOrderEngineer.getName(),
                                    ossOrderEngineer.getJobId()));

                        });
                    }
                };
            }
            // Reloads the adapter with the latest list each time, because the popup itself is kept
            // between calls.
            adapter_engineer.replaceData(mEngineerList);
            pop_agent.showAsDowm(mLlEngineer);
        }
    }

    private void appendEngineer(OssEngineerBean engineer) {
        // Created lazily, because choosing Welbedex or starting fresh leaves mEnginerId null.
        if (mEnginerId == null) {
            mEnginerId = new StringBuilder();
        }
        int id = engineer.getId();
        // Splits the collected ids on "_" to skip duplicates. For example, with "12_", adding 12
        // leaves it unchanged, and adding 7 gives "12_7_". The trailing "_" yields no empty piece,
        // so a match is exact.
        if (!TextUtils.isEmpty(String.valueOf(mEnginerId))) {
            String[] split = String.valueOf(mEnginerId).split("_");
            boolean isExist = false;
            for (String s : split) {
                if (s.equals(String.valueOf(id))) {
                    isExist = true;
                }
            }
            if (!isExist) {
                mEnginerId.append(id).append("_");
            }
        } else {
            mEnginerId.append(id).append("_");
        }
    }

    /**
     * 新增工单
     */
    private void addOrder() {
        String title = String.valueOf(mEtTitle.getText());
        // A title made only of whitespace counts as empty, and the trimmed title is what gets
        // sent.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(title.trim())) {
            toast(getString(R.string.putin_on_title));
            return;
        }
        // The checks run in this order and stop at the first one that fails, with a toast, before
        // any request is made. Company, device model, address and remarks may be empty.
        if (mServiceType == -1) {
            toast(getString(R.string.请选择工单类型));
            return;
        }
        if (mGroupId == -1) {
            toast(getString(R.string.请选择区域));
            return;
        }
        if (engineerType == -1) {
            toast(getString(R.string.请选择接收人));
            return;
        }
        // Choosing staff also requires at least one collected id. Choosing Welbedex needs no id.
        if (engineerType == 1 && (mEnginerId == null || TextUtils.isEmpty(mEnginerId))) {
            toast(getString(R.string.请选择接收人));
            return;
        }
        final String company = String.valueOf(mEtCompany.getText());
        final String contact = String.valueOf(mEtPhone.getText());
        if (TextUtils.isEmpty(contact)) {
            toast(getString(R.string.联系电话不能为空));
            return;
        }
        final String applicationTime = String.valueOf(mTvCreateTime.getText());
        // The create time is filled in with a date in initString, so this check fails only if that
        // text ends up empty. The finish time stays empty until the user picks one.
        if (TextUtils.isEmpty(applicationTime)) {
            toast(getString(R.string.申请时间不能为空));
            return;
        }
        final String doorTime = String.valueOf(mTvFinishTime.getText());
        if (TextUtils.isEmpty(doorTime)) {
            toast(getString(R.string.要求达到时间不能为空));
            return;
        }
        // Shows the progress dialog before the request.
        Mydialog.Show(this);
        // The role comes from the shared Cons.ossUserBean. Roles 6, 7, 14, 15 and 31 use
        // postOssAddWorkOrder, and every other role uses postOssCustomerAddWorkOrder. The choice
        // also decides which parameter names are sent below.
        int role = Cons.ossUserBean.getRole();
        final boolean newUrl;
        final String url;
        if (role == 6 || role == 14 || role == 7 || role == 15 || role == 31) {
            newUrl = true;
            url = OssUrls.postOssAddWorkOrder();
        } else {
            newUrl = false;
            url = OssUrls.postOssCustomerAddWorkOrder();
        }

        PostUtil.post(url, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // isWelbedex is the inverse of engineerType. Picking Welbedex (0) sends "1", and
                // picking staff (1) sends "0". If engineerType is still -1, no isWelbedex is sent,
                // but addOrder stops before that case.
                switch (engineerType) {
                    case 1:
                        params.put("isWelbedex", "0");
                        break;
                    case 0:
                        params.put("isWelbedex", "1");
                        break;
                }
                params.put("title", title.trim());                                       //标题
                params.put("serviceType", String.valueOf(mServiceType));                             //工单类型id
                params.put("groupId", String.valueOf(mGroupId));                                     //工单区域id
                params.put("customerName", company);                                    //客户名称
                params.put("deviseModello", mEtDeviceType.getText().toString().trim());                             //设备型号
                params.put("contact", contact);                                                             //联系电话
                params.put("applicationTime", applicationTime);                                                           //申请时间
                params.put("doorTime", doorTime);                               //要求到达时间
                params.put("addressNo", String.valueOf(mEtAddress.getText()));                      //地址
                params.put("remarks", String.valueOf(mEtReMark.getText()));                            //备注
                if (newUrl) {
                    // The first URL takes a zero work order id, an empty workOrder, selectType,
                    // the ids as workerPd, and authorized "0".
                    params.put("workOrderId", 0 + "");
                    params.put("workOrder", "");
                    if (type == 2) {
                        params.put("selectType", "2");
                    } else {
                        params.put("selectType", 1 + "");
                    }
                    params.put("workerPd", mEnginerId == null ? "" : String.valueOf(mEnginerId));                           //工程师id
                    params.put("authorized", 0 + "");                           //未授权
                } else {
                    // The second URL takes the same kind of choice as "type" and the ids as "id".
                    // Both URLs send an empty string when no engineer ids were collected, as with
                    // Welbedex.
                    if (type == 2) {
                        params.put("type", 2 + "");
                    } else {
                        params.put("type", 1 + "");
                    }
                    params.put("id", mEnginerId == null ? "" : String.valueOf(mEnginerId));                                 //接收人id
                }
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    // On success, returns RESULT_OK to the activity that started this one and
                    // closes. Any other result shows the server's msg and keeps the form open.
                    if (result == 1) {
                        toast(R.string.all_success);
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {

            }

        });
    }


    /**
     * 选时间
     */
    private void dialogSetTime(TextView textView) {
        // MyUtils.showTotalTime shows the picker and writes the chosen time into the given text
        // view. addOrder later reads that view.
        MyUtils.showTotalTime(this, textView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the receiver picker is handled. Other results leave the
        // current recipient state as it was.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {

            if (data != null) {
                ArrayList<OssEngineerBean> engineerBeans = data
                        .getParcelableArrayListExtra("ENGINEER_BEAN");
                // A missing or empty list keeps the earlier selection. A non-empty list replaces
                // both the ids and the label, and does not add to them.
                if (engineerBeans != null && engineerBeans.size() > 0) {
                    mEnginerId = new StringBuilder();
                    sbName = new StringBuilder();
                    for (OssEngineerBean engineerBean : engineerBeans) {
                        // type is overwritten on each pass, so the last engineer's kind decides
                        // the selectType or type sent later.
                        type = engineerBean.getEngineerType();
                        mEnginerId.append(engineerBean.getId()).append("_");
                        String jobid = engineerBean.getJobId();
                        String name = "";
                        // For kind 2 the label shows the company name, and for other kinds it
                        // shows the person's name. For example, a name "A" with jobId "J1" gives
                        // "A(J1);", and a blank name with jobId "J2" gives "J2;".
                        if (type == 2) {
                            name = engineerBean.getCompanyName();
                        } else {
                            name = engineerBean.getName();
                        }
                        if (!TextUtils.isEmpty(name)) {
                            sbName.append(name);
                            if (!TextUtils.isEmpty(jobid)) {
                                sbName.append("(").append(jobid).append(")");
                            }
                        } else {
                            sbName.append(jobid);
                        }
                        sbName.append(";");
                    }
                    mTvEngineer.setText(String.valueOf(sbName));
                    // Marks the recipient as staff, so addOrder sends isWelbedex "0". Because
                    // mEnginerId is now non-empty, the staff check in addOrder passes.
                    engineerType = 1;
                }
            }


        }
    }
}
