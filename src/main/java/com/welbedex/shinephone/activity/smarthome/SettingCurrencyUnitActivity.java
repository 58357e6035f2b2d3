/*
 * Edits a time-of-use price table and a currency unit, then saves both to the server. The unit
 * comes from the plantMoney extra or defaults to RMB. The table is built from the formulaMoneyConf
 * extra, whose keys are "HH:mm-HH:mm" ranges and whose values are prices; without it the table
 * starts with one blank row. Rows are CurrencyPriceBean objects in PriceSetAdapter, filled by
 * chained start and end time pickers and a price dialog. Saving checks that rows are complete and
 * share no minute, posts the table, broadcasts IncomeBean and closes.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.PriceSetAdapter;
import com.welbedex.shinephone.bean.smarthome.CurrencyPriceBean;
import com.welbedex.shinephone.bean.smarthome.IncomeBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.AutofitTextViewThree;
import com.mylhyl.circledialog.CircleDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 用于设置分时电价及货币单位
 */
public class SettingCurrencyUnitActivity extends DemoBase implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.tv_unit)
    AutofitTextViewThree tvUnit;
    @BindView(R.id.ll_money_unit)
    LinearLayout llMoneyUnit;
    @BindView(R.id.ll_money_income)
    LinearLayout llMoneyIncome;
    @BindView(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;
    @BindView(R.id.rv_rate_list)
    RecyclerView rvRateList;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    private PriceSetAdapter mAdapter;
    /**
     * unitList and keyList are filled together from the currency response, so the key and the unit
     * at the same index belong together. An empty keyList is what triggers a fetch, so the fetch
     * runs again on each tap until a successful response has added keys.
     */
    private List<String> unitList = new ArrayList<>();
    private List<String> keyList = new ArrayList<>();
    /**
     * Sent as formulaMoneyUnit on save. It is replaced by the plantMoney extra when that is not
     * empty, and by the key chosen in showUnitPickView.
     */
    private String plantMoney = "RMB";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_currency_unit);
        ButterKnife.bind(this);
        initViews();
        // initViews must run first because initIntent fills or adds rows through mAdapter, which
        // initViews creates.
        initIntent();
    }

    private void initViews() {
        tvTitle.setText(R.string.plantadmin_income);
        tvRight.setText(R.string.m182保存);
        if (!TextUtils.isEmpty(plantMoney)) {
            tvUnit.setText(plantMoney);
        }
        mAdapter = new PriceSetAdapter(R.layout.item_price_set, new ArrayList<CurrencyPriceBean>());
        rvRateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The footer holds the button that appends a blank row. Inflating with the RecyclerView as
        // parent but attachToRoot false applies its layout params without attaching it twice,
        // since addFooterView attaches it.
        View footView = LayoutInflater.from(this).inflate(R.layout.item_currency_footview, rvRateList, false);
        Button btnFoot = footView.findViewById(R.id.btn_save);
        btnFoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addItem();
            }
        });
        mAdapter.addFooterView(footView);
        rvRateList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
    }

    private void initIntent() {
        String formulaMoneyConf = getIntent().getStringExtra("formulaMoneyConf");
        String money = getIntent().getStringExtra("plantMoney");
        if (!TextUtils.isEmpty(money)) {
            plantMoney = money;
            tvUnit.setText(plantMoney);
        }
        // With a config string the rows come from parserJson, and a parse failure is caught and
        // only logged. Without one, a single blank row is added so a new table starts with one row
        // to fill.
        if (!TextUtils.isEmpty(formulaMoneyConf)) {
            try {
                parserJson(formulaMoneyConf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            addItem();
        }
    }

    /**
     * Appends an empty CurrencyPriceBean; isItemAllSetting blocks saving until its time range and
     * price are both set.
     */
    private void addItem() {
        CurrencyPriceBean bean = new CurrencyPriceBean();
        mAdapter.addData(bean);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.fl_delete:
                // Deleting keeps at least one row: when only one is left a toast is shown instead,
                // so the table is never emptied from here.
                if (mAdapter.getData().size() > 1) {
                    mAdapter.remove(position);
                } else {
                    toast(R.string.最少要有一条);
                }
                break;
            case R.id.ll_select_time:
                // Picking always begins with the start time, and the start callback opens the end
                // picker by itself.
                showTimePickView(false, position);
                break;
            case R.id.tv_rate_value:
                inputEdit(position);
                break;
        }
    }

    /**
     * Shows an hour-and-minute wheel and stores the chosen "HH:mm" text in the bean at pos. For
     * the start, the value is saved and the end picker opens at once. For the end, a value earlier
     * than or equal to the start is refused; otherwise it is saved and the row redrawn. time, the
     * "start-end" string that the save check parses, is rebuilt whenever both halves exist, so
     * start 08:00 and end 12:00 give "08:00-12:00".
     */
    public void showTimePickView(final boolean isEnd, final int pos) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        String tittleText = "";
        if (isEnd) {
            tittleText = getString(R.string.m结束时间);
        } else {
            tittleText = getString(R.string.m204开始时间);
        }
        final CurrencyPriceBean currencyPriceBean = mAdapter.getData().get(pos);
//前三个false表示不显示年、月、日。
        TimePickerView pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            // "HH:mm" gives zero-padded 24-hour text, which isStartMore and isTimeCoincide split
            // back into hours and minutes.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", getResources().getConfiguration().locale);
            String time = sdf.format(date);
            if (isEnd) {
//点击了结束时间的回调
                //不能与开始时间相同
                if (!TextUtils.isEmpty(currencyPriceBean.getStartTime()) && isStartMore(currencyPriceBean.getStartTime(), time)) {
                    toast(R.string.m599开始时间不能大于结束时间);
                } else if (!TextUtils.isEmpty(currencyPriceBean.getStartTime()) && time.equals(currencyPriceBean.getStartTime())) {
                    toast(R.string.时间不能重叠);
                } else {
                    // If no start exists, the end is still stored but time stays unset, and
                    // isItemAllSetting then keeps the row from being saved.
                    if (!TextUtils.isEmpty(currencyPriceBean.getStartTime())) {
                        String rateTime = currencyPriceBean.getStartTime() + "-" + time;
                        mAdapter.getData().get(pos).setTime(rateTime);
                    }
                    currencyPriceBean.setEndTime(time);
                    mAdapter.notifyItemChanged(pos);
                }
            } else {
//点击了开始时间的回调
                if (!TextUtils.isEmpty(currencyPriceBean.getEndTime())) {
                    String rateTime = time + "-" + currencyPriceBean.getEndTime();
                    mAdapter.getData().get(pos).setTime(rateTime);
                }
                currencyPriceBean.setStartTime(time);
                showTimePickView(true, pos);
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(getString(R.string.all_no))//取消按钮文字
                .setSubmitText(getString(R.string.all_ok))//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText(tittleText)//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(0xFF333333)//标题文字颜色
                .setSubmitColor(0xFF333333)//确定按钮文字颜色
                .setCancelColor(0xFF999999)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色 Night mode
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色 Night mode
                .setTextColorCenter(0xFF333333)//设置选中项的颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("", "", "", getString(R.string.m207时), getString(R.string.m208分), "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvCustomTime.show();
    }

    /**
     * 输入框dialog
     */
    private void inputEdit(final int pos) {
        // The current price is prefilled so it can be edited. Confirming with empty text keeps the
        // old price, so a price cannot be cleared from this dialog.
        String price = mAdapter.getData().get(pos).getPrice();
        if (TextUtils.isEmpty(price)) {
            price = "";
        }
        new CircleDialog.Builder()
                .setWidth(0.8f)
                .setInputHeight(100)
                .setTitle(getString(R.string.m152充电费率))
                .setInputText(price)
                .setNegative(getString(R.string.all_no), null)
                .configInput(params -> params.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                .setPositiveInput(getString(R.string.all_ok), (text, v) -> {
                    if (!TextUtils.isEmpty(text)) {
                        mAdapter.getData().get(pos).setPrice(text);
                        mAdapter.notifyItemChanged(pos);
                    }
                })
                .show(getSupportFragmentManager());

    }

    /**
     * 判断时间段是否与其他组的时间段重叠
     *
     * @param start 开始时间（分钟）
     * @param end   结束时间（分钟）
     * @param pos   要验证的组
     * @return 重叠返回true
     */
    private boolean isTimeCoincide(int start, int end, int pos) {
        List<CurrencyPriceBean> data = mAdapter.getData();
        List<Integer> old = new ArrayList<>();
        // Each range is expanded into the minutes it covers, from start up to but not including
        // end. A start later than end wraps past midnight, so 22:00-06:00 (1320 to 360) covers
        // 1320..1439 and then 0..359. When start equals end the list is empty, so that range never
        // overlaps anything.
        if (start > end) {
            for (int i = start; i < 60 * 24; i++) {
                old.add(i);
            }
            for (int i = 0; i < end; i++) {
                old.add(i);
            }
        } else {
            for (int i = start; i < end; i++) {
                old.add(i);
            }
        }
        for (int i = 0; i < data.size(); i++) {
            CurrencyPriceBean bean = data.get(i);
            String time = bean.getTime();
            if (!TextUtils.isEmpty(time) && i != pos) {//跳过正在验证的那一组
                List<Integer> newList = new ArrayList<>();
                // Splitting on every non-digit turns "08:00-12:00" into 08, 00, 12, 00, so s[0] to
                // s[3] are start hour, start minute, end hour and end minute.
                String[] s = time.split("[\\D]");
                int alreadyStart = Integer.parseInt(s[0]) * 60 + Integer.parseInt(s[1]);
                int alreadyEnd = Integer.parseInt(s[2])  * 60 + Integer.parseInt(s[3]);
                if (alreadyEnd < alreadyStart) {
                    for (int j = alreadyStart; j < 60 * 24; j++) {
                        newList.add(j);
                    }
                    for (int j = 0; j < alreadyEnd; j++) {
                        newList.add(j);
                    }
                } else {
                    for (int j = alreadyStart; j < alreadyEnd; j++) {
                        newList.add(j);
                    }
                }

                // Two ranges overlap when they share any minute. 08:00-12:00 (480..719) and
                // 12:00-18:00 (720..1079) share none, so touching ranges are allowed. The first
                // overlapping row ends the search.
                if (!Collections.disjoint(old, newList)) {
                    return true;
                }
            }
        }
        return false;
    }


    @OnClick({R.id.ivLeft, R.id.ll_money_unit, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ll_money_unit:
                // The currency list is requested only when no keys have been loaded; later taps
                // reuse keyList.
                if (keyList == null || keyList.size() == 0) {
                    getMoneyUnitList();
                } else {
                    showUnitPickView(keyList);
                }
                break;
            case R.id.tvRight:
                // An empty table does nothing. Otherwise every row must have a time range and a
                // price before the overlap check runs.
                if (mAdapter.getData().size() != 0) {
                    if (isItemAllSetting()) {
                        // Each row is checked against all the others. Returning on the first
                        // overlap shows a single toast and skips the save.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            String startTime = mAdapter.getData().get(i).getStartTime();
                            String endTime = mAdapter.getData().get(i).getEndTime();
                            String[] start = startTime.split(":");
                            String[] end = endTime.split(":");
                            int statValue = Integer.parseInt(start[0]) * 60 + Integer.parseInt(start[1]);
                            int endValue = Integer.parseInt(end[0]) * 60 + Integer.parseInt(end[1]);
                            boolean timeCoincide = isTimeCoincide(statValue, endValue, i);
                            if (timeCoincide) {
                                toast(R.string.时间不能重叠);
                                return;
                            }
                        }
                        setMoneyUnitList();
                    } else {
                        toast(R.string.有时间或费率未设置);
                    }
                }
                break;
        }
    }

    //判断各个开始时间和结束时间是否都设置过
    private boolean isItemAllSetting() {
        // A row counts as complete when its time string, which is set only once both start and end
        // exist, and its price are both non-empty.
        List<CurrencyPriceBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            CurrencyPriceBean bean = data.get(i);
            String time = bean.getTime();
            if (TextUtils.isEmpty(time) || TextUtils.isEmpty(bean.getPrice())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both arguments must be "HH:mm" text. They are turned into minutes since midnight, so 08:30
     * against 08:15 gives 510 > 495 and returns true.
     */
    private boolean isStartMore(String startTime, String endTime) {
        String[] start = startTime.split(":");
        String[] end = endTime.split(":");
        int statValue = Integer.parseInt(start[0]) * 60 + Integer.parseInt(start[1]);
        int endValue = Integer.parseInt(end[0]) * 60 + Integer.parseInt(end[1]);
        if (statValue > endValue)
            return true;
        //"开始时间不能大于结束时间"
        else
            return false;
    }


    private void getMoneyUnitList() {
        Mydialog.Show(this, "");
        PostUtil.post(Urlsutil.getMoneyUnit(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.optInt("result");
                    // Only result 1 is handled. Each key of obj goes into keyList and its value
                    // into unitList at the same index, and the keys become the picker entries.
                    if (result == 1) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("obj");
                        Iterator<String> keys = jsonObject1.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String unit = jsonObject1.optString(key);
                            unitList.add(unit);
                            keyList.add(key);
                        }
                        showUnitPickView(keyList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String err) {

            }
        });
    }

    private void setMoneyUnitList() {
        Mydialog.Show(this, "");
        PostUtil.post(SmartHomeUrlUtil.updateFormulaMoneyAndUnit(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // Runs when the request is built and turns the rows into one JSON object keyed by
                // "start-end" with the price as the value, for example {"08:00-12:00": price}.
                List<CurrencyPriceBean> data = mAdapter.getData();
                JSONObject formulaMoneyConf = new JSONObject();
                for (int i = 0; i < data.size(); i++) {
                    CurrencyPriceBean priceBean = data.get(i);
                    String startTime = priceBean.getStartTime();
                    String endTime = priceBean.getEndTime();
                    String time = startTime + "-" + endTime;
                    try {
                        formulaMoneyConf.put(time, priceBean.getPrice());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The parameters are added only when at least one row was written, so an empty
                // table would send none.
                if (formulaMoneyConf.length() != 0) {
                    params.put("accountName", SmartHomeUtil.getUserName());
                    params.put("formulaMoneyUnit", plantMoney);
                    params.put("formulaMoneyConf", formulaMoneyConf.toString());
                }

            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.optInt("result");
                    // result 1 means the save succeeded: an empty IncomeBean is posted so
                    // subscribers reload, then the screen closes. Any other result shows the
                    // server's msg and keeps the screen open.
                    if (result == 1) {
                        IncomeBean bean = new IncomeBean();
                        EventBus.getDefault().post(bean);
                        finish();
                    } else {
                        String msg = jsonObject.optString("msg");
                        toast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String err) {

            }
        });
    }

    public void showUnitPickView(List<String> list) {

        // options1 is the index chosen in the single-column picker, so plantMoney becomes the key
        // at that index, not the text from unitList.
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            plantMoney = list.get(options1);
            tvUnit.setText(plantMoney);
        })
                .setTitleText(getString(R.string.m550货币单位))
                .setCancelText(getString(R.string.all_no))//取消按钮文字
                .setSubmitText(getString(R.string.all_ok))//确认按钮文字
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色 Night mode
                .setTitleColor(0xFF333333)//标题文字颜色
                .setSubmitColor(0xFF009CFF)//确定按钮文字颜色
                .setCancelColor(0xFF666666)//取消按钮文字颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色 Night mode
                .setTitleSize(18)//标题文字大小
                .setDividerColor(0xFF666666)
                .setTextColorCenter(0xFF666666)//设置选中项文字颜色
                .build();

        pvOptions.setPicker(list);
        pvOptions.show();
    }


    /**
     * Builds one row per key of the stored config. The key becomes time and, when it contains "-",
     * is split into start and end; the value becomes the price. Entries with an empty value are
     * skipped. A value that is not a string makes the cast throw, and initIntent catches that.
     */
    public void parserJson(String json) throws Exception {
        JSONObject jsonObject = new JSONObject(json);
        Iterator<String> keys = jsonObject.keys();
        List<CurrencyPriceBean> newlist = new ArrayList<>();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = (String) jsonObject.get(key);
            if (!TextUtils.isEmpty(value)) {
                CurrencyPriceBean priceBean = new CurrencyPriceBean();
                priceBean.setTime(key);
                priceBean.setPrice(value);
                String[] split = key.split("-");
                if (split.length >= 2) {
                    priceBean.setStartTime(split[0]);
                    priceBean.setEndTime(split[1]);
                }
                newlist.add(priceBean);
            }
            // replaceData runs after each key, so the adapter holds the complete list once the
            // loop ends.
            mAdapter.replaceData(newlist);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
