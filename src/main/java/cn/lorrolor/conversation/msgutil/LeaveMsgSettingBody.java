package cn.lorrolor.conversation.msgutil;

/** One field of the leave-a-message form: its title, whether it is required and shown, its hint and error text. */
public class LeaveMsgSettingBody {
    public String title;
    /**
     * Values as the desk sends them. Unset ints are 0.
     */
    public int required;
    public int show;
    public String value;
    public String message;
}
