/*
 * A TextView that remembers the last resource id passed to setBackgroundResource so callers can
 * read it back with getBackgroundID.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TestTextView extends TextView{

	private int mBackgroundID;
	private boolean mSelected;

    public TestTextView(Context context) {
        super(context);
    }

    public TestTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TestTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setBackgroundResource(int mBackgroundResid) {
        super.setBackgroundResource(mBackgroundResid);
        // Recorded after the super call. It stays 0 until the first call, and backgrounds set any
        // other way do not change it.
        mBackgroundID = mBackgroundResid;
    }

    public int getBackgroundID() {
        return mBackgroundID;
    }
}
