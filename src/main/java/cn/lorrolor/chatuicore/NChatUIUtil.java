package cn.lorrolor.chatuicore;

import android.app.Activity;
import android.content.Context;

import cn.lorrolor.api.impl.XNSDKUICore;
import cn.lorrolor.conversation.cManager.ConversationInfo;
import cn.lorrolor.funcplus.FunctionSettingsBody;

import com.lorrolor.xnchatui.R;

import java.util.List;

/**
 * The functions of the chat window's panels: the shortcut bar's list, and whether "evaluate" can
 * be tapped (not once the conversation is evaluated).
 */
public class NChatUIUtil {
    private static final NChatUIUtil INSTANCE = new NChatUIUtil();

    public static NChatUIUtil getIns() {
        return INSTANCE;
    }

    public List<FunctionSettingsBody> getChatBottomList(Activity activity) {
        return XNSDKUICore.getInstance().getAllShortCutFunctions();
    }

    /** The "+" panel's functions are tapped through its fragment; the evaluate function follows the conversation. */
    public void setFunctionsClick(Context context) {
        refreshEvaluateSuccess(context);
    }

    public void setEvaluateSuccess(Context context) {
        setEvaluateClickable(context, false);
    }

    public void refreshEvaluateSuccess(Context context) {
        ConversationInfo info = NSDKMsgUtils.getInstance().getCurrentConversationInfo();
        // Clickable only when there is a conversation, it has evaluated == 0, and
        // isInitiative_evaluate() is true.
        setEvaluateClickable(context, info != null && info.getEvaluated() == 0 && info.isInitiative_evaluate());
    }

    private void setEvaluateClickable(Context context, boolean clickable) {
        // Matched by the text in the current locale, so functionName must equal this string
        // resource exactly.
        String evaluate = context.getString(R.string.xn_function_evaluate);
        for (FunctionSettingsBody body : XNSDKUICore.getInstance().getAllDefaultPlusFunctions()) {
            // Every entry with that name is changed, not just the first.
            if (evaluate.equals(body.functionName)) {
                body.isClickable = clickable;
            }
        }
    }
}
