/*
 * Edits one linkage condition: a power threshold with a comparison sign, a grid direction (import
 * or export) and optional minimum and maximum times, all held in a LinkageConditionConfigBean.
 * onCreate fills the bean from the launching intent or from defaults, and initView then copies it
 * into the form. While the user edits, the direction and sign choices write into flag and the
 * bean, and the time toggles track isMinEnable and isMaxEnable. Save copies the form back into the
 * bean and returns it as the RESULT_OK extra "configBean". Delete instead posts a
 * DeleteLinkageConditionMsg with the bean's index on EventBus and finishes without setting a
 * result.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.smarthome.DeleteLinkageConditionMsg;
import com.welbedex.shinephone.bean.smarthome.LinkageConditionConfigBean;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CommonPopupWindow;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LinkageConditionActivity extends DemoBase {

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.et_power)
    EditText etPower;
    @BindView(R.id.tv_limit_type)
    TextView tvLimitType;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.et_mintime)
    EditText etMintime;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.et_maxtime)
    EditText etMaxtime;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.ll_import_select)
    LinearLayout llImport;
    @BindView(R.id.tv_import_select)
    TextView tvImport;
    @BindView(R.id.ll_export_select)
    LinearLayout llExport;
    @BindView(R.id.tv_export_select)
    TextView tvExport;
    @BindView(R.id.iv_min_time_status)
    ImageView ivMinStatus;
    @BindView(R.id.iv_max_time_status)
    ImageView ivMaxStatus;

    /**
     * Built on first use by setLimitType and reused on later clicks.
     */
    private CommonPopupWindow coldwindow;
    private SimpleStringAdapter adapter;
    /**
     * Signs are stored in the order ">", "=", "<". Both initView and the popup's position switch
     * rely on this order to map them to "greater", "equal" and "less".
     */
    private String[] limitTypeArray;

    /**
     * These decide whether each time is saved. setMinEnable and setMaxEnable keep each one in step
     * with its on/off icon.
     */
    private boolean isMinEnable;
    private boolean isMaxEnable;
    private LinkageConditionConfigBean configBean;
    /**
     * The selected power direction, 0 or 1 as handled by setSeletPowerType. It starts at 1,
     * initView overwrites it with the bean's flag, and Save copies it back into the bean.
     */
    private int flag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkage_condition);
        ButterKnife.bind(this);

        // The order matters: limitTypeArray must exist and configBean must be read from the intent
        // before initView uses them.
        initheaderView();
        initResourece();

        initIntent();

        initView();

    }

    private void initheaderView() {
        tvTitle.setText(R.string.添加执行任务);
    }

    private void initResourece() {
        limitTypeArray = new String[]{">", "=", "<"};
        configBean = new LinkageConditionConfigBean();
    }

    private void initIntent() {
        // This replaces the bean made in initResourece. With no "configBean" extra, a new bean is
        // built with defaults, where index -1 marks a condition the caller does not yet hold.
        configBean = getIntent().getParcelableExtra("configBean");
        if (configBean == null) {
            configBean = new LinkageConditionConfigBean();
            configBean.setLimitType("greater");
            configBean.setLimitValue("1000");
            configBean.setIndex(-1);
            configBean.setFlag(1);
        }
    }

    private void initView() {
        String limitType = configBean.getLimitType();
        String limitValue = configBean.getLimitValue();
        String minTime = configBean.getMinTime();
        String maxTime = configBean.getMaxTime();
        int powerType = configBean.getFlag();


        tvRight.setText(R.string.m187删除);
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.red));
        // A new condition (index -1) has nothing to delete, so the delete text is hidden.
        // INVISIBLE keeps its space in the header.
        tvRight.setVisibility(configBean.getIndex() == -1 ? View.INVISIBLE : View.VISIBLE);

        setSeletPowerType(powerType);

        // The stored type maps to its sign: "greater" gives ">", "equal" gives "=", and any other
        // value, "less" included, gives "<". When the type is empty, the label keeps its layout
        // text.
        if (!TextUtils.isEmpty(limitType)) {
            String condition;
            switch (limitType) {
                case "greater":
                    condition = limitTypeArray[0];
                    break;
                case "equal":
                    condition = limitTypeArray[1];
                    break;
                default:
                    condition = limitTypeArray[2];
                    break;
            }
            tvLimitType.setText(condition);
        }

        if (!TextUtils.isEmpty(limitValue)) {
            etPower.setText(limitValue);
            // This puts the cursor after the text, for example after the fourth character for the
            // default "1000".
            etPower.setSelection(limitValue.length());
        }

        // A missing time or "0" counts as switched off, which matches how Save writes a disabled
        // time as "0".
        if (TextUtils.isEmpty(minTime) || "0".equals(minTime)) {
            isMinEnable = false;
            etMintime.setText("");
            ivMinStatus.setImageResource(R.drawable.smarthome_off);
        } else {
            isMinEnable = true;
            etMintime.setText((minTime));
            ivMinStatus.setImageResource(R.drawable.smarthome_on);
        }


        if (TextUtils.isEmpty(maxTime) || "0".equals(maxTime)) {
            isMaxEnable = false;
            etMaxtime.setText("");
            ivMaxStatus.setImageResource(R.drawable.smarthome_off);
        } else {
            isMaxEnable = true;
            etMaxtime.setText(maxTime);
            ivMaxStatus.setImageResource(R.drawable.smarthome_on);
        }


        // The watchers are attached after the initial setText calls, so loading the bean does not
        // fire them. After that, typing switches the toggle on and clearing the field switches it
        // off.
        etMintime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                setMinEnable(length > 0);
            }
        });

        etMaxtime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                setMaxEnable(length > 0);

            }
        });


    }

    /**
     * Records the type in flag and highlights the chosen box. A type other than 0 or 1 still sets
     * flag but leaves the styling and label unchanged.
     */
    private void setSeletPowerType(int type) {
        flag = type;
        switch (type) {
            case 0://电网取电
                llImport.setBackgroundResource(R.drawable.shape_blue_soild_stroke_corner);
                llExport.setBackgroundResource(R.drawable.shape_gray_corner_no_stroke);
                tvImport.setTextColor(ContextCompat.getColor(this, R.color.headerView));
                tvExport.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                textview.setText(R.string.m电网取电功率);
                break;
            case 1://馈回电网
                llImport.setBackgroundResource(R.drawable.shape_gray_corner_no_stroke);
                llExport.setBackgroundResource(R.drawable.shape_blue_soild_stroke_corner);
                tvImport.setTextColor(ContextCompat.getColor(this, R.color.title_3));
                tvExport.setTextColor(ContextCompat.getColor(this, R.color.headerView));
                textview.setText(R.string.m馈回电网功率);
                break;
        }
    }


    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.btnSave, R.id.tv_limit_type, R.id.ll_import_select, R.id.ll_export_select, R.id.iv_min_time_status, R.id.iv_max_time_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight://删除
                deleteCondition();
                break;
            case R.id.btnSave:

                // An empty power field blocks Save and leaves the bean unchanged. The text itself
                // is not checked for being a number.
                String powerText = etPower.getText().toString();
                if (TextUtils.isEmpty(powerText)) {
                    toast(R.string.m420并网功率输入有误);
                    return;
                }
                configBean.setLimitValue(etPower.getText().toString());

                // Only an enabled time is read. A disabled time, or an enabled one left empty, is
                // saved as "0". For example, min enabled with "15" saves "15", but the same text
                // with the toggle off saves "0".
                String minText = "";
                if (isMinEnable) {
                    minText = etMintime.getText().toString();
                }

                String maxText = "";
                if (isMaxEnable) {
                    maxText = etMaxtime.getText().toString();
                }
                configBean.setMinTime(TextUtils.isEmpty(minText) ? "0" : minText);
                configBean.setMaxTime(TextUtils.isEmpty(maxText) ? "0" : maxText);

                // The limit type is not set here because the popup writes it into the bean as soon
                // as a sign is picked.
                configBean.setFlag(flag);


                Intent intent = new Intent();
                intent.putExtra("configBean", configBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_limit_type:
                setLimitType(tvLimitType);
                break;
            case R.id.iv_min_time_status:
                setMinEnable(!isMinEnable);
                break;
            case R.id.iv_max_time_status:
                setMaxEnable(!isMaxEnable);
                break;
            case R.id.ll_import_select:
                setSeletPowerType(0);

                break;
            case R.id.ll_export_select:
                setSeletPowerType(1);
                break;
        }
    }

    /**
     * 删除任务
     */
    private void deleteCondition() {
        // An unsaved condition (index -1) is closed without the confirmation dialog.
        if (configBean.getIndex() == -1) {
            finish();
            return;
        }


        new CircleDialog.Builder()
                .setWidth(0.75f)
                .setTitle(getString(R.string.警告))
                .setText(getString(R.string.删除任务))
                .setGravity(Gravity.CENTER)
                .setPositive(getString(R.string.all_ok), v -> {
                    // The index is posted through EventBus rather than returned with setResult,
                    // and the activity finishes right after posting.
                    DeleteLinkageConditionMsg msg = new DeleteLinkageConditionMsg(configBean.getIndex());
                    EventBus.getDefault().post(msg);
                    finish();
                })
                .setNegative(getString(R.string.all_no), null)
                .show(getSupportFragmentManager());


    }

    private void setLimitType(View anchor) {
        // The popup is built only once, sized to the anchor's width at that moment.
        if (coldwindow == null) {


            coldwindow = new CommonPopupWindow(this, R.layout.popuwindow_comment_list_layout, anchor.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initView() {
                    View view = getContentView();
                    List<String> list;
                    String[] limitType = limitTypeArray;
                    list = Arrays.asList(limitType);

                    RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
                    recyclerview.setLayoutManager(new LinearLayoutManager(LinkageConditionActivity.this, LinearLayoutManager.VERTICAL, false));
                    adapter = new SimpleStringAdapter(R.layout.simple_list_item_layout, list);
                    recyclerview.setAdapter(adapter);
                    // The clicked position indexes limitTypeArray, so 0, 1 and 2 become "greater",
                    // "equal" and "less". The label shows the sign and the popup closes.
                    adapter.setOnItemClickListener((adapter1, view1, position) -> {
                        String msg = (String) adapter.getData().get(position);
                        tvLimitType.setText(msg);

                        //更新配置
                        switch (position) {
                            case 0:
                                configBean.setLimitType("greater");
                                break;
                            case 1:
                                configBean.setLimitType("equal");
                                break;
                            case 2:
                                configBean.setLimitType("less");
                                break;
                            default:
                                break;
                        }
                        coldwindow.getPopupWindow().dismiss();
                    });

                }

                @Override
                protected void initEvent() {

                }


            };
        }
        // getLocationOnScreen fills in x and then y. With NO_GRAVITY, the popup's top-left corner
        // sits on the anchor's top-left, covering the label.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        coldwindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    /**
     * Keeps the flag and the icon in step. Both the toggle click and the text watcher call this.
     */
    private void setMinEnable(boolean enable) {
        isMinEnable = enable;
        ivMinStatus.setImageResource(enable ? R.drawable.smarthome_on :R.drawable.smarthome_off);
    }
    private void setMaxEnable(boolean enable) {
        isMaxEnable = enable;
        ivMaxStatus.setImageResource(enable ? R.drawable.smarthome_on :R.drawable.smarthome_off);
    }
}
