package cn.lorrolor.emoji;

/** One emoji of the panel: its picture, the text it stands for, and its picture's name. */
public class ChatEmojiBody {
    private int id;
    /**
     * The text this emoji stands for in a message.
     */
    private String character;
    private String faceName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }
}
