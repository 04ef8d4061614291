/*
 * Draws one fixed-size calendar header cell: a white rectangle inset by one pixel, with the
 * weekday name from WeekHelper centred in blue, bold, anti-aliased text.
 */
package net.velnetix.mobile.yst.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

public class WeekdayView extends View {
    
    private Paint paint = new Paint();
    private RectF bounds = new RectF();
    private int weekIndex = -1;
    
    public WeekdayView(Context context, int width, int height) {
        super(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        setLayoutParams(params);
    }
    
    private void drawLabel(Canvas canvas) {
        paint.setColor(Color.WHITE);
        canvas.drawRect(bounds, paint);
        paint.setTypeface(null);
        paint.setTextSize(25);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setColor(CalendarActivity.blueColor);
        String name = WeekHelper.getWeekName(weekIndex);
        float textWidth = paint.measureText(name);
        // Centres by halving with shifts: a 100-pixel cell and 40-pixel text give x = left + 50 -
        // 20 = left + 30.
        float x = bounds.left + (((int) bounds.width()) >> 1) - (((int) textWidth) >> 1);
        // Puts the text's bottom half the spare height above the view's bottom; height 60 and text
        // height 30 give 45, and subtracting the font's bottom metric makes that a baseline.
        int textHeight = (getHeight() - (getHeight() - getTextHeight()) / 2);
        float y = textHeight - paint.getFontMetrics().bottom;
        canvas.drawText(name, (int) x, (int) y, paint);
    }
    
    private int getTextHeight() {
        return (int) (-paint.ascent() + paint.descent());
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(0, 0, getWidth(), getHeight());
        bounds.inset(1, 1);
        drawLabel(canvas);
    }

    /**
     * Only stores the index, which takes effect on the next onDraw.
     */
    public void setData(int weekIndex2) {
        weekIndex = weekIndex2;
    }
}
