package cn.lorrolor.chatoperator.album;

import cn.lorrolor.chatoperator.base.BaseChatExtensionFragment;

/** Stand-in for the panel that picks pictures from the album (pictures are not sent in this build): an empty panel. */
public class CameraSelectFragment extends BaseChatExtensionFragment {
}
