package i9

import io.reactivex.functions.Action

/**
 * Applies a conversation state the backend answered to the local database.
 */
class ConversationAction(
        private val conversationService: ConversationService,
        private val conversation: ConversationService.ConversationData
) : Action {

    override fun run() {
        conversationService.updateReadState(conversation)
    }
}
