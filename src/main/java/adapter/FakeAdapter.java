/*
 * Binds a list of Fake callers to RecyclerView rows built from m_item_fake. Each row shows the
 * caller's name and loads its image with Glide. Tapping a row starts M_DetailsActivity with that
 * Fake passed as a Serializable extra under the key "Fake". The list is stored by reference, so
 * later changes to it show only after the adapter is notified.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import base.Listeners;
import connect.app.videocallandchat.R;
import connect.app.videocallandchat.activity.M_DetailsActivity;
import connect.app.videocallandchat.model.Fake;

/**
 * Caller list rows: name and image. A tap opens the details screen with the caller under "Fake".
 */
public class FakeAdapter extends RecyclerView.Adapter<FakeAdapter.FakeHolder> {
    public final Context context;
    /**
     * The same list object the caller passed in; getItemCount and onBindViewHolder read it live.
     */
    public final List<Fake> fakes;

    public FakeAdapter(Context context, List<Fake> fakes, Listeners.ItemClickListener listener) {
        this.context = context;
        this.fakes = fakes;
    }

    @Override
    public FakeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same holder and the same row layout.
        return new FakeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.m_item_fake, parent, false));
    }

    @Override
    public void onBindViewHolder(FakeHolder holder, int position) {
        // Final so the anonymous listener can capture it. Each bind replaces the row's listener,
        // so a recycled row always opens the caller it currently shows.
        final Fake fake = fakes.get(position);
        holder.name.setText(fake.getName());
        Glide.with(context).load(fake.getUrlImage()).into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving screen reads the caller back under the same "Fake" key, as
                // M_CallActivity does with getSerializableExtra.
                context.startActivity(new Intent(context, M_DetailsActivity.class).putExtra("Fake", fake));
            }
        });
    }

    @Override
    public int getItemCount() {
        return fakes.size();
    }

    public static class FakeHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public FakeHolder(View view) {
            super(view);
            // The row layout must hold views with the ids image and name.
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
        }
    }
}
