/*
 * Shows a message with a single OK button; clicking it closes the dialog and, when the
 * three-argument constructor asked for it, finishes the hosting activity.
 */
package com.telvato.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvato.sdk.R;

/***
 * 展示类型dialog
 */
public class CakeShowDialog extends Dialog implements View.OnClickListener {
    private String message;
    private boolean finishActivityOnClose = false;
    /**
     * Only the three-argument constructor stores it, and it is read only when
     * finishActivityOnClose is true.
     */
    private Context context;

    public CakeShowDialog(Context context, String message) {
        super(context, R.style.Theme_Ios_Dialog);
        this.message = message;
    }

    public CakeShowDialog(Context context, String message, boolean finishActivityOnClose) {
        super(context, R.style.Theme_Ios_Dialog);
        this.message = message;
        this.context = context;
        this.finishActivityOnClose = finishActivityOnClose;
    }

    @Override
    public void onClick(View v) {
        this.cancel();

        // context has to be an Activity here, or the cast throws.
        if (finishActivityOnClose) {
            ((Activity) context).finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cake_show_dialog_layout);
        // Back key and outside taps are blocked, so the OK button is the only exit.
        setCancelable(false);
        View btn_ok = this.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_msg)).setText(this.message);
    }

}
