/*
 * Feeds a RecyclerView grid from a list of image addresses. onCreateViewHolder inflates one cell
 * and keeps its ImageView in a ViewHolder. onBindViewHolder has Glide load the position's address
 * into that view and sets a tap listener that starts ViewsActivity. The tap count lives in
 * MainActivity's addCount, which all cells share; each tap reads it and then raises it.
 */
package com.zendenix.jaymaharajkababakephoto;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The grid's adapter: each cell loads its wallpaper with Glide, and a tap opens it in
 * ViewsActivity.
 */
public class AdaptersCustom extends RecyclerView.Adapter<AdaptersCustom.ViewHolder> {
    private final List<Customs_Item> list;
    /**
     * Used as Glide's lifecycle owner, as the intent's context and as the holder of the shared tap
     * count.
     */
    private final MainActivity activity;

    public AdaptersCustom(List<Customs_Item> list, MainActivity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent is still
        // passed so the layout's size params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String image = list.get(position).getImage();
        Glide.with(activity).load(image).into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "counter" is how many wallpapers were opened before this one; ViewsActivity
                // shows an interstitial on every other one.
                Intent intent = new Intent(activity, ViewsActivity.class);
                intent.putExtra("images", image);
                // Read before the increment below, so the first tap sends 0 and the second sends
                // 1.
                intent.putExtra("counter", activity.addCount.intValue());
                activity.addCount++;
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.itemImage);
        }
    }
}
