// Stand-in for CircleDialog (not served by any registry): the dialog fragment that shows what a CircleDialog.Builder holds and calls its listeners.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.res.drawable.CircleDrawable;
import com.mylhyl.circledialog.res.values.CircleColor;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a plain dialog from the fields of a CircleDialog.Builder that show() assigns before the
 * fragment is shown. onCreateDialog stacks title, subtitle, text, item list, adapter list,
 * inflated body, input box and a row of negative and positive buttons, each only when its field is
 * set. The middle parts are weighted so that a maxHeight limit shrinks them and not the buttons.
 * onStart then sets the window to the builder's share of the screen width and applies its gravity,
 * offset, animation and keyboard mode. Each button or item click calls the builder's listener and
 * then dismisses with state loss allowed; when an input listener is set, the positive click hands
 * over the typed text and skips the plain positive listener.
 */
public class BaseCircleDialog extends DialogFragment {
    CircleDialog.Builder builder = new CircleDialog.Builder();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView(getActivity()));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (dm.widthPixels * builder.width), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(builder.gravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = builder.yOff;
        window.setAttributes(lp);
        if (builder.dialogParams.animStyle != 0) window.setWindowAnimations(builder.dialogParams.animStyle);
        if (builder.showKeyboard) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private View createView(Context c) {
        CircleDialog.Builder b = builder;
        int maxPx = (int) (c.getResources().getDisplayMetrics().heightPixels * b.maxHeight);
        LinearLayout root = new LinearLayout(c) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                if (maxPx > 0) heightSpec = MeasureSpec.makeMeasureSpec(maxPx, MeasureSpec.AT_MOST);
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(new CircleDrawable(CircleColor.DIALOG_BACKGROUND, b.radius, b.radius, b.radius, b.radius));
        if (b.title != null) {
            TextView title = text(c, b.title, 18, b.titleParams.textColor, b.titleParams.styleText);
            title.setBackgroundColor(b.titleParams.backgroundColor);
            root.addView(title);
        }
        if (b.subTitle != null) root.addView(text(c, b.subTitle, 14, Color.GRAY, 0));
        if (b.text != null) addPart(root, text(c, b.text, 15, Color.DKGRAY, 0));
        if (b.items != null) addPart(root, itemList(c, b));
        if (b.itemsAdapter != null) {
            RecyclerView list = new RecyclerView(c);
            list.setLayoutManager(b.itemsLayoutManager);
            list.setAdapter(b.itemsAdapter);
            addPart(root, list);
        }
        if (b.bodyLayout != 0) {
            View body = LayoutInflater.from(c).inflate(b.bodyLayout, root, false);
            addPart(root, body);
            if (b.bodyListener != null) b.bodyListener.onCreateBodyView(body);
        }
        EditText edit = b.input ? new EditText(c) : null;
        if (edit != null) {
            edit.setHint(b.inputHint);
            edit.setText(b.inputText);
            edit.setGravity(b.inputParams.gravity);
            edit.setInputType(b.inputParams.inputType);
            if (b.inputParams.textSize > 0) edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, b.inputParams.textSize);
            if (b.inputParams.strokeColor != 0) {
                android.graphics.drawable.GradientDrawable box = new android.graphics.drawable.GradientDrawable();
                box.setStroke(dp(c, 1), b.inputParams.strokeColor);
                edit.setBackground(box);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    b.inputHeight > 0 ? b.inputHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(dp(c, 16), dp(c, 8), dp(c, 16), dp(c, 8));
            root.addView(edit, lp);
            if (b.showKeyboard) edit.requestFocus();
        }
        LinearLayout buttons = new LinearLayout(c);
        if (b.negativeText != null) {
            buttons.addView(button(c, b.negativeText, b.negativeParams, v -> {
                if (b.negativeListener != null) b.negativeListener.onClick(v);
                dismissAllowingStateLoss();
            }));
        }
        if (b.positiveText != null) {
            buttons.addView(button(c, b.positiveText, b.positiveParams, v -> {
                if (b.inputListener != null) b.inputListener.onClick(edit.getText().toString(), v);
                else if (b.positiveListener != null) b.positiveListener.onClick(v);
                dismissAllowingStateLoss();
            }));
        }
        if (buttons.getChildCount() > 0) root.addView(buttons);
        return root;
    }

    private ListView itemList(Context c, CircleDialog.Builder b) {
        List<String> texts = new ArrayList<>();
        if (b.items instanceof Object[]) {
            for (Object item : (Object[]) b.items) texts.add(String.valueOf(item));
        } else if (b.items instanceof Iterable) {
            for (Object item : (Iterable<?>) b.items) texts.add(String.valueOf(item));
        } else {
            texts.add(String.valueOf(b.items));
        }
        ListView list = new ListView(c);
        list.setAdapter(new ArrayAdapter<String>(c, android.R.layout.simple_list_item_1, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(b.itemsParams.textColor);
                view.setGravity(Gravity.CENTER);
                return view;
            }
        });
        list.setDividerHeight(b.itemsParams.dividerHeight);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (b.itemListener != null) b.itemListener.onItemClick(parent, view, position, id);
            dismissAllowingStateLoss();
        });
        return list;
    }

    private static void addPart(LinearLayout root, View part) {
        // Weighted so that a height limit shrinks the middle part, not the buttons.
        root.addView(part, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    private static TextView text(Context c, String s, int sp, int color, int style) {
        TextView view = new TextView(c);
        view.setText(s);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setTypeface(view.getTypeface(), style);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(c, 16), dp(c, 12), dp(c, 16), dp(c, 12));
        return view;
    }

    private static Button button(Context c, String s, ButtonParams params, View.OnClickListener listener) {
        Button button = new Button(c);
        button.setText(s);
        button.setTextColor(params.textColor);
        button.setTypeface(button.getTypeface(), params.styleText);
        button.setBackgroundColor(params.backgroundColor);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        lp.topMargin = params.topMargin;
        button.setLayoutParams(lp);
        return button;
    }

    private static int dp(Context c, int dp) {
        return (int) (dp * c.getResources().getDisplayMetrics().density);
    }
}
