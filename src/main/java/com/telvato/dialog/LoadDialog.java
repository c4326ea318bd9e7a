/*
 * Shows a loading message in a modal dialog, falling back to the loading string resource when no
 * message is given.
 */
package com.telvato.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.telvato.sdk.R;

public class LoadDialog extends Dialog {
    //显示文字内容
    String message;

    Context context;

    public LoadDialog(Context context) {
        this(context, "");
    }

    public LoadDialog(Context context, String message) {
        super(context, R.style.Theme_Loading_Dialog);
        this.message = message;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smallcake_utils_loading_dialog);
        setCanceledOnTouchOutside(false);//设置点击外部不能取消掉dialog
        TextView tipTextView = findViewById(R.id.tv_load_dialog);
        // A null or empty message, including the "" from the one-argument constructor, shows the
        // loading string resource instead.
        tipTextView.setText(TextUtils.isEmpty(message) ? context.getString(R.string.loading) : message);
    }
}
