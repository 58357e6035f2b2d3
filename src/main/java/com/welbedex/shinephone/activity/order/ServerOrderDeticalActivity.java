/*
 * Shows one service work order passed in the intent as a serializable "bean". onCreate copies its
 * fields into the views, maps its service-type id to a label and shows the progress stages up to
 * its status. onViewClicked closes the screen, folds or unfolds three sections through toggle(),
 * or opens the dialer on the order's contact. Without a bean the views keep their layout contents
 * and the call row does nothing.
 */
package com.welbedex.shinephone.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.ossactivity.OssGDDeticalActivity;
import com.welbedex.shinephone.view.AutoFitTextView;

/** A service work order's detail (opened from the user's work orders with the order as "bean"). */
public class ServerOrderDeticalActivity extends DemoBase {
    AutoFitTextView mTvTitle;
    LinearLayout mHeaderView;
    AutoFitTextView mTvWorkTitle;
    TextView mTvGroupName;
    TextView mTvServiceType;
    TextView mTvHeadGDNumber;
    TextView mTvHeadEngineer;
    TextView mTvContact;
    ImageView mIvIcon0;
    TextView mTvTitle01;
    ImageView mIvDown0;
    ImageView mIvUp0;
    TextView mTvCustomerName0;
    TextView mTvCustomerPhone0;
    TextView mTvCreateTime;
    TextView mTvNoteContent042;
    TextView mTvDoorTime0;
    TextView mTvRemarks0;
    ImageView mIvIcon1;
    TextView mTvTitle11;
    ImageView mIvDown1;
    ImageView mIvUp1;
    ImageView mIvIcon2;
    TextView mTvTitle21;
    ImageView mIvDown2;
    ImageView mIvUp2;
    TextView mTvAddress2;
    TextView mTvAppointment2;
    TextView mTvRemarks2;
    ImageView mIvIcon2s2;
    TextView mTvTitle2s21;
    ImageView mIvDown2s2;
    ImageView mIvUp2s2;
    ImageView mIvIcon3;
    TextView mTvTitle31;
    ImageView mIvDown3;
    ImageView mIvUp3;
    TextView mTvLocation4;
    TextView mTvFinishTime4;
    TextView mTvFinishStatus4;
    TextView mTvDeviceType4;
    TextView mTvDeviceSn4;
    TextView mTvScore4;
    TextView mTvAppraise4;
    TextView mTvRemarks4;
    FrameLayout mFlAppraise4;
    ImageView mIvLeft;
    AutoFitTextView mTvRight;
    LinearLayout mLlCallPhone;
    LinearLayout mLlTable4;
    Button mBtnAppraise4;
    View inTitle0;
    View inTitle2;
    View inTitle3;
    View mLineUp01;
    View mLineUp02;
    View mLineUp11;
    View mLineUp12;
    View mLineUp21;
    View mLineUp22;
    View mLineUp2s21;
    View mLineUp2s22;
    View mLineUp31;
    View mLineUp32;
    View inContent0;
    View inContent2;
    View inContent3;
    View mLineContent2;
    View mLineContent4;

    /** The service types by their id (as the installer's new order sends them). */
    private static final int[] SERVICE_TYPES = {0, R.string.现场维修, R.string.安装调试, R.string.培训, R.string.巡检, R.string.其他, R.string.整改};

    private OssGDQuestionListBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_order_detical);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.order_detail_title);
        // getSerializableExtra returns null when the extra is missing, hence the null check below.
        mBean = (OssGDQuestionListBean) getIntent().getSerializableExtra("bean");
        if (mBean != null) {
            mTvWorkTitle.setText(mBean.getTitle());
            mTvGroupName.setText(mBean.getAuthorizedServiceProviderName());
            mTvHeadGDNumber.setText(mBean.getId());
            mTvContact.setText(mBean.getContact());
            mTvCustomerName0.setText(mBean.getCustomerName());
            // The contact fills both the header contact row and the customer phone row.
            mTvCustomerPhone0.setText(mBean.getContact());
            mTvCreateTime.setText(mBean.getApplicationTime());
            mTvDoorTime0.setText(mBean.getDoorTime());
            mTvRemarks0.setText(mBean.getRemarks());
            mTvAddress2.setText(mBean.getAddress());
            int type = mBean.getServiceType();
            // Index 0 of SERVICE_TYPES is a placeholder, so ids 1 to 6 index it directly. Id 2
            // shows R.string.安装调试, while 0, 7 or a negative id hides the row.
            if (type >= 1 && type < SERVICE_TYPES.length) mTvServiceType.setText(SERVICE_TYPES[type]);
            else mTvServiceType.setVisibility(View.GONE);
            // the order's progress: a stage a status (1 to assign ... 5 done), shown up to the order's own
            TextView[] stages = {mTvTitle01, mTvTitle11, mTvTitle21, mTvTitle2s21, mTvTitle31};
            for (int i = 0; i < stages.length; i++) {
                // Stage i takes STATUS[i + 1] from OssGDDeticalActivity, skipping its entry 0.
                stages[i].setText(OssGDDeticalActivity.STATUS[i + 1]);
                // With status 3, stages 0 to 2 show and the last two are hidden. A status of 0 or
                // less hides all five.
                stages[i].setVisibility(i < mBean.getStatus() ? View.VISIBLE : View.GONE);
            }
        }
        // an order names no engineer
        mTvHeadEngineer.setVisibility(View.GONE);
    }

    public void onViewClicked(View view) {
        // Only the back image, the three section titles and the call row are handled here; any
        // other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.inTitle0:
                toggle(inContent0);
                break;
            case R.id.inTitle2:
                toggle(inContent2);
                break;
            case R.id.inTitle3:
                toggle(inContent3);
                break;
            case R.id.llCallPhone:
                // Needs a bean and a non-empty contact; otherwise the tap is ignored.
                if (mBean != null && !TextUtils.isEmpty(mBean.getContact())) {
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // places the call, so no call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBean.getContact())));
                }
                break;
            default:
                break;
        }
    }

    private void toggle(View content) {
        // Anything not VISIBLE, including INVISIBLE, becomes VISIBLE. A visible section becomes
        // GONE and gives up its space.
        content.setVisibility(content.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
