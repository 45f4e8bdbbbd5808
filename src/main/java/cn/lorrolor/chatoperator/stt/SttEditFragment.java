package cn.lorrolor.chatoperator.stt;

import cn.lorrolor.chatoperator.base.BaseChatExtensionFragment;

/** Stand-in for the speech-to-text panel (no speech engine in this build, SttProxy): an empty panel. */
public class SttEditFragment extends BaseChatExtensionFragment {
}
