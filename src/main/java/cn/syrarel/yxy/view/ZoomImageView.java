/*
 * Lets an ImageView be dragged with one finger and resized with a two-finger pinch by moving its
 * own bounds inside the parent, not by transforming the drawable. onTouchEvent keeps a small state
 * machine in mStatus. A first touch starts a drag, a second pointer far enough away switches to
 * zoom, and any lifted pointer stops both. Drag moves go through setPosition and pinch steps go
 * through setScale.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {

	private final static int STATUS_NONE = 0;
	private final static int STATUS_DRAG = 1;
	private final static int STATUS_ZOOM = 2;
	private final static int STATUS_BIGGER = 3;
	private final static int STATUS_SMALLER = 4;
	private int mStatus = STATUS_NONE;
	private float mAfterLength;
	private float mBeforeLength;
	private int mScreenW, mScreenH, mStartX, mStartY, mStopX, mStopY;
	/**
	 * Fraction of the current width and height added or removed on each side per pinch step; a 200
	 * px wide view grows by (int)(200*0.04) = 8 px per side, to 216 px.
	 */
	private float mScale = 0.04f;
	public ZoomImageView(Context context) {
		super(context);
	}

	public ZoomImageView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public ZoomImageView(Context context, AttributeSet attr, int i) {
		super(context, attr, i);
	}

	public void setSize(int w, int h) {
		mScreenW = w;
		mScreenH = h;
	}

	/**
	 * Distance between the first two pointers, so the event must carry at least two; a 30 px by 40
	 * px offset gives 50.
	 */
	private float touchSpacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mStatus = STATUS_DRAG;
			mStopX = (int) event.getRawX();
			mStopY = (int) event.getRawY();
			mStartX = (int) event.getX();
			mStartY = mStopY - getTop();
			if (event.getPointerCount() == 2) {
				mBeforeLength = touchSpacing(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mStatus == STATUS_DRAG) {
				// The move is applied only while the new left and top stay within 88 and 85 px of
				// the current ones, so large jumps are ignored. The view is placed from the raw
				// position saved at the previous event, then the current one is saved for the next
				// move.
				if ((Math.abs((mStopX - mStartX) - getLeft()) < 88)
						&& (Math.abs((mStopY - mStartY) - getTop()) < 85)) {
					setPosition(mStopX - mStartX, mStopY - mStartY, mStopX + getWidth() - mStartX, mStopY - mStartY
							+ getHeight());
					mStopX = (int) event.getRawX();
					mStopY = (int) event.getRawY();
				}
			} else if (mStatus == STATUS_ZOOM) {
				if(touchSpacing(event)>10)
				{
					mAfterLength=touchSpacing(event);
					float gap=mAfterLength-mBeforeLength;
					// The baseline resets only after a step, so changes of 5 px or less add up
					// over several moves; going from 100 to 108 gives a gap of 8 and one enlarge
					// step.
					if(gap==0)
						break;
					else if(Math.abs(gap)>5)
					{
						if(gap>0)
							setScale(mScale,STATUS_BIGGER);
						else
							setScale(mScale,STATUS_SMALLER);
						mBeforeLength=mAfterLength;
					}
				}
		}
			break;
		case MotionEvent.ACTION_UP:
			mStatus = STATUS_NONE;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			mStatus = STATUS_NONE;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Pointers 10 px apart or closer leave the status unchanged, so zoom never starts from
			// nearly overlapping touches.
			if(touchSpacing(event) > 10f) {  
                mStatus = STATUS_ZOOM;  
                mBeforeLength = touchSpacing(event);  
            }
			break;
		}
		return true;
	}

	private void setScale(float scale,int zoom) {
		if(zoom==STATUS_BIGGER)
		{
			 this.setFrame(this.getLeft() - (int)(this.getWidth() * scale),
					 this.getTop() - (int)(this.getHeight()* scale),
                     this.getRight() + (int)(this.getWidth() * scale),
                     this.getBottom() + (int)(this.getHeight() * scale));
		}
		else if(zoom==STATUS_SMALLER)
		{
			this.setFrame(this.getLeft() + (int)(this.getWidth() * scale),
					this.getTop() + (int)(this.getHeight()* scale),
                    this.getRight() - (int)(this.getWidth() * scale),
                    this.getBottom() - (int)(this.getHeight() * scale));
		}
	}

	private void setPosition(int left, int top, int right, int bottom) {
		layout(left, top, right, bottom);
	}
}
