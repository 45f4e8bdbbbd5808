/*
 * Computes a back-ease-out curve for a property animator: the value moves from start to end,
 * overshoots the end slightly and settles back onto it.
 */
package cn.syrarel.yxy.view.pop;

import android.animation.TypeEvaluator;

public class KickBackAnimator implements TypeEvaluator<Float> {
    private final float s = 1.70158f;
    float mDuration = 0f;

    public void setDuration(float duration) {
        this.mDuration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        float t = mDuration * fraction;
        float b = startValue;
        float c = endValue - startValue;
        float d = mDuration;
        return calculate(t, b, c, d);
    }

    /**
     * t 已过去的时间
     * b 初始值
     * c 总共的变换值
     * d 总共的时间
     */
    public Float calculate(float t, float b, float c, float d) {
        // Because t is fraction times d, t / d equals the fraction, and d must not be 0. At
        // fraction 0, t becomes -1, and (-1)(-1)(-(s+1)+s)+1 = 0, giving b. At fraction 1, t
        // becomes 0, giving c + b, the end value.
        return c * ((t = t / d - 1) * t * ((s + 1) * t + s) + 1) + b;
    }
}
