/*
 * Appends text into one SpannableStringBuilder, with start marking where the latest piece begins;
 * each setter spans from start to the current end, so styles never reach back into earlier pieces.
 */
package com.welbedex.shinephone.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text piece by piece: each setter styles the piece added last (getSpanableBuilder's
 * text, then each append).
 */
public class SpanableStringUtils {

    public static Builder getSpanableBuilder(String text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder out = new SpannableStringBuilder();
        /**
         * Moved by append to the old length just before the new text goes in.
         */
        private int start;

        Builder(String text) {
            append(text);
        }

        public Builder append(String text) {
            start = out.length();
            out.append(text == null ? "" : text);
            return this;
        }

        private Builder span(Object what) {
            // EXCLUSIVE_EXCLUSIVE keeps later appends out of this span; for example, "12" then
            // append("kWh") and setProportion(0.5f) sizes only offsets 2 to 5.
            out.setSpan(what, start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setBold(boolean bold) {
            return bold ? span(new StyleSpan(Typeface.BOLD)) : this;
        }

        public Builder setProportion(float proportion) {
            return span(new RelativeSizeSpan(proportion));
        }

        public Builder setmTextColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public SpannableStringBuilder create() {
            // Returns the builder itself, so later setters still change it.
            return out;
        }
    }
}
