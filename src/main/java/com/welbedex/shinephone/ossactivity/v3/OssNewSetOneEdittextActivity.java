/*
 * Screen that writes one setting value named by a sticky OssNewSetJumpBean; the bean supplies the
 * titles, range note and unit. The header's read button shows the current value in mTvReadContent
 * through OssNewSetOneSelectActivity.readParam. OK passes the typed value to
 * OssNewSetOneSelectActivity.confirmAndSet. Both helpers take mBean, so reading and writing depend
 * on the sticky event having arrived.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.ossv3.OssNewSetJumpBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * An installer's one-value setting (the sticky OssNewSetJumpBean names it): the value typed is sent
 * through ossSetNew1; the header's read shows the value the device holds.
 */
public class OssNewSetOneEdittextActivity extends DemoBase {
    private TextView mTvTitle;
    private TextView mTvTitle2;
    private TextView mTvTitleNote;
    private TextView mTvReadContent;
    private EditText mEtContent;
    private TextView mTvUnit;
    private OssNewSetJumpBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_set_one_edittext);
        mTvTitle = findViewById(R.id.tvTitle);
        mTvTitle2 = findViewById(R.id.tvTitle2);
        mTvTitleNote = findViewById(R.id.tvTitleNote);
        mTvReadContent = findViewById(R.id.tvReadContent);
        mEtContent = findViewById(R.id.etContent);
        mTvUnit = findViewById(R.id.tvUnit);
        TextView tvRight = findViewById(R.id.tvRight);
        tvRight.setText(R.string.m370读取);
        // Read goes through the static helper shared with the select screen, which writes the
        // result into mTvReadContent.
        tvRight.setOnClickListener(v -> OssNewSetOneSelectActivity.readParam(this, mBean, mTvReadContent));
        findViewById(R.id.ivLeft).setOnClickListener(v -> finish());
        findViewById(R.id.btnOK).setOnClickListener(this::onOk);
        // Registered after all views are found, because a sticky bean that is already posted is
        // delivered during register and onEventNewSet writes to those views at once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventNewSet(@NonNull OssNewSetJumpBean bean) {
        mBean = bean;
        mTvTitle.setText(bean.getTitle());
        mTvTitle2.setText(bean.getTitle());
        // The range is only shown as a note; the typed value is not checked against it here.
        mTvTitleNote.setText(bean.getRange());
        mTvUnit.setText(bean.getUnit());
    }

    private void onOk(View view) {
        // OK does nothing until the bean has arrived, or while the field is empty as isEmpty
        // judges it.
        if (mBean == null || isEmpty(mEtContent)) return;
        String content = mEtContent.getText().toString().trim();
        // The same trimmed text is passed for both of the helper's value arguments.
        OssNewSetOneSelectActivity.confirmAndSet(this, mBean, content, content);
    }
}
