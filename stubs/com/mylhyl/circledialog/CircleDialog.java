// Stand-in for CircleDialog (not served by any registry): a builder for a dialog with a title, text, items, an input box or a body layout, and buttons that call back.
package com.mylhyl.circledialog;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.mylhyl.circledialog.res.values.CircleDimen;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;

/**
 * Keeps dialog settings in a Builder whose setters store a value and return the builder, so calls
 * can be chained. The config methods pass the builder's own params objects to a callback, which
 * changes them in place. Any input setter, or setPositiveInput, turns on the input box.
 * show(manager) creates a BaseCircleDialog, gives it this same builder rather than a copy, applies
 * cancelable and shows it under the tag circleDialog. show() with no arguments works only for a
 * builder made with an activity, because the no-argument constructor leaves activity null.
 */
public class CircleDialog {

    public static class Builder {
        FragmentActivity activity;
        float width = 0.8f, maxHeight;
        int gravity = Gravity.CENTER, yOff, radius = CircleDimen.DIALOG_RADIUS;
        boolean cancelable = true;
        String title, subTitle, text;
        Object items;
        AdapterView.OnItemClickListener itemListener;
        RecyclerView.Adapter itemsAdapter;
        RecyclerView.LayoutManager itemsLayoutManager;
        int bodyLayout;
        OnCreateBodyViewListener bodyListener;
        boolean input, showKeyboard;
        String inputHint, inputText;
        int inputHeight;
        OnInputClickListener inputListener;
        String positiveText, negativeText;
        View.OnClickListener positiveListener, negativeListener;
        final DialogParams dialogParams = new DialogParams();
        final TitleParams titleParams = new TitleParams();
        final ItemsParams itemsParams = new ItemsParams();
        final InputParams inputParams = new InputParams();
        final ButtonParams negativeParams = new ButtonParams();
        final ButtonParams positiveParams = new ButtonParams();

        public Builder() {
        }

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /** Width as a share of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        /** Height limit as a share of the screen height. */
        public Builder setMaxHeight(float maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /** Where the dialog sits on the screen. */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setYoff(int yOff) {
            this.yOff = yOff;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(dialogParams);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleParams.textColor = color;
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(titleParams);
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** Items: an array or a List, each shown by its text; a click calls the listener and closes. */
        public Builder setItems(Object items, AdapterView.OnItemClickListener listener) {
            this.items = items;
            this.itemListener = listener;
            return this;
        }

        public Builder setItems(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
            this.itemsAdapter = adapter;
            this.itemsLayoutManager = layoutManager;
            return this;
        }

        public Builder configItems(ConfigItems config) {
            config.onConfig(itemsParams);
            return this;
        }

        /** The body is inflated from the layout and handed to the listener to fill. */
        public Builder setBodyView(int layoutResId, OnCreateBodyViewListener listener) {
            this.bodyLayout = layoutResId;
            this.bodyListener = listener;
            return this;
        }

        public Builder setInputHint(String hint) {
            input = true;
            inputHint = hint;
            return this;
        }

        public Builder setInputText(String text) {
            input = true;
            inputText = text;
            return this;
        }

        /** Input box height in pixels. */
        public Builder setInputHeight(int height) {
            input = true;
            inputHeight = height;
            return this;
        }

        public Builder autoInputShowKeyboard() {
            showKeyboard = true;
            return this;
        }

        public Builder configInput(ConfigInput config) {
            config.onConfig(inputParams);
            return this;
        }

        /** The positive button of an input dialog: hands over the typed text and closes. */
        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            input = true;
            positiveText = text;
            inputListener = listener;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton config) {
            config.onConfig(negativeParams);
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = new BaseCircleDialog();
            dialog.builder = this;
            dialog.setCancelable(cancelable);
            dialog.show(manager, "circleDialog");
            return dialog;
        }

        /** For a builder made with its activity. */
        public BaseCircleDialog show() {
            return show(activity.getSupportFragmentManager());
        }
    }
}
