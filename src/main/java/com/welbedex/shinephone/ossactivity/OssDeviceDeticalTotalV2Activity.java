/*
 * Shows one device in two two-column grids: a detail grid of eight label and value rows, and an
 * action grid with edit and settings. The sticky OssDeviceAllBean starts everything: it fills the
 * detail grid with just the serial, then refresh asks the server for the device by serial and, on
 * result 1, copies alias, remark and zone into the bean and redraws from the reply. Alias or
 * remark changes for the same serial refresh again, a matching delete closes the screen, and
 * tapping an action reposts the bean sticky.
 */
package com.welbedex.shinephone.ossactivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.OssSetTotalAdapter;
import com.welbedex.shinephone.bean.OssDeviceAllBean;
import com.welbedex.shinephone.bean.OssDeviceDeticalBean;
import com.welbedex.shinephone.bean.eventbus.DeleteDiviceMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditNameSucessMsg;
import com.welbedex.shinephone.bean.eventbus.DeviceEditRemarkSucessMsg;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * An installer's device: its details from the server, and the actions edit (alias) and settings.
 * The device arrives as a sticky OssDeviceAllBean, as the user and plant details get theirs.
 */
public class OssDeviceDeticalTotalV2Activity extends DemoBase implements MultiItemTypeAdapter.OnItemClickListener {
    AutoFitTextView mTvTitle;
    ImageView mIvLeft;
    RecyclerView mRvDetail;
    RecyclerView mRvEdit;
    TextView mTvJumpServer;

    private OssDeviceAllBean mBean;
    private OssSetTotalAdapter mAdapter;
    private final List<OssDeviceDeticalBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_device_detical_total_v2);
        // Bound right after setContentView so the view fields below can be used.
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.设备详情);
        mTvJumpServer.setVisibility(View.GONE);
        mRvDetail.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new OssSetTotalAdapter(this, mList);
        mRvDetail.setAdapter(mAdapter);
        List<OssDeviceDeticalBean> actions = new ArrayList<>();
        int[] imgValue = {R.drawable.oss_edit2, R.drawable.oss_set2};
        String[] imgName = {getString(R.string.fragment1_edit), getString(R.string.m397设备设置)};
        // Builds the two action items of view type 4 by pairing icons and labels at the same
        // index; onItemClick relies on this order, with edit at 0 and settings at 1.
        for (int i = 0; i < imgValue.length; i++) {
            OssDeviceDeticalBean bean = new OssDeviceDeticalBean(4);
            bean.setImgResId(imgValue[i]);
            bean.setValue2(imgName[i]);
            actions.add(bean);
        }
        mRvEdit.setLayoutManager(new GridLayoutManager(this, 2));
        OssSetTotalAdapter editAdapter = new OssSetTotalAdapter(this, actions);
        mRvEdit.setAdapter(editAdapter);
        editAdapter.setOnItemClickListener(this);
        // Registered last because the sticky bean is delivered during this call, and its handler
        // draws into mAdapter, which must exist by then.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull OssDeviceAllBean bean) {
        mBean = bean;
        // Placeholder rows while the request runs: the serial in the first row and empty values in
        // the rest.
        showDetail(null);
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEdit(@NonNull DeviceEditNameSucessMsg msg) {
        // Events carry a serial; only those for the shown device apply, and nothing happens before
        // the sticky bean has arrived.
        if (mBean != null && mBean.getSerialNum().equals(msg.getSn())) {
            mBean.setAlias(msg.getName());
            // Re-fetching means the values shown come from the server reply rather than from the
            // event alone.
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEdit(@NonNull DeviceEditRemarkSucessMsg msg) {
        if (mBean != null && mBean.getSerialNum().equals(msg.getSn())) {
            mBean.setRemark(msg.getRemark());
            refresh();
        }
    }

    /** A deleted device closes its detail. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editDelete(@NonNull DeleteDiviceMsg msg) {
        if (mBean != null && mBean.getSerialNum().equals(msg.getDeviceId())) finish();
    }

    private void showDetail(JSONObject obj) {
        List<String> names = Arrays.asList(getString(R.string.m459序列号), getString(R.string.inverterdevicedata_alias),
                getString(R.string.m型号), getString(R.string.所属采集器), getString(R.string.powerstation_plantname),
                getString(R.string.所属用户), getString(R.string.m状态), getString(R.string.inverterdevicedata_power));
        // Keys line up with names by index, so keys[3] datalogSn fills the row labelled
        // R.string.所属采集器 and keys[7] pac fills the power row; reordering one array means
        // reordering the other.
        String[] keys = {"deviceSn", "alias", "model", "datalogSn", "plantName", "accountName", "statusText", "pac"};
        List<OssDeviceDeticalBean> list = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            OssDeviceDeticalBean bean = new OssDeviceDeticalBean(0);
            bean.setName1(names.get(i));
            // With a reply, a missing key yields an empty string from optString; without one, only
            // index 0 gets a value.
            bean.setValue1(obj != null ? obj.optString(keys[i]) : i == 0 ? mBean.getSerialNum() : "");
            list.add(bean);
        }
        mAdapter.addAll(list, true);
    }

    private void refresh() {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssDeviceDetical(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("deviceSn", mBean.getSerialNum());
            }

            @Override
            public void success(String json) {
                Mydialog.Dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    // Any result other than 1 shows the server's message as a toast and leaves the
                    // placeholder rows.
                    if (result == 1) {
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        // Copying these into the bean means the next sticky post from onItemClick
                        // carries them; optInt gives 0 when the zone is absent.
                        mBean.setAlias(obj.optString("alias"));
                        mBean.setRemark(obj.optString("remark"));
                        mBean.setDeviceTypeZone(obj.optInt("deviceTypeZone"));
                        showDetail(obj);
                    } else {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                    }
                } catch (Exception e) {
                    // A reply that fails to parse is only logged, leaving the rows as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                Mydialog.Dismiss();
            }
        });
    }

    public void onViewClicked(View view) {
        // Only the ivLeft id closes the screen; other views are ignored.
        if (view.getId() == R.id.ivLeft) finish();
    }

    /** The actions: 0 edits the alias, 1 opens the device's settings list; both take the device sticky. */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Before the sticky bean arrives, taps are ignored.
        if (mBean == null) return;
        // Posting sticky lets the next screen receive the device when it registers; the bus keeps
        // it as the latest OssDeviceAllBean until it is replaced or removed.
        EventBus.getDefault().postSticky(mBean);
        // Position 0 opens OssDeviceEditActivity, and any other position opens OSSSetNew1Activity.
        jumpTo(position == 0 ? OssDeviceEditActivity.class : OSSSetNew1Activity.class, false);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
