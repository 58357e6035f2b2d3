/*
 * Shows one notice's title, details and optional image. The notice arrives as a sticky
 * NoticeExtraBean that EventBus delivers when onCreate registers this activity.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageImportDetailActivity extends DemoBase {

    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvTitle2)
    TextView mTvTitle2;
    @BindView(R.id.ivImg)
    ImageView mIvImg;
    @BindView(R.id.tvContent)
    TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_import_detail);
        ButterKnife.bind(this);
        initView();
        // Registration follows ButterKnife.bind, so the bound views exist when a pending sticky
        // notice is delivered during register().
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mTvTitle.setText(R.string.m重要通知);
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventImportBean(@NonNull final NoticeExtraBean extraBean) {
        //App通知跳转
        if (extraBean.getType() != 4) {
            // Notices of any other type are ignored, and their sticky event is left in place.
            return;
        }
        mTvTitle2.setText(extraBean.getTitle());
        mTvContent.setText(extraBean.getDetails());
        // An image is loaded only when the image string is non-empty; otherwise the image view
        // keeps its layout default.
        if (!TextUtils.isEmpty(extraBean.getImgs())) {
            GlideUtils.getInstance().showImageAct(this, extraBean.getImgs(), mIvImg);
        }
        // The sticky notice is removed after display so that a later registration does not show a
        // stale notice.
        EventBus.getDefault().removeStickyEvent(extraBean);
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }
}
