/*
 * Lists the user's questions to customer service by title and reloads them every time the screen
 * comes to the front, so a question put in PutinV2Activity (opened from the header's right text)
 * shows up on return. The list is fetched through PostUtil from OssUrls.questionListCus() for the
 * current user; the reply is parsed by hand, and each entry becomes a CustomQuestionListBean.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.CustomQuestionListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The questions the user put to customer service (opened from the service tab); the header's right text puts a new one. */
public class MyQuestionActivity extends DemoBase {

    private BaseQuickAdapter<CustomQuestionListBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_question);
        View headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.myquestion_title));
        setHeaderTvRight(headerView, getString(R.string.myquestion_add), v -> jumpTo(PutinV2Activity.class, false));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; each row shows only the question's title in
        // commonquestion_item.
        mAdapter = new BaseQuickAdapter<CustomQuestionListBean, BaseViewHolder>(R.layout.commonquestion_item, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CustomQuestionListBean item) {
                helper.setText(R.id.textView1, item.getTitle());
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also covers the first showing, since onResume
        // always follows onCreate.
        refresh();
    }

    private void refresh() {
        PostUtil.post(OssUrls.questionListCus(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("userId", Cons.userId);
                map.put("userName", Cons.userBean != null ? Cons.userBean.getAccountName() : "");
            }

            @Override
            public void success(String str) {
                try {
                    JSONObject json = new JSONObject(str);
                    // Only a result of 1 counts; any other value, like a parse failure below,
                    // leaves the rows already shown untouched.
                    if (json.getInt("result") != 1) return;
                    JSONArray datas = json.getJSONObject("obj").getJSONArray("datas");
                    List<CustomQuestionListBean> list = new ArrayList<>();
                    for (int i = 0; i < datas.length(); i++) {
                        // Each item of obj.datas is turned back into text and read by Gson. For
                        // example, three items give three rows in the server's order, replacing
                        // the old rows in full.
                        list.add(new Gson().fromJson(datas.getJSONObject(i).toString(), CustomQuestionListBean.class));
                    }
                    mAdapter.replaceData(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing on screen.
            @Override
            public void LoginError(String ex) {
            }
        });
    }
}
