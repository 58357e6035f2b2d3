package com.welbedex.shinephone.util.mix;

import android.text.Html;
import android.text.Spanned;

/** Helpers of the storage (mix) screens. */
public class MixUtil {

    /** The HTML text (font colours) as styled text. */
    public static Spanned toHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
