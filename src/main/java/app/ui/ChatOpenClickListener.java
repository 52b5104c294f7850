/*
 * Opens M_ChatActivity for the profile shown on the details screen, passing its image URL and name
 * as the USERIMG and USERNAME extras. Request code 1000 identifies the result when the chat screen
 * finishes.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import connect.app.videocallandchat.activity.M_ChatActivity;

public class ChatOpenClickListener implements View.OnClickListener {
    public final DetailsLoader loader;

    public ChatOpenClickListener(DetailsLoader loader) {
        this.loader = loader;
    }
    public void onClick(View view) {
        Intent intent = new Intent(loader.activity, M_ChatActivity.class);
        intent.putExtra("USERIMG", loader.activity.callConfig.getUrlImage());
        intent.putExtra("USERNAME", loader.activity.callConfig.getName());
        loader.activity.startActivityForResult(intent, 1000);
    }
}
