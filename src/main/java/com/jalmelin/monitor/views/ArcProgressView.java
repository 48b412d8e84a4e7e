/*
 * Draws a gauge from a background image with a knob image rotated over it, and turns a value into
 * a knob rotation. The constructor inflates the binding, reads drawables and a starting value from
 * styled attributes, centres the knob and calls setAngle once. setAngle clamps the value, finds
 * the band of the current mode that holds it, and passes that band's bounds and angle offset to
 * a_2.b. It then animates the knob's rotation to 235 degrees plus the result. setMode only stores
 * the mode, so it affects the next setAngle call, not the knob already shown.
 */
package com.jalmelin.monitor.views;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.activity.a_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.motion.b;
import com.jalmelin.monitor.databinding.CustomViewArcProgressBinding;
import com.whzm.monitor.R;

/**
 * 弧形进度条
 */
@SuppressLint("SetTextI18n")
public final class ArcProgressView extends FrameLayout {

    public final CustomViewArcProgressBinding binding;
    public float currentAngle = -1F;

    /**
     * Any value other than 1 or 2 uses the default ten-band scale.
     */
    public int mode = DEFAULT_MODE;

    public static final int DEFAULT_MODE = 0;

    /** The knob's rotation, set on every frame of setAngle's animation. */
    public float progress;

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        CustomViewArcProgressBinding customViewTitleListBinding = CustomViewArcProgressBinding.inflate(layoutInflater, this, true);
        binding = customViewTitleListBinding;
        // 初始化上一次角度值为-1，初始时动画显示时长为0
        currentAngle = -1F;

