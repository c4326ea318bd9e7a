/*
 * Draws a circular progress indicator: a gray full ring, a colored arc swept clockwise from the
 * top in proportion to progress over maxProgress, and a filled dot at the arc's end labelled with
 * a whole-number percentage. All sizes are fixed dp values converted to pixels when the fields are
 * initialized. onMeasure uses these sizes to ask for a box just large enough for the ring plus the
 * dot when it is not given an exact size. setProgress stores the value and schedules a redraw.
 */
package com.telvato.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telvato.utils.DpPxUtils;

public class DownloadCircleView extends View {

    /**
     * Field initializers run before each constructor calls initPaints, so these pixel sizes are
     * ready for the stroke widths and text size.
     */
    int radius = DpPxUtils.dp2px(80);
    int strokeWidth = DpPxUtils.dp2px(2);
    float dotRadius = DpPxUtils.dp2px(12);

    Paint bgPaint;
    Paint progressPaint;
    Paint dotPaint;
    Paint textPaint;

    float maxProgress = 100;
    float progress = 0;

    Context context;
    public DownloadCircleView(Context context) {
        super(context);
        initPaints(context);
    }

    public DownloadCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public DownloadCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context){
        int color = Color.parseColor("#FF5836");
        this.context = context;

        bgPaint = new Paint();
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.GRAY);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(color);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint();
        dotPaint.setColor(color);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        // Text size equals dotRadius, so the label fits inside the dot, which is drawn at 1.3
        // times that radius.
        textPaint.setTextSize(dotRadius);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both axes use half the width, so the ring sits as far from the top as from the left.
        int center = getWidth()/2;
        canvas.drawCircle(center, center, radius, bgPaint);
        RectF rectF = new RectF();
        rectF.left = rectF.top = center - radius;
        rectF.bottom = rectF.right = center + radius;
        // Example: progress 25 of 100 gives a 90-degree sweep. Starting at -90, which is twelve
        // o'clock, the arc ends at three o'clock.
        float sweepAngle = progress / maxProgress * 360;
        canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);
        // Converts the arc's end angle to radians to place the dot. For 25 percent the angle is 0,
        // so the dot sits at (center + radius, center).
        double angle = (sweepAngle - 90) * 3.14/ 180;
        double x = center + radius * Math.cos(angle);
        double y = center + radius * Math.sin(angle);
        canvas.drawCircle((float) x, (float) y,dotRadius * 1.3f,  dotPaint);
        // The cast truncates, so a progress of 42.7 is labelled 42%.
        String text = ((int)progress) +"%";
        float textWidth = textPaint.measureText(text);
        // Shifting left by half the measured width centers the label horizontally on the dot.
        // Dropping the baseline by about half the text size centers it roughly vertically.
        canvas.drawText(text, (float) x - textWidth /2, (float) y + dotRadius / 2 - strokeWidth/2, textPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defW = 0;
        int defH = 0;
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY) {
            // Without an exact size the view asks for its diameter plus the dot on the ring, drawn
            // 1.3 times dotRadius: an 80dp radius and 12dp dotRadius give 191.2dp.
            defW = (int) (2 * (radius + dotRadius * 1.3f));
        } else {
            defW = widthSpecSize;
        }
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            defH = (int) (2 * (radius + dotRadius * 1.3f));
        } else {
            defH = heightSpecSize;
        }
        setMeasuredDimension(defW, defH);
    }

    public void setProgress(float progress){
        this.progress = progress;
        // postInvalidate lets callers update progress from a worker thread, and the redraw then
        // runs on the UI thread.
        postInvalidate();
    }

}
