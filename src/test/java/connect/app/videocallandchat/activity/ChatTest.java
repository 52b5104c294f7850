/*
 * Robolectric tests of the chat screen: opening it from a caller's details, sending messages, and
 * the reply appended after each sent one. open and send keep the activity and its RecyclerView in
 * fields shared within a test. row reads back one laid-out row and tells sent from received by
 * which bubble is visible.
 */
package connect.app.videocallandchat.activity;

import static connect.app.videocallandchat.TestHost.details;
import static connect.app.videocallandchat.TestHost.fake;
import static connect.app.videocallandchat.TestHost.idle;
import static connect.app.videocallandchat.TestHost.next;
import static connect.app.videocallandchat.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import connect.app.videocallandchat.R;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    M_ChatActivity chat;
    RecyclerView list;

    void open(Intent intent) {
        chat = Robolectric.buildActivity(M_ChatActivity.class, intent).setup().get();
        list = chat.findViewById(R.id.chat_recycler_view);
    }

    /**
     * The message is typed into the input and send is clicked, the same path a user takes.
     */
    void send(String text) {
        ((EditText) chat.findViewById(R.id.chat_input_msg)).setText(text);
        chat.findViewById(R.id.chat_send_msg).performClick();
    }

    /** The text the laid-out row at this position shows: "> " before a sent one. */
    String row(int position) {
        // The position must be laid out, because findViewHolderForAdapterPosition only finds rows
        // RecyclerView has bound.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        boolean sent = row.findViewById(R.id.chat_right_msg_layout).getVisibility() == View.VISIBLE;
        TextView text = row.findViewById(sent ? R.id.chat_right_msg_text_view : R.id.chat_left_msg_text_view);
        return (sent ? "> " : "") + text.getText();
    }

    @Test
    public void chatOpensOnTheCallerAndAnswersAMessage() throws Exception {
        details(fake(0)).chatButton.performClick();
        Intent intent = next();
        assertEquals(M_ChatActivity.class.getName(), intent.getComponent().getClassName());
        open(intent);
        assertEquals("Jisoo BlackPink", chat.userNameView.getText().toString());
        // The caller's picture loads asynchronously, so the test polls until the image view has a
        // drawable.
        waitFor(() -> chat.userImage.getDrawable() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // A new chat starts with a single received greeting.
        assertEquals("hello", row(0));

        // A one-element array, because the anonymous observer can only change state reached
        // through an effectively final reference.
        int[] inserted = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] += count;
            }
        });
        send("Hi");
        // After 100 ms the reply has been appended: the sent text sits at row 1, the reply at row
        // 2, and the input is cleared.
        idle(100);
        // The list is told of both new rows, the sent one and the reply.
        assertEquals(2, inserted[0]);
        assertEquals("", ((EditText) chat.findViewById(R.id.chat_input_msg)).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("> Hi", row(1));
        assertEquals("How are You?", row(2));
        // The ad's error closes the wait dialog.
        idle(1000);
        assertSame(chat.progressDialog, ShadowDialog.getLatestDialog());
        assertFalse(chat.progressDialog.isShowing());
    }

    @Test
    public void emptyMessagesSendNothingAndRepliesWrapToTheThird() {
        open(new Intent());
        // An empty message adds no row, not even after 100 ms.
        send("");
        idle(100);
        assertEquals(1, list.getAdapter().getItemCount());
        for (int i = 1; i <= 27; i++) {
            send("m" + i);
        }
        send("again");
        idle(100);
        // Each non-empty send adds two rows, the sent text and a reply. Twenty-eight sends give 1
        // + 2 * 28 = 57 rows, so rows 54, 55 and 56 are the 27th reply, the 28th sent message and
        // its reply.
        assertEquals(1 + 2 * 28, list.getAdapter().getItemCount());
        assertEquals("What is your favorite food?", row(54));
        assertEquals("> again", row(55));
        assertEquals("Good Name.", row(56));
    }
}
