package com.welbedex.shinephone.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.welbedex.shinephone.util.T;

import java.util.Locale;

/** Base of the main tabs: navigation, toasts and the app language, as DemoBase gives the screens. */
public class BaseFragment extends Fragment {

    /** 0 for Chinese, 1 for any other language. */
    public int getLanguage() {
        return Locale.getDefault().getLanguage().startsWith("zh") ? 0 : 1;
    }

    /** The app language's code, as the server takes it ("zh", "en"...). */
    public String getLanguageStr() {
        return Locale.getDefault().getLanguage();
    }

    public void toast(int resId) {
        T.make(resId, getContext());
    }

    public void toast(String text) {
        T.make(text, getContext());
    }

    /** Opens the screen; finishes the host activity when asked. */
    public void jumpTo(Class<?> clazz, boolean finish) {
        jumpTo(new Intent(getContext(), clazz), finish);
    }

    public void jumpTo(Intent intent, boolean finish) {
        startActivity(intent);
        if (finish && getActivity() != null) getActivity().finish();
    }
}
