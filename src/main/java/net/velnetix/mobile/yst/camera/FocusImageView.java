package net.velnetix.mobile.yst.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 对焦框：在触摸点显示方框，对焦中为白色，成功为绿色，失败为红色，随后自动隐藏。
 */
public class FocusImageView extends ImageView {

    private static final int STATE_FOCUSING = 0, STATE_SUCCESS = 1, STATE_FAILED = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = STATE_FOCUSING;

    public FocusImageView(Context context) {
        this(context, null);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /** 在 point（父视图坐标）处显示对焦框，3.5 秒内没有结果则隐藏 */
    public void startFocus(Point point) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
            int size = lp.width > 0 ? lp.width
                    : (int) (60 * getResources().getDisplayMetrics().density);
            lp.width = size;
            lp.height = size;
            lp.leftMargin = point.x - size / 2;
            lp.topMargin = point.y - size / 2;
            if (lp instanceof RelativeLayout.LayoutParams) {
                // 按边距定位，去掉居中规则
                ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                ((RelativeLayout.LayoutParams) lp).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
            setLayoutParams(lp);
        }
        state = STATE_FOCUSING;
        setVisibility(View.VISIBLE);
        invalidate();
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new HideFocusViewTaskOne(this), 3500);
    }

    public void onFocusSuccess() {
        state = STATE_SUCCESS;
        invalidate();
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new HideFocusViewTaskTwo(this), 1000);
    }

    public void onFocusFailed() {
        state = STATE_FAILED;
        invalidate();
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new HideFocusViewTaskThree(this), 1000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(state == STATE_SUCCESS ? Color.GREEN : state == STATE_FAILED ? Color.RED : Color.WHITE);
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
