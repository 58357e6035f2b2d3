package com.welbedex.shinephone.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.welbedex.shinephone.util.T;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/** Base of the main tabs: navigation, toasts and the app language, as DemoBase gives the screens. */
public class BaseFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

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

    /** The language code the smart-home server takes. */
    public String smarthomeGetLanguage() {
        return com.welbedex.shinephone.util.MyUtils.smarthomeGetLanguage(getContext());
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
