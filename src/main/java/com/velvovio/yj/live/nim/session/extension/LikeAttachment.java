/*
 * Serialises a like as a fixed JSON object that carries only its type, the same for every call.
 */
package com.velvovio.yj.live.nim.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A like sent in the live room.
 */
public class LikeAttachment implements MsgAttachment {

    @Override
    public String toJson(boolean send) {
        return "{\"type\":\"like\"}";
    }
}
