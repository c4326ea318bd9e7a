/*
 * Shows the SDK's dialogs on one Robolectric activity and checks what they display and what their
 * buttons, the back key and show/dismiss do. The last test also measures the download ring view,
 * whose width comes from its density-scaled sizes while its height is left as given.
 */
package com.telvato.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telvato.dialog.CakeResolveDialog;
import com.telvato.dialog.CakeShowDialog;
import com.telvato.dialog.LoadDialog;
import com.telvato.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * JUnit 4 makes a new test-class instance for each test method, so each test gets its own
     * activity. The finish set off in showDialogMayFinishItsActivity therefore never reaches the
     * other tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Looks the view up inside the dialog and casts it to TextView. A wrong id gives null, which
     * fails the test with an exception rather than an assertion. It is called only after show()
     * throughout.
     */
    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void resolveDialogRunsItsListenersAndIgnoresBack() {
        List<String> clicks = new ArrayList<>();
        CakeResolveDialog dialog = new CakeResolveDialog(activity, "Update now?", () -> clicks.add("ok"), () -> clicks.add("cancel"));
        dialog.show();
        assertEquals("Update now?", text(dialog, R.id.tv_msg));
        assertEquals("取消", text(dialog, R.id.btn_cancle));
        assertEquals("确定", text(dialog, R.id.btn_ok));
        // A back press leaves this dialog open; only its two buttons dismiss it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());

        // The same instance is shown again, so the listener list ends with one entry per click, in
        // click order.
        dialog.show();
        dialog.findViewById(R.id.btn_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("ok", "cancel"), clicks);
    }

    @Test
    public void showDialogMayFinishItsActivity() {
        CakeShowDialog keep = new CakeShowDialog(activity, "Saved");
        keep.show();
        assertEquals("Saved", text(keep, R.id.tv_msg));
        keep.findViewById(R.id.btn_ok).performClick();
        assertFalse(keep.isShowing());
        // Ok on a dialog made without the flag only dismisses it. The three-argument constructor
        // given true also finishes the host activity.
        assertFalse(activity.isFinishing());

        CakeShowDialog finish = new CakeShowDialog(activity, "Bye", true);
        finish.show();
        finish.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadDialogFallsBackToTheLoadingText() {
        LoadDialog plain = new LoadDialog(activity);
        plain.show();
        // With no message given, the label shows the R.string.loading text.
        assertEquals(activity.getString(R.string.loading), text(plain, R.id.tv_load_dialog));
        LoadDialog given = new LoadDialog(activity, "Signing in");
        given.show();
        assertEquals("Signing in", text(given, R.id.tv_load_dialog));
    }

    @Test
    public void downloadDialogShowsProgressAndRingSize() {
        DownloadCircleDialog dialog = new DownloadCircleDialog(activity);
        dialog.show();
        dialog.setMsg("Downloading");
        dialog.setProgress(42);
        assertEquals("Downloading", text(dialog, R.id.tv_msg));
        // DownloadCircleDialog and its circleView field sit in this package, so the progress value
        // can be read directly and compared exactly.
        assertEquals(42f, dialog.circleView.progress, 0f);

        DownloadCircleView view = new DownloadCircleView(activity);
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        // The width spec is UNSPECIFIED with size 0 and the height spec is EXACTLY 300, so the
        // view picks its own width and must keep 300 as its height.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // Both dp sizes are rounded to pixels first, and the sum is truncated at the end. At
        // density 1 this gives 2 × (80 + 12 × 1.3) = 2 × 95.6 = 191.2, so 191.
        assertEquals((int) (2 * (Math.round(80 * density) + Math.round(12 * density) * 1.3f)), view.getMeasuredWidth());
        assertEquals(300, view.getMeasuredHeight());
    }
}
