/*
 * Binds a list of SubscribeChildBean to RecyclerView rows, each with a logo loaded by Glide and a
 * name. The adapter keeps the caller's list rather than a copy. The caller therefore fills or
 * changes that same list and then calls a notify method, as AllSubscribeActivity does.
 */
package com.pelnelix.ventures.tm_subscribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeChildBean;

import java.util.List;

/**
 * A row per subscription: its logo and name.
 */
public class SubscribeFilterChildAdapter extends RecyclerView.Adapter<SubscribeFilterChildAdapter.ViewHolder> {
    private final Context context;
    /**
     * Shared with the owner; getItemCount reads its size on every call, so it must not be null.
     */
    private final List<SubscribeChildBean> data;

    public SubscribeFilterChildAdapter(Context context, List<SubscribeChildBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without being attached, so the row gets its layout params
        // from the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_subscribe_filter_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubscribeChildBean bean = data.get(position);
        holder.name.setText(bean.getName());
        // The placeholder shows while the logo loads; Glide ties the request to the ImageView, so
        // a recycled row drops the previous row's load.
        Glide.with(context).load(bean.getLogo()).placeholder(R.drawable.ic_subscribe_logo).into(holder.logo);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the two views once per row, so binding does no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_subscribe_logo);
            name = itemView.findViewById(R.id.tv_subscribe_name);
        }
    }
}
