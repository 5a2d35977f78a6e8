/*
 * Lets the user drag its image: each move shifts the image matrix by the finger's travel since the
 * previous event.
 */
package com.belrelia.sdk.ui.custom.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image the user pans by dragging it, as the seat map is shown.
 */
public class PanImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    private float lastX;
    private float lastY;

    public PanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the MATRIX scale type the view draws using the matrix given to setImageMatrix,
        // which the panning depends on.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on the down event claims the gesture, so the following move
                // events are delivered here.
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Translates by the change since the last event; moving from x 100 to x 130 shifts
                // the image 30 pixels right, and the offsets add up in the matrix.
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                setImageMatrix(matrix);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
