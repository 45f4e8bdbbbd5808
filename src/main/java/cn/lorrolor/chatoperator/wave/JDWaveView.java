package cn.lorrolor.chatoperator.wave;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the sound wave shown while speech is recognised (no speech engine in this build): an empty view. */
public class JDWaveView extends View {
    public JDWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * input and both phase methods do nothing; the volume is neither checked nor kept.
     */
    public void input(int volume) {
    }

    public void startPhaseShifting() {
    }

    public void stopPhaseShifting() {
    }
}