        // 获取自定义属性值，通过styleable
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.jalmelin.monitor.R$styleable.groupAttrIds);
        String title = typedArray.getString(1); //标题
        // Attribute index 0 is the background image and index 3 the knob; each falls back to a
        // bundled drawable when the attribute is absent.
        Drawable leftImage = typedArray.getDrawable(0);
        if (leftImage == null) {
            leftImage = getContext().getResources().getDrawable(R.drawable.icon_test_net_bg);
        }
        Drawable rightImage = typedArray.getDrawable(3);
        if (rightImage == null) {
            rightImage = getContext().getResources().getDrawable(R.drawable.icon_test_net_indicator);
        }
        // Defaults to 0 when the attribute is unset.
        float progress = typedArray.getFloat(5, 0F); //当前进度值

        binding.leftImage.setBackground(leftImage); // 设置背景图片
        View ivCircleKnob = binding.rightImage;
        ivCircleKnob.setBackground(rightImage);
        // Constraining all four edges to the parent centres the knob, and rotation pivots about a
        // view's centre by default, so the knob turns about the gauge's middle.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
        );

        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;

        // 应用布局参数到指示器视图
        ivCircleKnob.setLayoutParams(layoutParams);

        // Runs while mode is still DEFAULT_MODE, because setMode can only be called after
        // construction. A view that uses mode 1 or 2 needs another setAngle call after setMode.
        setAngle(progress); // 设置初始角度

        // Recycled only after every attribute it needs has been read.
        typedArray.recycle();
    }

    /**
     * 设置指定当前角度,根据进度换算角度
     *
     * @param angle 当前进度值（限制在0-100，模式2为0-1000）。
     */
    public final void setAngle(float angle) {

        // Input is clamped to 0 to 100 (to 1000 in mode 2) before a band is chosen.
        float maxValue = mode == 2 ? 1000.0F : 100.0F;
        // For example, 150 becomes 100 in mode 0 or 1 and -3 becomes 0, so the last branch of each
        // mode covers the top of the range.
        if (angle <= 0.0F) {
            angle = 0.0F;
        } else if (angle >= maxValue) {
            angle = maxValue;
        }
        // 默认模式下每段圆弧对应的角度
        float segmentAngle = 210F / 10F;

        float arcAngle = 0F;
        // Branches are tested in order with inclusive bounds, so a boundary value goes to the
        // earlier band. For example, 5 in the default mode matches 2 to 5 and passes start 2,
        // width 3 and offset 4 * 21 = 84. Band offsets step by 21 degrees in the default mode (ten
        // bands, 210 in all), by 33.75 in mode 1 and by 32.75 in mode 2 (eight bands each).
        switch (mode) {
            case 2: // 模式2：每段32.75度
                // Mode 2 bands widen from 5 up to 300 units while keeping the same angle step. For
                // example, 300 falls in the 250 to 500 band, with offset 5 * 32.75 = 163.75.
                if (0 <= angle && angle <= 5) { // 第0段，占5
                    arcAngle = a_2.b(angle, 0.0F, 32.75F, 5.0F, 0 * 32.75F);
                } else if (5 <= angle && angle <= 10) { // 第1段，占5
                    arcAngle = a_2.b(angle, 5.0F, 32.75F, 5.0F, 1 * 32.75F);
                } else if (10 <= angle && angle <= 50) { // 第2段，占40
                    arcAngle = a_2.b(angle, 10.0F, 32.75F, 40.0F, 2 * 32.75F);
                } else if (50 <= angle && angle <= 100) { // 第3段，占50
                    arcAngle = a_2.b(angle, 50.0F, 32.75F, 50.0F, 3 * 32.75F);
                } else if (100 <= angle && angle <= 250) { // 第4段，占150
                    arcAngle = a_2.b(angle, 100.0F, 32.75F, 150.0F, 4 * 32.75F);
                } else if (250 <= angle && angle <= 500) { // 第5段，占250
                    arcAngle = a_2.b(angle, 250.0F, 32.75F, 250.0F, 5 * 32.75F);
                } else if (500 <= angle && angle <= 700) { // 第6段，占200
                    arcAngle = a_2.b(angle, 500.0F, 32.75F, 200.0F, 6 * 32.75F);
                } else { // 第7段，占300
                    arcAngle = a_2.b(angle, 700.0F, 32.75F, 300.0F, 7 * 32.75F);
                }
                break;
            case 1: // 模式1：每段33.75度
                // Seven bands of 12 cover 0 to 84, and the last band takes 84 to 100. For example,
                // 30 passes start 24 and offset 2 * 33.75 = 67.5.
                if (0 <= angle && angle <= 12) { // 第0段，占12，以下除最后一段均占12
                    arcAngle = a_2.b(angle, 0.0F, 33.75F, 12.0F, 0 * 33.75F);
                } else if (12 <= angle && angle <= 24) {
                    arcAngle = a_2.b(angle, 12.0F, 33.75F, 12.0F, 1 * 33.75F);
                } else if (24 <= angle && angle <= 36) {
                    arcAngle = a_2.b(angle, 24.0F, 33.75F, 12.0F, 2 * 33.75F);
                } else if (36 <= angle && angle <= 48) {
                    arcAngle = a_2.b(angle, 36.0F, 33.75F, 12.0F, 3 * 33.75F);
                } else if (48 <= angle && angle <= 60) {
                    arcAngle = a_2.b(angle, 48.0F, 33.75F, 12.0F, 4 * 33.75F);
                } else if (60 <= angle && angle <= 72) {
                    arcAngle = a_2.b(angle, 60.0F, 33.75F, 12.0F, 5 * 33.75F);
                } else if (72 <= angle && angle <= 84) {
                    arcAngle = a_2.b(angle, 72.0F, 33.75F, 12.0F, 6 * 33.75F);
                } else { // 第7段，占16
                    arcAngle = a_2.b(angle, 84.0F, 33.75F, 16.0F, 7 * 33.75F);
                }
                break;
            default: // 默认模式：共十段
                // The float is widened to double for these comparisons, and 0.2F is slightly above
                // the double 0.2. So a value of exactly 0.2F misses this band and lands in the
                // second one.
                if (0 <= angle && angle <= 0.2) { // 第0段，占0.2
                    arcAngle = a_2.b(angle, 0.0F, segmentAngle, 0.2F, 0 * segmentAngle);
                } else if (0.2 <= angle && angle <= 0.5) { // 第1段，占0.3
                    arcAngle = a_2.b(angle, 0.2F, segmentAngle, 0.3F, 1 * segmentAngle);
                } else if (0.5 <= angle && angle <= 1) { // 第2段，占0.5
                    arcAngle = a_2.b(angle, 0.5F, segmentAngle, 0.5F, 2 * segmentAngle);
                } else if (1 <= angle && angle <= 2) { // 第3段，占1
                    arcAngle = a_2.b(angle, 1.0F, segmentAngle, 1.0F, 3 * segmentAngle);
                } else if (2 <= angle && angle <= 5) { // 第4段，占3
                    arcAngle = a_2.b(angle, 2.0F, segmentAngle, 3.0F, 4 * segmentAngle);
                } else if (5 <= angle && angle <= 10) { // 第5段，占5
                    arcAngle = a_2.b(angle, 5.0F, segmentAngle, 5.0F, 5 * segmentAngle);
                } else if (10 <= angle && angle <= 20) { // 第6段，占10
                    arcAngle = a_2.b(angle, 10.0F, segmentAngle, 10.0F, 6 * segmentAngle);
                } else if (20 <= angle && angle <= 40) { // 第7段，占20
                    arcAngle = a_2.b(angle, 20.0F, segmentAngle, 20.0F, 7 * segmentAngle);
                } else if (40 <= angle && angle <= 60) { // 第8段，占20
                    arcAngle = a_2.b(angle, 40.0F, segmentAngle, 20.0F, 8 * segmentAngle);
                } else { // 第9段，占40
                    arcAngle = a_2.b(angle, 60.0F, segmentAngle, 40.0F, 9 * segmentAngle);
                }
                break;
        }

        // 停止之前的动画
        Animation animation = binding.rightImage.getAnimation();
        // Stops any view Animation still attached to the knob before the new rotation starts.
        if (animation != null) {
            animation.cancel();
        }
        // 从上一次角度到此次角度平滑显示动画效果
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.rightImage, "rotation", currentAngle,
                235 + arcAngle); // 起始角度为上次角度，最终角度为此次角度加起始偏移235度
        // While currentAngle is -1 the duration is 0 and the knob jumps straight to its target;
        // otherwise it turns over 500 ms from currentAngle.
        objectAnimator.setDuration(currentAngle == -1F ? 0 : 500L); // 首次设置时不播放动画
        // The update listener is built with this view and code 2, and the animator calls it on
        // every frame.
        objectAnimator.addUpdateListener(new b(this, 2));
        objectAnimator.start();
    }

    public final void setMode(int mode) {
        // Stored without redrawing; call setAngle afterwards to apply it.
        this.mode = mode;
    }
}
