/*
 * Draws the fifth user-center style: a header background sized from the screen width, a
 * four-column grid of header shortcuts, a vertical function list, and the member's name, avatar
 * and shortcut labels. showView builds these from the inherited headerNewFunctionBeans and
 * otherNewFunctionBeans, and showMemberInfo fills the member area from the stored TMUser. Each
 * button gets a throttled click handler that may send a logged-out user to login before routing to
 * profile, sign-in, collection, history or settings. The fragment listens on EventBus from view
 * creation to view destruction, so each ModifyMemberSuccessEvent refreshes the member area.
 */
package com.pelnelix.ventures.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tools.TMAndroid;
import com.pelnelix.ventures.tools.TMStatusBarUtil;
import com.pelnelix.ventures.usercenter.databinding.FragmentUserCenterStyle5Binding;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;
import com.pelnelix.ventures.usercenter.server.bean.NewFunctionBean;
import com.pelnelix.ventures.usercenter.utils.UrlUtil;
import com.pelnelix.ventures.usercenter.view.adapter.NewFunctionAdapter;
import com.pelnelix.ventures.usercenter.view.adapter.NewFunctionChildAdapter;
import com.pelnelix.ventures.usercenter.view.setting.SystemSettingsV2Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterStyle5Fragment extends UserCenterStyleBaseFragment {
    private FragmentUserCenterStyle5Binding binding;
    /**
     * Created in showView only when a header entry exists, so it stays null otherwise.
     */
    private NewFunctionChildAdapter headerFunctionChildAdapter;
    private NewFunctionAdapter functionAdapter;

    public UserCenterStyle5Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_center_style_5, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding is taken before super.onViewCreated so it is already set if the base class
        // calls back into showView or showMemberInfo there, since both read binding.
        binding = DataBindingUtil.bind(view);
        super.onViewCreated(view, savedInstanceState);

        // Registration is tied to the view and undone in onDestroyView, so no event reaches this
        // fragment while its binding belongs to a destroyed view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView(view);

        //未登录时不需要登录
        setListener(binding.btnLogin, false);
        setListener(binding.ivAvatar, false);
        //根据用户是否登录启动是否需要登录
        setListener(binding.btnSettings, false);
        // These four check login first, so a tap from a logged-out user goes to login instead of
        // the target screen.
        setListener(binding.btnMessage, true);
        setListener(binding.llCollection, true);
        setListener(binding.llHistory, true);
        setListener(binding.llPoint, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    void showView() {
        //构建顶部功能列表
        if (headerNewFunctionBeans == null) {
            // A null list is replaced with an empty one so the check below can skip the header
            // section.
            headerNewFunctionBeans = new ArrayList<>();
        }
        if (!headerNewFunctionBeans.isEmpty()) {
            // Only the first header entry is used; any later header entries are ignored here.
            NewFunctionBean headerFunctionBean = headerNewFunctionBeans.get(0);
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.bg_user_center_style_3)
                    .placeholder(R.drawable.bg_user_center_style_3);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivUcBackground.getLayoutParams();
            // The background height is the 16:9 height for the screen width plus the status bar
            // height. Example: a 1080 px wide screen with a 63 px status bar gives 1080 * 9 / 16 =
            // 607 (integer division), plus 63, for 670.
            layoutParams.height = TMAndroid.getDisplayMetrics(context).widthPixels * 9 / 16 + TMStatusBarUtil.getStatusBarHeight(context);
            // The style-3 background drawable shows while the image loads and stays if the load
            // fails.
            Glide.with(context)
                    .load(UrlUtil.formatUrl(headerFunctionBean.getImg_src()))
                    .apply(options)
                    .into(binding.ivUcBackground);
            headerFunctionChildAdapter = new NewFunctionChildAdapter(context, this, headerFunctionBean.getData(), 21);
            binding.rvHeaderFunction.setLayoutManager(new GridLayoutManager(context, 4));
            // With nested scrolling turned off, the grid scrolls with its parent rather than on
            // its own.
            binding.rvHeaderFunction.setNestedScrollingEnabled(false);
            binding.rvHeaderFunction.setAdapter(headerFunctionChildAdapter);
        }

        //构建功能列表
        functionAdapter = new NewFunctionAdapter(context,this,otherNewFunctionBeans,NewFunctionAdapter.STYLE_TYPE_1,true);
        // The function list adapter is rebuilt each time showView runs, replacing any earlier one.
        binding.rvFunction.setLayoutManager(new LinearLayoutManager(context));
        binding.rvFunction.setNestedScrollingEnabled(false);
        binding.rvFunction.setAdapter(functionAdapter);

        // tvPoint is passed as the sign view, so showMemberInfo makes the points label visible.
        showMemberInfo(binding.tvPoint, binding.btnLogin, binding.ivAvatar);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMemberInfo(ModifyMemberSuccessEvent event) {
        // Every ModifyMemberSuccessEvent, including the one the host posts when it becomes
        // visible, refreshes the name and avatar on the main thread.
        showMemberInfo(binding.tvPoint, binding.btnLogin, binding.ivAvatar);
    }

    @Override
    protected void showMemberInfo(TextView tvSign, TextView btnLogin, ImageView ivAvatar) {
        // When logged out, the login text and the default avatar show.
        if (isLogin()) {
            TMUser user = TMSharedPUtil.getTMUser(Objects.requireNonNull(context));
            // A stored user with no member code leaves the name and avatar as they were.
            if (user != null && !TextUtils.isEmpty(user.getMember_code())) {
                // The nickname is shown when set; otherwise the account name shows.
                btnLogin.setText(TextUtils.isEmpty(user.getMember_nickname()) ? user.getMember_name() : user.getMember_nickname());
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ic_user_center_default_avatar_style_1)
                        .error(R.drawable.ic_user_center_default_avatar_style_1);
                Glide.with(context)
                        .load(UrlUtil.formatUrl(user.getHead_pic()))
                        .apply(options)
                        .into(ivAvatar);
            }
        } else {
            btnLogin.setText(R.string.uc_click_to_login);
            ivAvatar.setImageResource(R.drawable.ic_user_center_default_avatar_style_1);
        }
        // The three shortcut labels are reset to fixed text on every call, whether or not the user
        // is logged in.
        binding.tvCollection.setText("收藏");
        binding.tvPoint.setText("积分");
        binding.tvHistory.setText("历史");
        tvSign.setVisibility(View.VISIBLE);
    }

    /**
     * Wires one click stream per view. throttleFirst keeps the first tap in each one-second window
     * and drops the rest, so a double tap opens only one screen.
     */
    private void setListener(View view, boolean isNeedLogin) {
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (isNeedLogin) {
                        if (!isLogin()) {
                            goToLogin();
                            return;
                        }
                    }

                    // Login and avatar taps check login here because they were wired with
                    // isNeedLogin false: a logged-in user goes to personal data, anyone else to
                    // login.
                    if (view.getId() == R.id.btn_login || view.getId() == R.id.iv_avatar) {
                        //登录成功后跳转个人信息页面，未登录需要跳转登录
                        if (isLogin()) {
                            goToPersonalData();
                        } else {
                            goToLogin();
                        }
                    } else if (view.getId() == R.id.ll_point) {
                        //跳转签到
                        startActivity(new Intent(context, MemberSignInActivity.class));
                    } else if (view.getId() == R.id.ll_collection) {
                        //跳转收藏
                        goToUserCollectionActivity();
                    } else if (view.getId() == R.id.ll_history) {
                        //跳转历史
                        goToPcUserHistoryActivity();
                    } else if (view.getId() == R.id.btn_settings) {
                        //跳转设置
                        startActivity(new Intent(context, SystemSettingsV2Activity.class));
                    }
                });
    }

    @Override
    void refreshNoticeNumber() {

    }

    @Override
    public void collectionAndHistoryCallback(JsonObject data) {

    }
}
