/*
 * Compound plus/minus control that inflates view_amount, with a value text, a unit text and
 * decrease/increase buttons, and styles it from AmountView attributes. Taps on the buttons or on
 * the value area are only passed to the listener; the control never changes its own value. The
 * caller decides the new value and shows it with setAmountText.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbedex.shinephone.R;

/**
 * 自定义加减按钮
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "AmountView";

    private RelativeLayout rlText;
    private TextView etAmount;
    private TextView tvUnit;
    private ImageView btnDecrease;
    private ImageView btnIncrease;

    private OnAmountChangeListener mListener;
    /**
     * Last value parsed by setAmountText.
     */
    private float temp = 1.0f;
    /**
     * Upper bound set through setMaxTemp.
     */
    private float max_temp = 50;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);

        // The inflated layout must contain these ids; click listeners are attached to the two
        // buttons and to the value area.
        rlText = findViewById(R.id.rl_text);
        etAmount = findViewById(R.id.etAmount);
        tvUnit = findViewById(R.id.tv_unit);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        rlText.setOnClickListener(this);

        // Attributes are read by index into the AmountView styleable array, so the indices follow
        // the order of that declaration.
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        ta.getDimensionPixelSize(5, ViewGroup.LayoutParams.WRAP_CONTENT);
        int mBtnHeight = ta.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The value area is 80 pixels wide unless the attribute sets another width.
        int mTextWidth = ta.getDimensionPixelSize(9, 80);
        // 0 means no size was given, and the layout's own text size is kept (checked below).
        int mTextSize = ta.getDimensionPixelSize(8, 0);
        ta.getDimensionPixelSize(4, 0);
        // Both texts default to white.
        int textColor = ta.getColor(7, Color.parseColor("#ffffff"));
        String unit = ta.getString(6);
        boolean isBold = ta.getBoolean(0, false);

        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be used again.
        ta.recycle();
        // Width 0 with weight 1 lets both buttons split the width left after the fixed-width value
        // area equally; they share this one LayoutParams object.
        LinearLayout.LayoutParams btnLP = new LayoutParams(0, mBtnHeight, 1);

        btnDecrease.setLayoutParams(btnLP);
        btnIncrease.setLayoutParams(btnLP);
        LinearLayout.LayoutParams textLP = new LayoutParams(mTextWidth, LayoutParams.MATCH_PARENT);
        rlText.setLayoutParams(textLP);

        // The size is applied in pixels because getDimensionPixelSize has already converted it.
        if (mTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tvUnit.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
        if (isBold) {
            etAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvUnit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // The unit text from the layout stays when the attribute is missing or empty.
        if (!TextUtils.isEmpty(unit)) {
            tvUnit.setText(unit);
        }
        etAmount.setTextColor(textColor);
        tvUnit.setTextColor(textColor);
        this.setGravity(Gravity.CENTER);

    }


    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    /**
     * 最大温度
     */
    public void setMaxTemp(int max_temp) {
        this.max_temp = max_temp;
    }

    /**
     * count must parse as a float, or Float.parseFloat throws; the string is shown exactly as
     * given, so "25.5" sets temp to 25.5f and displays "25.5".
     */
    public void setAmountText(String count) {
        temp = Float.parseFloat(count);
        etAmount.setText(String.valueOf(count));
    }

    public void setUnit(String unit) {
        tvUnit.setText(String.valueOf(unit));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDecrease) {
            if (mListener != null) {
                mListener.onAmountLess();
            }
        } else if (id == R.id.btnIncrease) {
            if (mListener != null) {
                mListener.onAmountAdd();
            }
        } else if (id == R.id.rl_text) {
            if (mListener != null) {
                mListener.onAmountClick();
            }
        }
        etAmount.clearFocus();
    }

    /**
     * One callback per tap target: decrease button, increase button and value area.
     */
    public interface OnAmountChangeListener {
        void onAmountLess();

        void onAmountAdd();

        void onAmountClick();

    }
}
