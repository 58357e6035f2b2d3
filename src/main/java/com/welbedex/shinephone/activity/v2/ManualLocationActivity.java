/*
 * Collects a city name, latitude and longitude typed by the user, then writes them into the shared
 * Cons.regMap when the next button is pressed. The screen then closes with RESULT_OK so the
 * calling screen can read the stored values. The header's back arrow closes the screen without
 * setting a result, so the caller gets RESULT_CANCELED.
 */
package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Position;

public class ManualLocationActivity extends DemoBase {

    @BindView(R.id.etCity)EditText mEtCity;
    @BindView(R.id.etlat)EditText mEtlat;
    @BindView(R.id.etlon)EditText mEtlon;
    @BindView(R.id.btnNext)Button mBtnNext;
    private View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_location);
        // The header view is fetched with findViewById rather than through binding, so this can
        // run before ButterKnife.bind. The annotated fields are only filled after bind returns.
        initHeaderView();
        ButterKnife.bind(this);
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.all_register));
    }

    @OnClick(R.id.btnNext)
    public void onViewClicked() {
        // The text is stored exactly as entered. The longitude box feeds setRegLng and the
        // latitude box feeds setRegLat.
        Cons.regMap.setRegCity(String.valueOf(mEtCity.getText()));
        Cons.regMap.setRegLng(String.valueOf(mEtlon.getText()));
        Cons.regMap.setRegLat(String.valueOf(mEtlat.getText()));
        // RESULT_OK signals the caller that regMap now holds new values.
        setResult(RESULT_OK);
        finish();
    }
}
