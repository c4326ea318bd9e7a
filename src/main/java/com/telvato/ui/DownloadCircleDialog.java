/*
 * Shows download progress in a dialog. The constructor applies a theme, onCreate inflates the
 * layout and binds the ring and message views, and setMsg and setProgress pass values on to those
 * views.
 */
package com.telvato.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.telvato.sdk.R;

/**
 * Download progress dialog: views are bound in onCreate, which runs on first show.
 */
public class DownloadCircleDialog extends Dialog {

    DownloadCircleView circleView;
    TextView messageView;
    public DownloadCircleDialog(Context context) {
        super(context, R.style.Theme_Ios_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_circle_dialog_layout);
        // Turns off dismissal by the back key and by touches outside, so the dialog stays until
        // code closes it.
        setCancelable(false);
        circleView = findViewById(R.id.circle_view);
        messageView = findViewById(R.id.tv_msg);
    }

    /**
     * Calling this before the dialog is first shown throws a NullPointerException, because
     * messageView is still null.
     */
    public void setMsg(String content){
        messageView.setText(content);
    }
    public void setProgress(int progress){
        circleView.setProgress(progress);
    }
}
