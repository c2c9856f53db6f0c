/*
 * Loads news images into views with Glide.
 */
package com.pelnelix.ventures.tm_news.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelnelix.ventures.tm_news.R;

public class GlideLoadUtil {
    /** Loads an image URL ("//host/..." gets https) into the view, the cover placeholder meanwhile. */
    public static void load(Context context, String url, ImageView imageView) {
        // A protocol-relative URL such as "//host/a.jpg" gains https; other URLs and null pass
        // unchanged, and a failed load shows the same cover drawable.
        String full = url != null && url.startsWith("//") ? "https:" + url : url;
        Glide.with(context).load(full).placeholder(R.drawable.ic_news_cover).error(R.drawable.ic_news_cover).into(imageView);
    }
}
