/*
 * Drives the chat input panel: a text box with send button, a hold-to-talk voice record button, a
 * speech-to-text button and a swappable extension area that shows emoji, album, plus or
 * speech-edit fragments. One state machine sits at the centre: every button, touch, plus-menu
 * click and fragment message ends in setExtensionStatus. That method updates the current, previous
 * and default statuses, then runs the check* methods to set visibilities, the soft keyboard and
 * the visible fragment, and finally resets the speech engine. Child fragments reach back through
 * mExtensionHandler with numbered messages. The owner must call init(activity, aboveElement) first
 * and updateConfig once conversation settings exist. It calls destroy last, after which the edit
 * box and activity references are gone.
 */
package cn.lorrolor.chatoperator;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.lorrolor.api.impl.XNSDKUICore;
import cn.lorrolor.api.inf.inner.OnDefaultPlusFunctionClickListener;
import cn.lorrolor.chatoperator.album.CameraSelectFragment;
import cn.lorrolor.chatoperator.base.BaseChatExtensionFragment;
import cn.lorrolor.chatoperator.base.EmptyFragment;
import cn.lorrolor.chatoperator.base.IChatControl;
import cn.lorrolor.chatoperator.base.IChatOperatorEvent;
import cn.lorrolor.chatoperator.emoji.EmojiFragment;
import cn.lorrolor.chatoperator.plus.PlusFuncFragment;
import cn.lorrolor.chatoperator.stt.SttEditFragment;
import cn.lorrolor.chatoperator.util.InputHeightUtil;
import cn.lorrolor.chatoperator.util.PermissionUtil;
import cn.lorrolor.chatoperator.util.VersionUtil;
import cn.lorrolor.chatoperator.view.ColumnView;
import cn.lorrolor.chatoperator.voice.VoiceMsgContract;
import cn.lorrolor.chatoperator.voice.VoiceMsgFragment;
import cn.lorrolor.chatoperator.voice.VoicePresenterImpl;
import cn.lorrolor.chatoperator.voice.VoiceRemindPop;
import cn.lorrolor.chatoperator.wave.JDWaveView;
import cn.lorrolor.chatuicore.NChatUIUtil;
import cn.lorrolor.chatuicore.NSDKMsgUtils;
import cn.lorrolor.conversation.NConversationManager;
import cn.lorrolor.evaluation.EvaluationActivity;
import cn.lorrolor.funcplus.FunctionSettingsBody;
import cn.lorrolor.inputguide.InputGuideAdapter;
import cn.lorrolor.inputguide.InputGuideBean;
import cn.lorrolor.inputguide.InputGuideContract;
import cn.lorrolor.inputguide.InputGuidePresenterImpl;
import cn.lorrolor.network.imInf.utils.NLogger.NLogger;
import cn.lorrolor.nsettings.NtSettingsActivity;
import cn.lorrolor.stt.ISttPresenter;
import cn.lorrolor.stt.ISttView;
import cn.lorrolor.stt.SttProxy;
import cn.lorrolor.utils.base.GlobalUtil;
import cn.lorrolor.utils.base.GlobalUtilFactory;
import cn.lorrolor.utils.common.ObserverTools;
import cn.lorrolor.utils.common.ToastUtils;
import cn.lorrolor.utils.common.XNGeneralDialog;
import cn.lorrolor.utils.common.XNThemeManager;
import cn.lorrolor.utils.common.XNTimer;
import cn.lorrolor.utils.common.XNUIUtils;
import cn.lorrolor.utils.entity.ObMsgBean;
import cn.lorrolor.video.RecordVideoActivity;
import cn.lorrolor.videochat.VideoChatProxy;

