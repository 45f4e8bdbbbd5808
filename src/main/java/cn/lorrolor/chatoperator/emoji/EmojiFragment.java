package cn.lorrolor.chatoperator.emoji;

import cn.lorrolor.chatoperator.base.BaseChatExtensionFragment;

/** Stand-in for the emoji panel: an empty panel (emoji can be typed with the keyboard). */
public class EmojiFragment extends BaseChatExtensionFragment {
}
