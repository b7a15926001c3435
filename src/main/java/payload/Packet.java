package payload;

import message.BaseMessage;

/**
 * A BaseMessage with the same shape as Chunk: bytes plus an int length.
 */
public final class Packet extends BaseMessage {
    public byte[] bytes;
    public int length;
}
