/*
 * Lets the user pick datalogger rows and a renewal period, and shows the resulting fee before
 * paying. Rows enter the list through onEventFlowMainBeans, which merges beans delivered by
 * EventBus by datalog SN. Rows leave it through the swipe delete menu, and taps toggle each row's
 * check flag. Every change to rows, checks or year calls countPrice, which writes the total into
 * mTvPrice. The pay button reads that text back to decide whether to open FlowPayMainActivity with
 * the amount, year and underscore-joined SNs, and the two account views open FlowMyAccountActivity
 * or FlowOtherAccountActivity to pick devices.
 */
package com.welbedex.shinephone.activity.flow;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.flow.FlowMainAdapter;
import com.welbedex.shinephone.bean.flow.FlowMainBean;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.max.Arith;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 流量费
 */
public class FlowMainActivity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.ivAddDevice)
    ImageView mIvAddDevice;
    @BindView(R.id.ivRemoveYear)
    ImageView mIvRemoveYear;
    @BindView(R.id.tvYear)
    TextView mTvYear;
    @BindView(R.id.ivAddYear)
    ImageView mIvAddYear;
    @BindView(R.id.tvPrice)
    TextView mTvPrice;
    @BindView(R.id.btnPay)
    Button mBtnPay;

    @BindView(R.id.headerView)
    View headerView;

    @BindView(R.id.tv_my_account)
    TextView tvMyAccount;

    @BindView(R.id.tv_other_account)
    TextView tvOtherAccount;

    /**
     * Created in initRecyclerView; its getData() list is what countPrice, appendSn and selectItem
     * read and change.
     */
    private FlowMainAdapter mAdapter;
    private List<FlowMainBean> mList;
    /**
     * Toast text shown by the pay button when the displayed total is not above zero.
     */
    private String priceNote = "请选择GPRS";
    /**
     * Renewal period multiplier, kept between 1 and 10 by the minus and plus buttons and mirrored
     * in mTvYear.
     */
    private int year = 1;
    /**
     * Price per checked device for one year, taken from the "price" extra with 20 as fallback;
     * countPrice adds it once for every checked row.
     */
    private double simPrice = 20d;

    @BindView(R.id.v_this_account)
    View vThisAccount;

    @BindView(R.id.v_other_account)
    View vOtherAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_main_new);
        // ButterKnife.bind must run before the init methods because they use the bound views, and
        // initRecyclerView must run before initListener, which needs mAdapter. Registering with
        // EventBus here pairs with the unregister in onDestroy, so the activity still receives
        // selections posted while a picker activity is on top of it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initIntent();
        initHeaderView();
        initRecyclerView();
        initListener();
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            simPrice = mIntent.getDoubleExtra("price", 20d);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * FlowMyAccountActivity posts FlowUtil.getAllSelect(mAdapter) when its confirm text is tapped;
     * a List<FlowMainBean> event is delivered here on the main thread, where selectItem may change
     * the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFlowMainBeans(List<FlowMainBean> beans) {
        selectItem(beans);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new FlowMainAdapter(mList);
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        List<FlowMainBean> newList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            FlowMainBean bean = new FlowMainBean();
            if ((i / 2) == 0) {
                bean.setCheck(true);
            }
            bean.setDatalogSn("datalog" + (i + 1));
            bean.setProductDate("2017-12-12");
            bean.setFlowPrice(20d);
            newList.add(bean);
        }
        mAdapter.setNewData(newList);
        countPrice();
    }


    /**
     * 初始化头部
     */
    private void initHeaderView() {
        // The back arrow closes the screen; the right-hand header text opens the order record
        // list.
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, "流量续费");
        setHeaderTvTitle(headerView, "交易记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTo(FlowOrderRecordActivity.class, false);
            }
        });
    }

    @OnClick({R.id.ivAddDevice, R.id.ivRemoveYear, R.id.ivAddYear, R.id.btnPay, R.id.v_this_account, R.id.v_other_account})
    public void onViewClicked(View view) {
        Intent mIntent;
        switch (view.getId()) {
            case R.id.ivAddDevice:
                break;
            case R.id.ivRemoveYear:
                // Year is clamped to 1..10; at a limit the click does nothing and the total is
                // left unchanged.
                if (year > 1) {
                    year--;
                    mTvYear.setText(year + "");
                    countPrice();
                }
                break;
            case R.id.ivAddYear:
                if (year < 10) {
                    year++;
                    mTvYear.setText(year + "");
                    countPrice();
                }
                break;
            case R.id.btnPay:
                try {
                    // The total is read back from the label rather than recomputed: "￥120.0"
                    // becomes 120.0. A parse failure is only logged, so the click then does
                    // nothing.
                    String param = mTvPrice.getText().toString().replace("￥", "");
                    double price = Double.parseDouble(param);
                    // A zero total (no checked rows) shows priceNote; a positive total is passed
                    // with year_flow and sns_flow to FlowPayMainActivity.
                    if (price > 0) {
                        Intent mIntent1 = new Intent(this, FlowPayMainActivity.class);
                        mIntent1.putExtra("amount", price);
                        mIntent1.putExtra("year_flow", year);
                        mIntent1.putExtra("sns_flow", appendSn());
                        startActivity(mIntent1);
                    } else {
                        toast(priceNote);
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.v_other_account:
                // Request codes 101 and 100 tell the two account pickers apart; each picker gets
                // the tapped label's text as its title.
                mIntent = new Intent(this, FlowOtherAccountActivity.class);
                mIntent.putExtra("title", tvOtherAccount.getText().toString());
                startActivityForResult(mIntent, 101);

                break;
            case R.id.v_this_account:
                mIntent = new Intent(this, FlowMyAccountActivity.class);
                mIntent.putExtra("title", tvMyAccount.getText().toString());
                startActivityForResult(mIntent, 100);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reacts only to its own adapter. The check flag is flipped before countPrice so the new
        // total includes this change, then only this row is redrawn.
        if (adapter == mAdapter) {
            FlowMainBean item = mAdapter.getItem(position);
            item.setCheck(!item.isCheck());
            countPrice();
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Adds simPrice once per checked row with Arith.add, multiplies by year with Arith.mul, and
     * shows the result with a ￥ prefix. Example: simPrice 20, three checked rows and year 2 give
     * 20+20+20 = 60, times 2 = 120.0, shown as "￥120.0". No checked rows gives "￥0.0", which the
     * pay button treats as nothing to pay.
     */
    public void countPrice() {
        double dotal = 0d;
        List<FlowMainBean> data = mAdapter.getData();
        if (data != null) {
            for (FlowMainBean item : data) {
                if (item.isCheck()) {
                    dotal = Arith.add(dotal, simPrice);
                }
            }
        }
        dotal = Arith.mul(dotal, year);
        mTvPrice.setText(String.format("￥%s",String.valueOf(dotal)));
    }

    /**
     * Joins the SNs of checked rows with underscores, then drops the last underscore: checked
     * datalog1 and datalog3 give "datalog1_datalog3". It needs at least one checked row. The pay
     * button calls it only after a positive total, which with a positive simPrice means some row
     * is checked.
     */
    public String appendSn() {
        StringBuilder sb = new StringBuilder();
        List<FlowMainBean> data = mAdapter.getData();
        if (data != null) {
            for (FlowMainBean item : data) {
                if (item.isCheck()) {
                    sb.append(item.getDatalogSn()).append("_");
                }
            }
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Merges incoming beans into the current list by datalog SN. An unknown SN is collected and
     * appended with the check state it arrived with, a known but unchecked row is checked in
     * place, and a known checked row is left alone. Example: current [A unchecked, B checked] plus
     * incoming [A, C] gives [A checked, B checked, C]. The total is recomputed once after all
     * changes.
     */
    private void selectItem(List<FlowMainBean> datas) {
        if (datas == null)
            return;
        List<FlowMainBean> newMobileDataList = new ArrayList<>();
        List<FlowMainBean> oldMobileDataList = mAdapter.getData();
        for (FlowMainBean newData : datas) {
            String sn = newData.getDatalogSn();
            boolean isSelect = true;
            boolean isNewData = true;
            int position = -1;
            if (oldMobileDataList != null) {
                for (int i = 0, len = oldMobileDataList.size(); i < len; i++) {
                    FlowMainBean oldData = oldMobileDataList.get(i);
                    String oldSn = oldData.getDatalogSn();
                    if (oldSn.equals(sn)) {
                        isNewData = false;
                        isSelect = oldData.isCheck();
                        position = i;
                        break;
                    }
                }
                if (isNewData) {
                    newMobileDataList.add(newData);
                } else {
                    if (!isSelect) {
                        if (position >= 0) {
                            FlowMainBean flowMainBean = oldMobileDataList.get(position);
                            flowMainBean.setCheck(true);
                            mAdapter.setData(position, flowMainBean);
                        }
                    }

                }
            }
        }
        mAdapter.addData(newMobileDataList);
        countPrice();
    }

    /**
     * Gives every row one red right-side delete item with white text. Its text size is the x12
     * dimension converted by MyUtils.px2dip, and its width is the x60 dimension in pixels.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            float textsize = MyUtils.px2dip(mContext, getResources().getDimension(R.dimen.x12));
            int width = getResources().getDimensionPixelSize(R.dimen.x60);
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackgroundColor(Color.RED)
                    .setText(getString(R.string.MessagesActivity_delete))
                    .setTextSize((int) textsize)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };


    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the row is removed. Menu position 0 is the single delete
            // item built above, and countPrice follows so the total no longer includes that row.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            if (menuPosition == 0) {
                mAdapter.remove(adapterPosition);
                countPrice();
            }
        }
    };
}
