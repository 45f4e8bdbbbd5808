package cn.lorrolor.chatoperator;

/** What the input bar shows under it: nothing, the keyboard, voice, speech-to-text, emoji, the "+" panel or the album. */
public enum ExtensionStatus {
    HIDE, INPUT, VOICE, STT_EDIT, STT_SEND, EMOJI, PLUS, ALBUM
}
