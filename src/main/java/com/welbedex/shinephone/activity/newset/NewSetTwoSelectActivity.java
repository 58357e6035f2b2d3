/*
 * Edits a device setting whose value is picked from a list. The sticky NewSetJumpBean delivered on
 * EventBus registration supplies the title and the item table mItems. Tapping the first content
 * view opens a picker over mItems[0] and stores the chosen index back into mBean, and the OK
 * button later reads that index to build the value it sends. Confirmation sends a MixSetBean to
 * the inverter or max routine according to device type, with the result code posted to the
 * matching handler. The read button fetches the current value through readRegist.
 */
package com.welbedex.shinephone.activity.newset;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.bean.v2.NewSetJumpBean;
import com.welbedex.shinephone.bean.v2.NewSetReadBean;
import com.welbedex.shinephone.bean.v2.NewSetReadValueBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.InverterServerHandler;
import com.welbedex.shinephone.handler.MaxServerHandler;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSetTwoSelectActivity extends DemoBase {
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
    @BindView(R.id.tvContent2)
    TextView mTvContent2;
    @BindView(R.id.tvReadContent2)
    TextView mTvReadContent2;
    /**
     * Row 0 holds the labels shown in the picker; an optional row 1 holds the value sent for each
     * index.
     */
    private String[][] mItems;
    private NewSetJumpBean mBean;
    private Handler handlerInvServer = new InverterServerHandler(this, true);
    private Handler handlerMaxServer = new MaxServerHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_two_select);
        ButterKnife.bind(this);
        // The sticky event reaches onEventNewSet during this call, so mBean and mItems are set as
        // soon as onCreate has run, provided such an event was posted.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it writes to views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull NewSetJumpBean bean) {
        mBean = bean;
        //两个标题
        mTvTitle.setText(bean.getTitle());
        mTvTitle2.setText(bean.getTitle());

        // The table is kept as given; the picker and the OK branch both index into it.
        mItems = bean.getItems();
    }

    /**
     * Bound to the read button, back arrow, OK and the first content view, which opens the picker.
     */
    @OnClick({R.id.tvRight, R.id.ivLeft, R.id.btnOK, R.id.tvContent1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                Mydialog.Show(this);
                // readRegist(true) also shows a toast when the read succeeds.
                readRegist(true);
                break;
            case R.id.btnOK:
                // Both guards stop the send before anything is built: first when the bean is
                // missing, then when isEmpty flags the content views.
                if (mBean == null) break;
                if (isEmpty(mTvContent1, mTvContent2)) break;
                // The index comes from mBean, where the picker stored it; mBean holds the
                // selection state between the two clicks.
                int itemPos = mBean.getItemPos();
                String content;
                // With a value row, the value at the chosen index is sent; otherwise the index
                // itself is sent. For items {{Low, High}, {10, 20}} and index 1 the value sent is
                // 20, while with only the label row it would be 1.
                if (mItems.length == 2) {
                    content = mItems[1][itemPos];
                } else {
                    content = String.valueOf(itemPos);
                }
                // Only param1 is filled; this setting carries a single value.
                MixSetBean bean = new MixSetBean();
                bean.setSerialNum(mBean.getDeviceSn());
                bean.setType(mBean.getId());
                bean.setParam1(content);
                // The confirm text shows the title, a colon and the exact value about to be sent.
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.警告))
                        .setText(mBean.getTitle() + ":" + content)
                        .setPositive(getString(R.string.all_ok), v -> {
                            // Only server type 0 sends anything. Device type 0 goes to the
                            // inverter routine and 5 to max; any other combination closes the
                            // dialog without sending.
                            if (mBean.getServerType() == 0) {
                                switch (mBean.getDeviceType()) {
                                    case 0:
                                        serverInvSet(bean);
                                        break;
                                    case 5:
                                        serverMaxSet(bean);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;
            case R.id.tvContent1:
                // Opens a list of the labels in mItems[0], so mItems must already be set by the
                // sticky event.
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setGravity(Gravity.CENTER)
                        .setTitle(getString(R.string.m225请选择))
                        .setItems(mItems[0], (parent, view1, position, id) -> {
                            // Shows the chosen label and saves its position into mBean, which the
                            // OK branch later maps to the value sent.
                            mTvContent1.setText(mItems[0][position]);
                            mBean.setItemPos(position);
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show(getSupportFragmentManager());
                break;


        }
    }

    /**
     * Reads the parameter's current value from the device and shows it in the first read label.
     * The device type string is derived from the item type by MyUtils.
     */
    private void readRegist(boolean isDialog) {
        if (mBean != null) {
            NewSetReadBean bean = new NewSetReadBean();
            bean.setSerialNum(mBean.getDeviceSn());
            bean.setParamId(mBean.getId());
            bean.setDevictTypeStr(String.valueOf(MyUtils.getDeviceTypeStrByItemType(mBean.getDeviceType())));
            if (isDialog) Mydialog.Show(this);
            // Only result 1 is handled; any other result leaves the label unchanged and shows
            // nothing here.
            MyUtils.newSetReadRegist(this, bean, (result, msg) -> {
                if (result == 1) {
                    try {
                        if (isDialog)
                            toast(R.string.all_success);
                        Gson gson = new Gson();
                        // The reply text in msg is parsed again as NewSetReadValueBean, and only
                        // param1 is shown.
                        NewSetReadValueBean newSetReadValueBean = gson.fromJson(msg, NewSetReadValueBean.class);
                        // Formats as the label followed by the value in brackets, for example the
                        // read-value text then [1].
                        mTvReadContent1.setText(String.format("%s[%s]", getString(R.string.m369读取值), newSetReadValueBean.getMsg().getParam1()));
                    } catch (Exception e) {
                        // A reply that cannot be parsed only prints the trace.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void serverInvSet(MixSetBean bean) {
        // Forwards only the result code, as Message.what, to handlerInvServer.
        MyControl.invSetServerNew(this, bean, (result, msg) -> {
            handlerInvServer.sendEmptyMessage(result);
        });
    }

    private void serverMaxSet(MixSetBean bean) {
        // Forwards only the result code to handlerMaxServer.
        MyControl.invSetMaxServer(this, bean, (result, msg) -> {
            handlerMaxServer.sendEmptyMessage(result);
        });
    }
}
