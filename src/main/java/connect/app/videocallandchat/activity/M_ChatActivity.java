/*
 * Shows a one-to-one chat screen where each message the user sends is answered at once by the next
 * line from a fixed list of replies. onCreate does all the setup. It schedules a runnable one
 * second out on a handler, reads the partner's name and picture URL from the launching intent, and
 * fills the reply list. It also wires a RecyclerView to a message list that starts with one
 * received greeting. The send button's listener appends the sent message and the reply to that
 * list and tells the adapter about both; replyIndex is the only state kept between clicks.
 * onDestroy removes the scheduled runnable if it has not run yet.
 */
package connect.app.videocallandchat.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;

import connect.app.videocallandchat.R;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;

import chat.ChatMessage;

import app.ui.ChatAdLoader;
import app.ui.ChatAdapter;

import java.util.ArrayList;

public class M_ChatActivity extends AppCompatActivity {
    public ImageView backButton;
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;
    public CircleImageView userImage;
    /**
     * Holds 27 replies, filled in onCreate; the send listener reads them in order through
     * replyIndex.
     */
    public ArrayList<String> cannedReplies;
    public TextView userNameView;
    public Handler handler;
    /**
     * Built from this activity in onCreate and posted once with a one-second delay; onDestroy
     * removes it so it cannot run after the screen closes.
     */
    public Runnable pendingRunnable;
    /**
     * Index of the next reply to send; it runs from 0 to 26, then restarts at 2.
     */
    public int replyIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_chat);
        handler = new Handler();
        pendingRunnable = new ChatAdLoader(
                this, this);
        handler.postDelayed(pendingRunnable, 1000L);

        // Get user data from intent
        Intent intent = getIntent();
        // Both extras come from the intent that opened this screen; getStringExtra gives null for
        // a key that was not put in.
        String userName = intent.getStringExtra("USERNAME");
        String userImageUrl = intent.getStringExtra("USERIMG");

        // Initialize canned replies
        cannedReplies = new ArrayList<>();
        cannedReplies.add("How are You?");
        cannedReplies.add("What's your name?");
        cannedReplies.add("Good Name.");
        cannedReplies.add("Where are you from?");
        cannedReplies.add("Fine.");
        cannedReplies.add("Good Morning!");
        cannedReplies.add("Have a nice day!");
        cannedReplies.add("God bless you");
        cannedReplies.add("What are you doing Now?");
        cannedReplies.add("What's your age?");
        cannedReplies.add("What three words best describe you?");
        cannedReplies.add("What would be your perfect weekend?");
        cannedReplies.add("What’s your favorite number? Why?");
        cannedReplies.add("What’s your favorite way to waste time?");
        cannedReplies.add("Has anyone ever saved your life?");
        cannedReplies.add("Where is the best place to take a date?");
        cannedReplies.add("What makes you nervous?");
        cannedReplies.add("What weird or useless talent do you have?");
        cannedReplies.add("What’s the funniest TV series you have seen?");
        cannedReplies.add("What was the last book you read?");
        cannedReplies.add("Do you like classical music?");
        cannedReplies.add("What apps have changed your life a lot?");
        cannedReplies.add("Which sports do you like to play?");
        cannedReplies.add("What is your favorite shirt?");
        cannedReplies.add("Did your family take seasonal vacations?");
        cannedReplies.add("What is your favorite holiday?");
        cannedReplies.add("What is your favorite food?");

        // Initialize views
        userImage = findViewById(R.id.civ_userImg);
        userNameView = findViewById(R.id.tv_userName);
        backButton = findViewById(R.id.iv_back);

        // Set user data
        userNameView.setText(userName);
        Glide.with(this).load(userImageUrl).into(userImage);

        // Set up RecyclerView
        RecyclerView recyclerView = findViewById(R.id.chat_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The list the adapter is built from; the send listener appends to it, so it starts with
        // one received message at position 0.
        ArrayList<ChatMessage> messageList = new ArrayList<>();
        messageList.add(new ChatMessage("MSG_TYPE_RECEIVED", "hello"));

        ChatAdapter chatAdapter = new ChatAdapter(messageList);
        recyclerView.setAdapter(chatAdapter);

        // Initialize and set up chat input
        EditText messageInput = findViewById(R.id.chat_input_msg);
        ImageView sendButton = findViewById(R.id.chat_send_msg);

        // Set up click listeners
        backButton.setOnClickListener(v -> finish());

        sendButton.setOnClickListener(v -> {
            String msgText = messageInput.getText().toString();
            // An empty field sends nothing, but text made only of spaces still counts as a
            // message.
            if (!TextUtils.isEmpty(msgText)) {
                ChatMessage sentMsg = new ChatMessage("MSG_TYPE_SENT", msgText);
                messageList.add(sentMsg);

                // Answer with the next canned reply, wrapping past the end of the list
                if (replyIndex == 27) replyIndex = 2;
                messageList.add(new ChatMessage(
                        "MSG_TYPE_RECEIVED",
                        cannedReplies.get(replyIndex++)
                ));

                // The sent message and the reply are the last two items. Example: with only the
                // greeting in the list, the size becomes 3 and newMessageIndex is 2, so the
                // inserted range starts at 1 with a count of 2, and scrolling to 2 brings the
                // reply into view.
                int newMessageIndex = messageList.size() - 1;
                chatAdapter.notifyItemRangeInserted(newMessageIndex - 1, 2);
                recyclerView.scrollToPosition(newMessageIndex);
                messageInput.setText("");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the delayed runnable if it is still waiting; once it has run, this has no
        // effect.
        handler.removeCallbacks(pendingRunnable);
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }
}
