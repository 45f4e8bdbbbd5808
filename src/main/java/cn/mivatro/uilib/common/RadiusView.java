/*
 * Abstract frame layout that lets subclasses build their content in setupView. It reads corner
 * radii, a border width and color, and a background color from XML. When drawing, it fills its
 * whole canvas with that background color.
 */
package cn.mivatro.uilib.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.mivatro.uilib.R;

/**
 * 类说明：
 * 读取圆角属性，并给布局绘制背景颜色
 *
 */
public abstract class RadiusView extends FrameLayout {

    private float rect_adius;
    private float rect_adius_top_left;
    private float rect_adius_top_right;
    private float rect_adius_bottom_left;
    private float rect_adius_bottom_right;
    private float rect_adius_width;
    private int rect_adius_color;
    private int rect_background;


    public RadiusView(Context context) {
        this(context, null);
    }

    public RadiusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw unless told otherwise, and onDraw paints the background color.
        setWillNotDraw(false);
        // setupView runs inside this constructor, before the attributes are read and before any
        // subclass field initializers, so subclass code there cannot rely on either.
        setupView();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.radius_rangle, defStyleAttr, 0);
            // Each value falls back to -1 when its attribute is absent.
            rect_adius = typedArray.getDimension(R.styleable.radius_rangle_radius, -1);
            rect_adius_top_left = typedArray.getDimension(R.styleable.radius_rangle_radius_top_left, -1);
            rect_adius_top_right = typedArray.getDimension(R.styleable.radius_rangle_radius_top_right, -1);
            rect_adius_bottom_left = typedArray.getDimension(R.styleable.radius_rangle_radius_bottom_left, -1);
            rect_adius_bottom_right = typedArray.getDimension(R.styleable.radius_rangle_radius_bottom_right, -1);
            rect_adius_width = typedArray.getDimension(R.styleable.radius_rangle_radiusWidth, -1);
            rect_adius_color = typedArray.getColor(R.styleable.radius_rangle_radiusColor, -1);
            rect_background = typedArray.getColor(R.styleable.radius_rangle_backgroundColor, -1);
            typedArray.recycle();
        }

    }

    public abstract void setupView();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A value of -1 means there is no background attribute. With no attrs at all, the field
        // stays 0, a fully transparent color, so drawColor leaves the canvas visibly unchanged.
        if (rect_background != -1)
            canvas.drawColor(rect_background);//绘制背景颜色
    }
}
