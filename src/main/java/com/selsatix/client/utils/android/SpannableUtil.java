/*
 * Makes a copy of some text in which web URLs found by Linkify become clickable spans whose clicks
 * go to a callback. Linkify runs on a scratch copy, and its span bounds are then reused on a
 * second copy from which all spans are cleared. As a result, the returned text carries only these
 * URL spans.
 */
package com.selsatix.client.utils.android;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

/**
 * Spannable相关
 */
public class SpannableUtil {

    public interface OnURLSpanClickListener {
        void onClick(View widget, String url);
    }

    /**
     * 给content添加可点击事件
     *
     * @param content
     * @param onClickListener
     * @return
     */
    public static Spannable getLinkClickSpannable(CharSequence content, final OnURLSpanClickListener onClickListener) {
        // Scratch copy, used only to find where Linkify puts URL spans.
        Spannable clickableBuilder = new SpannableStringBuilder(content);
        Linkify.addLinks(clickableBuilder, Linkify.WEB_URLS);
        URLSpan[] urls = clickableBuilder.getSpans(0, content.length(), URLSpan.class);
        final SpannableStringBuilder style = new SpannableStringBuilder(content);
        // Drops any spans the input carried, such as styles or old links, so only the new spans
        // remain.
        style.clearSpans();
        for (final URLSpan url : urls) {
            URLSpan urlSpan = new URLSpan(url.getURL()) {
                @Override
                public void onClick(View widget) {
                    // Without a listener the stock URLSpan behaviour of opening the URL runs.
                    if (onClickListener != null) {
                        onClickListener.onClick(widget, url.getURL());
                    } else {
                        super.onClick(widget);
                    }
                }
            };
            // Each span gets Linkify's bounds on the scratch copy; EXCLUSIVE_INCLUSIVE makes the
            // span grow when text is inserted at its end.
            style.setSpan(urlSpan, clickableBuilder.getSpanStart(url), clickableBuilder.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return style;
    }


}
