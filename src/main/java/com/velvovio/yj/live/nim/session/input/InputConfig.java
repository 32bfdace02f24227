/*
 * Carries three display switches for the input. It is Serializable, so it can travel in an intent
 * extra, and its fields are final, so it cannot change after creation.
 */
package com.velvovio.yj.live.nim.session.input;

import java.io.Serializable;

/**
 * Which extras the message input offers: emoji, voice and more actions.
 */
public class InputConfig implements Serializable {
    public final boolean isEmojiButtonShow;
    public final boolean isVoiceButtonShow;
    public final boolean isMoreFunctionShow;

    public InputConfig(boolean isEmojiButtonShow, boolean isVoiceButtonShow, boolean isMoreFunctionShow) {
        this.isEmojiButtonShow = isEmojiButtonShow;
        this.isVoiceButtonShow = isVoiceButtonShow;
        this.isMoreFunctionShow = isMoreFunctionShow;
    }
}
