/*
 * Runs the "me" tab: it inflates its layout, binds views, registers with EventBus, and fills the
 * header with the avatar and the stored user's name and company. Clicks on the bound items open
 * other activities. The flow-fee item first posts a request for renewal config and forwards the
 * returned price to FlowMainActivity. A PhotoEditBean event reloads the avatar from a new path.
 * onActivityResult handles the Wi-Fi steps for request codes 106 and 107. onDestroyView undoes the
 * EventBus registration and the view binding made in onCreateView.
 */
package com.welbedex.shinephone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.MessageListActivity;
import com.welbedex.shinephone.activity.SettingActivity;
import com.welbedex.shinephone.activity.ShineApplication;
import com.welbedex.shinephone.activity.ShineWifiSetNewActivity;
import com.welbedex.shinephone.activity.UserCenterAcitivity;
import com.welbedex.shinephone.activity.flow.FlowMainActivity;
import com.welbedex.shinephone.activity.mintool.ToolSelectActivity;
import com.welbedex.shinephone.bean.eventbus.PhotoEditBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {
    @BindView(R.id.headerView)
    LinearLayout headerView;

    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.ll_flow_fee)
    LinearLayout llFlowfee;
    @BindView(R.id.ll_warranty)
    LinearLayout llWarranty;

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views. A new one is
     * created each time the view is rebuilt.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_layout, container, false);
        // Binding must come before initViews, which writes to the bound fields, and before any
        // event can reach onEventPhotoBean.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView. Each view lifecycle registers exactly once,
        // so events stop arriving while no views are bound.
        EventBus.getDefault().register(this);
        initViews();
        return view;
    }

    private void initViews() {
        tvTitle.setText(R.string.main_me);

        ivRight.setImageResource(R.drawable.my_message);

        try{
            // The avatar path is the external storage root joined by "/" to
            // ShineApplication.IMAGE_FILE_LOCATION. The demo drawable serves as both placeholder
            // and error image. Any exception is only printed, and the header keeps its layout
            // image.
            String dizhipath = Environment.getExternalStorageDirectory()
                    + "/" + ShineApplication.IMAGE_FILE_LOCATION;
            //        图片
            GlideUtils.getInstance().showImageActNoCache(getActivity(), R.drawable.demo, R.drawable.demo, dizhipath, ivPhoto);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // TextUtils.isEmpty is true for null or "", so a missing account name leaves the layout's
        // own text in place. The company check below works the same way.
        if (!TextUtils.isEmpty(Cons.userBean.getAccountName())) {
            //        昵称
            tvUserName.setText(Cons.userBean.getAccountName() );
        }

        if (!TextUtils.isEmpty(Cons.userBean.getCompany())) {
            //        所属公司
            tvCompanyName.setText(Cons.userBean.getCompany() );
        }

        // The warranty item is always hidden. Its id is also absent from the @OnClick list.
        llWarranty.setVisibility(View.GONE);

    }


    /**
     * One handler serves six ids. Each case chooses a destination, and ll_flow_fee goes through a
     * server request before any screen opens.
     */
    @OnClick({R.id.rl_user_center, R.id.ll_set, R.id.ll_flow_fee, R.id.ivRight, R.id.ll_cofig_wifi, R.id.ll_local_debug})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_center:
                jumToClass(UserCenterAcitivity.class);
                break;
            case R.id.ll_flow_fee:
                jumToFlowfee();
                break;
            case R.id.ll_set:
                jumToClass(SettingActivity.class);
                break;
            case R.id.ivRight:
                jumToClass(MessageListActivity.class);
                break;
            case R.id.ll_cofig_wifi:
                jumToClass(ShineWifiSetNewActivity.class);
                break;
            case R.id.ll_local_debug:
                jumpTo(ToolSelectActivity.class, false);
                break;

        }

    }

    /*
      跳转到相应的页面;
    */
    private void jumToClass(Class activity) {
        Intent intent = new Intent(getContext(), activity);
        // FLAG_ACTIVITY_SINGLE_TOP reuses the target activity when it is already on top of its
        // task, so repeated taps do not stack copies.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    private void jumToFlowfee() {
        // A progress dialog is shown while the renewal config request is in flight.
        Mydialog.Show(getContext());
        // Params adds nothing, so the request is posted with no extra headers.
        PostUtil.post(OssUrls.postRenewConfig(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> header) {
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A missing "result" key throws JSONException. That is caught below and shows
                    // the failure dialog.
                    int result = jsonObject.getInt("result");
                    // Only result 1 counts as success. Any other value is passed to circlerDialog
                    // together with the failure message.
                    if (result == 1) {
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        // optDouble gives NaN when flowPrice is absent. The value is sent as the
                        // double extra "price".
                        double price = obj.optDouble("flowPrice");

                        String defaultCourier = obj.optString("defaultCourier");// 默认快递公司
                        // Stored in the static Constant field for later screens to read. optString
                        // gives "" if the key is missing.
                        Constant.defaultCourier = defaultCourier;

                        Intent intent = new Intent(MineFragment.this.getContext(), FlowMainActivity.class);
                        intent.putExtra("price", price);
                        MineFragment.this.startActivity(intent);
                    } else {
                        MyControl.circlerDialog(MineFragment.this.getActivity(), "获取流量价格失败,请重试!", result, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Mydialog.Dismiss();
                    MyControl.circlerDialog(MineFragment.this.getActivity(), "获取流量价格失败,请重试!", -1, false);
                }
            }

            @Override
            public void LoginError(String json) {
                // A login error shows the same failure dialog, with code -1, as the JSON failure
                // case.
                MyControl.circlerDialog(MineFragment.this.getActivity(), "获取流量价格失败,请重试!", -1, false);
            }
        });
    }

    /**
     * Runs on the main thread because it updates ivPhoto. The path carried by the event replaces
     * the external-storage path used in initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPhotoBean(@NonNull PhotoEditBean bean) {
        try {
            String dizhipath = bean.getPath();
            //        图片
            GlideUtils.getInstance().showImageActNoCache(getActivity(), R.drawable.demo, R.drawable.demo, dizhipath, ivPhoto);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // The EventBus unregister and the view unbind happen here, matching the register and bind
        // in onCreateView, so a recreated view starts with a single registration.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 106 with RESULT_OK: the "result" extra is shown as a Wi-Fi name, and the
        // user chooses between the tool screen and the system Wi-Fi settings.
        if (resultCode == Activity.RESULT_OK) {//成功
            switch (requestCode) {
                case 106:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        String result = extras.getString("result");
                        // The two strings frame the name. For a result of "Home", the dialog text
                        // is the first string plus ":Home", a line break, then the second string
                        // plus "?".
                        String s = String.format("%s:", getString(R.string.m269WiFi名称为));
                        String s1 = String.format("%s?", getString(R.string.m270是否跳转连接WiFi));

                        Mydialog.Dismiss();

                        // The dialog takes 70% of the screen width. "No" opens ToolSelectActivity.
                        // "OK" opens the system Wi-Fi settings under request code 107, which the
                        // cancelled branch below handles.
                        new CircleDialog.Builder()
                                .setWidth(0.7f)
                                .setTitle(getString(R.string.reminder))
                                .setText(s + result + "\n" + s1)
                                .setNegative(getString(R.string.all_no), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getContext(), ToolSelectActivity.class));
                                    }
                                })
                                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                        startActivityForResult(intent,107);
                                    }
                                })
                                .show(getFragmentManager());


                    }else{
                        // A 106 result with no data skips the dialog and opens the tool selection
                        // screen directly.
                        jumpTo(ToolSelectActivity.class,false);
                    }
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {//失败
            // A 107 result that comes back with RESULT_CANCELED, from the Wi-Fi settings opened
            // above, leads on to the tool selection screen.
            switch (requestCode) {
                case 107:
                    jumpTo(ToolSelectActivity.class,false);
                    break;
            }
        }
        // super is called for every request code, after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
