/*
 * Shows the user-center function sections as rows of a RecyclerView. Every row inflates the same
 * layout, in a rounded-corner or a plain variant, and FunctionViewHolder fills it according to the
 * section's type string. A "banner" section fetches an advert list and runs it in a Banner. Other
 * types fill a nested list through NewFunctionChildAdapter, using a numeric child type and a
 * matching layout manager. Before each bind the adapter copies its style type and fragment into
 * the holder, because bind reads both. A banner tap is routed by login state and the advert's form
 * field.
 */
package com.pelnelix.ventures.usercenter.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.UserCenterAdvActivity;
import com.pelnelix.ventures.usercenter.UserCenterStyleBaseFragment;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.server.bean.BannerBean;
import com.pelnelix.ventures.usercenter.server.bean.NewFunctionBean;
import com.pelnelix.ventures.usercenter.server.impl.TMUserAjaxModelImpl;
import com.pelnelix.ventures.usercenter.utils.GlideRoundTransform;
import com.pelnelix.ventures.usercenter.utils.JumpUtil;
import com.pelnelix.ventures.usercenter.utils.UCUtil;
import com.pelnelix.ventures.usercenter.utils.UrlUtil;
import com.pelnelix.ventures.usercenter.widget.MaxRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewFunctionAdapter extends RecyclerView.Adapter<NewFunctionAdapter.FunctionBaseViewHolder> {

    /**
     * Style variants passed in by the caller; in the code shown only STYLE_TYPE_1 is compared, and
     * it is what lets "grid" and "menu" sections show their child list.
     */
    public static final int STYLE_TYPE_1 = 1;
    public static final int STYLE_TYPE_2 = 2;
    public static final int STYLE_TYPE_3 = 3;

    /**
     * Only VIEW_TYPE_GRID is ever returned by getItemViewType; the other constants are declared
     * but not produced here.
     */
    public static final int VIEW_TYPE_GRID = 1;
    public static final int VIEW_TYPE_LIST = 2;
    public static final int VIEW_TYPE_LONG_BANNER = 3;
    public static final int VIEW_TYPE_SHORT_BANNER = 4;
    /**
     * Chooses the rounded-corner row layout and switches the margin rules in onBindViewHolder and
     * FunctionViewHolder.bind.
     */
    private boolean isCornerBg = false;
    private final Context context;
    private final int styleType;
    /**
     * The caller's list, held by reference, so getItemCount and every bind read its current
     * contents.
     */
    private final List<NewFunctionBean> data;
    private final UserCenterStyleBaseFragment userCenterStyleBaseFragment;

    /**
     * Leaves isCornerBg false, so rows use the plain layout.
     */
    public NewFunctionAdapter(Context context, UserCenterStyleBaseFragment userCenterStyleBaseFragment, List<NewFunctionBean> data, int styleType) {
        this.context = context;
        this.data = data;
        this.styleType = styleType;
        this.userCenterStyleBaseFragment = userCenterStyleBaseFragment;
    }

    public NewFunctionAdapter(Context context,UserCenterStyleBaseFragment userCenterStyleBaseFragment, List<NewFunctionBean> data, int styleType, boolean isCornerBg) {
        this.context = context;
        this.data = data;
        this.styleType = styleType;
        this.isCornerBg = isCornerBg;
        this.userCenterStyleBaseFragment = userCenterStyleBaseFragment;
    }

    /**
     * viewType is not read here, so "grid" rows and all other rows get the same
     * FunctionViewHolder; only isCornerBg picks the layout.
     */
    @Override
    public FunctionBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (isCornerBg) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_function_menu_corner, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_function_menu, parent, false);
        }
        return new FunctionViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // getType() is called without a null check, so each section needs a type; anything other
        // than "grid" falls back to the default view type of 0.
        if (data.get(position).getType().equals("grid")) {
            return VIEW_TYPE_GRID;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(FunctionBaseViewHolder holder, int position) {
        // Margins are set on every bind, since a recycled row keeps those of its earlier position.
        // The first row gets no extra top margin, and only the last row gets a 10dp bottom margin.
        if (isCornerBg) {
            //除第一项外顶部间距10dp，最后一项底部间距10dp
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (position != 0) {
                params.topMargin = TMDensity.dipToPx(context, 10);
            } else {
                params.topMargin = 0;
            }
            if (position == getItemCount() - 1) {
                params.bottomMargin = TMDensity.dipToPx(context, 10);
            } else {
                params.bottomMargin = 0;
            }
        }
        // The holder's style type and fragment are set before bind because bind checks styleType
        // and passes the fragment to the child adapter; a recycled holder would otherwise keep
        // values from its previous owner.
        NewFunctionBean item = data.get(position);
        holder.setStyleType(styleType);
        holder.setUserCenterStyleBaseFragment(userCenterStyleBaseFragment);
        holder.bind(item, isCornerBg);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Shared base for row holders: it keeps the context from the item view and holds the advert
     * request and banner-click routing that subclasses call from bind.
     */
    static class FunctionBaseViewHolder extends RecyclerView.ViewHolder {
        protected int styleType;

        protected Context context;

        protected UserCenterStyleBaseFragment userCenterStyleBaseFragment;

        /**
         * Image URLs from the latest advert response; each successful response replaces the list.
         */
        protected final List<String> bannerUrls = new ArrayList<>();

        public FunctionBaseViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        protected void bind(NewFunctionBean item, boolean isCornerBg) {

        }

        /**
         * Requests the advert list and parses the "data" array into BannerBean objects. With
         * isFirstRedirectTo true it also sets up and starts the banner; with false it only
         * refreshes bannerUrls. A response without "data" changes nothing.
         */
        protected void requestAdvList(Context context, Banner banner, boolean isFirstRedirectTo) {
            TMUserAjaxModelImpl.getInstance(context).getAdvList(new RxStringCallback() {

                @Override
                public void onNext(Object tag, String response) {
                    TMLog.d(TAG, "onNext: " + response);
                    // A response that parses to null, or that has no "data" key, is skipped and
                    // leaves the banner and bannerUrls unchanged.
                    JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                    if (jsonObject != null && jsonObject.has("data")) {
                        JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                        List<BannerBean> bannerBeans = new ArrayList<>();
                        List<String> bannerImages = new ArrayList<>();
                        // bannerBeans and bannerImages are filled in the same order, so a banner
                        // page index also indexes its BannerBean; for example, a tap on page 2
                        // opens bannerBeans.get(2).
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JsonObject object = jsonArray.get(i).getAsJsonObject();
                            BannerBean bannerBean = GsonUtil.gson.fromJson(object, BannerBean.class);
                            bannerBeans.add(bannerBean);
                            bannerImages.add(bannerBean.getImage());
                        }
                        bannerUrls.clear();
                        bannerUrls.addAll(bannerImages);
                        // Auto-play is stopped before new images and a new loader are set, and
                        // start() runs last so the banner is built from the new data.
                        if (isFirstRedirectTo) {
                            banner.stopAutoPlay();
                            banner.setImageLoader(new ImageLoaderInterface() {
                                @Override
                                public void displayImage(Context context, Object path, View imageView) {
                                    // Each page image gets the rounding transform and falls back
                                    // to R.drawable.banner if loading fails.
                                    RequestOptions options = new RequestOptions()
                                            .error(R.drawable.banner).transform(new GlideRoundTransform(context, 10));
                                    ImageView imBanner = (ImageView) imageView;
                                    imBanner.setScaleType(ImageView.ScaleType.FIT_XY);
                                    // An Integer path is loaded as a drawable resource, and any
                                    // other path as a string URL; the images supplied here come
                                    // from getImage().
                                    if (path instanceof Integer) {
                                        Glide.with(context).load((Integer) path).apply(options).into(imBanner);
                                    } else {
                                        Glide.with(context).load((String) path).apply(options).into(imBanner);
                                    }
                                }

                                @Override
                                public View createImageView(Context context) {
                                    return null;
                                }
                            });
                            banner.setImages(bannerImages);
                            // The listener captures this response's bannerBeans, so taps map to
                            // the adverts that were shown.
                            banner.setOnBannerListener(index -> bannerClick(context, bannerBeans.get(index)));
                            banner.start();
                        }

                    }
                }

                @Override
                public void onError(Object tag, Throwable e) {

                }

                @Override
                public void onCancel(Object tag, Throwable e) {

                }
            });
        }

        /**
         * Routes a tapped advert. It sends the user to login first if the advert needs it, opens
         * http links for form 0, and starts a web container intent for form 1. Any exception
         * during routing is caught and printed, so a bad advert does not crash the tap.
         */
        protected void bannerClick(Context context, BannerBean item) {
            try {
                // For example, with is_login_skip 1 and no user logged in, the login screen opens
                // and nothing else runs; with is_login_skip 0 the login state is ignored.
                if (item.getIs_login_skip() == 1 && !UCUtil.isLogin(context)) {
                    UCUtil.goToLogin(context);
                    return;
                }
                String url = item.getUrl();
                // Form 0 only acts on a non-empty URL beginning with "http"; other URLs, and forms
                // other than 0 or 1, do nothing.
                if (item.getForm() == 0 && !TextUtils.isEmpty(url) && url.startsWith("http")) {
                    // URLs that UrlUtil.isNewJS accepts go through JumpUtil; the rest open in
                    // UserCenterAdvActivity with a blank title.
                    if (UrlUtil.isNewJS(url)) {
                        JumpUtil.gotoNewJS(context, url);
                    } else {
                        Intent intent = new Intent(context, UserCenterAdvActivity.class);
                        intent.putExtra("launchAdvertisingLinksAndroid", url);
                        intent.putExtra("launchAdvertisingTitleAndroid", " ");
                        context.startActivity(intent);
                    }
                } else if (item.getForm() == 1) {

                    // An implicit intent whose action is the app package name followed by
                    // TMUCConstant.WEB_CONTAINER, so the target is whatever activity declares that
                    // action.
                    String action = context.getPackageName() + TMUCConstant.WEB_CONTAINER;
                    Intent intent = new Intent(action);

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", item.getForm());
                    bundle.putString("model_name", "");
                    bundle.putString("url", item.getAndroid_info());

                    // The advert's param string is read as a list of key/value pairs. Pairs with
                    // an empty key or value are dropped; for example,
                    // [{key:"a",value:"1"},{key:"",value:"2"}] becomes {"a":"1"}.
                    List<NewFunctionBean.DataBean.ParamsBean> params = GsonUtil.gson.fromJson(item.getParam(), new TypeToken<List<NewFunctionBean.DataBean.ParamsBean>>() {
                    }.getType());
                    JsonObject json = new JsonObject();
                    if (params != null && params.size() > 0) {
                        for (NewFunctionBean.DataBean.ParamsBean paramsBean : params) {
                            if (!TextUtils.isEmpty(paramsBean.getKey()) && !TextUtils.isEmpty(paramsBean.getValue())) {
                                json.addProperty(paramsBean.getKey(), paramsBean.getValue());
                            }
                        }
                    }
                    // When there are no params the extra is still sent, as an empty JSON object
                    // "{}".
                    bundle.putString("param", GsonUtil.gson.toJson(json));
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setStyleType(int type) {
            this.styleType = type;
        }

        public void setUserCenterStyleBaseFragment(UserCenterStyleBaseFragment userCenterStyleBaseFragment) {
            this.userCenterStyleBaseFragment = userCenterStyleBaseFragment;
        }
    }

    /**
     * The holder used for every row. It fills the title, banner and nested function list from one
     * NewFunctionBean.
     */
    static class FunctionViewHolder extends FunctionBaseViewHolder {

        /**
         * Nested list for non-banner sections, filled by NewFunctionChildAdapter.
         */
        private final MaxRecyclerView rvFunction;
        private final Banner functionBanner;
        private final TextView functionTitleTv;

        public FunctionViewHolder(View itemView) {
            super(itemView);
            rvFunction = itemView.findViewById(R.id.rv_function);
            functionBanner = itemView.findViewById(R.id.function_banner);
            functionTitleTv = itemView.findViewById(R.id.function_title_tv);
        }

        @Override
        public void bind(NewFunctionBean item, boolean isCornerBg) {
            // All three views are hidden first, so a recycled row shows only what this item turns
            // back on.
            rvFunction.setVisibility(View.GONE);
            functionBanner.setVisibility(View.GONE);
            functionTitleTv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getTitle())) {
                functionTitleTv.setText(item.getTitle());
                functionTitleTv.setVisibility(View.VISIBLE);
            }
            //子列表的显示类型：31 长横幅，41 短横幅，21 宫格，11 菜单
            int viewType = 0;
            //判断当前条目的显示类型
            if (item.getType().equals("banner")) {
                // A banner section shows only the title and the banner and returns before the
                // nested list is set up; the advert request runs on every bind of this row.
                functionBanner.setVisibility(View.VISIBLE);
                requestAdvList(context, functionBanner, true);
                return;
            } else if (item.getType().equals("long_banner")) {
                rvFunction.setVisibility(View.VISIBLE);
                viewType = 31;
            } else if (item.getType().equals("short_banner")) {
                rvFunction.setVisibility(View.VISIBLE);
                viewType = 41;
            } else if (item.getType().equals("grid") && styleType == STYLE_TYPE_1) {
                rvFunction.setVisibility(View.VISIBLE);
                viewType = 21;
            } else if (item.getType().equals("menu") && styleType == STYLE_TYPE_1) {
                rvFunction.setVisibility(View.VISIBLE);
                viewType = 11;
            }
            // A section with no data gets an empty child list instead of null.
            List<NewFunctionBean.DataBean> list;
            if (item.getData() == null) {
                list = new ArrayList<>();

            } else {
                list = item.getData();
            }
            // Hidden entries are removed from the section's own data list, not from a copy, so the
            // bean stays filtered after this bind.
            Iterator<NewFunctionBean.DataBean> it = list.listIterator();
            while (it.hasNext()) {
                NewFunctionBean.DataBean bean = it.next();
                if (!bean.isShow()) {//过滤掉 不显示的icon
                    it.remove();
                }
            }
            // Margins are changed on the nested list's existing LinearLayout params. Corner rows
            // start with no top margin and plain rows with 8dp; later branches may replace this.
            LinearLayout.LayoutParams rvFunctionLayoutParams = (LinearLayout.LayoutParams) rvFunction.getLayoutParams();
            if (isCornerBg) {
                rvFunctionLayoutParams.topMargin = 0;
            } else {
                rvFunctionLayoutParams.topMargin = TMDensity.dipToPx(context, 8);
            }
            // A viewType of 0 remains when no branch matched, for example "grid" with
            // STYLE_TYPE_2. The list then stays hidden but still gets an adapter.
            NewFunctionChildAdapter childAdapter = new NewFunctionChildAdapter(context, userCenterStyleBaseFragment, list, viewType);
            // A vertical list is the default; only short banners (41, two columns) and grids (21,
            // four columns) replace it.
            rvFunction.setLayoutManager(new LinearLayoutManager(context));
            // Short banners always get 16dp side margins. Long banners (31) get 16dp only on plain
            // rows and 0 on corner rows.
            if (viewType == 41) {
                rvFunctionLayoutParams.leftMargin = TMDensity.dipToPx(context, 16);
                rvFunctionLayoutParams.rightMargin = TMDensity.dipToPx(context, 16);
                rvFunction.setLayoutManager(new GridLayoutManager(context, 2));
            } else if (viewType == 31) {
                if (isCornerBg) {
                    rvFunctionLayoutParams.leftMargin = 0;
                    rvFunctionLayoutParams.rightMargin = 0;
                } else {
                    rvFunctionLayoutParams.leftMargin = TMDensity.dipToPx(context, 16);
                    rvFunctionLayoutParams.rightMargin = TMDensity.dipToPx(context, 16);
                }
            } else if (viewType == 21) {
                // For grids the top margin from above is reversed: corner rows get 16dp and plain
                // rows get 0.
                if (isCornerBg) {
                    rvFunctionLayoutParams.topMargin = TMDensity.dipToPx(context, 16);
                } else {
                    rvFunctionLayoutParams.topMargin = 0;
                }
                rvFunction.setLayoutManager(new GridLayoutManager(context, 4));
            }
            // Nested scrolling is turned off so the inner list does not scroll apart from the
            // outer list.
            rvFunction.setNestedScrollingEnabled(false);
            rvFunction.setAdapter(childAdapter);
        }
    }

    /**
     * A grid-only holder that shows the title and a four-column child grid. Its bind takes only
     * the item, so it does not override the base bind(item, isCornerBg).
     */
    static class FunctionGridViewHolder extends FunctionBaseViewHolder {

        private final MaxRecyclerView rvFunction;
        private final TextView functionTitleTv;

        public FunctionGridViewHolder(View itemView) {
            super(itemView);
            // Adds a 10dp top margin once, when the holder is created, not on each bind.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.topMargin = TMDensity.dipToPx(context, 10);
            rvFunction = itemView.findViewById(R.id.rv_function);
            functionTitleTv = itemView.findViewById(R.id.function_title_tv);
        }

        public void bind(NewFunctionBean item) {
            functionTitleTv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getTitle())) {
                functionTitleTv.setText(item.getTitle());
                functionTitleTv.setVisibility(View.VISIBLE);
            }
            List<NewFunctionBean.DataBean> list;
            if (item.getData() == null) {
                list = new ArrayList<>();
            } else {
                list = item.getData();
            }
            Iterator<NewFunctionBean.DataBean> it = list.listIterator();
            while (it.hasNext()) {
                NewFunctionBean.DataBean bean = it.next();
                if (!bean.isShow()) {//过滤掉 不显示的icon
                    it.remove();
                }
            }

            // Always passes child type 21 and a four-column grid, and does not check styleType.
            NewFunctionChildAdapter childAdapter = new NewFunctionChildAdapter(context, userCenterStyleBaseFragment, list, 21);
            rvFunction.setLayoutManager(new GridLayoutManager(context, 4));
            rvFunction.setNestedScrollingEnabled(false);
            rvFunction.setAdapter(childAdapter);
        }
    }
}
