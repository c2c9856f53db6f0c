/*
 * Displays one subscription type's name as a tab title in a MagicIndicator navigator, using a
 * SuperTextView filled with the type's own colour. The constructor inflates the tab layout with
 * 10dp side padding, hides the image, and sets the name, appearance and font. It then parses the
 * type's colour string, falling back to the theme colour when the string is empty or cannot be
 * parsed. Selection and deselection both apply the same text style, and only deselection reapplies
 * the font.
 */
package com.pelnelix.ventures.tm_news.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeTypeBean;
import com.pelnelix.ventures.tools.TMColorUtil;
import com.pelnelix.ventures.tools.TMFontUtil;
import com.pelnelix.ventures.widget.style.TMFontStyle;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SubscribeIndexPagerTitleView extends FrameLayout implements IPagerTitleView {

    private SuperTextView textView;

    private View customView;
    private Context context;

    /**
     * Calls only the superclass, so textView stays null and setText does nothing.
     */
    public SubscribeIndexPagerTitleView(Context context) {
        super(context);
    }

    public SubscribeIndexPagerTitleView(Context context, SubscribeTypeBean subscribeTypeBean) {
        super(context);
        this.context = context;

        // 10dp converted to pixels, for example 20 px at a density of 2.0.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);

        customView = LayoutInflater.from(context).inflate(R.layout.layout_subscribe_type_tab_item, null);
        ImageView imageView = customView.findViewById(R.id.image1);
        textView = customView.findViewById(R.id.text1);
        imageView.setVisibility(GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(subscribeTypeBean.getType_name());
        textView.setTextAppearance(context, R.style.TabLayoutTextSizeI);
        // Color.parseColor throws on strings it cannot read, such as "#12", and the catch then
        // falls back to the theme colour just as an empty string does.
        try {
            if (!TextUtils.isEmpty(subscribeTypeBean.getColor())) {
                textView.setSolid(Color.parseColor(subscribeTypeBean.getColor()));
            } else {
                textView.setSolid(TMColorUtil.getInstance().getThemeColor());
            }
        } catch (Exception e) {
            textView.setSolid(TMColorUtil.getInstance().getThemeColor());
        }

        // The font is applied after the appearance, which would otherwise replace it.
        TMFontUtil.getInstance().setTextStyle(context, textView, TMFontStyle.GLOBAL);

        addView(customView);
    }

    public void setText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Looks up the same view that the textView field holds, by its id.
        TextView textView2 = customView.findViewById(R.id.text1);
        if (textView2 != null) {
            // Applies the same style as deselection, so selecting a tab leaves no visible text
            // change.
            textView2.setTextAppearance(context, R.style.TabLayoutTextSize13);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        TextView textView2 = customView.findViewById(R.id.text1);
        if (textView2 != null) {
            textView2.setTextAppearance(context, R.style.TabLayoutTextSize13);
            TMFontUtil.getInstance().setTextStyle(context, textView2, TMFontStyle.GLOBAL);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }
}
