/*
 * Draws a single row of MAX dots with 2.5 dp radius, one every 7 dp. The first current dots are
 * drawn in the main colour and the rest grey. setProgress maps a 0–100 value to a dot count and
 * picks which end the lit run starts from.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.mivatro.uilib.utils.DipPxUtils;
import cn.syrarel.yxy.R;

public class VolumeView extends View{
    /**
     * Gravity values: LEFT puts lit dots at the left end; any other value puts them at the right.
     */
    public static int LEFT = 0;
    public static int RIGHT = 1;

    private int gravity;
    private Paint paint = new Paint() ;
    private int MAX = 20;
    private int current = 0;
    private static final String TAG = "VolumeView";

    public VolumeView(Context context) {
        super(context);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        paint.setAntiAlias(true); // 设置画笔的锯齿效果
        paint.setDither(true); // 设置画笔抖动
        paint.setStyle(Paint.Style.FILL);
    }

    public void setProgress(int progress,int gravity){
        this.gravity = gravity;
        //换算公式
        current = (int) ((progress / 100.0) * MAX);
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gravity == LEFT){
            paint.setColor(getResources().getColor(R.color.main_color));
            // The first centre sits one radius in, so the first dot touches the left edge; each
            // centre then moves 7 dp, e.g. the third is at 2.5 + 14 = 16.5 dp.
            int left = DipPxUtils.dip2px(getContext(),2.5f);
            for (int i = 0 ; i < current; i ++){
                canvas.drawCircle(left,DipPxUtils.dip2px(getContext(),5f)
                        ,DipPxUtils.dip2px(getContext(),2.5f),paint);
                left += DipPxUtils.dip2px(getContext(),7f);

            }
            paint.setColor(getResources().getColor(R.color.grey1));
            for (int i = 0;  i < MAX - current; i ++){
                canvas.drawCircle(left,DipPxUtils.dip2px(getContext(),5f)
                        ,DipPxUtils.dip2px(getContext(),2.5f),paint);
                left += DipPxUtils.dip2px(getContext(),7f);
            }
        }else {
            // Grey dots come first here, so the lit run ends at the right.
            int left = DipPxUtils.dip2px(getContext(),2.5f);
            paint.setColor(getResources().getColor(R.color.grey1));
            for (int i = 0;  i < MAX - current; i ++){
                canvas.drawCircle(left,DipPxUtils.dip2px(getContext(),5f)
                        ,DipPxUtils.dip2px(getContext(),2.5f),paint);
                left += DipPxUtils.dip2px(getContext(),7f);
            }
            paint.setColor(getResources().getColor(R.color.main_color));
            for (int i = 0 ; i < current; i ++){
                canvas.drawCircle(left,DipPxUtils.dip2px(getContext(),5f)
                        ,DipPxUtils.dip2px(getContext(),2.5f),paint);
                left += DipPxUtils.dip2px(getContext(),7f);
            }
        }
    }
}
