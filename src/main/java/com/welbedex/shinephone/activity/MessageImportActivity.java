/*
 * Lists the stored notices of type 4, lets the user clear them after a confirmation dialog, and
 * opens a detail screen for a tapped notice. onCreate binds the views, builds the adapter, loads
 * the rows from Realm, and only then registers with EventBus. Any pending sticky MessageImportBean
 * is then delivered on the main thread and opens the detail for the notice it carries. Every path
 * into the detail screen hands the notice over as a sticky event before starting
 * MessageImportDetailActivity.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.NoticeNewAdapter;
import com.welbedex.shinephone.bean.NoticeExtraBean;
import com.welbedex.shinephone.bean.eventbus.MessageImportBean;
import com.welbedex.shinephone.sqlite.RealmUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageImportActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    @BindView(R.id.tvRight)
    AutoFitTextView mTvRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private NoticeNewAdapter mAdapter;
    /**
     * This list backs the adapter. Clearing it and calling notifyDataSetChanged is how the screen
     * is emptied after deletion.
     */
    private List<NoticeExtraBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_import);
        ButterKnife.bind(this);
        initRecyclerView();
        refresh();
        // Registration comes last, after the adapter exists. EventBus delivers a pending sticky
        // event during register(), so the list is already filled when the detail screen opens on
        // top of it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventImportBean(@NonNull final MessageImportBean eventBean) {
        //App通知跳转
        jumpDetail(eventBean.getExtraBean());
        //移除
        EventBus.getDefault().removeStickyEvent(eventBean);
    }

    private void jumpDetail(@NonNull NoticeExtraBean extraBean) {
        // The notice is posted sticky rather than plain so that it is still there when the detail
        // activity registers in its own onCreate, which runs after this method returns.
        EventBus.getDefault().postSticky(extraBean);
        jumpTo(MessageImportDetailActivity.class, false);
    }

    private void refresh() {
        // The progress dialog wraps a synchronous Realm query on the calling thread. It is
        // dismissed right after the query returns.
        Mydialog.Show(MessageImportActivity.this);
        // Type 4 is the same value that the detail screen accepts and that the clear action
        // deletes.
        List<NoticeExtraBean> list = RealmUtils.queryNoticesByType(4);
        Mydialog.Dismiss();
        // A null result leaves the adapter's current contents untouched, which at startup means
        // the empty view stays visible.
        if (list != null) {
            mAdapter.replaceData(list);
        }
    }

    private void initRecyclerView() {
        mTvTitle.setText(R.string.m重要通知);
        mTvRight.setText(R.string.message_clean);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new NoticeNewAdapter(R.layout.item_notice_all_act, mList);
        mRecyclerView.setAdapter(mAdapter);
        // The empty view is inflated into the RecyclerView's parent, so it shows when there are no
        // rows.
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
        mAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // The confirmation dialog takes 70% of the width. The negative button has no
                // action, so only the positive button deletes anything.
                new CircleDialog.Builder()
                        .setWidth(0.7f)
                        .setTitle(getString(R.string.温馨提示))
                        .setText(getString(R.string.MessagesActivity_delete_msg))
                        .setNegative(getString(R.string.all_no), null)
                        .setPositive(getString(R.string.all_ok), v -> {
                            //删除数据库
                            RealmUtils.deleteNoticesByType(4);
                            // The type-4 rows are deleted from the database first, and then the
                            // in-memory list is cleared so the screen matches the store.
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            toast(R.string.all_success);
                        })
                        .show(getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    //*****************************代理接口*****************************

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter check makes the handler act only for this screen's list.
        if (mAdapter == adapter) {
            jumpDetail(mAdapter.getItem(position));
        }
    }
}
