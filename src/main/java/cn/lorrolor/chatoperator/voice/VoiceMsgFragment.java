package cn.lorrolor.chatoperator.voice;

import cn.lorrolor.chatoperator.base.BaseChatExtensionFragment;

/** Stand-in for the voice message panel (no recording in this build): an empty panel. */
public class VoiceMsgFragment extends BaseChatExtensionFragment {
}
