/*
 * Lets the user rename a room. The room arrives as a sticky HomeRoomEvent on EventBus and fills
 * the name field. Tapping the right header text sends an update request as JSON. When the response
 * code is 0, the activity writes the new name into the same event object, posts it on EventBus so
 * other subscribers see the change, and closes. The delete icon clears the field and the left icon
 * closes the screen.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.smarthome.HomeRoomEvent;
import com.welbedex.shinephone.listener.PostJsonListener;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeActionEnum;
import com.welbedex.shinephone.util.smarthome.SmartHomeUrlUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HoomRoomNameActivity extends DemoBase {
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.headerView)
    LinearLayout mHeaderView;
    @BindView(R.id.viewName)
    View mViewName;
    @BindView(R.id.tvNameTitle)
    TextView mTvNameTitle;
    @BindView(R.id.etNameValue)
    EditText mEtNameValue;
    @BindView(R.id.ivDelete)
    ImageView mIvDelete;

    /**
     * Room taken from the sticky event. editRoom reads its roomId and writes the new name back
     * into it, so the event has to arrive before the OK text is tapped.
     */
    private HomeRoomEvent mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hoom_room_name);
        ButterKnife.bind(this);
        // Registration comes after ButterKnife.bind because a pending sticky HomeRoomEvent is
        // delivered to onEventRoomBean during register() on the main thread, and that handler
        // writes into mEtNameValue.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText(R.string.fragment1_edit);
        mTvRight.setText(R.string.about_cache_ok);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sticky lets a room posted before this activity existed still reach it. Removing the sticky
     * event afterwards stops later registrants from getting the same room again, and a null bean
     * leaves the screen unchanged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRoomBean(HomeRoomEvent bean) {
        if (bean != null) {
            mBean = bean;
            EventBus.getDefault().removeStickyEvent(bean);
            mEtNameValue.setText(mBean.getName());
        }
    }

    @OnClick({R.id.tvRight, R.id.ivDelete, R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRight:
                editRoom();
                break;
            case R.id.ivDelete:
                mEtNameValue.setText("");
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    /**
     * Three outcomes. When Cons.isflag is set, only the m7 toast is shown and nothing is sent.
     * When isEmpty reports the field empty, nothing happens. Otherwise the request is built and
     * posted.
     */
    private void editRoom() {
        if (Cons.isflag) {
            toast(R.string.m7);
        } else {
            if (!isEmpty(mEtNameValue)) {
                // LinkedHashMap keeps the keys in insertion order: roomId, the UPDATEROOM action
                // pair, roomName, then lan.
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("roomId", mBean.getRoomId());
                map.put(SmartHomeActionEnum.UPDATEROOM.getKey(), SmartHomeActionEnum.UPDATEROOM.getValue());
                // String.valueOf turns the Editable into its plain text; the same conversion is
                // repeated on success so the stored name matches what was sent.
                map.put("roomName", String.valueOf(mEtNameValue.getText()));
                map.put("lan", getLanguage());
                String json = SmartHomeUtil.mapToJsonString(map);
                Mydialog.Show(this);
                PostUtil.postJsonNoParam(SmartHomeUrlUtil.postSmartHomeRoomAllInfo(), json, new PostJsonListener() {
                    @Override
                    public void success(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int code = jsonObject.getInt("code");
                            // Only code 0 counts as success. Any other code leaves the screen open
                            // with the typed name. A body that is not JSON, or has no integer
                            // "code", lands in the catch.
                            if (code == 0) {
                                mBean.setName(String.valueOf(mEtNameValue.getText()));
                                // This is a normal, non-sticky post. This activity is still
                                // registered, so it also receives the event and rewrites the same
                                // name just before finish().
                                EventBus.getDefault().post(mBean);
                                toast(R.string.all_success);
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void error(String err) {

                    }
                });
            }
        }
    }
}
