/*
 * Shows share-platform icons with labels in a horizontal RecyclerView, reading each row from a
 * list of TMSharePlatformIcon given at construction. Taps are reported as row positions to an
 * optional listener. Binding also sets horizontal margins so that the first row gets extra left
 * space and every row except the last gets right space.
 */
package com.pelnelix.ventures.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.share.R;
import com.pelnelix.ventures.share.bean.TMSharePlatformIcon;
import com.pelnelix.ventures.tools.TMDensity;

import java.util.List;

public class SharePlatformAdapter extends RecyclerView.Adapter<SharePlatformAdapter.SharePlatformViewHolder>{

    private final Context context;
    /**
     * Held by reference, not copied; a null list gives zero rows.
     */
    private final List<TMSharePlatformIcon> tmSharePlatformIcons;
    private OnItemClickListener onItemClickListener;
    public SharePlatformAdapter(Context context,List<TMSharePlatformIcon> tmSharePlatformIcons){
        this.context = context;
        this.tmSharePlatformIcons = tmSharePlatformIcons;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    @Override
    public SharePlatformViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SharePlatformViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share_platform,parent,false));
    }

    @Override
    public void onBindViewHolder(SharePlatformViewHolder holder, int position) {
        TMSharePlatformIcon tmSharePlatformIcon = tmSharePlatformIcons.get(position);
        holder.image.setImageResource(tmSharePlatformIcon.getIcon());
        holder.text.setText(tmSharePlatformIcon.getText());
        //  防止重复加载上下文边距: the tag holds the position whose margins are set.
        if (!Integer.valueOf(position).equals(holder.llPlatform.getTag())){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.llPlatform.getLayoutParams();
            // With three rows the margins are: position 0 left 12dp and right 12dp, position 1
            // left 0 and right 12dp, position 2 left 0 and right 0. A single row gets left 12dp
            // and right 0.
            if(position == 0){
                layoutParams.leftMargin = TMDensity.dipToPx(context,12);
            }else{
                layoutParams.leftMargin = 0;
            }


            if(position != getItemCount()-1){
                layoutParams.rightMargin = TMDensity.dipToPx(context,12);
            }else{
                layoutParams.rightMargin = 0;
            }
            holder.llPlatform.setLayoutParams(layoutParams);
            holder.llPlatform.setTag(position);
        }

        // The listener is read at tap time, so one set after binding still receives clicks; the
        // position is the one captured at bind.
        holder.itemView.setOnClickListener(v->{
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tmSharePlatformIcons == null ? 0 : tmSharePlatformIcons.size();

    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }



    static class SharePlatformViewHolder extends RecyclerView.ViewHolder{
        LinearLayout llPlatform;
        ImageView image;
        TextView text;
        /**
         * Views are looked up once per inflated row and reused on each rebind.
         */
        public SharePlatformViewHolder(View itemView) {
            super(itemView);

            llPlatform = itemView.findViewById(R.id.ll_platform);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
