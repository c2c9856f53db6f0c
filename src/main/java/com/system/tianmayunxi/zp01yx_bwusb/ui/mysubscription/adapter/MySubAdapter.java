/*
 * Binds each post record to a row of the subscription list: convert fills the row's texts and
 * images and wires up its clickable parts. The nested image grid gets a fresh adapter on every
 * bind. Taps on an image, the grid, the like button or the share button go to the outer adapter's
 * child-click listener with the post's position. A finger lift on the grid also goes to the
 * item-click listener. Every text view is written on each bind, so a recycled row keeps nothing
 * from its earlier post.
 */
package com.system.tianmayunxi.zp01yx_bwusb.ui.mysubscription.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.system.tianmayunxi.zp01yx_bwusb.R;
import com.system.tianmayunxi.zp01yx_bwusb.ui.officialrecommend.adapter.TieIvAdapter;
import com.system.tianmayunxi.zp01yx_bwusb.ui.officialrecommend.bean.TieZiBean;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;

import java.util.List;

public class MySubAdapter extends BaseQuickAdapter<TieZiBean, BaseViewHolder> {
    /**
     * Kept for the grid's layout manager, the nested image adapter and the domain lookup, all of
     * which run inside convert.
     */
    private final Context mContext;

    public MySubAdapter(Context mContext, List<TieZiBean> data) {
        super(R.layout.fragment_mysub_item_zp01yx_bwusb, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TieZiBean item) {

        // The grid is found again on every bind because a recycled holder may now show a different
        // post.
        RecyclerView mList = helper.getView(R.id.mlist);

        // A tap on the image grid counts as a click on the whole item
        mList.setOnTouchListener((v, event) -> {
            // This fires once per finger lift on the grid, so scroll gestures that end on the grid
            // also count as an item click.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The item click passes a null view, so a listener must not read the view
                // argument.
                getOnItemClickListener().onItemClick(MySubAdapter.this, null, helper.getLayoutPosition());
            }
            // Returning false leaves the event unconsumed, so the grid can still scroll and the
            // image adapter still gets its own clicks.
            return false;
        });
        mList.setLayoutManager(new GridLayoutManager(mContext, 3));

        // A new adapter built from this post's image list replaces the one left by the previous
        // bind of this holder.
        TieIvAdapter tieIvAdapter = new TieIvAdapter(mContext, item.getImage());
        mList.setAdapter(tieIvAdapter);
        tieIvAdapter.setOnItemClickListener((adapter, v, position) -> {
                    OnItemChildClickListener onItemChildClickListener = getOnItemChildClickListener();
                    if (onItemChildClickListener != null) {
                        // getItemPosition looks the post up in the data when the tap happens, so
                        // the index stays correct after rows above it are added or removed.
                        onItemChildClickListener.onItemChildClick(MySubAdapter.this, v, getItemPosition(item));
                    }
                });
        SimpleDraweeView ivHead = helper.getView(R.id.iv_head);


        // This reports the grid view itself, while an image tap reports the tapped image view, so
        // a listener can tell the two apart.
        helper.getView(R.id.mlist).setOnClickListener(v -> {
            OnItemChildClickListener onItemChildClickListener = getOnItemChildClickListener();
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onItemChildClick(MySubAdapter.this, v, getItemPosition(item));
            }
        });
        // The like button goes to the same child-click listener, and the listener tells it apart
        // by the view's ID.
        helper.getView(R.id.tv_up).setOnClickListener(v -> {
            OnItemChildClickListener onItemChildClickListener = getOnItemChildClickListener();
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onItemChildClick(MySubAdapter.this, v, getItemPosition(item));
            }
        });

        helper.getView(R.id.tv_share).setOnClickListener(v -> {
            OnItemChildClickListener onItemChildClickListener = getOnItemChildClickListener();
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onItemChildClick(MySubAdapter.this, v, getItemPosition(item));
            }
        });

        SimpleDraweeView userHead = helper.getView(R.id.user_head);

        // Relative avatar paths are resolved against the configured domain
        String head = item.getHead_pic();
        // Any value that contains "http" is used as it is. A relative path such as "/img/a.png"
        // becomes the configured domain followed by "/img/a.png". An empty or null value skips the
        // domain, so the empty value is passed on to the image view.
        if (!TextUtils.isEmpty(head)&&!head.contains("http")) {
            head = TMSharedPUtil.getTMBaseConfig(mContext).getDomain()+head;
        }
        userHead.setImageURI(head);
        // The theme image is set without any check, so an empty value clears the image a recycled
        // row was showing.
        ivHead.setImageURI(item.getTheme_image());
        // A theme titled "News" shows as "#News#". With no theme the label is emptied rather than
        // showing "##".
        if (!TextUtils.isEmpty(item.getTheme_title()))
            helper.setText(R.id.tv_theme, "#" + item.getTheme_title() + "#");
        else
            helper.setText(R.id.tv_theme, "");

        // An empty value empties the view, which may still hold an earlier item's text.
        if (!TextUtils.isEmpty(item.getTitle()))
            helper.setText(R.id.tv_title, item.getTitle());
        else
            helper.setText(R.id.tv_title, "");
        if (!TextUtils.isEmpty(item.getCreate_at()))
            helper.setText(R.id.tv_time, item.getCreate_at());
        else
            helper.setText(R.id.tv_time, "");
        if (!TextUtils.isEmpty(item.getContent()))
            helper.setText(R.id.tv_content, item.getContent());
        else
            helper.setText(R.id.tv_content, "");
        if (!TextUtils.isEmpty(item.getMember_nickname()))
            helper.setText(R.id.tv_username, item.getMember_nickname());
        else
            helper.setText(R.id.tv_username, "");
        // A count of 12 displays as "(12)".
        helper.setText(R.id.tv_up, "(" + item.getLike_num() + ")");
        helper.setText(R.id.tv_comments, "(" + item.getMsg_num() + ")");
    }
}
