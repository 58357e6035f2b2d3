/*
 * Shows a five-column grid of scene icons built from SmartHomeConstant's name list, pre-marking
 * the one matching the incoming "iconName" extra. The chosen name goes back to the caller as an
 * "iconName" result with RESULT_OK. onCreate's order matters: extras are read, header views filled
 * from them, then the list built (it needs iconName), then the adapter made from the list, then
 * its item listener attached. Taps only move the adapter's selected position, and the confirm
 * button reads it back. Back finishes with no result set.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.SceneIconAdapter;
import com.welbedex.shinephone.bean.smarthome.SceneIconBean;
import com.welbedex.shinephone.util.smarthome.SmartHomeConstant;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

public class SceneAddIconActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView tvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView tvRight;
    @BindView(R.id.headerView)
    LinearLayout headerView;
    @BindView(R.id.ivIconSeleted)
    ImageView ivIconSeleted;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.clSelected)
    ConstraintLayout clSelected;
    @BindView(R.id.rvIcon)
    RecyclerView rvIcon;
    //以下传递的参数
    private String sceneName;
    /**
     * Holds the incoming extra at first and is overwritten with the chosen name on confirm.
     */
    private String iconName;
    private List<SceneIconBean> iconList;
    private SceneIconAdapter mAdapter;

    /**
     * Index in iconList of the icon matching the incoming name, or -1 when none matched.
     */
    private int selectedPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_add_icon);
        ButterKnife.bind(this);
        // Must run before initResource, which compares each name against iconName.
        initIntent();
        initViews();
        initResource();
        // Needs iconList from initResource. initListener then needs the mAdapter created here.
        initRvIcon();
        initListener();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    private void initResource() {
        selectedPos = -1;
        iconList = new ArrayList<>();
        String[] iconNames = SmartHomeConstant.getIconNames();
        // Example: with names {a, b, c} and extra "b", only b is flagged and selectedPos ends as
        // 1.
        for (int i = 0; i < iconNames.length; i++) {
            SceneIconBean iconBean = new SceneIconBean();
            String iconName = iconNames[i];
            iconBean.setIconName(iconName);
            // The emptiness check keeps null or empty names from ever being marked. With duplicate
            // names, each match is flagged, but selectedPos keeps the last one.
            if (!TextUtils.isEmpty(iconName) && iconName.equals(this.iconName)) {//选中
                iconBean.setSelected(true);
                selectedPos = i;
            } else {
                iconBean.setSelected(false);
            }
            iconList.add(iconBean);
        }

    }

    private void initRvIcon() {
        rvIcon.setLayoutManager(new GridLayoutManager(this, 5));
        mAdapter = new SceneIconAdapter(R.layout.item_scenes_icon, iconList);
        rvIcon.setAdapter(mAdapter);
        // With no match, the adapter keeps whatever selection it starts with.
        if (selectedPos != -1) {
            mAdapter.setmSelectedPos(selectedPos);
        }
    }

    private void initViews() {
        tvTitle.setText(R.string.m379场景图标);
        tvRight.setText(R.string.about_cache_ok);
        if (!TextUtils.isEmpty(sceneName)) {
            tvName.setText(sceneName);
        }
        if (!TextUtils.isEmpty(iconName)) {
            // A name with no entry in the normal-icon map leaves the preview image as laid out.
            Integer iconRes = SmartHomeConstant.getmScenesNormalIcons().get(iconName);
            if (iconRes != null) {
                ivIconSeleted.setImageResource(iconRes);
            }
        }

    }

    private void initIntent() {
        sceneName = getIntent().getStringExtra("sceneName");
        iconName = getIntent().getStringExtra("iconName");
    }


    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                seletedResult();
                break;
        }
    }

    private void seletedResult() {
        // This position is set only through setmSelectedPos, from initRvIcon or onItemClick.
        int pos = mAdapter.getmSelectedPos();
        SceneIconBean iconBean = (SceneIconBean) (mAdapter.getData().get(pos));
        iconName = iconBean.getIconName();
        Intent intent = new Intent();
        intent.putExtra("iconName", iconName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only moves the highlight. Nothing is returned until the right title button is pressed.
        mAdapter.setmSelectedPos(position);
    }
}
