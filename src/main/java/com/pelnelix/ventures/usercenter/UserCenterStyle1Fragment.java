/*
 * Draws the default user-centre page from the entries its base class has already split. The first
 * header entry's items fill a four-column grid, and the remaining entries feed a vertical function
 * list. A single button shows either the member's name or a login prompt. The button text is set
 * when the view is built and again on every resume, so it follows a sign-in or sign-out made
 * elsewhere.
 */
package com.pelnelix.ventures.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelix.ventures.bean.TMUser;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.usercenter.view.adapter.NewFunctionAdapter;
import com.pelnelix.ventures.usercenter.view.adapter.NewFunctionChildAdapter;

/**
 * Style 1, the built-in default: the member (or the login button), the header grid and the
 * function list.
 */
public class UserCenterStyle1Fragment extends UserCenterStyleBaseFragment {
    /**
     * Set only in showView, which the base runs from onViewCreated; it stays null until then.
     */
    private TextView btnLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_center_style_1, container, false);
    }

    @Override
    void showView() {
        View view = requireView();
        btnLogin = view.findViewById(R.id.btn_login);
        // The login state is checked at tap time, so the same button opens personal data or login
        // as the state changes.
        btnLogin.setOnClickListener(v -> {
            if (isLogin()) {
                goToPersonalData();
            } else {
                goToLogin();
            }
        });
        // Only the first header entry is shown; with no header entry the header grid gets no
        // adapter.
        if (!headerNewFunctionBeans.isEmpty()) {
            RecyclerView rvHeader = view.findViewById(R.id.rv_header_function);
            rvHeader.setLayoutManager(new GridLayoutManager(context, 4));
            rvHeader.setAdapter(new NewFunctionChildAdapter(context, this, headerNewFunctionBeans.get(0).getData(), 21));
        }
        RecyclerView rvFunction = view.findViewById(R.id.rv_function);
        rvFunction.setLayoutManager(new LinearLayoutManager(context));
        rvFunction.setAdapter(new NewFunctionAdapter(context, this, otherNewFunctionBeans, NewFunctionAdapter.STYLE_TYPE_1));
        // This style uses only the button, so the other two views go in as null.
        showMemberInfo(null, btnLogin, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check keeps a resume that comes before showView from touching an unset view.
        if (btnLogin != null) {
            showMemberInfo(null, btnLogin, null);
        }
    }

    @Override
    protected void showMemberInfo(TextView tvSign, TextView btnLogin, ImageView ivAvatar) {
        // The stored user is read only when isLogin reports a signed-in user, so a leftover stored
        // user never shows while logged out.
        TMUser user = isLogin() ? TMSharedPUtil.getTMUser(context) : null;
        if (user == null) {
            btnLogin.setText(R.string.uc_click_to_login);
        } else {
            // An empty or null nickname falls back to member_name: a user with nickname "" and
            // name "u1" shows "u1".
            btnLogin.setText(TextUtils.isEmpty(user.getMember_nickname()) ? user.getMember_name() : user.getMember_nickname());
        }
    }
}
