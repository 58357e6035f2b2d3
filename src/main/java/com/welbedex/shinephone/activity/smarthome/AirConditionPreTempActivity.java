/*
 * Shows and edits one air conditioner's preset temperature schedule: a time range, an on/off flag,
 * a mode, a repeat rule and one temperature per hour. onCreate takes devId from the intent, fills
 * in defaults, builds the views and then fetches any stored preset; a stored preset fills the
 * fields and puts the screen into edit mode. A new time range arrives as an EventBus
 * SelectTimeResultMsg and rebuilds the hourly list with every row at 24. A custom repeat rule
 * comes back through onActivityResult. Saving posts an add or an update command, chosen by
 * editAdd, with a conf array of one-key hour-to-temperature objects.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.AirPresetTempAdapter;
import com.welbedex.shinephone.bean.eventbus.SelectTimeResultMsg;
import com.welbedex.shinephone.bean.smarthome.AirPreTempBean;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.welbedex.shinephone.view.CommonPopupWindow;
import com.welbedex.shinephone.view.CustomPickView;
import com.welbedex.shinephone.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirConditionPreTempActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.iv_onoff)
    ImageView ivOnoff;
    @BindView(R.id.tv_time_range)
    AutofitTextViewThree tvTimeRange;
    @BindView(R.id.tv_mode_value)
    AutofitTextViewThree tvModeValue;
    @BindView(R.id.iv_single_select)
    ImageView ivSingleSelect;
    @BindView(R.id.iv_every_select)
    ImageView ivEverySelect;
    @BindView(R.id.iv_custom_select)
    ImageView ivCustomSelect;
    @BindView(R.id.tv_custom_content)
    AutofitTextViewThree tvCustomContent;
    @BindView(R.id.rv_temp_list)
    RecyclerView rvTemp;
    @BindView(R.id.srl_pull)
    SwipeRefreshLayout srlPull;
    /**
     * Starts as the "devId" intent extra and is replaced by the value from the server when a
     * preset is loaded.
     */
    private String devId;
    /**
     * "1" shows the switch as on; any other value shows it as off. The default is "0".
     */
    private String onoff;
    /**
     * Holds the "start-end" text sent to the server. Empty means no range has been picked, and
     * both save paths refuse to post.
     */
    private String times;
    /**
     * Mode labels, indexed by the numeric string in model, so model must stay within 0..4.
     */
    private String[] coldArray;
    private CommonPopupWindow coldwindow;
    /**
     * "-1" marks the single option, "0" the every-day option and "1" the custom option. For "1",
     * the chosen days are read from loopValue.
     */
    private String loopType;
    /**
     * A character string where a '1' at index i selects entry i of SmartHomeUtil.getWeeks.
     */
    private String loopValue;
    /**
     * Temperature choices for the picker: the strings "16" to "30", which is 15 entries.
     */
    private List<String> temps = new ArrayList<>();
    private AirPresetTempAdapter airPresetTempAdapter;
    /**
     * PRE_TEMP_ADD until a preset is loaded or an add succeeds, then PRE_TEMP_EDIT. The save
     * button uses it to choose between addWukongPreset and updateWukongPreset.
     */
    private String editAdd;
    public static final String PRE_TEMP_ADD = "1";
    public static final String PRE_TEMP_EDIT = "2";
    private String cid;
    private String model;
    /**
     * Display strings for the range ends, taken from SelectTimeResultMsg. setTimeViews does
     * nothing while either one is empty.
     */
    private String startTime;
    private String endTime;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    /**
     * Adapter for the mode list, created the first time the mode popup is built.
     */
    private SimpleStringAdapter adapter;
    public static final int REQUEST_SET_REPEAT_CODE = 10000;

    /**
     * The order of these calls matters. initResource must run before setViews, because
     * setModelView indexes coldArray with model and setOnoff calls equals on onoff. setViews
     * creates airPresetTempAdapter, which initListener then uses. getPreTemp runs last because its
     * callback writes into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_air_condition_pre_temp);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initIntent();
        initResource();
        initPullView();
        setViews();
        initListener();
        getPreTemp();
    }

    private void initListener() {
        airPresetTempAdapter.setOnItemChildClickListener(this);
    }

    private void initPullView() {
        srlPull.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        // Pull-to-refresh runs the same fetch, and both network callbacks stop the spinner.
        srlPull.setOnRefreshListener(() -> getPreTemp());
    }

    /**
     * Posts selectWukongPresetByDevId for devId. Only a reply with code 0 and a non-empty data
     * array changes anything, and only its first element is used. Any other reply leaves the
     * defaults or the current values on screen.
     */
    private void getPreTemp() {
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", "selectWukongPresetByDevId");
            jsonObject.put("devId", devId);
            jsonObject.put("lan", getLanguage());
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postAirConditionDetail(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    srlPull.setRefreshing(false);
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        if (code == 0) {
                            JSONArray array = object.optJSONArray("data");
                            if (array != null && array.length() > 0) {
                                JSONObject jsonObject = array.optJSONObject(0);
                                updataViews(jsonObject);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String err) {
                    srlPull.setRefreshing(false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with a stored preset, so the screen switches to edit mode and the next save sends an
     * update. optString turns missing keys into "", and the refresh calls below redraw every view
     * from the new fields.
     */
    private void updataViews(JSONObject jsonObject) {
        editAdd = PRE_TEMP_EDIT;
        devId = jsonObject.optString("devId");
        loopType = jsonObject.optString("loopType");
        loopValue = jsonObject.optString("loopValue");
        times = jsonObject.optString("times");
        model = jsonObject.optString("model");
        cid = jsonObject.optString("devId");
        onoff = jsonObject.optString("onoff");
        setTimes();
        setModelView();
        setOnoff();
        setRepeat();
        // Each conf element is an object keyed by hour number, whose value is the temperature for
        // that hour.
        JSONArray conf = jsonObject.optJSONArray("conf");
        if (conf != null) {
            List<AirPreTempBean> newList = new ArrayList<>();
            for (int i = 0; i < conf.length(); i++) {
                AirPreTempBean bean = new AirPreTempBean();
                JSONObject object = conf.optJSONObject(i);
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String next = iterator.next().toString();
                    // The key is reduced mod 24 only for the label. Key "25" gives hour 1 and the
                    // label "01:00", while setHour keeps "25", so saving sends the same key back.
                    int hourNum = Integer.parseInt(next) % 24;
                    String nextTime = hourNum < 10 ? ("0" + hourNum) : String.valueOf(hourNum);
                    String time = nextTime + ":00";
                    bean.setHour(next);
                    bean.setTime(time);
                    bean.setTemp(object.optString(next));
                    newList.add(bean);
                }
            }
            setTempList(newList);
        }
    }



    private void initIntent() {
        Intent intent = getIntent();
        devId = intent.getStringExtra("devId");
    }

    /**
     * Defaults for a device with no preset: the single repeat option, switched off, and model "1",
     * the second label in coldArray.
     */
    private void initResource() {
        coldArray = new String[]{getString(R.string.m438自动), getString(R.string.m439制冷), getString(R.string.m440除湿), getString(R.string.m441送风), getString(R.string.m442制热)};
        loopType = "-1";
        onoff = "0";
        model = "1";
        for (int i = 16; i <= 30; i++) {
            temps.add(String.valueOf(i));
        }
        editAdd = PRE_TEMP_ADD;

    }

    /**
     * The preset list scrolls horizontally, with white dividers between rows. When the list is
     * empty it shows the no-data text, with the add image hidden. At this point times is still
     * null, so the range reads as not set.
     */
    private void setViews() {
        tvTitle.setText(R.string.预设温度);
        tvRight.setText(R.string.m182保存);
        setTimes();
        setOnoff();
        setModelView();
        rvTemp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<AirPreTempBean> mScenesList = new ArrayList<>();
        airPresetTempAdapter = new AirPresetTempAdapter(this, R.layout.item_pre_temp, mScenesList);
        rvTemp.setAdapter(airPresetTempAdapter);
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.xa46);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL, false, R.color.white, dividerHeight);
        rvTemp.addItemDecoration(dividerItemDecoration);
        View emptyCondition = LayoutInflater.from(this).inflate(R.layout.nodevice_layout, rvTemp, false);
        TextView addText = emptyCondition.findViewById(R.id.tvEmptyAdd);
        addText.setText(R.string.m188暂无数据);
        ImageView imageView = emptyCondition.findViewById(R.id.ivEmptyAdd);
        imageView.setVisibility(View.GONE);
        airPresetTempAdapter.setEmptyView(emptyCondition);
        setRepeat();
    }

    private void setOnoff() {
        ivOnoff.setImageResource(onoff.equals("1") ? R.drawable.switch_blue_on : R.drawable.switch_off);
    }

    private void setTimes() {
        if (TextUtils.isEmpty(times)) {
            tvTimeRange.setText(R.string.m185未设置);
        } else {
            tvTimeRange.setText(times);
        }
    }

    /**
     * The save button picks update or add from editAdd. The time row uses a plain startActivity,
     * because the chosen range comes back as an EventBus message to onEventPeriod. The custom
     * repeat row waits for an activity result instead.
     */
    @OnClick({R.id.ivLeft, R.id.iv_onoff, R.id.v_time,R.id.v_single, R.id.v_every_day,R.id.v_every_custom, R.id.v_mode, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.iv_onoff:
                setStatus();
                break;
            case R.id.tvRight:
                if (PRE_TEMP_EDIT.equals(editAdd)) {
                    updateWukongPreset();
                } else {
                    addUpdateWukongPreset();
                }
                break;
            case R.id.v_mode:
                setCold();
                break;
            case R.id.v_time:
                Intent intent = new Intent(AirConditionPreTempActivity.this, TimeSelectActivity.class);
                startActivity(intent);
                break;
            case R.id.v_single:
                // The single and every-day options set loopType directly and leave loopValue as it
                // was.
                loopType = "-1";
                setRepeat();
                break;
            case R.id.v_every_day:
                loopType = "0";
                setRepeat();
                break;
            case R.id.v_every_custom:
                toSetRepeat();
                break;
            default:
                break;
        }
    }

    /**
     * Flips between "0" and "1". Any value other than "0", including "" from the server, becomes
     * "0".
     */
    private void setStatus() {
        if ("0".equals(onoff)) {
            onoff = "1";
        } else {
            onoff = "0";
        }
        ivOnoff.setImageResource("1".equals(onoff) ? R.drawable.switch_blue_on : R.drawable.switch_off);
    }

    /**
     * Runs on the main thread so it can update views. An exception from parsing the hour strings
     * is printed, and the list and range text stay as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPeriod(SelectTimeResultMsg msg) {
        startTime = msg.getStartTime();
        endTime = msg.getEndTime();
        String startHour = msg.getStartHour();
        String endHour = msg.getEndHour();
        try {
            setTimeViews(startHour, endHour);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one row per hour from the start hour through the end hour, inclusive. If the start
     * hour is after the end hour, the range runs into the next day, and the count becomes 24 -
     * start + end + 1. For example, 22 to 2 gives 5 rows labelled 22:00, 23:00, 00:00, 01:00 and
     * 02:00, with stored hours 22 to 26. A range of 8 to 10 gives 3 rows. Equal hours give 1 row.
     */
    private void setTimeViews(String startHour, String endHour) throws Exception {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return;
        }
        String time;
        int count;
        int startHourNum = Integer.parseInt(startHour);
        int endHourNum = Integer.parseInt(endHour);
        if (startHourNum > endHourNum) {
            time = startTime + "-" + getString(R.string.次日) + endTime;
            count = 24 - startHourNum + endHourNum + 1;
        } else {
            time = startTime + "-" + endTime;
            count = endHourNum - startHourNum + 1;
        }
        // The saved text never contains the next-day marker, even though the displayed text
        // includes it.
        times = startTime + "-" + endTime;
        tvTimeRange.setText(time);
        List<AirPreTempBean> newlist = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            AirPreTempBean bean = new AirPreTempBean();
            bean.setTemp(String.valueOf(24));
            String timeValue;
            // Single-digit hours get a leading zero. Hours of 24 and above only occur on ranges
            // that cross midnight.
            if (startHourNum < 10) {
                timeValue = "0" + startHourNum + ":00";
            } else if (startHourNum >= 24) {
                // hours of the next day wrap around to 00..23
                int nextDayHour = startHourNum - 24;
                timeValue = (nextDayHour < 10 ? "0" + nextDayHour : String.valueOf(nextDayHour)) + ":00";
            } else {
                timeValue = startHourNum + ":00";
            }
            bean.setTime(timeValue);
            // The stored hour keeps the unwrapped counter, for example "25", which updataViews
            // later reduces mod 24 for its label.
            bean.setHour(String.valueOf(startHourNum));
            newlist.add(bean);
            startHourNum++;
        }
        setTempList(newlist);
    }

    /**
     * replaceData swaps in the new rows. A null list is ignored and the adapter keeps its rows.
     */
    private void setTempList(List<AirPreTempBean> newlist) {
        if (newlist != null) {
            airPresetTempAdapter.replaceData(newlist);
        }
    }

    /**
     * The popup is built once and reused for every later show. The position of a tapped row
     * becomes the new model, which is an index into coldArray. The dismiss listener clears the
     * dimming that is applied below each time the popup is shown.
     */
    private void setCold() {
        if (coldwindow == null) {
            coldwindow = new CommonPopupWindow(this, R.layout.popuwindow_comment_list_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initView() {
                    List<String> list = Arrays.asList(coldArray);
                    View view = getContentView();
                    RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
                    recyclerview.setLayoutManager(new LinearLayoutManager(AirConditionPreTempActivity.this, LinearLayoutManager.VERTICAL, false));
                    adapter = new SimpleStringAdapter(R.layout.simple_list_item_layout, list);
                    recyclerview.setAdapter(adapter);
                    int dividerHeight = getResources().getDimensionPixelSize(R.dimen.xa1);
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(AirConditionPreTempActivity.this, LinearLayoutManager.VERTICAL, false, R.color.style_divider_color, dividerHeight);
                    recyclerview.addItemDecoration(dividerItemDecoration);
                    adapter.setOnItemClickListener((adapter, view1, position) -> {
                        model = String.valueOf(position);
                        setModelView();
                        coldwindow.getPopupWindow().dismiss();
                    });
                }

                @Override
                protected void initEvent() {

                }

                @Override
                protected void initWindow() {
                    super.initWindow();
                    PopupWindow instance = getPopupWindow();
                    instance.setOnDismissListener(() -> {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    });

                }
            };
        }
        // Dims the activity to 30% alpha on every show. The dismiss listener sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // Anchors the popup to the bottom of the activity's root content view.
        View dropView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        coldwindow.showAtLocation(dropView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Passes the current rule on, so the repeat screen can start from it. The result is handled in
     * onActivityResult under REQUEST_SET_REPEAT_CODE.
     */
    private void toSetRepeat(){
        Intent intent = new Intent(AirConditionPreTempActivity.this,RePeatActivity.class);
        intent.putExtra("loopType",loopType);
        intent.putExtra("loopValue",loopValue);
        startActivityForResult(intent,REQUEST_SET_REPEAT_CODE);
    }

    /**
     * Shows exactly one of the three check marks for "-1", "0" or "1". An empty or unknown
     * loopType leaves the marks as they were. In custom mode, the selected day names are joined
     * with commas: loopValue "1010000" gives entries 0 and 2 of getWeeks, and the trailing comma
     * is removed.
     */
    private void setRepeat() {
        if (!TextUtils.isEmpty(loopType)) {
            if ("-1".equals(loopType)) {
                ivSingleSelect.setVisibility(View.VISIBLE);
                ivEverySelect.setVisibility(View.INVISIBLE);
                ivCustomSelect.setVisibility(View.INVISIBLE);
            } else if ("0".equals(loopType)) {
                ivSingleSelect.setVisibility(View.INVISIBLE);
                ivEverySelect.setVisibility(View.VISIBLE);
                ivCustomSelect.setVisibility(View.INVISIBLE);
            } else if ("1".equals(loopType)) {
                ivSingleSelect.setVisibility(View.INVISIBLE);
                ivEverySelect.setVisibility(View.INVISIBLE);
                ivCustomSelect.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(loopValue)) {
                    char[] chars = loopValue.toCharArray();
                    StringBuilder loopStyle = new StringBuilder();
                    for (int i = 0; i < chars.length; i++) {
                        boolean selec = String.valueOf(chars[i]).equals("1");
                        if (selec) {
                            List<String> weeks = SmartHomeUtil.getWeeks(this);
                            String week = weeks.get(i);
                            loopStyle.append(week).append(",");
                        }
                    }
                    String cycleDay = loopStyle.toString();
                    if (cycleDay.endsWith(",")) {
                        cycleDay = cycleDay.substring(0, cycleDay.length() - 1);
                    }
                    tvCustomContent.setText(cycleDay);
                }
            }
        }
    }



    /**
     * Parses model as a position in coldArray. The popup writes positions 0..4, and the server
     * value is used in the same way.
     */
    private void setModelView() {
        int i = Integer.parseInt(model);
        tvModeValue.setText(coldArray[i]);
    }

    /**
     * Used while in add mode. It needs a time range and at least one hourly row, and both failures
     * show the same toast. Each row becomes a one-key object such as {"25":"24"}. On code 0 the
     * screen switches to edit mode, so a repeat save updates the new preset instead of adding a
     * second one. Other codes show the server's data string as a toast. The error callback does
     * nothing.
     */
    private void addUpdateWukongPreset() {
        if (TextUtils.isEmpty(times)) {
            toast(R.string.m394时间未设置);
            return;
        }
        List<AirPreTempBean> conf = airPresetTempAdapter.getData();
        if (conf.isEmpty()) {
            toast(R.string.m394时间未设置);
            return;
        }
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", "addWukongPreset");
            jsonObject.put("devId", devId);
            jsonObject.put("times", times);
            jsonObject.put("model", model);
            jsonObject.put("onoff", onoff);
            jsonObject.put("loopType", loopType);
            jsonObject.put("loopValue", loopValue);
            jsonObject.put("lan", getLanguage());
            JSONArray jsonArray = new JSONArray();
            if (conf.size() > 0) {
                for (AirPreTempBean bean : conf) {
                    JSONObject deviceJson = new JSONObject();
                    // The hour is the key and the temperature is the value, the same shape
                    // updataViews reads back.
                    deviceJson.put(bean.getHour(), bean.getTemp());
                    jsonArray.put(deviceJson);
                }
                jsonObject.put("conf", jsonArray);
            }
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postAirConditionDetail(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        if (code == 0) {
                            editAdd = PRE_TEMP_EDIT;
                            T.make(R.string.all_success, AirConditionPreTempActivity.this);
                        } else {
                            String data = object.getString("data");
                            T.make(data, AirConditionPreTempActivity.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String err) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same payload as the add path, but under updateWukongPreset, and it leaves editAdd
     * unchanged. A non-zero code shows the server's data text as a toast.
     */
    private void updateWukongPreset() {
        if (TextUtils.isEmpty(times)) {
            toast(R.string.m394时间未设置);
            return;
        }
        List<AirPreTempBean> conf = airPresetTempAdapter.getData();
        if (conf.isEmpty()) {
            toast(R.string.m394时间未设置);
            return;
        }
        Mydialog.Show(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", "updateWukongPreset");
            jsonObject.put("devId", devId);
            jsonObject.put("times", times);
            jsonObject.put("model", model);
            jsonObject.put("onoff", onoff);
            jsonObject.put("loopType", loopType);
            jsonObject.put("loopValue", loopValue);
            jsonObject.put("lan", getLanguage());
            JSONArray jsonArray = new JSONArray();
            if (conf.size() > 0) {
                for (AirPreTempBean bean : conf) {
                    JSONObject deviceJson = new JSONObject();
                    deviceJson.put(bean.getHour(), bean.getTemp());
                    jsonArray.put(deviceJson);
                }
                jsonObject.put("conf", jsonArray);
            }
            String jsonRequest = jsonObject.toString();
            PostUtil.postJsonNoParam(SmartHomeUrlUtil.postAirConditionDetail(), jsonRequest, new PostJsonListener() {
                @Override
                public void success(String json) {
                    try {
                        JSONObject object = new JSONObject(json);
                        int code = object.getInt("code");
                        if (code == 0) {
                            T.make(R.string.all_success, AirConditionPreTempActivity.this);
                        } else {
                            String data = object.getString("data");
                            T.make(data, AirConditionPreTempActivity.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void error(String err) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the result only for RESULT_OK from the repeat screen. Both extras replace the
     * current rule before the check marks and day text are redrawn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode==REQUEST_SET_REPEAT_CODE){
            loopType = data.getStringExtra("loopType");
            loopValue = data.getStringExtra("loopValue");
            setRepeat();
        }
    }


    /**
     * Balances the EventBus register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<AirPreTempBean> data = airPresetTempAdapter.getData();
        AirPreTempBean bean = data.get(position);
        if(bean!=null){
            switch (view.getId()){
                case R.id.progreebar_temp:
                    showTempView(bean);
                    break;
                default:break;

            }
        }
    }

    /**
     * The picker lists temps and starts at index 0. The selected index maps back to a value in
     * temps, which is written into the row's bean. The change stays local until the next save,
     * which reads it from the adapter data.
     */
    private void showTempView(AirPreTempBean bean) {
        CustomPickView.showPickView(this, getString(R.string.m设置温度), temps, null,null, 0, 0, 0, new CustomPickView.IOnPickViewSelectListener() {
            @Override
            public void onTimeSelectedListener(Date date) {

            }

            @Override
            public void onSelectedListener(int options1, int options2, int options3) {
                String setTemp = temps.get(options1);
                bean.setTemp(setTemp);
                airPresetTempAdapter.notifyDataSetChanged();
            }
        });
    }
}
