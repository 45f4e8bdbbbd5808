/*
 * Stand-in for the Tencent IM SDK, whose cloud and native library can't be had here: the text of a message.
 */
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
