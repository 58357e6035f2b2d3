/*
 * Edits one device setting made of a typed value plus a choice from a list, and sends both to the
 * server after a confirmation dialog. A sticky OssNewSetJumpBean from EventBus supplies the title,
 * unit, range, choice list and saved defaults; its handler fills the views and preselects the
 * stored values. The chosen list index lives on that bean as itemPos: the picker or the defaults
 * write it, and saving reads it. Separate helpers pass a MixSetBean to per-device server calls and
 * turn each reply into a message on the matching handler.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.ossv3.OssNewSetJumpBean;
import com.welbedex.shinephone.bean.ossv3.OssSetNew1Bean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.InverterServerHandler;
import com.welbedex.shinephone.handler.MaxServerHandler;
import com.welbedex.shinephone.handler.MixServerHandler;
import com.welbedex.shinephone.handler.SpaServerHandler;
import com.welbedex.shinephone.handler.StorageServerHandler;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OssNewSetOneEditSelectActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.tvTitle1)
    TextView mTvTitle1;
    @BindView(R.id.tvNoteTitle1)
    TextView mTvNoteTitle1;
    @BindView(R.id.tvContent1)
    TextView mTvContent1;
    @BindView(R.id.tvReadContent1)
    TextView mTvReadContent1;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.tvNoteTitle2)
    TextView mTvNoteTitle2;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.tvUnit)
    TextView mTvUnit;
    @BindView(R.id.tvReadContent2)
    TextView mTvReadCont2;

    private OssNewSetJumpBean mBean;
    /**
     * Row 0 holds the labels shown in the picker. When a second row exists, it holds the value
     * sent for the label at the same index.
     */
    private String[][] mItems;

    /**
     * Each handler receives the result code of one server call below as its message what.
     */
    private Handler handlerInvServer = new InverterServerHandler(this, true);
    private Handler handlerMaxServer = new MaxServerHandler(this);
    private Handler handlerStorageServer = new StorageServerHandler(this);
    private Handler handlerMixServer = new MixServerHandler(this, true);
    private Handler handlerSpaServer = new SpaServerHandler(this, true);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_one_edit_select);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.btnOK, R.id.tvContent1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnOK:
                // Needs the descriptor from the event and, by isEmpty, text in both the value
                // field and the choice label.
                if (mBean != null && !isEmpty(mEtContent, mTvContent1)) {
                    int itemPos = mBean.getItemPos();
                    // With two rows the sent value is row 1's entry at itemPos, otherwise the
                    // index itself. For example, rows {"A","B"} and {"10","20"} with itemPos 1
                    // give "20"; a single row gives "1".
                    String itemValue = mItems.length == 2 ? mItems[1][itemPos] : String.valueOf(itemPos);
                    // Value and choice are captured here, so edits made while the confirmation is
                    // open are not sent.
                    String content = mEtContent.getText().toString().trim();
                    new CircleDialog.Builder()
                            .setWidth(0.7f)
                            .setGravity(Gravity.CENTER)
                            .setTitle(getString(R.string.警告))
                            .setText(mBean.getTitle() + ":" + content)
                            .setPositive(getString(R.string.all_ok), v -> {
                                OssSetNew1Bean bean = new OssSetNew1Bean(this);
                                bean.setSerialNum(mBean.getDeviceSn());
                                bean.setType(mBean.getId());
                                bean.setDeviceType(mBean.getBean().getDeviceTypeZone());
                                List<String> list = new ArrayList<>();
                                list.add(content);
                                list.add(itemValue);
                                // Parameters are sent as [typed value, choice value]; only server
                                // type 1 has a request path.
                                bean.setParams(list);
                                if (mBean.getServerType() == 1) {
                                    OssUtils.ossSetNew1(bean, (result, msg) -> {
                                        MyControl.circlerDialog(OssNewSetOneEditSelectActivity.this, result == 1 ? getString(R.string.all_success) : msg, result, true);
                                    });
                                }
                            })
                            .setNegative(getString(R.string.all_no), null)
                            .show(getSupportFragmentManager());
                }
                break;
            case R.id.tvContent1:
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.m225请选择))
                        .setItems(mItems[0], (parent, view1, position, id) -> {
                            mTvContent1.setText(mItems[0][position]);
                            mBean.setItemPos(position);
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull OssNewSetJumpBean bean) {
        this.mBean = bean;
        mTvTitle.setText(bean.getTitle());
        mTvTitle2.setText(bean.getTitle());
        mTvUnit.setText(bean.getUnit());
        mTvNoteTitle2.setText(bean.getRange());
        // The list must be set before setDefaultValue, which indexes into it.
        mItems = bean.getItems();
        setDefaultValue();
    }

    /**
     * When result is 1, the object under obj keyed by the device type's key gives the current
     * value under the setting id and the choice under the id plus "_two". A missing key, a bad
     * number or an out-of-range index falls into the catch, and anything after that point stays
     * unset.
     */
    private void setDefaultValue() {
        String defaultJson = mBean.getDefaultJson();
        if (TextUtils.isEmpty(defaultJson))
            return;
        try {
            JSONObject jsonObject = new JSONObject(defaultJson);
            int result = jsonObject.getInt("result");
            if (result == 1) {
                JSONObject obj = jsonObject.getJSONObject("obj");
                if (obj != null) {
                    String key = MyUtils.getKeyByDeviceType(mBean.getDeviceType());
                    // org.json getJSONObject and getString throw when a key is absent, so a
                    // missing value key also skips the choice.
                    JSONObject beanJson = obj.getJSONObject(key);
                    String value = beanJson.getString(mBean.getId());
                    if (!TextUtils.isEmpty(value)) {
                        mEtContent.setText(value);
                    }
                    String value2 = beanJson.getString(String.format("%s_two", mBean.getId()));
                    if (!TextUtils.isEmpty(value2)) {//如果有两个参数 那么就要按照对象数组里面的下标来
                        if (mItems.length == 2) {
                            // Linear search for the stored value in row 1; for example, "20" in
                            // {"10","20"} sets itemPos to 1. With no match, itemPos keeps its
                            // earlier value.
                            for (int i = 0; i < mItems[1].length; i++) {
                                if (mItems[1][i].equals(value2)) {
                                    mBean.setItemPos(i);
                                    break;
                                }
                            }
                        } else {//否则直接把值当作下标
                            mBean.setItemPos(Integer.parseInt(value2));
                        }
                        // Shows the label for whichever index was settled on above.
                        mTvContent1.setText(mItems[0][mBean.getItemPos()]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback's result code becomes the message what, so the handler decides what to show.
     */
    private void serverInvSet(MixSetBean mixSetBean) {
        MyControl.invSetServerNew(this, mixSetBean, (result, msg) -> {
            this.handlerInvServer.sendEmptyMessage(result);
        });
    }

    private void serverMaxSet(MixSetBean mixSetBean) {
        MyControl.invSetMaxServer(this, mixSetBean, (result, msg) -> {
            handlerMaxServer.sendEmptyMessage(result);
        });
    }

    private void serverStorage3kSet(MixSetBean mixSetBean) {
        MyControl.storageSetServerNew(this, mixSetBean, (result, msg) -> {
            handlerStorageServer.sendEmptyMessage(result);
        });
    }

    private void serverMixSet(MixSetBean mixSetBean) {
        // The mix and SPA replies carry the code as text in the msg field, which is parsed to an
        // int. A non-numeric msg is caught and nothing reaches the handler.
        MyControl.mixSet(this, mixSetBean, (result, json) -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msg = jsonObject.getString("msg");
                int what = Integer.parseInt(msg);
                handlerMixServer.sendEmptyMessage(what);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void spa3kSetServerNew(MixSetBean mixSetBean) {
        MyControl.spaSet(this, mixSetBean, (result, json) -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msg = jsonObject.getString("msg");
                int what = Integer.parseInt(msg);
                handlerSpaServer.sendEmptyMessage(what);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
