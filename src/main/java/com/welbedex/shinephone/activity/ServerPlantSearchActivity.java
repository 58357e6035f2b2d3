/*
 * Lets the user enter a plant name and a capacity filter, asks the server whether any plant
 * matches, and hands the filters back to the calling screen when at least one match exists.
 * onCreate binds the views, sets up the header and pre-fills both inputs from the launching
 * intent. The search button leads to searchPlant, which stores the inputs in fields, and then to
 * getData, whose request callback reads those fields. On a non-empty result the screen returns the
 * filters under the same extra keys it reads at start, with result code 1, and closes.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.Urlsutil;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ServerPlantSearchActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.etPlantName)
    EditText etPlantName;
    @BindView(R.id.etCapacity)
    EditText etCapacity;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    /**
     * Filters are held in fields because the request's Params callback reads them after
     * searchPlant returns.
     */
    private String plantName;
    private String nominalPower;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_plant_search);
        ButterKnife.bind(this);
        initHeaderView();
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // A missing extra gives null, which leaves the field empty.
        etPlantName.setText(intent.getStringExtra("plantName"));
        etCapacity.setText(intent.getStringExtra("nominalPower"));
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.m525搜索电站));
    }

    @OnClick(R.id.btnSearch)
    public void toSearch(View view) {
        searchPlant();
    }

    private void searchPlant() {
        plantName = etPlantName.getText().toString();
        nominalPower = etCapacity.getText().toString();
        // Blank input becomes an empty string, so the request map gets a value for each filter.
        if(TextUtils.isEmpty(plantName)) plantName = "";
        if(TextUtils.isEmpty(nominalPower)) nominalPower = "";
        // Requests page 1 with 20 items and order 1; the screen only needs to know whether the
        // first page holds any plant.
        getData(1,20,1);
    }

    private void getData(final int toPageNum, final int pageSize, final int order) {
        Mydialog.Show(this);
        // Posts with a 45000 ms timeout while the progress dialog set up just before is showing.
        PostUtil.postTimeOut(Urlsutil.getAllPlantListTwoV2(), 45000, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("toPageNum", String.valueOf(toPageNum));
                map.put("pageSize", String.valueOf(pageSize));
                map.put("plantName", plantName);
                map.put("nominalPower", nominalPower);
                map.put("order", String.valueOf(order));
                map.put("language", String.valueOf(getLanguage()));
                // plantStatus is sent as an empty string, so no status filter is applied.
                map.put("plantStatus", "");
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Gson gson = new Gson();
                    // The reply is first parsed as a JSONObject, so malformed text throws into the
                    // catch block before Gson maps it to the bean.
                    ServerPlantListBean plantListBean = gson.fromJson(String.valueOf(jsonObject), ServerPlantListBean.class);
                    if (plantListBean == null) return;
                    List<ServerPlantListBean.Plant> plants = plantListBean.getPlantList();
                    if(plants.size()>0){
                        // Reads the current field text and returns it under "plantName" and
                        // "nominalPower", the keys initIntent reads, so reopening the search
                        // pre-fills the last filters.
                        String plantName = etPlantName.getText().toString();
                        String plantCapacity = etCapacity.getText().toString();
                        Intent intent = new Intent();
                        intent.putExtra("plantName", plantName);
                        intent.putExtra("nominalPower", plantCapacity);
                        // The caller must check for result code 1 to pick up these extras.
                        setResult(1,intent);
                        finish();
                    }else{
                        // With no matches nothing is returned and the screen stays open so the
                        // user can change the filters.
                        toast(R.string.m搜索结果为空);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse failure the progress dialog is dismissed and the screen stays
                    // open.
                    Mydialog.Dismiss();
                }
            }

            @Override
            public void LoginError(String json) {

            }
        });
    }
}
