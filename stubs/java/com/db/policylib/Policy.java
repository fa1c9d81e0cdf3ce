package com.db.policylib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for PolicyLib (not served): the consent dialog whose two 《…》 parts are links, and the
 * permission check.
 */
public class Policy {

    private static final Policy INSTANCE = new Policy();

    public interface RuleListener {
        void rule(boolean agree);

        void oneClick();

        void twoClick();
    }

    public interface PolicyClick {
        void policyCancelClick(int requestCode);
    }

    public static Policy getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the title and the text, the text's first 《…》 part linking to oneClick() and the second
     * to twoClick(); agree and refuse answer rule(true) and rule(false).
     */
    public void showRuleDialog(Activity activity, String title, String text, int linkColorRes, RuleListener listener) {
        SpannableString message = new SpannableString(text);
        int color = activity.getColor(linkColorRes);
        int start = text.indexOf('《');
        for (int link = 0; link < 2 && start >= 0; link++) {
            int end = text.indexOf('》', start) + 1;
            final boolean first = link == 0;
            message.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (first) {
                        listener.oneClick();
                    } else {
                        listener.twoClick();
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf('《', end);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> listener.rule(true))
                .setNegativeButton("不同意", (d, which) -> listener.rule(false))
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