import com.lorrolor.xnchatui.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ChatOperator extends FrameLayout implements IChatControl, IChatOperatorEvent, OnDefaultPlusFunctionClickListener,
        ISttView, VoiceMsgContract.IVoiceView, InputGuideContract.InputGuideView<InputGuideContract.InputGuidePresenter>, View.OnClickListener {

    /**
     * View laid out above this panel, normally the message list. enableAboveElementStretch
     * switches it between a fixed pixel height and weight-based stretching so it does not jump
     * while the keyboard slides.
     */
    private View mAboveElement;

    /**
     * Must run before initExtensions, because every fragment transaction in this class is built
     * from mFragmentManager. Using the activity's support manager means the extension fragments
     * belong to the activity, not to a parent fragment.
     */
    private void initFragmentManager() {
        mFragmentManager = mActivity.getSupportFragmentManager();
    }

    /**
     * Inflates the panel layout directly into this FrameLayout and caches every child it later
     * toggles. Any exception is only printed, so a missing id leaves that field null and the
     * failure shows up later, wherever the field is used.
     */
    private void initView() {
        try {
            mInputMethodManager = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            LayoutInflater.from(getContext()).inflate(R.layout.nt_chat_operator_frame, this, true);
            wv = (JDWaveView) findViewById(R.id.wv);
            mBtnSttDirect = (ImageView) findViewById(R.id.btn_stt_direct);
            mCv = (ColumnView) findViewById(R.id.btn_stt_cv);
            mLlEditContainer = findViewById(R.id.ll_edit_container);
            mBtnVoice = (ImageView) findViewById(R.id.btn_voice);
            mBtnTransfer = (ImageView) findViewById(R.id.btn_transfer);
            mBtnVoiceRecord = (TextView) findViewById(R.id.btn_voice_record);
            mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);
            mBtnPlus = (ImageView) findViewById(R.id.btn_plus);
            mBtnSend = (ImageButton) findViewById(R.id.btn_send);
            mExtensionContainer = (FrameLayout) findViewById(R.id.fl_extension_container);
            ViewGroup waveContainer = (ViewGroup) findViewById(R.id.ll_wv);
            mGridView = (GridView) findViewById(R.id.nt_chat_grid_bottom_navigation);
            mLvGuide = (ListView) findViewById(R.id.lv_guide);
            initAnim();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音识别中按钮的帧动画
     */
    private void initAnim() {
        // Builds a looping three-frame animation, 350 ms per frame, so one full cycle takes 1050
        // ms. It is rebuilt on every visible transition from onVisibilityChanged, so each call
        // replaces the drawable object that onBeginOfSpeech later places on the speech button.
        mSttAnim = new AnimationDrawable();
        mSttAnim.addFrame(XNThemeManager.getDrawable(R.drawable.nt_voice_stt_small_talk1), 350);
        mSttAnim.addFrame(XNThemeManager.getDrawable(R.drawable.nt_voice_stt_small_talk2), 350);
        mSttAnim.addFrame(XNThemeManager.getDrawable(R.drawable.nt_voice_stt_small_talk3), 350);
        mSttAnim.setOneShot(false);
    }

    /**
     * Also called lazily from switchExtensionByCurrentStatus when the map is still null, so the
     * fragment set exists before any show or hide.
     */
    private void initExtensions() {
        initExtensionMap();
    }

    /**
     * 建立各扩展状态与 Fragment 的对应关系，并将 Fragment 加入容器后隐藏
     */
    private void initExtensionMap() {
        try {
            // Several statuses share one EmptyFragment. HIDE, INPUT, VOICE and STT_SEND therefore
            // leave the extension container showing nothing, while STT_EDIT, EMOJI, PLUS and ALBUM
            // each get a real fragment.
            mExtensionMap = new HashMap<>();
            PlusFuncFragment plusFragment = new PlusFuncFragment();
            EmojiFragment emojiFragment = new EmojiFragment();
            EmptyFragment emptyFragment = new EmptyFragment();
            new VoiceMsgFragment();
            SttEditFragment sttEditFragment = new SttEditFragment();
            CameraSelectFragment cameraSelectFragment = new CameraSelectFragment();
            mExtensionMap.put(ExtensionStatus.HIDE, emptyFragment);
            mExtensionMap.put(ExtensionStatus.INPUT, emptyFragment);
            mExtensionMap.put(ExtensionStatus.VOICE, emptyFragment);
            mExtensionMap.put(ExtensionStatus.STT_EDIT, sttEditFragment);
            mExtensionMap.put(ExtensionStatus.STT_SEND, emptyFragment);
            mExtensionMap.put(ExtensionStatus.EMOJI, emojiFragment);
            mExtensionMap.put(ExtensionStatus.PLUS, plusFragment);
            mExtensionMap.put(ExtensionStatus.ALBUM, cameraSelectFragment);
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            // Values go through a HashSet so the shared EmptyFragment is added to the container
            // once instead of four times. Each fragment then starts hidden until
            // switchExtensionByCurrentStatus shows the one for the current status.
            for (BaseChatExtensionFragment extension : new HashSet<>(mExtensionMap.values())) {
                // Each fragment receives the handler and the edit box. It can then post the
                // numbered messages handled in mExtensionHandler, such as height changes or status
                // switches, and write text into the same box the send button reads.
                extension.setChatArguments(100, mExtensionHandler, mEditTextContent);
                fragmentTransaction.add(R.id.fl_extension_container, extension);
                fragmentTransaction.hide(extension);
            }
            // commitAllowingStateLoss lets the transaction go through even after the activity has
            // saved its state, where a plain commit would throw. The cost is that this change may
            // not survive a state restore.
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        try {
            // Fires after every layout pass of the window. Each pass schedules a check 200 ms
            // later. Only a visible keyboard with a non-zero measured height updates mInputHeight,
            // so a zero reading never overwrites the last good value.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mExtensionHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 软键盘弹出时记录其高度
                            if (InputHeightUtil.isSoftInputOnShow(mActivity)) {
                                int inputHeight = InputHeightUtil.getInputHeight(mActivity);
                                if (inputHeight != 0) {
                                    mInputHeight = inputHeight;
                                }
                            }
                        }
                    }, 200L);
                }
            });
            // While a hold-to-talk touch is active, the event is consumed so the edit box neither
            // focuses nor opens the keyboard. On ACTION_DOWN during recording the keyboard is
            // hidden; otherwise the panel switches to INPUT. Returning false in every other case
            // lets the EditText still handle the touch normally, for example for cursor placement.
            onTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (v.getId() == R.id.et_sendmessage) {
                        NConversationManager mConversationManager = NSDKMsgUtils.getInstance().getConversationManager();
                        if (mConversationManager.isTouchVoice) {
                            return true;
                        }

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                if (mInterceptStatusChange) {
                                    hideInputSmoothly();
                                } else {
                                    changeToInputFromOtherStatus();
                                }
                            }
                        }
                    }
                    return false;
                }
            };
            // The listener and the TextWatcher registered here are removed again in destroy before
            // the edit box reference is dropped.
            mEditTextContent.setOnTouchListener(onTouchListener);
            mBtnSttDirect.setOnClickListener(this);
            mBtnVoice.setOnClickListener(this);
            mBtnTransfer.setOnClickListener(this);
            mBtnPlus.setOnClickListener(this);
            mBtnSend.setOnClickListener(this);
            mEditTextContent.addTextChangedListener(mTextWatcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The presenter is bound to this view and to the record button, so touches on that button
     * drive the onRecordStart/onRecordStop/onTouchTop/onTouchBottom callbacks further down. The
     * popup object is created here once and reused for every recording.
     */
    private void initVoiceKernal() {
        mVoicePresenter = new VoicePresenterImpl(mContext);
        mVoicePresenter.bindView(this, mBtnVoiceRecord);
        mVoiceRemindPop = new VoiceRemindPop(getContext());
    }

    /**
     * SttProxy may supply no engine. Every later use of mSttKernal therefore checks for null, and
     * initSttMode hides the speech button in that case. When GlobalUtil is missing, mSttKernal
     * stays assigned but its init call is skipped.
     */
    private void initSttKernal() {
        mSttKernal = SttProxy.kernal();
        if (mSttKernal != null) {
            GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
            if (null == globalUtil) {
                return;
            }
            mSttKernal.init(getContext().getApplicationContext(), globalUtil.xfyunAppKey, null);
        }
    }

    /**
     * The presenter gets this panel as its view, so guide results come back through onGuideUpdate.
     * A tap on a guide row either sends the row at once or copies it into the edit box, depending
     * on sendDirectlyOnGuideClicked, and in both cases the list is then emptied.
     */
    private void initInputGuide() {
        try{
            mInputGuidePresenter = new InputGuidePresenterImpl(getContext(), this);
            mInputGuideAdapter = new InputGuideAdapter();
            if (mLvGuide != null) {
                mLvGuide.setAdapter(mInputGuideAdapter);
                mLvGuide.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(mLvGuide == null) {
                            return;
                        }
                        ListAdapter listAdapter = mLvGuide.getAdapter();
                        if (null == listAdapter) {
                            return;
                        }
                        if (listAdapter instanceof InputGuideAdapter) {
                            String item = ((InputGuideAdapter) listAdapter).getItem(position);
                            if (mInputGuidePresenter.sendDirectlyOnGuideClicked()) {
                                // 直接发送
                                sendGuideItem(item);
                            } else {
                                replaceEditContentByGuideItem(item);
                            }
                            hideInputGuideArea();
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    
    /**
     * Scratch copy of the user-defined plus functions, refilled on each updateFuncsInPlus call so
     * they can be re-added after the system entries.
     */
    private List<FunctionSettingsBody> mCustomFuncList = new ArrayList<FunctionSettingsBody>();

    /**
     * 先清除原来的plus功能，再按当前配置重新添加
     */
    private void updateFuncsInPlus(boolean isRobot, boolean enableTransToHum) {
        // The plus menu is rebuilt from scratch each time, and order of the add calls is the order
        // of the entries. Example: for a robot conversation with enable_picture=1, enable_face=1,
        // the other flags 0 and enableTransToHum true, the menu becomes album, camera, emoji,
        // transfer, then any custom functions, then settings. For a non-robot conversation, only
        // the voice entry can come before the custom ones.
        XNSDKUICore.getInstance().clearAllDefaultPlusFunctions();
        NConversationManager manager = NSDKMsgUtils.getInstance().getConversationManager();
        if (isRobot && null != manager) {
            if (manager.enable_picture == 1) {
                XNSDKUICore.getInstance().addSystemPlusFunction(null, getContext().getString(R.string.xn_function_album), R.drawable.nt_chat_icon_album, false, 0);
                XNSDKUICore.getInstance().addSystemPlusFunction(RecordVideoActivity.class, getContext().getString(R.string.xn_function_camera), R.drawable.nt_chat_icon_camera, false, 0);
            }
            if (manager.enable_smallVideo == 1) {
                XNSDKUICore.getInstance().addSystemPlusFunction(RecordVideoActivity.class, getContext().getString(R.string.xn_function_video), R.drawable.nt_chat_icon_video, false, 0);
            }
            if (manager.enable_face == 1) {
                XNSDKUICore.getInstance().addSystemPlusFunction(null, getContext().getString(R.string.xn_function_emoji), R.drawable.nt_chat_icon_emoji, false, 0);
            }
            if (manager.enable_voiceInfo == 1) {
                XNSDKUICore.getInstance().addSystemPlusFunction(null, getContext().getString(R.string.xn_function_voice), R.drawable.nt_chat_icon_voice, false, 0);
            }
            if (manager.enable_evaluate == 1) {
                XNSDKUICore.getInstance().addSystemPlusFunction(EvaluationActivity.class, getContext().getString(R.string.xn_function_evaluate), R.drawable.nt_chat_icon_evaluation, false, 0);
            }
            if (enableTransToHum) {
                XNSDKUICore.getInstance().addSystemPlusFunction(null, getContext().getString(R.string.xn_function_trans), R.drawable.nt_chat_icon_trans_hum, false, 0);
            }
        } else {
            if (manager != null && manager.enable_voiceInfo == 1) {
                XNSDKUICore.getInstance().addSystemPlusFunction(null, getContext().getString(R.string.xn_function_voice), R.drawable.nt_chat_icon_voice, false, 0);
            }
        }

        // Custom functions are read back, the list is cleared, and each is re-added with its own
        // class, name, icon and isDefineFunc flag. This places them after the system entries and
        // before the settings entry.
        mCustomFuncList.clear();
        mCustomFuncList.addAll(XNSDKUICore.getInstance().getAllDefinePlusFunctions());
        for (FunctionSettingsBody customFunc : mCustomFuncList) {
            XNSDKUICore.getInstance().addSystemPlusFunction(customFunc.functionClass, customFunc.functionName, customFunc.functionIcon, customFunc.isDefineFunc, 0);
        }
        
        XNSDKUICore.getInstance().addSystemPlusFunction(NtSettingsActivity.class, getContext().getString(R.string.xn_function_setting), R.drawable.nt_chat_setting_icon, false, 0);
        
        /**
         * 设置点击响应
         */
        NSDKMsgUtils.getInstance().setOnDefaultPlusFuncClickListener(this);
        /**
         * 开放接口 - 功能按钮点击处理
         */
        NChatUIUtil.getIns().setFunctionsClick(mContext);
        // The map is null if updateConfig arrives before init has built the fragments. In that
        // case the plus fragment picks up the new list when it is first shown; otherwise it is
        // told to refresh its grid now.
        if (mExtensionMap != null) {
            BaseChatExtensionFragment fragment = mExtensionMap.get(ExtensionStatus.PLUS);
            if (fragment != null && fragment instanceof PlusFuncFragment) {
                ((PlusFuncFragment) fragment).updateFuncs();
            }
        }
    }

    /**
     * Created only on the first updateConfig. Until then mExtensionShortcut is null, and every
     * method that touches the shortcut bar skips it.
     */
    private void initFuncShortcut() {
        mExtensionShortcut = new ExtensionShortcut(mContext, mGridView, mExtensionHandler);
    }

    /**
     * Decides once, on the first updateConfig, which status the panel starts in and returns to.
     * With speech recognition available, position 0 makes STT_SEND the current, previous and
     * default status, and position 1 starts hidden with INPUT as the default. Any other position
     * shows the button but leaves the statuses as they were. Without speech recognition the button
     * is removed and INPUT is the default.
     */
    private void initSttMode() {
        NConversationManager manager = NSDKMsgUtils.getInstance().getConversationManager();
        if (manager == null) {
            return;
        }

        // Speech mode needs both the configuration flag and a live engine. A non-zero flag with
        // mSttKernal null still ends with enableStt false.
        boolean enableStt = manager.enable_voice_recognition != 0;
        if (mSttKernal != null) {
            enableStt &= true;
        } else {
            enableStt &= false;
        }

        if (enableStt) {
            mBtnVoice.setVisibility(VISIBLE);
            if (manager.voice_recognition_position == 0) {
                // 直接发送
                mSttModeSendDirectly = true;
                mCurrentExtensionStatus = ExtensionStatus.STT_SEND;
                mLastExtensionStatus = ExtensionStatus.STT_SEND;
                mDefaultInputStatus = ExtensionStatus.STT_SEND;
            } else if (manager.voice_recognition_position == 1) {
                // 编辑发送
                mSttModeSendDirectly = false;
                mCurrentExtensionStatus = ExtensionStatus.HIDE;
                mLastExtensionStatus = ExtensionStatus.INPUT;
                mDefaultInputStatus = ExtensionStatus.INPUT;
            }
        } else {
            mBtnVoice.setVisibility(GONE);
            mCurrentExtensionStatus = ExtensionStatus.HIDE;
            mLastExtensionStatus = ExtensionStatus.INPUT;
            mDefaultInputStatus = ExtensionStatus.INPUT;
        }
    }

    /**
     * Does nothing until initFuncShortcut has created the shortcut bar on the first updateConfig.
     */
    private void updateFuncsShortcut() {
        if (mExtensionShortcut != null) {
            mExtensionShortcut.setData(NChatUIUtil.getIns().getChatBottomList(mActivity));
        }
    }

    /**
     * Only initSttMode sets mSttModeSendDirectly, so before the first configuration this returns
     * STT_EDIT.
     */
    private ExtensionStatus getSttStatusByMode() {
        return mSttModeSendDirectly ? ExtensionStatus.STT_SEND : ExtensionStatus.STT_EDIT;
    }

    /**
     * Rebuilds the plus menu for the current waiter type. It also hides the bottom shortcut grid
     * for robot conversations and shows it otherwise.
     */
    private void switchViewByRobot() {
        GlobalUtil globalUtil = GlobalUtilFactory.getGlobalUtil();
        NConversationManager manager = NSDKMsgUtils.getInstance().getConversationManager();
        if (null == globalUtil || null == manager) {
            return;
        }
        // Returns above while the manager has not been returned yet.
        boolean isRobot = manager.waiterType == ROBOT_PERSON; // 3 机器人
        boolean enableTransToHum = manager.enable_staffservice == 1;
        updateFuncsInPlus(isRobot, enableTransToHum);
        final boolean isRobotFinal = isRobot;
        // Posted to mExtensionHandler, whose default constructor binds it to the looper of the
        // thread that built this view. The grid visibility change therefore runs there, even if
        // refreshRobotStatus is called from another thread.
        mExtensionHandler.post(new Runnable() {
            @Override
            public void run() {
                mGridView.setVisibility(isRobotFinal ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 根据是否已评价，刷新评价功能的展示状态
     */
    @Override
    public void refreshEvaluateFunction(boolean isEvaluated) {
        // Records the evaluation state and then re-reads the bottom bar list, so the evaluate
        // shortcut reflects the new state. Exceptions are logged rather than thrown to the caller.
        try {
            if (isEvaluated) {
                NChatUIUtil.getIns().setEvaluateSuccess(getContext().getApplicationContext());
            } else {
                NChatUIUtil.getIns().refreshEvaluateSuccess(getContext().getApplicationContext());
            }
            if (mExtensionShortcut != null) {
                mExtensionShortcut.setData(NChatUIUtil.getIns().getChatBottomList(mActivity));
            }
        } catch (Exception e) {
            NLogger.e("评价回调" + e.toString());
        }
    }

    /**
     * While true, setExtensionStatus returns at once, isNotClickable rejects every button, and a
     * touch on the edit box only hides the keyboard. It is set through interceptStatusChange,
     * either by the recording callbacks or by handler message 5.
     */
    private                   boolean        mInterceptStatusChange; // 拦截状态变化（录音等场景）
    public InputMethodManager mInputMethodManager;
    private ImageButton       mBtnSend;                  // 发送按钮

    private View.OnTouchListener   onTouchListener;
    private OnEditClickListener    onEditClickListener;
    private FragmentManager        mFragmentManager;
    private Context                mContext;
    private FragmentActivity       mActivity;
    private ExtensionStatus        mCurrentExtensionStatus = ExtensionStatus.HIDE;  // 当前扩展状态
    private ExtensionStatus        mLastExtensionStatus    = ExtensionStatus.INPUT; // 进入当前扩展状态前的状态，作为区别来处理点击逻辑
    /**
     * Status the toggles fall back to. Entering STT_SEND makes it STT_SEND. Entering INPUT, EMOJI,
     * ALBUM or VOICE makes it INPUT. HIDE, PLUS and STT_EDIT leave it unchanged.
     */
    private ExtensionStatus        mDefaultInputStatus     = ExtensionStatus.INPUT; // 默认输入的扩展状态
    private int                    mInputHeight;            // 软键盘高度
    /**
     * Holds the outcome of the most recent checkPermission call and is overwritten on every call.
     */
    private boolean                mPermissionGranted;
    /**
     * False until the first updateConfig has run its one-time setup under the lock. After that,
     * later calls only refresh the plus menu and shortcut data.
     */
    private boolean                mIsFirstUpdateOfConfig;

    private ListView                                   mLvGuide;   // 输入引导列表
    private InputGuideContract.InputGuidePresenter     mInputGuidePresenter; // 输入引导Presenter
    private InputGuideAdapter                          mInputGuideAdapter;   // 输入引导Adapter
    /**
     * Shared empty list handed to the guide adapter whenever the guide area must be cleared.
     */
    private final List<String>                         mEmptyInputGuideList = new ArrayList<>();
    private Map<ExtensionStatus, BaseChatExtensionFragment> mExtensionMap;
    /**
     * Set only as the last step of init, so it stays false if init throws before the end.
     */
    private boolean                                    mHasFinishedInit     = false;
    /**
     * Schedules the timed sends of an over-long message. The dialog's confirm handler cancels it
     * before each new schedule.
     */
    private XNTimer xnTimer = new XNTimer();
    /**
     * No setup happens in the constructors; the owner must call init before any status change,
     * click or handler message can work.
     */
    public ChatOperator(Context context) {
        super(context);
    }

    public ChatOperator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatOperator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * The speech engine is destroyed on detach, and onAttachedToWindow does not create a new one,
     * so speech recognition stays unavailable if the view is later reattached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSttKernal != null) {
            mSttKernal.destroy();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 可见时重新初始化动画并刷新当前状态
        if (visibility == View.VISIBLE) {
            try {
                initAnim();
                setExtensionStatus(mCurrentExtensionStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 界面元素初始化方法
     *
     * @param activity
     */
    @Override
    public void init(FragmentActivity activity, View aboveElement) {
        // 一些普通初始化
        mContext = activity;
        // The steps below run in a fixed order. Views come before the voice presenter, which binds
        // mBtnVoiceRecord. The fragment manager and views come before the extensions, which
        // receive the edit box. Listeners come last, because they attach to views that must
        // already exist.
        mActivity = activity;
        mAboveElement = aboveElement;
        // 上下文初始化
        initFragmentManager();
        // 界面初始化
        initView();
        // 语音相关初始化
        initVoiceKernal();
		// 语音识别相关初始化
        initSttKernal();
        // 各功能模块的 Fragment 初始化，方便后续存取 Fragment
        initExtensions();
        // 各事件监听初始化
        initListener();
        //输入引导
        initInputGuide();
        // 所有初始化完成后手动初始化一次界面模块
        switchExtensionByCurrentStatus();
        // The final switchExtensionByCurrentStatus shows the fragment for the starting status,
        // which is HIDE and so the empty fragment, until updateConfig possibly changes it.
        mHasFinishedInit = true;
    }

    @Override
    public void updateConfig() {
        // Called whenever conversation settings change. The plus menu is rebuilt every time, using
        // false for both flags when no manager exists yet.
        try {
            // 更新plus
            NConversationManager manager = NSDKMsgUtils.getInstance().getConversationManager();
            updateFuncsInPlus(manager != null && manager.waiterType == ROBOT_PERSON, manager != null && manager.enable_staffservice == 1);

            // Locking on this stops two overlapping first calls from both building the shortcut
            // bar and resetting the speech mode.
            synchronized (this) {
                if (!mIsFirstUpdateOfConfig) {
                    // 初始化底部快捷栏
                    initFuncShortcut();
                    // 语音识别相关更新
                    initSttMode();
                    mIsFirstUpdateOfConfig = true;
                    // 在获取到业务信息后，首次加载界面模块
                    switchExtensionByCurrentStatus();
                }
            }
            // 更新底部快捷栏
            updateFuncsShortcut();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否已经完成初始化
     *
     * @return
     */
    @Override
    public boolean hasFinishedInit() {
        // True means init ran to its end. Its steps swallow their own exceptions, so this does not
        // guarantee that every view was found.
        return mHasFinishedInit;
    }

    /**
     * 此方法不考虑拦截状态，只根据当前显示状态，判断是否是隐藏
     *
     * @return
     */
    @Override
    public boolean isHide() {
        // Returns false only when the status is INPUT and the keyboard is actually up. Example:
        // with the emoji panel open the status is EMOJI, so this reports hidden even though the
        // extension area is on screen.
        return mCurrentExtensionStatus == null
                || !ExtensionStatus.INPUT.equals(mCurrentExtensionStatus)
                || !InputHeightUtil.isSoftInputOnShow(mActivity);
    }

    /**
     * 隐藏输入面板的唯一入口
     *
     * @return 始终返回 false
     */
    @Override
    public boolean hide() {
        // The status change is ignored while status changes are intercepted, but the guide list is
        // still cleared. The adapter must exist, so this relies on initInputGuide having run.
        setExtensionStatus(ExtensionStatus.HIDE);
        mInputGuideAdapter.updateData("", mEmptyInputGuideList);
        return false;
    }

    /**
     * 控制输入面板各种扩展的现实和隐藏
     */
    private Handler mExtensionHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Message codes from the extension fragments and shortcut bar. Each payload is cast to
            // the type its case expects: a boxed float height for 1, a String for 2, an
            // ExtensionStatus for 3 and 4. A payload of any other type throws a ClassCastException
            // here.
            switch (msg.what) {
                case 0:
                    // 隐藏输入面板
                    hide();
                    break;
                case 1:
                    // 切换扩展区域高度
                    switchFunctionHeight((float) msg.obj);
                    break;
                case 2:
                    //设置输入框内容
                    setTextToEdit((String) msg.obj);
                    break;
                case 3:
                    // 切换状态，再次选中时回到输入状态
                    toggleExtensionStatusWithInput((ExtensionStatus) msg.obj);
                    break;
                case 4:
                    // 设置输入框当前状态
                    setExtensionStatus((ExtensionStatus) msg.obj);
                    break;
                // arg1 == 0 turns interception on, and any other value turns it off. Example:
                // what=5 with arg1=0 calls interceptStatusChange(true), which also keeps the
                // screen on.
                case 5:
                    // 拦截状态变化
                    interceptStatusChange(msg.arg1 == 0);
                    break;
                // Cases 6 to 9 forward to the speech engine and do nothing without one. Case 6
                // lets a fragment such as the speech-edit page take over recognition callbacks;
                // prepareEnginesForCurrentStatus gives them back to this view on STT_SEND.
                case 6:
                    if (mSttKernal != null && msg.obj instanceof ISttView) {
                        // 设置语音监听返回
                        mSttKernal.setViewListener((ISttView) msg.obj);
                    }
                    break;
                case 7:
                    // 开始语音识别
                    if (mSttKernal != null) {
                        mSttKernal.startListening();
                    }
                    break;
                case 8:
                    // 停止语音识别
                    if (mSttKernal != null) {
                        mSttKernal.stopListening();
                    }
                    break;
                case 9:
                    // 停止语音识别并隐藏输入引导
                    if (mSttKernal != null) {
                        mSttKernal.stopListening();
                    }
                    hideInputGuideArea();
                    break;
            }
        }
    };

    /**
     * 刷新机器人相关状态
     */
    @Override
    public void refreshRobotStatus() {
        // After the view update, observers registered on the robot-change channel are notified.
        switchViewByRobot();
        ObserverTools.getInstance(ObMsgBean.CHAT_ROBOT_CHANGE).setMsg(ObMsgBean.CHAT_ROBOT_CHANGE);
    }

    /**
     * Fired from checkHide on every status change whose new status is not HIDE, including repeats
     * of the same status.
     */
    public interface OnEditClickListener {
        void onEditClick();
    }

    /**
     * 获取编辑框中的文字
     *
     * @return
     */
    @Override
    public String getEditContent() {
        // Returns null once destroy has dropped the edit box.
        if (mEditTextContent != null) {
            return mEditTextContent.getText().toString();
        }
        return null;
    }

    @Override
    public void onGuideUpdate(InputGuideBean guideBean) {
        // The adapter receives both the keyword and the list.
        if (mLvGuide != null && mInputGuideAdapter != null) {

            mInputGuideAdapter.updateData(guideBean.getKeyword(), guideBean.getGuideList());
        }
    }

    /**
     * 用引导结果替换当前编辑框内的内容
     *
     * @param text
     */
    @Override
    public void replaceEditContentByGuideItem(String text) {
        // setText goes through mTextWatcher, so the replaced text triggers a new guide lookup and
        // a predict message like typed text would.
        if (mEditTextContent != null) {
            mEditTextContent.setText(text);
        }
    }

    @Override
    public void sendGuideItem(String guide) {
        // Goes through the same path as the send button: the guide area is cleared, the text
        // trimmed and the length checked.
        sendNormalMsg(guide);
    }

    /**
     * 隐藏引导区域，并清空引导列表
     */
    @Override
    public void hideInputGuideArea() {
        // An empty keyword with the shared empty list clears the guide rows. This is skipped if
        // init never reached initInputGuide.
        if (mInputGuideAdapter != null) {
            mInputGuideAdapter.updateData("", mEmptyInputGuideList);
        }
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    /**
     * Interface callbacks this panel does not act on: the navigation bar update and the engine
     * lifecycle notifications below.
     */
    @Override
    public void setNavigationbar(String title, String subTitle) {

    }

    @Override
    public void onIFlyDestroy() {

    }

    @Override
    public void onInit(int code) {

    }

    @Override
    public void onLost() {

    }

    /**** 语音识别的代码块 ****/
    private JDWaveView wv;							// 语音波形动画
    private AnimationDrawable         mSttAnim;			 // 语音识别动画
    private ColumnView mCv;								// 多条柱状动画
    private ISttPresenter             mSttKernal;        // 语音识别引擎
    private View                      mLlEditContainer;  // 编辑框容器：输入框、语音、发送功能按钮的容器，在发送时此容器需要被临时隐藏
    private ImageView                 mBtnVoice;         // 按钮：语音/键盘切换
    private ImageView                 mBtnTransfer;      // 切换人工按钮

    private TextView                  mBtnVoiceRecord;   // 按钮：按住说话
    private EditText                  mEditTextContent;  // 编辑区域：输入框
    private ImageView                 mBtnPlus;          // 按钮：plus
    private FrameLayout               mExtensionContainer;
    private GridView                  mGridView; // 底部导航栏
    private ExtensionShortcut mExtensionShortcut; // 底部快捷操作；

    private VoiceRemindPop mVoiceRemindPop;
    /**
     * Set by onBeginOfSpeech and cleared by onEndOfSpeech. The speech button reads it to decide
     * between stopping and starting recognition.
     */
    private boolean        mIsOnStt;                   // 是否正在语音识别中
    /**
     * Reset to empty at the start of speech and after each sent result.
     */
    private String         mSttResultStr;              // 文字识别的缓存结果
    /**
     * Set only in initSttMode, from the configured recognition position.
     */
    private boolean        mSttModeSendDirectly;       // 语音识别的模式，默认是编辑发送模式
    private VoiceMsgContract.IVoicePresenter mVoicePresenter;
    /**
     * 注意语音识别与语音是互斥的，语音识别通过语音快捷接入调取
     */
    @Override
    public void onBeginOfSpeech() {
        // Clears the result buffer and starts the listening visuals. The frame animation is put on
        // the button first and started only if it is not already running, so repeated begin
        // callbacks do not restart it.
        mIsOnStt = true;
        mSttResultStr = "";

        if (wv != null) {wv.startPhaseShifting();}	// 波形动画开始
        if (mBtnSttDirect != null && mSttAnim != null) {
            mBtnSttDirect.setImageDrawable(mSttAnim);
            if (!mSttAnim.isRunning()) {mSttAnim.start();}
        }
        if (mCv != null) {mCv.start();} //多条柱状动画开始
    }

    @Override
    public void onEndOfSpeech() {
        // The idle image replaces the animation on the button before the animation object is
        // stopped.
        mIsOnStt = false;

        if (wv != null) {wv.stopPhaseShifting();}	// 波形动画结束
        if (mBtnSttDirect != null) {
            mBtnSttDirect.setImageDrawable(XNThemeManager.getDrawable(R.drawable.nt_voice_stt_small_idle));
        }
        if (mSttAnim != null && mSttAnim.isRunning()) {mSttAnim.stop();} // 进入待机动画
        if (mCv != null) {mCv.stop();} //多条柱状动画结束
    }

    @Override
    public void onVolumeChanged(int volume) {
        if (wv != null) {wv.input(volume);}	// 根据录音音量，控制波形振幅
    }

    @Override
    public void onResult(String result, boolean isLast) {
        // Appends the chunk to the buffer, sends the buffer and clears it, so isLast is never
        // consulted. Example: a chunk "hello" makes the buffer "hello", which is sent as one
        // message and reset to "". An empty chunk on an empty buffer sends nothing.
        mSttResultStr = String.format("%s%s", mSttResultStr, result);

        // Each chunk, the final one included, is sent as its own text message and the buffer
        // reset.
        if (!TextUtils.isEmpty(mSttResultStr)) {
            NSDKMsgUtils.getInstance().sendTextMsg(mSttResultStr);
            mSttResultStr = "";
        }
    }

    @Override
    public void onError(int code) {
        // One specific engine code selects the network toast; every other code gets the no-result
        // toast.
        if (code == 20001) {
            // 网络问题
            ToastUtils.getInstance().showToast(mContext, R.string.xn_voice_error_net_invalid);
        } else {
            ToastUtils.getInstance().showToast(mContext, R.string.xn_voice_error_no_result);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button passes the same gate first. Any running recognition is then stopped before
        // the press is handled, so every button press ends listening.
        if (isNotClickable(v)) {
            return;
        }

        if (mSttKernal != null) {
            mSttKernal.stopListening();
        }

        if (v.getId() == R.id.btn_stt_direct) {
            // 语音识别
            if (VideoChatProxy.getInstance().isStarting()) {
                String tip = getContext().getResources().getString(R.string.xn_toast_chat_video_staring);
                ToastUtils.getInstance().showToast(this.getContext(), tip);
            }else{
                // Example: pressing the speech button while listening stops the engine above, and
                // because mIsOnStt stays true until onEndOfSpeech arrives, stop is issued again
                // here. When idle, listening starts only if checkPermission reports every
                // permission granted.
                if (mSttKernal != null) {
                    if (mIsOnStt) {
                        mSttKernal.stopListening();
                    } else {
                        if (checkPermission()) {
                            // 有权限
                            mSttKernal.startListening();
                        }
                    }
                }
            }

        } else if (v.getId() == R.id.btn_plus) {
            // plus
            if (ExtensionStatus.STT_SEND.equals(mDefaultInputStatus)) {
                toggleExtensionStatusWithSttSend(ExtensionStatus.PLUS);
            } else {
                toggleExtensionStatusWithHide(ExtensionStatus.PLUS);
            }
        } else if (v.getId() == R.id.btn_voice) {
            // The voice button alternates between typing and speech. Example with send-directly
            // mode: default STT_SEND, press, the status becomes INPUT and the default turns INPUT.
            // The next press toggles to STT_SEND, which makes STT_SEND the default again.
            if (ExtensionStatus.INPUT.equals(mDefaultInputStatus)) {
                toggleExtensionStatusWithInput(getSttStatusByMode());
            } else {
                toggleExtensionStatusWithSttSend(ExtensionStatus.INPUT);
            }
        } else if (v.getId() == R.id.btn_send) {
            // 发送消息
            sendNormalMsg();
        } else if (v.getId() == R.id.btn_transfer) {
            // 转人工
            sendRobotSwitchMsgLimited();
        }
    }

    /**
     * Checks in order: intercepted status, no conversation manager yet, an active hold-to-talk
     * touch, queuing with waiter type 1, and a video chat starting. Only the queuing case shows a
     * toast; the others block the click silently.
     */
    private boolean isNotClickable(View v) {
        NConversationManager manager = NSDKMsgUtils.getInstance().getConversationManager();
        if (mInterceptStatusChange) {
            return true;
        }
        //请求信息没有返回，不可点击
        if (null == manager){
            return true;
        }
        if (manager.isTouchVoice) {
            return true;
        }

        if (manager.isQueuing && manager.waiterType == 1) {
            // 排队中
            String rstr = getContext().getResources().getString(R.string.xn_queuing_toast);
            ToastUtils.getInstance().showBottomToast(getContext().getApplicationContext(), rstr);
            return true;
        }
        //连接视频时不可点击
        if (VideoChatProxy.getInstance().isStarting()){
            return true;
        }
        return false;
    }

    /**
     * 发送输入框中的消息。
     * <pre><b>流程：</b><br/>
     *     判断消息长度：<br/>
     *              1.0-400：直接发送<br/>
     *              2.400-1000：弹窗，提供取消和分条发送<br/>
     *              3.1000以上：提示字数超出上限<br/>
     * </pre>
     */
    private void sendNormalMsg() {
        // Reads the whole edit box; nothing is sent if the box is already gone after destroy.
        if (mEditTextContent != null) {
            String sendMsg = mEditTextContent.getText().toString();
            sendNormalMsg(sendMsg);
        }
    }

    /**
     * 发送消息
     * @param sendMsg
     */
    private void sendNormalMsg(String sendMsg){
        // The guide area is cleared before anything else, even when nothing is sent. The length
        // check uses the trimmed text, so "  abc  " counts as 3 characters.
        hideInputGuideArea();
        if (!TextUtils.isEmpty(sendMsg)){
            sendMsg = sendMsg.trim();
            checkMsgLenth(sendMsg);
        }else {
            //错误提示
            try {
                Toast.makeText(GlobalUtilFactory.appContext, GlobalUtilFactory.appContext.getResources().getString(R.string.xn_toast_errorinput), Toast.LENGTH_SHORT).show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Limits on the trimmed length: up to 400 is sent at once and the box cleared. 401 to 1000
     * opens the split-send dialog, whose confirm handler is moreText. Above 1000 only a toast
     * appears. Example: exactly 1000 characters opens the dialog, 1001 shows the toast.
     */
    private void checkMsgLenth(String sendMsg) {
        if (sendMsg.length() > 1000){
            String rstr = getContext().getResources().getString(R.string.xn_inputtext_size);
            ToastUtils.getInstance().showToast(getContext().getApplicationContext(), rstr);
        }else if(sendMsg.length() > 400){
            String mOptions_1_name = getResources().getString(R.string.xn_app_more_text);
            String mOptions_2_name = getResources().getString(R.string.xn_custom_send);
            String mOptions_3_name = getResources().getString(R.string.xn_cancel);
            XNGeneralDialog xnGeneralDialog = new XNGeneralDialog(mActivity, R.style.XNDialog);
            xnGeneralDialog.builder(xnGeneralDialog,mOptions_1_name,mOptions_2_name,mOptions_3_name,moreText).show();
        }else {
            NSDKMsgUtils.getInstance().sendTextMsg(sendMsg);

            mEditTextContent.setText("");
        }
    }
    /**
     * Called from onTextChanged, so each edit sends the box's full current text as a predict
     * message; empty text is skipped.
     */
    private void sendPredictMsg(CharSequence charSequence){
        String predictMsg = charSequence.toString();
        if (!TextUtils.isEmpty(predictMsg)){
            NSDKMsgUtils.getInstance().sendPredictMsg(predictMsg);
        }
    }
    /**
     * Confirm re-reads the edit box, not the trimmed string, and splits it into 400-character
     * chunks, one every 500 ms. Example: 950 characters gives 950/400 = 2 plus 1 for the
     * remainder, so 3 chunks: 0–400, 400–800, 800–950. The index arithmetic expects the callback
     * index to run from 1 to size.
     */
    private XNGeneralDialog.OnCustomDialogListener moreText = new XNGeneralDialog.OnCustomDialogListener() {

        @Override
        public void confirm(String str) {
            //分条发送，每条最多400字
            if(xnTimer == null){
                return;
            }
            xnTimer.cancel();
            final String sendMsg = mEditTextContent.getText().toString();
            final int size = (sendMsg.length()/400)+(sendMsg.length()%400 == 0 ? 0 : 1);
            xnTimer.intervalTimeEnd(500, size, new XNTimer.OnIntervalTimeEndListener() {
                @Override
                public void OnIntervalTimeEnd(int i) {

                    try {
                        if (i == size){
                            NSDKMsgUtils.getInstance().sendTextMsg(sendMsg.substring((i-1)*400,sendMsg.length()));
                        }else {
                            NSDKMsgUtils.getInstance().sendTextMsg(sendMsg.substring((i-1)*400,i*400));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The text was captured in sendMsg first, so clearing the box right away does not
            // affect the chunks still waiting on the timer.
            mEditTextContent.setText("");
        }

        @Override
        public void back(String str) {

        }
    };

    /**
     * Sends the transfer request and then collapses the panel, which does nothing if status
     * changes are intercepted.
     */
    private void sendRobotSwitchMsgLimited() {
        sendRobotSwitchMsgNormal();
        hide();
    }

    /**
     * 正常发送转人工消息
     */
    private void sendRobotSwitchMsgNormal() {
        NLogger.t(LOG_TAG).i("Send switch robot to hum msg");
        NSDKMsgUtils.getInstance().sendRobotSwitchMsg();
    }

    @Override
    public void onDefaultPlusFunctionClick(String functionName) {
        // Names are matched against the same localized strings used when the plus menu was built.
        // Album, emoji and voice open their extension status, and transfer sends the switch
        // request. Other entries such as camera, video, evaluate or settings are not matched here.
        if (TextUtils.isEmpty(functionName) || mContext == null) {return;}

        if (functionName.equals(mContext.getResources().getString(R.string.xn_function_album))) {
            setExtensionStatus(ExtensionStatus.ALBUM);
        } else if (functionName.equals(mContext.getResources().getString(R.string.xn_function_emoji))) {
            setExtensionStatus(ExtensionStatus.EMOJI);
        } else if (functionName.equals(mContext.getResources().getString(R.string.xn_function_voice))) {
            setExtensionStatus(ExtensionStatus.VOICE);
        } else if(functionName.equals(mContext.getResources().getString(R.string.xn_function_trans))){
            sendRobotSwitchMsgLimited();
        }
    }

    private static final int      ROBOT_PERSON          = 3; // 机器人
    /**
     * Tap target for starting and stopping recognition. While listening it shows the looping frame
     * animation; afterwards it shows the idle image.
     */
    private              ImageView mBtnSttDirect;




    /*****************************************语音******************************************************/
    /**
     * 开始，一般状态
     */
    @Override
    public void onRecordStart() {
        // Locks the status while recording, which also keeps the screen on, and switches the
        // button text to the release-to-stop prompt.
        interceptStatusChange(true);
        mBtnVoiceRecord.setText(R.string.xn_sdk_loosestop);
        if(null != mVoiceRemindPop){
            mVoiceRemindPop.onRecordStart();
        }
    }

    /**
     * 停止，一般状态
     */
    @Override
    public void onRecordStop() {
        // Releases the lock taken in onRecordStart, so status changes and clicks work again.
        interceptStatusChange(false);
        mBtnVoiceRecord.setText(R.string.xn_sdk_presstalk);

        if(null != mVoiceRemindPop){
            mVoiceRemindPop.onRecordStop();
        }
    }

    /**
     * 按在屏幕下方
     */
    @Override
    public void onTouchBottom() {
        // Finger back on the button area: the text returns to the release-to-stop prompt and the
        // popup is told.
        mBtnVoiceRecord.setText(R.string.xn_sdk_loosestop);
        if(null != mVoiceRemindPop){
            mVoiceRemindPop.onTouchBottom();
        }
    }

    /**
     * 切换至在屏幕上方
     */
    @Override
    public void onTouchTop() {
        // Finger moved up: the button shows a different release prompt and the popup switches to
        // its matching state.
        mBtnVoiceRecord.setText(R.string.xn_releasetotalk);
        if(null != mVoiceRemindPop){
            mVoiceRemindPop.onTouchTop();
        }
    }

    /**
     * 音频音量大小变化
     *
     * @param vol : 音量大小
     */
    @Override
    public void onVolumeChange(int vol) {
        // Volume levels are forwarded to the popup only; the button itself does not change.
        if(null != mVoiceRemindPop){
            mVoiceRemindPop.onVolumeChange(vol);
        }
    }

    /**
     * 手指按下多长时间
     * @param second
     * @param time
     */
    @Override
    public void onTimeUpdate(int second, String time) {
        // Forwards elapsed recording time, as seconds and formatted text, to the popup.
        if(null != mVoiceRemindPop){
            mVoiceRemindPop.onTimeUpdate(second,time);
        }
    }

    /****************************************************ChatOperator两种状态********************************************/
    private void toggleExtensionStatusWithInput(ExtensionStatus extensionStatus) {
        toggleExtensionStatusWithTargetStatus(extensionStatus, ExtensionStatus.INPUT);
    }

    private void toggleExtensionStatusWithSttSend(ExtensionStatus extensionStatus) {
        toggleExtensionStatusWithTargetStatus(extensionStatus, ExtensionStatus.STT_SEND);
    }

    private void toggleExtensionStatusWithHide(ExtensionStatus extensionStatus) {
        toggleExtensionStatusWithTargetStatus(extensionStatus, ExtensionStatus.HIDE);
    }

    /**
     * Pressing the button for the status already shown goes to targetStatus; otherwise it goes to
     * the pressed status. Example: current EMOJI, press emoji with target INPUT, the status
     * becomes INPUT; press emoji again from INPUT, the status becomes EMOJI.
     */
    private void toggleExtensionStatusWithTargetStatus(ExtensionStatus newStatus, ExtensionStatus targetStatus) {
        if (newStatus == null || targetStatus == null) {
            return;
        }
        if (newStatus.equals(mCurrentExtensionStatus)) {
            // 当前状态和点击按钮对应的状态一致，则切换为目标状态
            setExtensionStatus(targetStatus);
        } else {
            // 当前状态和点击按钮对应的状态不一致，则直接更新状态为点击按钮的
            setExtensionStatus(newStatus);
        }
    }

    /**
     * 设置输入框为某一状态，这是核心方法!!!
     *
     * @param newStatus 期望的新状态
     */
    private void setExtensionStatus(ExtensionStatus newStatus) {
        // Even a repeat of the current status runs the full switch, which is how
        // onVisibilityChanged re-applies the views. The previous status is saved first because
        // checkInput compares the old and new status to choose between smooth and immediate
        // keyboard handling.
        if (newStatus == null || mInterceptStatusChange) {
            return;
        }

        mLastExtensionStatus = mCurrentExtensionStatus;
        mCurrentExtensionStatus = newStatus;
        // PLUS, HIDE and STT_EDIT leave the default unchanged, so leaving them returns to
        // whichever of typing or direct speech was in use before.
        if (ExtensionStatus.STT_SEND.equals(newStatus)) {
            mDefaultInputStatus = ExtensionStatus.STT_SEND;
        } else if (ExtensionStatus.INPUT.equals(newStatus)
                || ExtensionStatus.EMOJI.equals(newStatus)
                || ExtensionStatus.ALBUM.equals(newStatus)
                || ExtensionStatus.VOICE.equals(newStatus)) {
            mDefaultInputStatus = ExtensionStatus.INPUT;
        }

        switchViewByCurrentStatus();
        // 刷新底部快捷栏选中状态
        if (mExtensionShortcut != null) {
            mExtensionShortcut.resetCheck(newStatus);
        }
        // 作为功能状态切换的结尾，重设各项子模块
        prepareEnginesForCurrentStatus(newStatus);
    }

    /**
     * 根据选定的模块，设置相关子模块的参数设定
     *
     * @param newStatus
     */
    private void prepareEnginesForCurrentStatus(ExtensionStatus newStatus) {
        // Entering STT_SEND makes this view the engine listener again, taking it back from any
        // fragment that claimed it through message 6. Any status change stops listening that is
        // still running.
        if (mSttKernal != null) {
            // 如果转到语音识别界面，则设置回调为当前 View
            if (ExtensionStatus.STT_SEND.equals(newStatus)) {
                mSttKernal.setViewListener(this);
            }
            if (mSttKernal.isListening()) {
                mSttKernal.stopListening();
            }
        }
    }

    private void switchViewByCurrentStatus() {
        // Order matters: checkStt runs after checkVoice and can override the container visibility.
        // In STT_SEND, checkVoice makes the edit container visible and checkStt then turns it
        // invisible.
        hideInputGuideArea();

        checkHide();
        checkInput();
        checkVoice();
        checkPlus();
        checkStt();
    }

    private void checkHide() {
        // Notifies the owner on every non-HIDE status, for example so it can react to the panel
        // opening.
        if (!ExtensionStatus.HIDE.equals(mCurrentExtensionStatus) && onEditClickListener != null) {
            onEditClickListener.onEditClick();
        }
    }

    /**
     * Runs after the keyboard has had time to appear. It lets the above view stretch again and
     * asks the fragment for its default height.
     */
    private Runnable mAboveHeightReleaseShowInput = new Runnable() {
        @Override
        public void run() {
            enableAboveElementStretch(true);
            setProperContainerHeight();
            NLogger.t(LOG_TAG).i("Height of above view element has been released, while switching other status to input");
        }
    };

    /**
     * Runs after the keyboard has gone. The fragment is swapped only now, so the extension panel
     * does not appear while the keyboard is still on screen.
     */
    private Runnable mAboveHeightReleaseHideInput = new Runnable() {
        @Override
        public void run() {
            enableAboveElementStretch(true);

            setProperContainerHeight();
            // 切换扩展区域
            switchExtensionByCurrentStatus();
            NLogger.t(LOG_TAG).i("Height of above view element has been released. while switching input to other status");
        }
    };


    /**
     * Shows the fragment mapped to the current status and hides all others. Values are iterated
     * with duplicates, so the shared empty fragment is visited several times with the same result.
     * Example: current VOICE maps to the empty fragment, which is shown, and emoji, plus, album
     * and speech-edit are hidden. A status with no entry hides everything.
     */
    private void switchExtensionByCurrentStatus() {
        try {
            if (mExtensionMap == null) {
                initExtensions();
            }
            if (mFragmentManager != null) {
                FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                for (BaseChatExtensionFragment extension : mExtensionMap.values()) {
                    if (extension.equals(mExtensionMap.get(mCurrentExtensionStatus))) {
                        fragmentTransaction.show(extension);
                        extension.onVisiabilityChanged(true);
                    } else {
                        fragmentTransaction.hide(extension);
                        extension.onVisiabilityChanged(false);
                    }
                }
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three paths. Into INPUT: focus the box and slide the keyboard in if it is not already up.
     * Out of INPUT: slide the keyboard away, with the fragment swap delayed. Between two non-input
     * statuses, such as EMOJI to PLUS: hide any keyboard at once, set the height and swap the
     * fragment immediately.
     */
    private void checkInput() {
        if (ExtensionStatus.INPUT.equals(mLastExtensionStatus) || ExtensionStatus.INPUT.equals(mCurrentExtensionStatus)) {
            // 上一个状态是输入状态，或者当前状态需要展示输入状态
            if (ExtensionStatus.INPUT.equals(mCurrentExtensionStatus)) {
                // 如果已有输入法，则不再做弹出动画
                if (!InputHeightUtil.isSoftInputOnShow(mActivity)) {
                    mEditTextContent.requestFocus();
                    showInputSmoothly();
                }
            } else {
                hideInputSmoothly();
            }
        } else {
            hideInputImmidiatelyIfNeeded();
            setProperContainerHeight();

            switchExtensionByCurrentStatus();
        }
    }

    /**
     * VOICE replaces the whole edit row with the hold-to-talk button; every other status restores
     * the row.
     */
    private void checkVoice() {
        if (ExtensionStatus.VOICE.equals(mCurrentExtensionStatus)) {
            mBtnVoiceRecord.setVisibility(VISIBLE);
            mLlEditContainer.setVisibility(GONE);
        } else {
            mBtnVoiceRecord.setVisibility(GONE);
            mLlEditContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * The plus button shows the hide icon while PLUS is open and the plus icon otherwise.
     */
    private void checkPlus() {
        if (mBtnPlus != null) {
            mBtnPlus.setImageDrawable(XNThemeManager.getDrawable(ExtensionStatus.PLUS.equals(mCurrentExtensionStatus) ? R.drawable.nt_chat_btn_hide : R.drawable.nt_chat_btn_plus));
        }
    }

    /**
     * Direct-send speech controls also stay visible in PLUS and HIDE when STT_SEND is the default.
     * Closing the plus menu in that mode therefore keeps the speech button instead of the text
     * box. The default branch leaves the edit container as checkVoice set it.
     */
    private void checkStt() {
        if (ExtensionStatus.STT_SEND.equals(mCurrentExtensionStatus)
                || (ExtensionStatus.PLUS.equals(mCurrentExtensionStatus) && ExtensionStatus.STT_SEND.equals(mDefaultInputStatus))
                || (ExtensionStatus.HIDE.equals(mCurrentExtensionStatus) && ExtensionStatus.STT_SEND.equals(mDefaultInputStatus))) {
            //语音识别直接发送模式
            mBtnVoice.setImageDrawable(XNThemeManager.getDrawable(R.drawable.nt_chat_keyboard2));
            mBtnSttDirect.setVisibility(VISIBLE);
            mCv.setVisibility(VISIBLE);
            mLlEditContainer.setVisibility(INVISIBLE);
            mEditTextContent.setVisibility(GONE);
        } else if (ExtensionStatus.STT_EDIT.equals(mCurrentExtensionStatus)) {
            //编辑语音发送
            mBtnVoice.setImageDrawable(XNThemeManager.getDrawable(R.drawable.nt_chat_keyboard2));
            mBtnSttDirect.setVisibility(GONE);
            mCv.setVisibility(GONE);
            mLlEditContainer.setVisibility(VISIBLE);
            mEditTextContent.setVisibility(VISIBLE);
        } else {
            //默认状态
            mBtnVoice.setImageDrawable(XNThemeManager.getDrawable(R.drawable.nt_chat_btn_stt));
            mBtnSttDirect.setVisibility(GONE);
            mCv.setVisibility(GONE);
            mEditTextContent.setVisibility(VISIBLE);
        }
    }

    /*********************************************ChatOperator界面更新********************************************/

    private void showInputSmoothly() {
        // The above view is frozen at its current pixel height before the keyboard opens, and the
        // fragment is swapped at once. The release runnable restores stretching 200 ms later, or
        // 250 ms below API 23, after the window has resized.
        enableAboveElementStretch(false);
        mInputMethodManager.showSoftInput(mEditTextContent, InputMethodManager.SHOW_IMPLICIT);

        switchExtensionByCurrentStatus();
        // 低于 6.0 时延迟更长
        postDelayed(mAboveHeightReleaseShowInput, VersionUtil.lowerThan(23) ? 250 : 200);
    }

    /**
     * Same freezing as when showing, but the fragment swap waits for the release runnable: 50 ms,
     * or 250 ms below API 23.
     */
    private void hideInputSmoothly() {
        enableAboveElementStretch(false);
        // 收起输入法
        mInputMethodManager.hideSoftInputFromWindow(mEditTextContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // 低于 6.0 时延迟更长
        postDelayed(mAboveHeightReleaseHideInput, VersionUtil.lowerThan(23) ? 250 : 50);
    }

    /**
     * Used between two non-input statuses, where no smooth transition is wanted.
     */
    private void hideInputImmidiatelyIfNeeded() {
        // 输入法显示时才隐藏
        if (InputHeightUtil.isSoftInputOnShow(mActivity)) {
            mInputMethodManager.hideSoftInputFromWindow(mEditTextContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 设置合适的扩展容器高度
     */
    private void setProperContainerHeight() {
        // The fragment for the current status decides its own container height; nothing happens
        // when no fragment is mapped.
        if (mExtensionMap != null) {
            BaseChatExtensionFragment extensionFragment = mExtensionMap.get(mCurrentExtensionStatus);
            if (extensionFragment != null) {
                extensionFragment.requestDefaultContainerHeight();
            }
        }
    }

    /**
     * Works only when the above view sits in a LinearLayout. Enabling sets weight 1 and height 0
     * so it fills the space left over. Disabling sets weight 0 and its current measured height.
     * Example: a list measured at 900 px stays 900 px until it is released.
     */
    private void enableAboveElementStretch(boolean enable) {
        if (mAboveElement != null) {
            ViewGroup.LayoutParams lp = mAboveElement.getLayoutParams();
            if (lp instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) lp;
                lParams.weight = enable ? 1 : 0;
                lParams.height = enable ? 0 : mAboveElement.getHeight();
                // The params are applied back to the above view so it is laid out again.
                mAboveElement.setLayoutParams(lParams);
            }
        }
    }

    /**
     * Height arrives from handler message 1 in dp and is converted before being applied to the
     * extension container. Failures are printed and the old height is kept.
     */
    private void switchFunctionHeight(float height) {
        try {
            ViewGroup.LayoutParams layoutParams = mExtensionContainer.getLayoutParams();
            layoutParams.height = XNUIUtils.dp2px(getContext().getApplicationContext(), height);
            mExtensionContainer.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测权限。
     *
     * @return 是否通过权限
     */
    private boolean checkPermission() {
        // Only a result of 0 lets speech recognition start. A result of 2 or more also shows a
        // toast pointing the user to settings, and any other non-zero result just returns false.
        String[] permission = {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        int resultCode = PermissionUtil.checkPermission(mActivity, permission);
        if (resultCode == 0) {
            // 有权限
            mPermissionGranted = true;
        } else if (resultCode >= 2) {
            // 多次不允许，不再请求，需要引导用户去打开权限
            ToastUtils.getInstance().showToast(mContext, R.string.xn_toast_authority);
            mPermissionGranted = false;
        } else {
            mPermissionGranted = false;
        }
        return mPermissionGranted;
    }

    // 清除 InputMethodManager 中指向当前上下文 View 的引用，避免泄漏
    private void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView",};
        Field f;
        Object obj_get;
        for (String param : arr) {
            try {
                f = imm.getClass().getDeclaredField(param);
                if (f.isAccessible() == false) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) {
                        f.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private static final boolean   SHOW_TRANS_TOP                   = false;
    /**
     * Tag for the NLogger calls in this class.
     */
    private static final String    LOG_TAG                          = "输入面板";

    @Override
    public void destroy() {
        // Queued handler messages are dropped first so none can run against fields nulled below.
        // Input-method references are cleared while mActivity is still set, and listeners are
        // removed before the edit box reference is dropped.
        mExtensionHandler.removeCallbacksAndMessages(null);
        fixInputMethodManagerLeak(mActivity);
        mEditTextContent.removeTextChangedListener(mTextWatcher);
        TextKeyListener.clear(mEditTextContent.getText());
        mEditTextContent.setHint(null);
        mEditTextContent.setOnTouchListener(null);
        setOnEditClickListener(null);
        NSDKMsgUtils.getInstance().setOnDefaultPlusFuncClickListener(null);
        onTouchListener = null;
        mActivity = null;
        mContext = null;
        mEditTextContent = null;
    }

    @Override
    public void onOutClick() {
        // A tap outside the panel collapses it, except in STT_SEND and VOICE, where the speech and
        // record controls stay on screen.
        NLogger.t(LOG_TAG).i("On out area clicked, the pannel should hide key board or funcs area for other extensions");
        if (!ExtensionStatus.STT_SEND.equals(mCurrentExtensionStatus) && !ExtensionStatus.VOICE.equals(mCurrentExtensionStatus)) {
            hide();
        }
    }

    /***
     * 切换拦截状态，拦截期间不响应状态切换
     * @param interceptStatusChange
     */
    private void interceptStatusChange(boolean interceptStatusChange) {
        // The flag is set first so that callbacks triggered below already see the new value. The
        // shortcut bar mirrors the lock, and the window keeps the screen on for as long as it
        // lasts.
        mInterceptStatusChange = interceptStatusChange;
        if (mExtensionShortcut != null) {
            mExtensionShortcut.onInterceptStatusChanged(interceptStatusChange);
        }
        // 拦截期间保持屏幕常亮
        if (mActivity != null) {
            if (mInterceptStatusChange) {mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);}
            else {mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);}
        }
    }

    /**
     * 文字输入监听器
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text asks the presenter for guide rows, and empty text clears them. Each
            // change, including programmatic setText calls, also goes to sendPredictMsg.
            if (mInputGuidePresenter != null) {
                if (!TextUtils.isEmpty(s)) {
                    // 更新输入引导
                    mInputGuidePresenter.onEditContentChanged(s.toString());
                } else {
                    hideInputGuideArea();
                }
            }

            temp = s;//文字监听
            if (null != s) {
                sendPredictMsg(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Send is shown only for text that is not blank after trimming. INVISIBLE rather than
            // GONE keeps its space in the row, so the layout does not shift while typing.
            try {
                if (s.toString().trim().length() != 0) {
                    mBtnSend.setVisibility(View.VISIBLE);
                } else {
                    mBtnSend.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void setTextToEdit(String str) {
        // Ignored while the user is typing in INPUT so fragment text never overwrites it, and the
        // exact string "." is dropped.
        if (ExtensionStatus.INPUT.equals(mCurrentExtensionStatus)) {
            return;
        }
        if (str.equals(".")) return;
        if (mEditTextContent != null) {
            mEditTextContent.setText(str);
        }
    }

    /**
     * Reached from a touch on the edit box when status changes are not intercepted; it routes
     * through setExtensionStatus like every other switch.
     */
    private void changeToInputFromOtherStatus() {
        setExtensionStatus(ExtensionStatus.INPUT);
    }
}
