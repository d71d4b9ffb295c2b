/*
 * Draws a grey disc, optionally overlaid by a blue band clipped to the lower share of the disc
 * given by the percentage, plus two centred lines of text. Setters store state and call invalidate
 * so onDraw repaints; setDiameter also requests layout because onMeasure reads it. setPercentage
 * rewrites the caption, so a caption set before it is replaced.
 */
package velrato.android.common.structure.presentation.widget.percentagecircle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circle that fills from the bottom up to a percentage ("fluid"), with a text and a smaller
 * caption at its centre.
 */
public class PercentageCircle extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fluidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint captionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int diameter;
    private int percentage;
    private boolean showFluid;
    private String text = "";
    private String caption = "";

    public PercentageCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(0xFFE0E0E0);
        fluidPaint.setColor(0xFF4A90E2);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(48f);
        captionPaint.setColor(Color.DKGRAY);
        captionPaint.setTextAlign(Paint.Align.CENTER);
        captionPaint.setTextSize(28f);
    }

    public void setDiameter(int diameter) {
        // Negative values become 0, which makes onMeasure fall back to normal measuring.
        this.diameter = Math.max(0, diameter);
        requestLayout();
        invalidate();
    }

    /** Clamped to 0..100. */
    public void setPercentage(int percentage) {
        this.percentage = Math.max(0, Math.min(100, percentage));
        // The caption follows the clamped value, e.g. 150 gives 100 and the caption "100 %";
        // setCaption also triggers the redraw.
        setCaption(this.percentage + " %");
    }

    public int getPercentage() {
        return percentage;
    }

    public void setShowFluid(boolean showFluid) {
        this.showFluid = showFluid;
        invalidate();
    }

    public void setText(String text) {
        this.text = text != null ? text : "";
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setCaption(String caption) {
        this.caption = caption != null ? caption : "";
        invalidate();
    }

    public String getCaption() {
        return caption;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (diameter > 0) {
            setMeasuredDimension(diameter, diameter);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius uses the smaller side, so in a non-square view the circle fits and stays
        // centred.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        if (showFluid && percentage > 0) {
            canvas.save();
            // The clip keeps the band from the circle's bottom up by the percentage of its
            // diameter: with radius 100, cy 100 and 25 %, the top edge is 100 + 100 - 50 = 150, so
            // only the lowest quarter is painted.
            canvas.clipRect(0f, cy + radius - 2f * radius * percentage / 100f, getWidth(), cy + radius);
            canvas.drawCircle(cx, cy, radius, fluidPaint);
            canvas.restore();
        }
        canvas.drawText(text, cx, cy, textPaint);
        canvas.drawText(caption, cx, cy + captionPaint.getTextSize() * 1.5f, captionPaint);
    }
}
