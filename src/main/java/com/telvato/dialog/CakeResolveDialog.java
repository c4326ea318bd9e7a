/*
 * Shows a modal confirm dialog with a message and OK and cancel buttons, then reports the choice
 * through two optional listener interfaces. The constructors only store the message and listeners;
 * onCreate inflates the layout, wires both buttons to onClick and sets the text, and onClick calls
 * the matching listener before cancelling the dialog.
 */
package com.telvato.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvato.sdk.R;

public class CakeResolveDialog extends Dialog implements View.OnClickListener{
    private CharSequence message;
    private OnOkListener okListener;
    /**
     * Null with the three-argument constructor; cancel then just closes the dialog.
     */
    private OnCancleListener cancelListener;

    public CakeResolveDialog(Context context, CharSequence message, OnOkListener okListener){
        super(context, R.style.Theme_Loading_Dialog);
        this.message = message;
        this.okListener = okListener;
    }

    public CakeResolveDialog(Context context, CharSequence message, OnOkListener okListener, OnCancleListener cancelListener){
        super(context, R.style.Theme_Loading_Dialog);
        this.message = message;
        this.okListener = okListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancle) {
            if(cancelListener != null) cancelListener.onCancleClick();
        } else if (id == R.id.btn_ok) {
            if(okListener != null) okListener.onOkClick();
        } else {
            // Clicks from any other view leave the dialog open and call no listener.
            return;
        }
        // The listener runs first, then the dialog closes for either button.
        this.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resolve_dialog);
        // Back key and outside taps are blocked, so the two buttons are the only way to close it.
        setCancelable(false);
        View btn_cancle = this.findViewById(R.id.btn_cancle);
        View btn_ok = this.findViewById(R.id.btn_ok);
        btn_cancle.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_msg)).setText(this.message);
    }

    public interface OnOkListener{
        public void onOkClick();
    }

    public interface OnCancleListener{
        public void onCancleClick();
    }
}
