package message;

/**
 * Base of the key parameter holders (payload.Chunk, payload.Packet).
 */
public abstract class BaseMessage {
}
