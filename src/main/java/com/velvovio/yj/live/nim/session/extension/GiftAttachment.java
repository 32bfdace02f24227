/*
 * Serialises a gift as a JSON object naming its type; for example, gift type 3 becomes
 * {"type":"gift","gift":3}.
 */
package com.velvovio.yj.live.nim.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A gift sent in the live room, of one of the gift types.
 */
public class GiftAttachment implements MsgAttachment {
    private final int giftType;

    public GiftAttachment(int giftType) {
        this.giftType = giftType;
    }

    public int getGiftType() {
        return giftType;
    }

    @Override
    public String toJson(boolean send) {
        // The same JSON is produced whether or not it is being sent.
        return "{\"type\":\"gift\",\"gift\":" + giftType + "}";
    }
}
