package chat;

/**
 * One chat row: type is "MSG_TYPE_RECEIVED" or "MSG_TYPE_SENT".
 */
public class ChatMessage {
    public String type;
    public String message;

    public ChatMessage(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
