package cn.lorrolor.chatoperator.plus;

import cn.lorrolor.chatoperator.base.BaseChatExtensionFragment;

/**
 * Stand-in for the "+" panel (pictures, video, voice, evaluation: off the chat's way in this
 * build): an empty panel.
 */
public class PlusFuncFragment extends BaseChatExtensionFragment {
    /** The functions of the panel changed; the empty panel shows none. */
    public void updateFuncs() {
    }
}
