package conversation;

/**
 * Injector the activity component implements; nothing is injected.
 */
public interface ConversationContract {
    void injectConversation();
}
