/*
 * Binds a list of ChatMessage items to rows that each hold a left (received) and a right (sent)
 * bubble, and shows one of them according to the message type. The adapter keeps the caller's list
 * itself, not a copy, so changes to that list appear once the adapter is notified.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chat.ChatMessage;
import connect.app.videocallandchat.R;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {
    public List<ChatMessage> items = null;

    public ChatAdapter(List<ChatMessage> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout containing both bubbles, and viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.m_activity_chat_app_item_view,
                parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder messageHolder = (MessageViewHolder) holder;
        ChatMessage item = items.get(position);
        // Views are recycled, so each branch sets the visibility of both layouts. A type that
        // matches neither string changes nothing, and the row keeps whatever it showed before
        // reuse.
        if ("MSG_TYPE_RECEIVED".equals(item.type)) {
            messageHolder.leftLayout.setVisibility(View.VISIBLE);
            messageHolder.leftText.setText(item.message);
            messageHolder.rightLayout.setVisibility(View.GONE);
        } else if ("MSG_TYPE_SENT".equals(item.type)) {
            messageHolder.rightLayout.setVisibility(View.VISIBLE);
            messageHolder.rightText.setText(item.message);
            messageHolder.leftLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is replaced with an empty one, so the count is 0 instead of a crash, and
        // later binds use that new list.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items.size();
    }

    /**
     * Holds the four views, which are looked up once per inflated row.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout leftLayout, rightLayout;
        public TextView leftText, rightText;

        public MessageViewHolder(View view) {
            super(view);
            leftLayout = view.findViewById(R.id.chat_left_msg_layout);
            rightLayout = view.findViewById(R.id.chat_right_msg_layout);
            leftText = view.findViewById(R.id.chat_left_msg_text_view);
            rightText = view.findViewById(R.id.chat_right_msg_text_view);
        }
    }
}
