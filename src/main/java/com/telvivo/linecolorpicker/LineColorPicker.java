/*
 * Draws the colors array as equal-width cells across the view and tracks one selected colour by
 * value. A touch maps its x position to a cell; choosing a different colour redraws the view and
 * notifies the listener.
 */
package com.telvivo.linecolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of colour cells; the selected one stands full height, the others leave a margin. A touch
 * selects the cell under it.
 */
public class LineColorPicker extends View {
    private final Paint paint = new Paint();
    private int[] colors = new int[0];
    private int selectedColor;
    private OnColorChangedListener listener;

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view 900 pixels wide with nine colours gives 100-pixel cells.
        float cell = (float) getWidth() / colors.length;
        float margin = getHeight() / 5f;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Selection is matched by colour value, so every cell holding the selected colour
            // stands full height.
            float inset = colors[i] == selectedColor ? 0 : margin;
            canvas.drawRect(i * cell, inset, (i + 1) * cell, getHeight() - inset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Guards the division below; an empty palette or an unmeasured view ignores the touch.
        if (colors.length == 0 || getWidth() == 0) {
            return false;
        }
        int index = (int) (event.getX() * colors.length / getWidth());
        // Clamping keeps touches at or past the edges on the first or last cell: x of 900 in a
        // 900-pixel view gives index 9, clamped to 8.
        int color = colors[Math.max(0, Math.min(colors.length - 1, index))];
        // Touching the already selected colour neither redraws nor notifies.
        if (color != selectedColor) {
            setSelectedColor(color);
            if (listener != null) {
                listener.onColorChanged(color);
            }
        }
        return true;
    }
}
