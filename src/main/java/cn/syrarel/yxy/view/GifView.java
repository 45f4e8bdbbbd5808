/*
 * Plays an animated GIF inside an ImageView. The three-argument constructor reads a raw resource
 * id from the GifView styled attributes and decodes that resource into a Movie. onDraw then maps
 * elapsed uptime onto a position within the movie's duration, draws that frame and invalidates
 * itself, so drawing repeats. The first draw sets the start time that all later frames are
 * measured from.
 */
package cn.syrarel.yxy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

import cn.syrarel.yxy.R;

public class GifView extends ImageView {
    private Context mContext;
    private final static String TAG = "GIFView";
    // gif 对象
    private Movie mMovie = null;
    // 开始时间
    private long mMovieStart = 0;

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // gif_id是Gif对应的资源ID（GifView 样式中索引为1的属性）
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.GifView, defStyle, 0);
        // A default of 0 means no resource was given, and the check below then skips decoding.
        int gif_id = a.getResourceId(1, 0);

        if (gif_id > 0) {
                // 获取gif图片的资源输入流InputStream
                InputStream is = context.getResources().openRawResource(gif_id);
                // 通过资源输入流获取Movie对象
                mMovie = Movie.decodeStream(is);
        }
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 设置背景色，浅灰
        canvas.drawColor(Color.LTGRAY);
        // 获取系统启动到现在的毫秒数
        long now = SystemClock.uptimeMillis();
        // 初始化启动时间
        if (mMovieStart == 0) {
            // Zero marks that no frame has been drawn yet, so the first draw becomes time zero of
            // the loop.
            mMovieStart = now;
        }
        // 绘制，参数是坐标
        if (mMovie != null) {//对gif不为空的验证
            // 毫秒值求余得到一个播放周期内的某个时刻
            int duration = mMovie.duration();
            if (duration == 0) {//无效gif的判断
                // Keeps the modulo below from dividing by zero; with 1000, a draw 2500 ms after
                // the start shows time 500.
                duration = 1000;
            }
            // 获得资源当前播放的时刻（gif当前第几秒）
            int relTime = (int) ((now - mMovieStart) % duration);
            // 设置要到达的时刻
            mMovie.setTime(relTime);
            // 相对零点画
            mMovie.draw(canvas, 0, 0);
            // 重绘
            this.invalidate();
        }
    }

}
