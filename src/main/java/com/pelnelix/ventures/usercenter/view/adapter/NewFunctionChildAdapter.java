/*
 * RecyclerView adapter for the items of one user center layout entry. The constructor keeps only
 * the items whose isShow is true, in their order. onCreateViewHolder picks the menu-row layout for
 * view type 11 and the grid layout for every other type. onBindViewHolder sets the text and icon
 * and makes a click call open, which routes first by inner_page_id and otherwise by jump_url.
 */
package com.pelnelix.ventures.usercenter.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.UserCenterAdvActivity;
import com.pelnelix.ventures.usercenter.UserCenterStyleBaseFragment;
import com.pelnelix.ventures.usercenter.server.bean.NewFunctionBean;
import com.pelnelix.ventures.usercenter.utils.JumpUtil;
import com.pelnelix.ventures.usercenter.utils.UrlUtil;
import com.pelnelix.ventures.usercenter.view.setting.SystemSettingsV2Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The shown items of one layout entry, as a menu row (view type 11) or a cell (21 grid, 31 long
 * banner, 41 short banner). An item opens the app page its inner_page_id names, or its http
 * jump_url.
 */
public class NewFunctionChildAdapter extends RecyclerView.Adapter<NewFunctionChildAdapter.ChildViewHolder> {
    /**
     * inner_page_id values that open an app page instead of a URL.
     */
    private static final int PAGE_COLLECTION = 1;
    private static final int PAGE_HISTORY = 2;
    private static final int PAGE_SETTINGS = 8;

    private final Context context;
    private final UserCenterStyleBaseFragment fragment;
    private final List<NewFunctionBean.DataBean> data = new ArrayList<>();
    /**
     * View type of the whole entry, fixed at construction; it decides the layout of every item.
     */
    private final int viewType;

    public NewFunctionChildAdapter(Context context, UserCenterStyleBaseFragment fragment, List<NewFunctionBean.DataBean> data, int viewType) {
        this.context = context;
        this.fragment = fragment;
        this.viewType = viewType;
        // A null list gives an empty adapter. The kept items are copied into this adapter's own
        // list, so later changes to the caller's list don't reach it.
        if (data != null) {
            for (NewFunctionBean.DataBean bean : data) {
                if (bean.isShow()) {
                    this.data.add(bean);
                }
            }
        }
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        // The type argument is always 0, since getItemViewType is not overridden, so the entry's
        // viewType decides the layout: 21, 31, 41 and any other value share the grid layout.
        int layout = viewType == 11 ? R.layout.item_user_center_child_menu : R.layout.item_user_center_child_grid;
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        NewFunctionBean.DataBean item = data.get(position);
        holder.text.setText(item.getText());
        // formatUrl turns a missing img_src into "" and gives "//" URLs https; the function icon
        // shows while the image loads.
        Glide.with(context).load(UrlUtil.formatUrl(item.getImg_src())).placeholder(R.drawable.ic_user_center_function).into(holder.icon);
        // The listener captures the item at this position, so a recycled holder gets a new
        // listener for its new item.
        holder.itemView.setOnClickListener(v -> open(item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void open(NewFunctionBean.DataBean item) {
        String url = item.getJump_url();
        // Page ids come before jump_url: an item with id 1, 2 or 8 never opens its URL.
        if (item.getInner_page_id() == PAGE_COLLECTION) {
            fragment.goToUserCollectionActivity();
        } else if (item.getInner_page_id() == PAGE_HISTORY) {
            fragment.goToPcUserHistoryActivity();
        } else if (item.getInner_page_id() == PAGE_SETTINGS) {
            // Started through the fragment, so the launch goes through its host activity.
            fragment.startActivity(new Intent(context, SystemSettingsV2Activity.class));
        } else if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            if (UrlUtil.isNewJS(url)) {
                JumpUtil.gotoNewJS(context, url);
            } else {
                context.startActivity(new Intent(context, UserCenterAdvActivity.class)
                        .putExtra("launchAdvertisingLinksAndroid", url)
                        .putExtra("launchAdvertisingTitleAndroid", item.getText()));
            }
        }
    }

    /**
     * Both item layouts must contain iv_function_icon and tv_function_text, since either one may
     * be inflated into this holder.
     */
    static class ChildViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        ChildViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_function_icon);
            text = itemView.findViewById(R.id.tv_function_text);
        }
    }
}
