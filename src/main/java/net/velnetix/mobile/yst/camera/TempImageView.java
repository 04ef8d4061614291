package net.velnetix.mobile.yst.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * 拍照后短暂显示快照的图片：播放动画后隐藏，若处于激活状态则通知监听者预览已就绪。
 */
public class TempImageView extends ImageView implements Animation.AnimationListener {

    private CaptureListener listener;
    private boolean active;
    private Bitmap bitmap;

    public TempImageView(Context context) {
        super(context);
    }

    public TempImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(CaptureListener listener) {
        this.listener = listener;
    }

    /** 激活时，下一次动画结束会回调 onPreviewReady */
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
    }

    /** 显示并播放指定的动画资源 */
    public void playAnimation(int animResId) {
        setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), animResId);
        animation.setAnimationListener(this);
        startAnimation(animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        setVisibility(View.GONE);
        if (active) {
            active = false;
            if (listener != null) {
                listener.onPreviewReady(bitmap);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
