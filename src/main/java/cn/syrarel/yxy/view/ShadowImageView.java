/*
 * An ImageView that paints a black-shadowed rectangle behind its image and adds 5 pixels to its
 * measured width and height so the shadow has room.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShadowImageView  extends ImageView{

	private Paint mPaint;
	private Rect mRect;

	public ShadowImageView(Context context) {
		super(context);
		initView();
	}

	public ShadowImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	public ShadowImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}


	private void initView(){
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		// Shadow with a blur radius of 2 and an offset of 1 pixel to the right and 1 pixel down.
		mPaint.setShadowLayer(2, 1, 1, Color.BLACK);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Covers the whole view, the 5 extra pixels included, and is rebuilt on every size change.
		mRect = new Rect(0,0,w,h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawn before super.onDraw so the image paints over the rectangle. This uses mRect as set
		// by onSizeChanged.
		canvas.drawRect(mRect, mPaint);
		super.onDraw(canvas);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Takes the larger of the measured and suggested minimum sizes. For example, a measurement
		// of 100x40 with minimums of 0 becomes 105x45 after the additions below.
		int width = getSuggestedMinimumWidth() < getMeasuredWidth() ? getMeasuredWidth() : getSuggestedMinimumWidth();
		int height = getSuggestedMinimumHeight() < getMeasuredHeight() ? getMeasuredHeight() : getSuggestedMinimumHeight();
		// leave room for the shadow
		width += 5;
		height += 5;
        setMeasuredDimension(width, height);
	}
}
