/*
 * Header bar inflated from a layout, with a title, back button, right image button, text button,
 * sync and clear buttons, and a store toggle for a Question. Each setter makes its control visible
 * and attaches the caller's listener. Controls never configured keep the visibility the layout
 * gives them, except the right image button, which starts invisible. The store toggle flips the
 * question's stored flag on each tap and shows a toast, and the context is cast to Activity for
 * that toast and for the default back action.
 */
package cn.syrarel.yxy.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.syrarel.yxy.R;
import cn.syrarel.yxy.model.Question;
import cn.syrarel.yxy.util.StringUtil;
import cn.syrarel.yxy.widget.MyToast;

import java.util.HashMap;

import services.core.Session;

public class GenericHeaderView extends RelativeLayout {
    Context mContext;
    TextView mTitle;
    private ImageButton mLeftButton;
    private ImageButton mRightButton;
    private ImageButton mSyncButton;
    private ImageButton mClearButton;
    private Button mButton1;
    private ImageView mStoreImageView;
    /**
     * Question behind the store toggle; until showStoreImageView sets it, taps on the toggle do
     * nothing.
     */
    private Question mQuestion;
    public GenericHeaderView(Context context) {
        super(context);
        mContext=context;
        createViews();
    }

    public GenericHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        createViews();
    }

    public void setTitle(String title){
        mTitle.setText(title);
    }

    public void setTitle(int titleId){
        mTitle.setText(titleId);
    }

    /**
     * A stored question gets question_store_normal and any other gets question_store_focus, the
     * same mapping the click handler applies after flipping.
     */
    public void showStoreImageView(Question question){
        mStoreImageView.setVisibility(VISIBLE);
        mQuestion = question;
        if(question.isStore()){
            mStoreImageView.setBackgroundResource(R.drawable
                    .question_store_normal);
        }else{
            mStoreImageView.setBackgroundResource(R.drawable
                    .question_store_focus);
        }
    }

    /**
     * With no listener given, the button finishes the hosting activity; otherwise only the first
     * listener is used and any others are ignored.
     */
    public void showBackButton(OnClickListener... listener){
        mLeftButton.setVisibility(VISIBLE);
        if(listener == null || listener.length == 0) {
            mLeftButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((Activity) mContext).finish();
                }
            });
        }else{
            mLeftButton.setOnClickListener(listener[0]);
        }
    }

    public void setRightButton(int resId, OnClickListener listener){
        mRightButton.setVisibility(VISIBLE);
        mRightButton.setImageResource(resId);
        mRightButton.setOnClickListener(listener);
    }

    public void setOnSyncClick(OnClickListener listener){
        mSyncButton.setVisibility(VISIBLE);
        mSyncButton.setOnClickListener(listener);
    }

    public void setOnClearClick(OnClickListener listener){
        mClearButton.setVisibility(VISIBLE);
        mClearButton.setOnClickListener(listener);
    }

    public void startSyncAnimation(boolean start){
        if(start) {
            // The pivot comes from the button's size at call time. For example, a 48 by 48 pixel
            // button turns about (24, 24); before layout both are 0 and it spins around its
            // corner.
            float x = mSyncButton.getWidth() / 2.0f;
            float y = mSyncButton.getHeight() / 2.0f;
            RotateAnimation animation = new RotateAnimation(0, 360, x, y);
            // One full turn per second at constant speed.
            animation.setDuration(1000);
            // Repeats forever until startSyncAnimation(false).
            animation.setRepeatCount(Animation.INFINITE);

            animation.setInterpolator(new LinearInterpolator());

            mSyncButton.startAnimation(animation);
        }else{
            mSyncButton.clearAnimation();
        }
    }

    private void createViews(){
        LayoutInflater inflater =(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.genericheaderview, this);

        mLeftButton = (ImageButton)findViewById(R.id.header_left_button);
        mStoreImageView = (ImageView)findViewById(R.id.store_imageview);
        mSyncButton = (ImageButton)findViewById(R.id.header_right_button_sync);
        mClearButton = (ImageButton)findViewById(R.id.header_right_button_clear);
        mButton1 = (Button) findViewById(R.id.button1);

        // Each tap shows a toast, swaps the image to match the new state, and then flips the
        // question's stored flag.
        mStoreImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick (View view) {
                if(mQuestion == null){
                    return;
                }
                if(mQuestion.isStore()){
                    MyToast.show((Activity)mContext,R.string.operation_cancel_collect);
                    mStoreImageView.setBackgroundResource(R.drawable.question_store_focus);
                }else{
                    MyToast.show((Activity)mContext,R.string.hint_collect_success);
                    mStoreImageView.setBackgroundResource(R.drawable
                            .question_store_normal);
                    HashMap<String, String>map= new HashMap<String, String>();
                    map.put("userId", "" + Session.session().getAccount().getUserID());
                    map.put("questionId", "" + mQuestion.getQuestionID());
                }
                mQuestion.setStore(!mQuestion.isStore());
            }
        });
        mRightButton = (ImageButton)findViewById(R.id.header_right_button);

        // Stays hidden until setRightButton is called.
        mRightButton.setVisibility(View.INVISIBLE);
        mTitle = (TextView)findViewById(R.id.header_title_textview);
    }

    public ImageButton leftButton(){
        return mLeftButton;
    }

    public Button rightButton () {
        return mButton1;
    }

    @Override
    public void setBackgroundColor(int color){
        // Colours the first child, the root of the inflated header layout, instead of this view's
        // own background.
        getChildAt(0).setBackgroundColor(color);
    }

    public TextView mTitle(){
        return mTitle;
    }
    /**
     * Text that StringUtil.valid rejects hides the text button; accepted text shows the button
     * with that label.
     */
    public void setRightButtonText (String text) {
        if(!StringUtil.valid(text))
            mButton1.setVisibility(GONE);
        else {
            mButton1.setVisibility(VISIBLE);
            mButton1.setText(text);
        }
    }

    /**
     * Does not change visibility, so the button appears only after setRightButtonText with
     * accepted text.
     */
    public void setRightButtonListener(OnClickListener listener){
        mButton1.setOnClickListener(listener);
    }
}
