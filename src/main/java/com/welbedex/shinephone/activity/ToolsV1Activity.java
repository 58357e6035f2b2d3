/*
 * Shows a list of tools whose entries depend on the "type" extra, which defaults to -1, and opens
 * the chosen tool. initString chooses the titles and stores a "max_need_pwd" preference that is
 * true only for type 0. onItemClick maps a row to its target using the same type and the same row
 * order, so titles and the switch branches must stay aligned. Scan results come back through
 * onActivityResult under request code 108 and are opened in a web page screen.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.flow.FlowMainActivity;
import com.welbedex.shinephone.activity.mintool.ToolSelectActivity;
import com.welbedex.shinephone.activity.v2.Html5Activity;
import com.welbedex.shinephone.adapter.ToolsV1Adapter;
import com.welbedex.shinephone.bean.v2.HtmlJumpBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.ossactivity.OssToolsActivity;
import com.welbedex.shinephone.ossactivity.v2.OssSetMaxPwdActivity;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.max.MaxUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolsV1Activity extends DemoBase implements BaseQuickAdapter.OnItemClickListener {
	String[] titles;
	private List<String> mList;
	@BindView(R.id.headerView)
	View headerView;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	private ToolsV1Adapter mAdapter;
	/**
	 * Stays -1 when there is no intent; initString and onItemClick both branch on it.
	 */
	private int mJumpType=-1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tools_v1);
		// Views must be bound before initHeader and initRecyclerView touch headerView and
		// mRecyclerView.
		ButterKnife.bind(this);
		initIntent();
		initHeader();
		initString();
		initRecyclerView();
		initListener();
	}
	
	private void initIntent() {
		Intent mIntent = getIntent();
		if (mIntent!=null) {
			mJumpType = mIntent.getIntExtra("type",-1);
		}
	}
	
	private void initListener() {
		mAdapter.setOnItemClickListener(this);
	}
	
	private void initString() {
		if (mJumpType==0) {
			SharedPreferencesUnit.getInstance(mContext)
					.put("max_need_pwd", "max_need_pwd_true");
		}else{
			SharedPreferencesUnit.getInstance(mContext)
					.put("max_need_pwd", "max_need_pwd_false");
		}
		
		switch (mJumpType) {
			case 0:
				// Language 0 inserts the renewal entry at index 2, which moves scan to index 3;
				// that is why click case 2 checks getLanguage again. For example, with another
				// language the list has three rows, and tapping row 2 (scan) reaches case 2 and
				// calls scan().
				if (getLanguage()==0){
					titles = new String[]{
							getString(R.string.m239配置WIFI采集器),
							getString(R.string.m240本地调试工具),
							getString(R.string.流量续费),
							getString(R.string.m扫一扫)
					};
				}else {
					titles = new String[]{
							getString(R.string.m239配置WIFI采集器),
							getString(R.string.m240本地调试工具),
							getString(R.string.m扫一扫)
					};
				}
				break;
			case 1:
				titles = new String[]{
						getString(R.string.m查询采集器校验码),
						getString(R.string.m240本地调试工具),
						getString(R.string.m设置本地调试工具密码),
						getString(R.string.about_update)
				};
				break;
			// Types 2 and 3 share one list and share a click branch below.
			case 2:
			case 3:
				titles = new String[]{
						getString(R.string.m240本地调试工具),
						getString(R.string.m设置本地调试工具密码),
						getString(R.string.about_update)
				};
			default:
				break;
		}
		
		mList = new ArrayList<>();
		// Copied into a list because the adapter is built from a List.
		for (String title:titles){
			mList.add(title);
		}
	}
	
	private void initRecyclerView() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new ToolsV1Adapter(mList);
		mRecyclerView.setAdapter(mAdapter);
	}
	
	public void initHeader() {
		setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setHeaderTitle(headerView, getString(R.string.m71));
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Ignores clicks coming from any other adapter that shares this listener.
		if (adapter == mAdapter) {
			if (mJumpType==0){
				switch (position) {
					case 0:
						jumpTo(ShineWifiSetNewActivity.class, false);
						break;
					case 1:
						jumpTo(ToolSelectActivity.class, false);
						break;
					case 2:
						if (getLanguage()==0){
							Mydialog.Show(this);
							// A success with result 1 reads flowPrice and defaultCourier from obj,
							// stores the courier in a global, and opens the renewal screen with
							// the price. Any other result, a JSON error or a LoginError shows a
							// dialog instead; the last two pass -1 as the code.
							PostUtil.post(OssUrls.postRenewConfig(), new PostUtil.postListener() {
								@Override
								public void Params(final Map<String, String> params) {
								}
								
								@Override
								public void success(final String json) {
									try {
										JSONObject jsonObject = new JSONObject(json);
										int result = jsonObject.getInt("result");
										if (result== 1) {
											JSONObject obj = jsonObject.getJSONObject("obj");
											// optDouble returns NaN when the key is missing, and
											// that NaN is passed on as the price.
											double price = obj.optDouble("flowPrice");
											String defaultCourier = obj.optString("defaultCourier");
											Constant.defaultCourier=defaultCourier;
											Intent intent = new Intent(ToolsV1Activity.this,FlowMainActivity.class);
											intent.putExtra("price",price);
											startActivity(intent);
										} else {
											MyControl.circlerDialog(ToolsV1Activity.this, "获取流量价格失败,请重试!", result);
										}
									} catch (JSONException e) {
										e.printStackTrace();
										MyControl.circlerDialog(ToolsV1Activity.this, "获取流量价格失败,请重试!", -1);
									}
									
								}
								
								@Override
								public void LoginError(String error) {
									MyControl.circlerDialog(ToolsV1Activity.this, "获取流量价格失败,请重试!", -1);
								}
							});
						}else {
							scan();
						}
						break;
					case 3:
						scan();
						break;
					default:
						break;
				}
			}else if (mJumpType==1){
				switch (position) {
					case 0:
						jumpTo(OssToolsActivity.class, false);
						break;
					case 1:
						jumpTo(ToolSelectActivity.class, false);
						break;
					case 2:
						jumpTo(OssSetMaxPwdActivity.class, false);
						break;
					case 3:
						// The update row only shows the shared dialog with an empty message.
						Mydialog.Show(this, "");
						break;
					default:
						break;
				}
			}else if (mJumpType==2||mJumpType==3){
				switch (position) {
					case 0:
						jumpTo(ToolSelectActivity.class, false);
						break;
					case 1:
						jumpTo(OssSetMaxPwdActivity.class, false);
						break;
					case 2:
						Mydialog.Show(this, "");
						break;
					default:
						break;
				}
			}
			
		}
	}
	
	/**
	 * 扫描二维码或条形码
	 */
	private void scan() {
		Intent intent = new Intent();
		intent.setClass(this, MipcaActivityCapture.class);
		// Request code 108 ties this capture to the branch in onActivityResult that opens the
		// scanned URL.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("activity", "HTML5_Activity");
		startActivityForResult(intent, 108);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On OK, code 106 shows a WiFi-jump prompt that uses the "result" extra as the name, or
		// opens ToolSelectActivity when there is no data, and code 108 opens the scanned URL. On
		// cancel, only code 107 does anything. Any other code falls through with no effect.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 106:
					if (data != null) {
						String sn = data.getExtras().getString("result");
						MaxUtil.showJumpWifiSet(this,String.format("%s:", getString(R.string.m269WiFi名称为)) + sn + "\n" +
								String.format("%s?", getString(R.string.m270是否跳转连接WiFi)));
					} else {
						jumpTo(ToolSelectActivity.class, false);
					}
					break;
				case 108:
					if (data != null) {
						String url = data.getExtras().getString("result");
						HtmlJumpBean bean = new HtmlJumpBean();
						bean.setTitle(getString(R.string.m扫一扫));
						bean.setUrl(url);
						Html5Activity.jumpAction(mContext, bean);
					}
					break;
			}
		} else if (resultCode == RESULT_CANCELED) {
			switch (requestCode) {
				case 107:
					jumpTo(ToolSelectActivity.class, false);
					break;
				
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
