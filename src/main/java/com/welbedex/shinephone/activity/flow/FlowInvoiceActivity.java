/*
 * Lets the user choose whether an invoice is wanted and, if so, enter company, tax id, phone,
 * address, contact and note, then returns the result to the calling screen. onCreate binds the
 * views with ButterKnife before initIntent runs, because initIntent already toggles checkboxes and
 * fills the edit texts. Form text comes from the launching intent and is then overridden by any
 * invoice previously stored through FlowUtil. btnFinish stores the new entry there again, so the
 * last entry is reused on the next visit. The int field isInvoice decides both whether the form is
 * visible and whether its required fields are checked.
 */
package com.welbedex.shinephone.activity.flow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.flow.FlowInvoiceBean;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.flow.FlowUtil;

public class FlowInvoiceActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;

    @BindView(R.id.cbIsInvoice)
    CheckBox mCbIsInvoice;

    @BindView(R.id.cbNoInvoice)
    CheckBox mCbNoInvoice;

    @BindView(R.id.etCompany)
    EditText mEtCompany;

    @BindView(R.id.etContact)
    EditText mEtContact;

    @BindView(R.id.etTaxID)
    EditText mEtTaxID;

    @BindView(R.id.etPhone)
    EditText mEtPhone;

    @BindView(R.id.etAddress)
    EditText mEtAddress;

    @BindView(R.id.etNote)
    EditText mEtNote;

    @BindView(R.id.llInvoiceContainer)
    LinearLayout mLlInvoiceContainer;

    @BindView(R.id.btnFinish)
    Button mBtnFinish;

    @BindView(R.id.tvNote)
    TextView mTvNote;

    /**
     * Invoice details shown in the form. A stored invoice from FlowUtil replaces the one taken
     * from the intent.
     */
    private FlowInvoiceBean mBean;
    /**
     * 1 when an invoice is wanted, any other value otherwise. It starts from the intent's
     * "invoice" extra (default 0) and is changed afterwards only by the two checkboxes.
     */
    private int isInvoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_invoice);
        // Binding must follow setContentView and precede initIntent, whose view calls would
        // otherwise hit null fields.
        ButterKnife.bind(this);
        initIntent();
        initHeaderView();
        initView();
    }

    private void initView() {
        mTvNote.setText(String.format("快递信息:%s", Constant.defaultCourier));
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.ov_back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        setHeaderTitle(headerView, "发票信息");
    }

    private void initIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            isInvoice = mIntent.getIntExtra("invoice", 0);
            mBean = mIntent.getParcelableExtra("invoice_bean");
        }
        // Any value other than 1, including the default 0 when the extra is missing, shows the
        // no-invoice state with the form hidden.
        if (isInvoice == 1) {
            isInvoice(true);
        } else {
            isInvoice(false);
        }
        // The stored bean wins over the intent's bean, but only the text fields come from it. The
        // invoice choice still comes from the intent extra.
        FlowInvoiceBean myBean = FlowUtil.getInvoice(mContext);
        if (myBean != null) {
            mBean = myBean;
        }

        if (mBean != null) {
            mEtCompany.setText(mBean.getInCompany());
            mEtTaxID.setText(mBean.getInTaxId());
            mEtPhone.setText(mBean.getInPhone());
            mEtAddress.setText(mBean.getInAddress());
            mEtNote.setText(mBean.getInNote());
            mEtContact.setText(mBean.getInContact());
        }
    }

    /**
     * The two checkboxes act as a radio pair. A CheckBox toggles itself before this handler runs,
     * and isInvoice(boolean) then forces both states, so tapping the already checked box leaves it
     * checked.
     */
    @OnClick({R.id.cbIsInvoice, R.id.cbNoInvoice, R.id.btnFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbIsInvoice:
                isInvoice = 1;
                isInvoice(true);
                break;
            case R.id.cbNoInvoice:
                isInvoice = 0;
                isInvoice(false);
                break;
            case R.id.btnFinish:
                // Required fields are checked only when invoicing. If isEmpty reports true,
                // nothing is saved and the screen stays open. The note is not among the checked
                // fields.
                if (isInvoice == 1) {
                    if (isEmpty(mEtCompany, mEtTaxID, mEtPhone, mEtAddress, mEtContact)) {
                        return;
                    }
                }
                FlowInvoiceBean bean = new FlowInvoiceBean();
                if (isInvoice == 1) {
                    bean.setInvoice(true);
                } else {
                    bean.setInvoice(false);
                }
                // The text fields are copied even when no invoice is wanted, so the stored bean
                // keeps earlier entries for the next visit.
                bean.setInCompany(mEtCompany.getText().toString());
                bean.setInTaxId(mEtTaxID.getText().toString());
                bean.setInPhone(mEtPhone.getText().toString());
                bean.setInAddress(mEtAddress.getText().toString());
                bean.setInNote(mEtNote.getText().toString());
                bean.setInContact(String.valueOf(mEtContact.getText()));
                Intent intent = new Intent(this, FlowPayMainActivity.class);
                intent.putExtra("invoice_bean", bean);
                // Persisting before finishing lets initIntent restore these values the next time
                // the screen opens.
                FlowUtil.putInvoice(mContext, bean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Shows or hides the form container and sets the two checkboxes to opposite states. It does
     * not change the isInvoice field, so callers must set that themselves.
     */
    private void isInvoice(boolean isFlag) {
        if (isFlag) {
            MyUtils.showAllView(mLlInvoiceContainer);
        } else {
            MyUtils.hideAllView(View.GONE, mLlInvoiceContainer);
        }
        mCbIsInvoice.setChecked(isFlag);
        mCbNoInvoice.setChecked(!isFlag);
    }

}
