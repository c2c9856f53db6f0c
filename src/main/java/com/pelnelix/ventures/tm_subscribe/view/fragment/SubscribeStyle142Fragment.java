/*
 * Shows subscription types as a scrollable title strip tied to a ViewPager, with one news-list
 * page per type and a leading "全部" entry whose type id is -1. onBindView creates the presenter,
 * builds the views and pager adapter, shows the loading view and requests the types. The "list"
 * array that arrives in getSubscribeTypeSuccess is parsed, then the pages and the title navigator
 * are rebuilt and bound to the pager. A follow-status event or a load retry runs the same request
 * again, so every reload replaces all pages.
 */
package com.pelnelix.ventures.tm_subscribe.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.coorchice.library.SuperTextView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.util.FragmentUtil;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.widget.SubscribeIndexPagerTitleView;
import com.pelnelix.ventures.tm_subscribe.bean.SubscribeTypeBean;
import com.pelnelix.ventures.tm_subscribe.contract.SubscribeStyle142Contract;
import com.pelnelix.ventures.tm_subscribe.event.RefreshFollowStatusEvent;
import com.pelnelix.ventures.tm_subscribe.presenter.SubscribeStyle142Presenter;
import com.pelnelix.ventures.tm_subscribe.view.AllSubscribeActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeStyle142Fragment extends SubscribeStyleBaseFragment
        implements SubscribeStyle142Contract.View {

    private SubscribeStyle142Contract.Presenter presenter;
    private MagicIndicator relatedTypeTabLayout;
    private ViewPager subscribeViewPager;
    /**
     * typeList, fragments and fragmentsTitle are filled together in one loop, so index i in each
     * refers to the same type; the title views and the pager depend on that match.
     */
    private List<SubscribeTypeBean> typeList;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> fragmentsTitle;
    private FragmentPagerAdapter fragmentsAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_subscribe_style_14_2;
    }

    @Override
    protected void onBindView(@Nullable View contentView, @Nullable Bundle savedInstanceState) {
        super.onBindView(contentView, savedInstanceState);
        initPresenter();
        initView(contentView);
        // The loading view stays until getSubscribeTypeSuccess swaps it for the failed or success
        // view.
        showLoadingView();
        getSubscribeType();
    }

    @Override
    public void onDestroy() {
        if (presenter != null){
            presenter.detachView();
        }
        super.onDestroy();
        // Unregisters this fragment from EventBus so refreshFollowedSubscribe stops receiving
        // events once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because the reload it starts ends up rebuilding views and the pager
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollowedSubscribe(RefreshFollowStatusEvent event){
        // 关注状态变化后重新加载类型列表
        getSubscribeType();
    }

    @Override
    protected void onLoadRetry() {
        super.onLoadRetry();
        getSubscribeType();
    }

    private void initPresenter() {
        presenter = new SubscribeStyle142Presenter(mContext);
        presenter.attachView(this);
    }

    private void initView(View contentView) {
        relatedTypeTabLayout = contentView.findViewById(R.id.related_type_tab_layout);
        subscribeViewPager = contentView.findViewById(R.id.subscribe_view_pager);
        SuperTextView superTextView = contentView.findViewById(R.id.stv_type);

        typeList = new ArrayList<>();
        fragments = new ArrayList<>();
        fragmentsTitle = new ArrayList<>();
        fragmentsAdapter = new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // With an empty list getCount returns 0, so this branch only covers a call made
                // before the first load.
                if (fragments.size() > 0) {
                    return fragments.get(position);
                }
                return null;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Reporting every page as gone makes notifyDataSetChanged drop all old pages and
                // ask getItem again, which a reload needs because every page fragment is replaced.
                return POSITION_NONE;
            }

            @Override
            public long getItemId(int position) {
                // Each page fragment has its own id, so a page of a reloaded list is never matched
                // with an old page fragment that sat at the same position.
                return fragments.get(position).hashCode();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Before the first load, or after a reload cleared the titles, an empty title is
                // returned instead of indexing an empty list.
                if (fragmentsTitle.size() > 0) {
                    return fragmentsTitle.get(position);
                }else {
                    return "";
                }
            }
        };
        subscribeViewPager.setAdapter(fragmentsAdapter);

        // The type label opens AllSubscribeActivity from the hosting activity.
        superTextView.setOnClickListener(v -> {
            // 去全部订阅
            Intent intent = new Intent(currentActivity, AllSubscribeActivity.class);
            currentActivity.startActivity(intent);
        });
    }

    @Override
    public void getSubscribeTypeSuccess(JsonObject typeBean) {
        // The failed view is shown first and replaced only when a "list" array parses to a
        // non-null list, so a null object or a missing "list" leaves the failed view showing.
        showLoadFailedView();
        if (typeBean != null && typeBean.get("list") != null) {
            List<SubscribeTypeBean> newTypeList = GsonUtil.gson.fromJson(typeBean.get("list"), new TypeToken<List<SubscribeTypeBean>>() {
            }.getType());
            if (newTypeList != null) {
                // The old lists are cleared before refilling so a reload does not append to the
                // previous pages.
                typeList.clear();
                typeList.addAll(newTypeList);

                fragments.clear();
                fragmentsTitle.clear();

                SubscribeTypeBean allTypeBean = new SubscribeTypeBean();
                allTypeBean.setType_name("全部");
                allTypeBean.setType_id(-1);
                allTypeBean.setColor("#315EFC");
                allTypeBean.setSelected(true);
                allTypeBean.setHead_logo("");
                // Inserted at index 0 so the "全部" page and title come first; with 4 server types
                // the loop builds 5 pages, index 0 having type id -1.
                typeList.add(0, allTypeBean);
                for (SubscribeTypeBean subscribeTypeBean : typeList) {
                    // Each page gets a copy of this fragment's arguments plus its own type id, so
                    // pages do not share or overwrite one Bundle.
                    Bundle safeArguments = new Bundle(getArguments());
                    safeArguments.putInt("subscribe_type_id", subscribeTypeBean.getType_id());
                    safeArguments.putInt("article_source", 2);
                    fragments.add(FragmentUtil.createNewsListSubscribeFragment(safeArguments));
                    fragmentsTitle.add(subscribeTypeBean.getType_name());
                }
                fragmentsAdapter.notifyDataSetChanged();
                // With the limit equal to the page count, 5 pages in the example above, every page
                // stays alive instead of being rebuilt when swiped away and back.
                subscribeViewPager.setOffscreenPageLimit(fragments.size());

                initTabLayoutStyle(relatedTypeTabLayout);
                ViewPagerHelper.bind(relatedTypeTabLayout,subscribeViewPager);

                showLoadSuccessView();

            }
        }
    }

    /**
     * 初始化可滚动tab指示器的样式
     */
    private void initTabLayoutStyle(MagicIndicator relatedTypeTabLayout) {
        // The navigators of earlier loads stop following the pager.
        subscribeViewPager.clearOnPageChangeListeners();
        // A new navigator is built on every load so its title count and views follow the lists
        // that were just rebuilt.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentsTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // typeList is indexed with the same positions as fragmentsTitle, so the title view
                // at index i shows the type of page i.
                SubscribeTypeBean typeBean = typeList.get(index);
                SubscribeIndexPagerTitleView commonPagerTitleView = new SubscribeIndexPagerTitleView(context, typeBean);
                commonPagerTitleView.setOnClickListener(v -> {
                    // Tapping a title moves the pager to that page.
                    subscribeViewPager.setCurrentItem(index);
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning no indicator means no indicator is drawn; the title views are the only
                // thing shown in the strip.
                return null;
            }

        });
        relatedTypeTabLayout.setNavigator(commonNavigator);

        ViewPagerHelper.bind(relatedTypeTabLayout,subscribeViewPager);

    }

    /**
     * The presenter performs the request; getSubscribeTypeSuccess is this view's handler for the
     * returned types.
     */
    private void getSubscribeType() {
        presenter.getSubscribeType();
    }

    @Override
    public void stopRefresh() {
        // List 无刷新
    }
}
