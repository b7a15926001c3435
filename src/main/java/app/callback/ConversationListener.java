/*
 * Callback through which an implementer receives a ConversationFragment to bind.
 */
package app.callback;

import cn.syvivia.translator.fragment.ConversationFragment;

public interface ConversationListener {
    void bindConversation(ConversationFragment fragment);
}
