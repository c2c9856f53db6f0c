/*
 * Shows a bottom sheet of share targets built from a list of TMSharePlatform values, turning each
 * into an icon and label row for SharePlatformAdapter. A tapped row's icon is mapped to an integer
 * share code, which is passed to ShareTypeSelectListener before the dialog dismisses. The
 * platforms are copied at construction, and onCreate builds the rows in the list's order.
 * Subclasses can swap the layout through getContentViewId and the list arrangement through
 * getLayoutManager. show pins the window to the bottom at full width.
 */
package com.pelnelix.ventures.share.login;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.share.R;
import com.pelnelix.ventures.share.adapter.SharePlatformAdapter;
import com.pelnelix.ventures.share.bean.TMSharePlatform;
import com.pelnelix.ventures.share.bean.TMSharePlatformIcon;
import com.pelnelix.ventures.share.widget.TMDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 分享
 */
public class ShareDialog extends TMDialog implements View.OnClickListener {
    /**
     * The constructor fills this copy only from a non-empty list, so later changes to the caller's
     * list have no effect. A null or empty list leaves it empty and the dialog shows no rows.
     */
    protected final List<TMSharePlatform> tmSharePlatforms = new ArrayList<>();
    protected boolean isSharePoster = false;
    private final Context mContext;
    private final ShareTypeSelectListener listener;

    public ShareDialog(Context context, List<TMSharePlatform> tmSharePlatforms, ShareTypeSelectListener listener) {
        super(context, R.style.TMShareDialog);
        this.mContext = context;
        this.listener = listener;
        if (tmSharePlatforms != null && !tmSharePlatforms.isEmpty()) {
            this.tmSharePlatforms.clear();
            this.tmSharePlatforms.addAll(tmSharePlatforms);
        }


    }


    /**
     * @return 内容View的ID
     */
    public int getContentViewId() {
        return R.layout.dialog_tm_share;
    }

    /**
     * 获取布局管理器
     *
     * @return LayoutManager
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // These are parallel lists of equal length: index i in both describes the same row. The
        // click handler later indexes iconList by adapter position, which relies on shareIcons
        // keeping that order.
        List<Integer> iconList = new ArrayList<>();
        List<String> iconTextList = new ArrayList<>();

        if (!tmSharePlatforms.isEmpty()){
            for (TMSharePlatform tmSharePlatform:tmSharePlatforms){
                // Platforms are matched in the order given. For example, [Wechat, Poster, QQ]
                // yields two rows, Wechat then QQ, because Poster adds nothing. Values not in this
                // chain are skipped the same way.
                if (tmSharePlatform.equals(TMSharePlatform.QQ)){
                    iconList.add(R.mipmap.share_item_3);
                    iconTextList.add("QQ好友");
                }else if (tmSharePlatform.equals(TMSharePlatform.QZone)){
                    iconList.add(R.mipmap.share_item_4);
                    iconTextList.add("QQ空间");
                }else if (tmSharePlatform.equals(TMSharePlatform.Wechat)){
                    iconList.add(R.mipmap.share_item_1);
                    iconTextList.add("微信好友");
                }else if (tmSharePlatform.equals(TMSharePlatform.WechatMoments)){
                    iconList.add(R.mipmap.share_item_2);
                    iconTextList.add("朋友圈");
                }else if (tmSharePlatform.equals(TMSharePlatform.WeiBo)){
                    iconList.add(R.mipmap.share_item_7);
                    iconTextList.add("微博");
                }else if(tmSharePlatform.equals(TMSharePlatform.Poster)){
                    // 海报不在列表中显示
                }else if (tmSharePlatform.equals(TMSharePlatform.Copy)) {
                    // 复制链接不在列表中显示
                } else if (tmSharePlatform.equals(TMSharePlatform.GlobalReport)) {
                    iconList.add(R.mipmap.share_item_6);
                    iconTextList.add("举报");
                }else if (tmSharePlatform.equals(TMSharePlatform.Report)) {
                    iconList.add(R.mipmap.share_item_8);
                    iconTextList.add("举报");
                } else if (tmSharePlatform.equals(TMSharePlatform.DownloadPoster)) {
                    iconList.add(R.mipmap.share_item_download);
                    iconTextList.add("保存本地");
                }
            }
        }


        List<TMSharePlatformIcon> shareIcons = new ArrayList<>();
        for (int i = 0;i<iconList.size();i++){
            TMSharePlatformIcon tmSharePlatformIcon = new TMSharePlatformIcon();
            tmSharePlatformIcon.setIcon(iconList.get(i));
            tmSharePlatformIcon.setText(iconTextList.get(i));
            shareIcons.add(tmSharePlatformIcon);
        }



        SharePlatformAdapter adapter = new SharePlatformAdapter(mContext,shareIcons);
        // 按图标映射到分享类型码
        adapter.setOnItemClickListener(position -> {
            // The row's platform is recovered from its icon resource rather than stored with the
            // row, so each visible platform needs a distinct icon for its code to come out right.
            int icon = iconList.get(position);
            // Codes: Wechat 11, WechatMoments 12, QQ 13, QZone 14, WeiBo 15,
            // DownloadPoster 25.
            if (icon == R.mipmap.share_item_1) {
                goClick(11);
            } else if (icon == R.mipmap.share_item_2) {
                goClick(12);

            } else if (icon == R.mipmap.share_item_3) {
                goClick(13);
            } else if (icon == R.mipmap.share_item_4) {
                goClick(14);
            } else if (icon == R.mipmap.share_item_5) {
                goClick(21);
            } else if (icon == R.mipmap.share_item_6) {
                goClick(22);
            } else if (icon == R.mipmap.share_item_7) {
                goClick(15);
            } else if (icon == R.mipmap.share_item_8) {
                goClick(26);
            } else if (icon == R.mipmap.share_item_poster) {
                goClick(24);
            } else if (icon == R.mipmap.share_item_download) {
                goClick(25);
            }
        });

        ImageView ivClose = findViewById(R.id.iv_close);
        // Closing only dismisses; the listener is not told.
        ivClose.setOnClickListener(v -> {
            dismiss();

        });
        RecyclerView rvShareList = findViewById(R.id.rv_share_platform);
        rvShareList.setLayoutManager(getLayoutManager());
        rvShareList.setAdapter(adapter);
    }



    /**
     * Notifies the listener, if there is one, before dismissing, so the callback runs while the
     * dialog is still showing. With no listener it just dismisses.
     */
    protected void goClick(int type) {
        if (listener != null) {
            listener.onTypeSelect(type);
        }
        dismiss();
    }

    @Override
    public void show() {
        // Window gravity and size are applied after super.show(), giving a bottom-anchored sheet
        // that spans the full width and is as tall as its content.
        super.show();
        Window window = getWindow();
        if(window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Receives the integer codes chosen in the icon mapping in onCreate.
     */
    public interface ShareTypeSelectListener {
        void onTypeSelect(int share);
    }
}
