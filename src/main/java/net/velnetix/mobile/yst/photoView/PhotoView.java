package net.velnetix.mobile.yst.photoView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * 可缩放、拖动、甩动的图片：图片先居中适应视图，双指缩放在 1 到 3 倍之间，放大后可拖动，
 * 拖到图片边缘时把横向滑动让给父容器（如 ViewPager）。
 */
public class PhotoView extends ImageView implements GestureCallback {

    private static final float MAX_SCALE = 3f;
    private static final int EDGE_NONE = 0, EDGE_LEFT = 1, EDGE_RIGHT = 2, EDGE_BOTH = 3;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private final ScaleTouchDetector detector;
    private final OverScroller scroller;
    private int scrollEdge = EDGE_BOTH;
    private int flingX, flingY;
    private final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();
                suppMatrix.postTranslate(flingX - x, flingY - y);
                checkAndApply();
                flingX = x;
                flingY = y;
                postOnAnimation(this);
            }
        }
    };

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        detector = new ScaleTouchDetector(context);
        detector.setGestureCallback(this);
        scroller = new OverScroller(context);
        updateBaseMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // 父类构造时也会调用，此时字段尚未初始化
        if (baseMatrix != null) {
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    /** 图片居中适应视图，并清除用户的缩放与位移 */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        suppMatrix.reset();
        baseMatrix.reset();
        if (d != null && getWidth() > 0 && getHeight() > 0
                && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        checkAndApply();
    }

    private float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** 当前图片在视图中的区域，没有图片时为 null */
    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /** 把图片限制在视图内（比视图小时居中），再应用到视图 */
    private void checkAndApply() {
        RectF r = getDisplayRect();
        if (r != null) {
            float dx = 0, dy = 0;
            int w = getWidth(), h = getHeight();
            if (r.height() <= h) {
                dy = (h - r.height()) / 2 - r.top;
            } else if (r.top > 0) {
                dy = -r.top;
            } else if (r.bottom < h) {
                dy = h - r.bottom;
            }
            if (r.width() <= w) {
                dx = (w - r.width()) / 2 - r.left;
                scrollEdge = EDGE_BOTH;
            } else if (r.left >= 0) {
                dx = -r.left;
                scrollEdge = EDGE_LEFT;
            } else if (r.right <= w) {
                dx = w - r.right;
                scrollEdge = EDGE_RIGHT;
            } else {
                scrollEdge = EDGE_NONE;
            }
            suppMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return detector.onTouchEvent(event);
    }

    @Override
    public void onDrag(float dx, float dy) {
        if (detector.isScaleInProgress()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        checkAndApply();
        ViewParent parent = getParent();
        // 已到边缘且继续往外拖时交给父容器翻页
        if (parent != null && (scrollEdge == EDGE_BOTH
                || (scrollEdge == EDGE_LEFT && dx >= 1f)
                || (scrollEdge == EDGE_RIGHT && dx <= -1f))) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * scaleFactor));
        float factor = target / scale;
        suppMatrix.postScale(factor, factor, focusX, focusY);
        checkAndApply();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        RectF r = getDisplayRect();
        if (r == null) {
            return;
        }
        int w = getWidth(), h = getHeight();
        flingX = Math.round(-r.left);
        flingY = Math.round(-r.top);
        int minX = flingX, maxX = flingX, minY = flingY, maxY = flingY;
        if (r.width() > w) {
            minX = 0;
            maxX = Math.round(r.width() - w);
        }
        if (r.height() > h) {
            minY = 0;
            maxY = Math.round(r.height() - h);
        }
        if (minX == maxX && minY == maxY) {
            return;
        }
        scroller.fling(flingX, flingY, Math.round(velocityX), Math.round(velocityY), minX, maxX, minY, maxY);
        postOnAnimation(flingRunnable);
    }
}
