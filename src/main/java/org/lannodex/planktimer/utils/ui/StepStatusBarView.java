/*
 * Draws a horizontal bar split from left to right into green, blue and red parts in proportion to
 * the counts of its step status. The bar is painted on top of whatever the image view itself
 * draws. Each constructor builds the paints once, and with no status set the three parts are equal
 * thirds.
 */
package org.lannodex.planktimer.utils.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import org.lannodex.planktimer.R;

import model.ExerciseEvent;

public class StepStatusBarView extends ImageView {

    public Paint bluePaint;
    public Paint greenPaint;
    public Paint redPaint;
    /**
     * Stays null until setStepStatus is called; onDraw reads it on every draw.
     */
    public ExerciseEvent.StepStatus stepStatus;

    public StepStatusBarView(Context context) {
        super(context);
        initPaints(context);
    }

    public StepStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public StepStatusBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        greenPaint = new Paint();
        bluePaint = new Paint();
        redPaint = new Paint();

        int greenColor = ContextCompat.getColor(context, R.color.green);
        int blueColor = ContextCompat.getColor(context, R.color.blue);
        int redColor = ContextCompat.getColor(context, R.color.red);

        greenPaint.setColor(greenColor);
        bluePaint.setColor(blueColor);
        redPaint.setColor(redColor);
    }

    public ExerciseEvent.StepStatus getStepStatus() {
        return stepStatus;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw runs first, so the bar is painted over the image content.
        super.onDraw(canvas);

        final long green;
        final long blue;
        final long red;
        if (stepStatus != null) {
            green = stepStatus.getGreen();
            blue = stepStatus.getBlue();
            // Red is the total minus green and blue. For example, green 2, blue 1
            // and total 5 give 2:1:2, which is 2/5, 1/5 and 2/5 of the width.
            red = stepStatus.getTotal() - stepStatus.getGreen() - stepStatus.getBlue();
        } else {
            green = 1;
            blue = 1;
            red = 1;
        }

        // The sum is a float, so the ratios are fractions of the width rather than integer
        // quotients.
        float sum = blue + green + red;
        float gPer = 1.f * green / sum;
        float bPer = 1.f * blue / sum;

        float greenW = gPer * getWidth();
        float blueW = bPer * getWidth();

        canvas.drawRect(0, 0, greenW, getHeight(), greenPaint);
        canvas.drawRect(greenW, 0, greenW + blueW, getHeight(), bluePaint);
        // The red part runs to the full width, so any rounding remainder of the green and blue
        // widths ends up in red.
        canvas.drawRect(greenW + blueW, 0, getWidth(), getHeight(), redPaint);
    }

    public void setStepStatus(final ExerciseEvent.StepStatus stepStatus) {
        this.stepStatus = stepStatus;
    }
}
