/*
 * Holds what every user-centre style shares. On view creation it takes the context, reads the
 * function list from the arguments, sorts each entry into the header or the other list, and only
 * then calls the style's showView. It also offers the login check and the moves to login, personal
 * data and the two article lists. All of these use the context captured in onViewCreated.
 */
package com.pelnelix.ventures.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.server.bean.NewFunctionBean;
import com.pelnelix.ventures.usercenter.utils.UCUtil;
import com.pelnelix.ventures.usercenter.view.PersonalDataActivity;
import com.pelnelix.ventures.usercenter.view.UserArticleListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the user centre's header styles: it splits the function list argument into the header
 * entries and the others, then has the style show them.
 */
public abstract class UserCenterStyleBaseFragment extends Fragment {
    /**
     * Captured in onViewCreated, so isLogin and the goTo methods need the view to have been
     * created first.
     */
    protected Context context;
    protected List<NewFunctionBean> headerNewFunctionBeans = new ArrayList<>();
    protected List<NewFunctionBean> otherNewFunctionBeans = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // Missing arguments or a missing list leave both lists empty, and showView still runs.
        List<NewFunctionBean> beans = getArguments() == null ? null
                : (List<NewFunctionBean>) getArguments().getSerializable(TMUCConstant.BundleParam.USER_CENTER_FUNCTION_LIST);
        if (beans != null) {
            for (NewFunctionBean bean : beans) {
                ("header".equals(bean.getType()) ? headerNewFunctionBeans : otherNewFunctionBeans).add(bean);
            }
        }
        // Runs last, so a style sees both lists already filled.
        showView();
    }

    abstract void showView();

    /**
     * This hook and collectionAndHistoryCallback do nothing here; a style overrides the ones it
     * needs.
     */
    void refreshNoticeNumber() {
    }

    public void collectionAndHistoryCallback(JsonObject data) {
    }

    /** Shows the signed-in member's name and avatar. */
    protected abstract void showMemberInfo(TextView tvSign, TextView btnLogin, ImageView ivAvatar);

    /** Hook for a style's own view set-up. */
    protected void initView(View view) {
    }

    public boolean isLogin() {
        return UCUtil.isLogin(context);
    }

    public void goToLogin() {
        UCUtil.goToLogin(context);
    }

    public void goToPersonalData() {
        startActivity(new Intent(context, PersonalDataActivity.class));
    }

    public void goToUserCollectionActivity() {
        openArticleList(true);
    }

    public void goToPcUserHistoryActivity() {
        openArticleList(false);
    }

    /** The lists are the signed-in user's: a logged-out user goes to login. */
    private void openArticleList(boolean collection) {
        if (!isLogin()) {
            goToLogin();
            return;
        }
        // The flag picks the list: true opens collections, false opens history.
        startActivity(new Intent(context, UserArticleListActivity.class).putExtra(UserArticleListActivity.COLLECTION, collection));
    }
}
