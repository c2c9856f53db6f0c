/*
 * Activity that hosts a web container page in a FrameLayout built in code. On first creation it
 * adds the "url" extra to the JSON from the "param" extra under "urlStr". It then hands the result
 * to a Page fragment as that fragment's "param" argument, which TMWebContainerFragment reads in
 * onCreate.
 */
package com.quavovik.tm_new_time.container;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.R;
import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.tools.GsonUtil;

/**
 * The app's web container: it loads the "url" extra, with the "param" extra's fields, in a
 * TMWebContainerFragment.
 */
public class TMWebContainerActivity extends TMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The id lets the fragment transaction find the container, and lets the fragment manager
        // put the page back into it after recreation.
        container.setId(R.id.fl_web_container);
        setContentView(container);
        // After recreation the fragment manager restores the page itself; adding one here too
        // would stack a second page.
        if (savedInstanceState == null) {
            String param = getIntent().getStringExtra("param");
            // A non-empty param must hold a JSON object; any urlStr already in it is replaced by
            // the url extra.
            JsonObject params = TextUtils.isEmpty(param) ? new JsonObject() : GsonUtil.gson.fromJson(param, JsonObject.class);
            params.addProperty("urlStr", getIntent().getStringExtra("url"));
            Bundle arguments = new Bundle();
            arguments.putString("param", params.toString());
            Page page = new Page();
            page.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_web_container, page).commit();
        }
    }

    /**
     * Concrete page that only supplies the layout; that layout must hold title_bar,
     * view_web_container_right and wv_web_container.
     */
    public static class Page extends TMWebContainerFragment {
        @Override
        protected int getContentViewId() {
            return R.layout.fragment_gdy_web_container;
        }
    }
}
