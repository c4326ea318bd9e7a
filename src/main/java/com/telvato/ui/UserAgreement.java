/*
 * Runs a consent screen. If TelvaToUnityWrapper reports that agreement is already recorded,
 * onCreate records consent again with value 1 and finishes at once. Otherwise it shows a
 * full-screen layout whose text is built by setShow. setShow assembles the agreement text, bolds
 * the permission headings and makes the document titles clickable, each opening a web page through
 * an ACTION_VIEW intent. Confirming records consent and finishes. Refusing, or pressing back, asks
 * for confirmation and then ends the process. gotoGame and isShowThirdSDK are protected, so a
 * subclass can override them.
 */
package com.telvato.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.telvato.sdk.R;
import com.telvato.wrapper.TelvaToUnityWrapper;

/**
 * Consent screen that shows the agreement text with links. It records consent through
 * TelvaToUnityWrapper before finishing.
 */
public class UserAgreement extends Activity {
    /**
     * When true, setShow adds a third clickable title and joins the titles with a comma. It is
     * read inside onCreate, so a subclass must set it before then, for example in a field
     * initializer.
     */
    protected boolean isShowThirdSDK = false;

    /**
     * Hands the URL to whichever activity handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException if no activity does.
     */
    public void OpUtil(String url) {
        Intent in = new Intent();
        in.setAction(Intent.ACTION_VIEW);
        in.setData(Uri.parse(url));
        startActivity(in);
    }

    protected void gotoAgreement(){
        OpUtil("https://docs.publisher.example/game/agreement.html");
    }

    protected void gotoPrivacy(){
        OpUtil("https://docs.publisher.example/game/privacy.html");
    }

    protected void gotoSdk(){
        OpUtil("https://docs.publisher.example/game/sdk.html");
    }

    /**
     * Empty here. It is called just before finish on both consent paths, so a subclass override
     * can start the next screen.
     */
    protected void gotoGame(){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("Sdk:UserAgreement", "onCreate start");
        super.onCreate(savedInstanceState);
        // Users who have already agreed never see the layout. The return stops setContentView and
        // setShow from running on an activity that is finishing.
        if (TelvaToUnityWrapper.isUserAgreement(this)) {
            TelvaToUnityWrapper.UserAgreementAgree(this, 1);
            gotoGame();
            finish();
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.user_agreement_dialog_layout);
        setShow();
        Log.i("Sdk:UserAgreement", "onCreate end");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens an exit confirmation. Only the positive button finishes and kills the
        // process, and the negative button leaves the screen as it is.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setTitle("退出")
                    .setMessage("确定要退出吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                            System.exit(0);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            }).show();
        }
        return false;
    }

    protected void setShow() {
        TextView txt = findViewById(R.id.textLabel);
        StringBuilder builder = new StringBuilder();
        builder.append("在使用我们的产品及/或服务前，请务必谨慎阅读并充分理解 ");
        // Each span boundary is read from builder.length() right before and after its title is
        // appended, so the spans stay aligned if the surrounding text is edited.
        int agreementS = builder.length();
        builder.append("《用户协议》");
        int agreementE = builder.length();
        // Both branches overwrite the privacy bounds. The sdk bounds stay 0 when isShowThirdSDK is
        // false, and they are then unused because the sdk span is set only under the same flag.
        int privacyS = 0;
        int privacyE = 0;
        int sdkS = 0 ;
        int sdkE = 0;
        if (isShowThirdSDK == false) {
            builder.append("和");
            privacyS = builder.length();
            builder.append("《隐私政策》");
            privacyE = builder.length();
        }else{
            builder.append(",");
            privacyS = builder.length();
            builder.append("《隐私政策》");
            privacyE = builder.length();
            builder.append("和");
            sdkS = builder.length();
            builder.append("《第三方SDK》");
            sdkE = builder.length();
        }
        builder.append(" 的全部内容。同时，您应特别注意前述协议中约定我们的限制责任条款、免责条款、发生纠纷时适用的法律及管辖条款。如您已详细阅读，同意并接受全部条款后方可开始使用我们的产品及/或服务。");
        builder.append("\n\n为了确保您的游戏体验，我们会向您申请以下权限和信息。您可以选择同意或拒绝权限申请，如果拒绝，您将无法享受更好的游戏体验。申请获取的权限、信息及目的包括：\n ");
        int d1 = builder.length();
        builder.append("设备权限：");
        int d2 = builder.length();
        builder.append("识别设备，保护账号使用安全和保证游戏及运营商服务正常运行。\n ");
        int s1 = builder.length();
        builder.append("存储权限：");
        int s2 = builder.length();
        builder.append("读写游戏的相关文件缓存、数据及日志。\n ");
        int i1 = builder.length();
        builder.append("网络权限：");
        int i2 = builder.length();
        builder.append("保证游戏能够连接网络。");
        // Built only after all text is appended, because every span index refers to positions in
        // this final string.
        SpannableString modelSp = new SpannableString(builder);
        modelSp.setSpan(new StyleSpan(Typeface.BOLD), d1, d2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 加粗
        modelSp.setSpan(new StyleSpan(Typeface.BOLD), s1, s2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 加粗
        modelSp.setSpan(new StyleSpan(Typeface.BOLD), i1, i2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 加粗

        // Each click span calls a protected method rather than opening a URL directly, so a
        // subclass can redirect any link by overriding it.
        ClickableSpan clickSpanAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoAgreement();
            }
        };
        ClickableSpan clickSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                gotoPrivacy();
            }
        };
        modelSp.setSpan(clickSpanAgreement, agreementS, agreementE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        modelSp.setSpan(clickSpanPrivacy, privacyS, privacyE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (isShowThirdSDK) {
            ClickableSpan clickSpanSdk = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    gotoSdk();
                }
            };
            modelSp.setSpan(clickSpanSdk, sdkS, sdkE, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // LinkMovementMethod is what passes taps to the ClickableSpans. Without it the titles are
        // styled as links but do nothing.
        txt.setMovementMethod(LinkMovementMethod.getInstance());
        txt.setText(modelSp);

        Button confirmButton = findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Sdk:UserAgreementAgree:", "用户协议true");
                // Stores the same consent value, 1, as the already-agreed path in onCreate, so the
                // next launch skips this screen through isUserAgreement.
                TelvaToUnityWrapper.UserAgreementAgree(UserAgreement.this, 1);
                gotoGame();
                finish();
            }
        });

        Button exitButton = findViewById(R.id.exitButton);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusal asks again. The positive button finishes and calls System.exit(0) to end
                // the whole process. The negative button has a null listener, so it only dismisses
                // the dialog and leaves the agreement screen up.
                new AlertDialog.Builder(UserAgreement.this).setTitle("提示")
                        .setMessage("不同意此协议，我们将无法为您提供服务，并将立刻退出游戏。")
                        .setPositiveButton("不同意并退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ///if don't agree, exit the game
                                Log.i("Sdk:UserAgreementAgree:", "用户协议拒绝");
                                finish();
                                System.exit(0);
                            }
                        }).setNegativeButton("同意", null).show();
            }
        });
    }
}
