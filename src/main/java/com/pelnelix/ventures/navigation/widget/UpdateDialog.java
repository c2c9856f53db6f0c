/*
 * Shows an app-update prompt with a title, a version and scrollable release notes, tinted with the
 * theme colour, and forwards its two buttons to an OnSelectedListener. The constructor only stores
 * the texts. onCreate inflates the layout and fills in only the non-empty texts, and show then
 * fixes the window width. A forced update hides the cancel button, leaving only the update action.
 */
package com.pelnelix.ventures.navigation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.pelnelix.ventures.navigation.R;
import com.pelnelix.ventures.tools.TMColorUtil;
import com.pelnelix.ventures.tools.TMDensity;

public class UpdateDialog extends Dialog {
    private final Context context;
    private final String mTitle;
    private final String mVersion;
    private final String mContent;
    private OnSelectedListener onSelectedListener;
    private boolean updateMust = false;


    public UpdateDialog(Context context, String mTitle, String mVersion, String mContent, boolean updateMust) {
        super(context, R.style.ShopDialogSoftInput);
        this.context = context;
        this.mTitle = mTitle;
        this.mVersion = mVersion;
        this.mContent = mContent;
        this.updateMust = updateMust;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        SuperTextView stvGoUpdate = findViewById(R.id.stv_go_update);
        SuperTextView stvTopBg = findViewById(R.id.stv_top_bg);
        TextView tvUpdateContent = findViewById(R.id.tv_update_content);
        // Lets long release notes scroll inside the text view instead of stretching the dialog.
        tvUpdateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        stvTopBg.setSolid(TMColorUtil.getInstance().getThemeColor());
        stvGoUpdate.setSolid(TMColorUtil.getInstance().getThemeColor());
        if (updateMust) tvCancel.setVisibility(View.GONE);

        // Null or empty texts leave the layout's own text in place.
        if (!TextUtils.isEmpty(mTitle)) {
            TextView tvUpdateTitle = findViewById(R.id.tv_update_title);
            tvUpdateTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mVersion)) {
            TextView tvUpdateVersion = findViewById(R.id.tv_update_version);
            // For example, "1.2.0" is shown as "版本号1.2.0", with no separator.
            tvUpdateVersion.setText("版本号" + mVersion);
        }
        if (!TextUtils.isEmpty(mContent)) {
            tvUpdateContent.setText(mContent);
        }


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the dialog here; the listener decides what happens, so
                // it must be set with setSelectedListener before the user can tap.
                onSelectedListener.onCancel();
            }
        });

        stvGoUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectedListener.onGoto();
            }
        });


    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is fixed at 280dp converted to pixels for this device, and height follows the
        // content.
        lp.width = TMDensity.dipToPx(context, 280);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void setSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * 选择的item点击事件回调
     */
    public interface OnSelectedListener {
        void onCancel();

        void onGoto();

    }


}
