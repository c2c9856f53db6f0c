/*
 * Picks the user-center screen layout and shows it inside this host fragment. getMemberPageOne
 * takes the page description from the static TMUCConstant.MEMBER_PAGE_ONE cache, or from the
 * server when that cache is empty. If the server returns an empty array, fails or is cancelled, it
 * uses the built-in default text instead. createUserCenterFragment parses that text with Gson,
 * picks one of five style fragments from the header entry's style_type, hands it the parsed
 * function list and swaps it into the fl_user_center_style container. EventBus links the two
 * paths: becoming visible posts a ModifyMemberSuccessEvent, and receiving one reloads the layout
 * while the user is logged out or the not-login style is showing.
 */
package com.pelnelix.ventures.usercenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.base.TMFragment;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.usercenter.config.TMUCConstant;
import com.pelnelix.ventures.usercenter.event.ModifyMemberSuccessEvent;
import com.pelnelix.ventures.usercenter.server.bean.MemberPageOneBean;
import com.pelnelix.ventures.usercenter.server.bean.NewFunctionBean;
import com.pelnelix.ventures.usercenter.server.impl.TMUserAjaxModelImpl;
import com.pelnelix.ventures.usercenter.utils.LoginStateUtil;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterNew2Fragment extends TMFragment {
    private Context context;
    /**
     * Set once onActivityCreated has run. setUserVisibleHint can be called before that, and this
     * flag stops it from posting events until the fragment is set up.
     */
    private boolean isActivityCreated = false;

    /**
     * The style fragment that createUserCenterFragment chose most recently. It stays set across
     * reloads, and refreshUserCenterPageEvent inspects it.
     */
    private UserCenterStyleBaseFragment userCenterStyleBaseFragment = null;

    //通知请求码
    public static final int REQUEST_NOTICE_CODE = 0x123;

    public UserCenterNew2Fragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        context = getContext();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //保证Fragment是可见并且被创建的,刷新原来的用户数据,是否有消息
        if (isActivityCreated && isVisibleToUser) {
            // The event carries setGetMemberNewMessage(true) and reaches every registered
            // subscriber, including refreshUserCenterPageEvent here and
            // UserCenterStyle5Fragment.refreshMemberInfo.
            ModifyMemberSuccessEvent event = new ModifyMemberSuccessEvent();
            event.setGetMemberNewMessage(true);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_center_style, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs again each time the view is recreated, but registration only ends in
        // onDestroy, so the isRegistered guard is needed; EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Read again here because onViewCreated runs before onActivityCreated, and
        // getMemberPageOne below needs context for the server call.
        context = getContext();

        TextView backTv = view.findViewById(R.id.back_tv);
        Bundle bundle = getArguments();
        // The back button stays hidden unless the arguments set SHOW_BACK_BUTTON to true; a
        // missing bundle counts as false.
        if (bundle != null && bundle.getBoolean(TMUCConstant.BundleParam.SHOW_BACK_BUTTON)) {
            backTv.setVisibility(View.VISIBLE);
            backTv.setOnClickListener(v -> {
                // Only an Activity context is finished; with any other context the click does
                // nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            });
        }

        getMemberPageOne();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView keeps the fragment receiving
        // refresh events while its view is torn down and rebuilt.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 刷新用户中心信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserCenterPageEvent(ModifyMemberSuccessEvent event) {
        //当前为未登录样式或登录状态为NO时重新加载用户中心
        if (userCenterStyleBaseFragment instanceof UserCenterStyleNotLoginFragment || LoginStateUtil.getInstance().currentState == LoginStateUtil.LoginState.NO) {
            // Each reload builds a new style fragment, which replaces the one in the container.
            getMemberPageOne();
        }
    }

    /**
     * 获取用户中心界面数据
     */
    private void getMemberPageOne() {
        // Once createUserCenterFragment has stored text in this static field, later calls rebuild
        // from that text without a server request, unless the field is cleared.
        if (!TextUtils.isEmpty(TMUCConstant.MEMBER_PAGE_ONE)) {
            createUserCenterFragment(TMUCConstant.MEMBER_PAGE_ONE);
            return;
        }
        TMUserAjaxModelImpl.getInstance(context).getMemberPageOne(new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                // An empty body, or an empty JSON array written as [] or [ ], means the server
                // sent no layout, so the default text is used instead.
                if (response.equals("[]") || response.equals("[ ]") || TextUtils.isEmpty(response)) {
                    response = loadDefaultUserCenter();
                }
                TMLog.i(TAG, "getMemberPageOne" + response);
                createUserCenterFragment(response);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                TMLog.d(TAG, e.getMessage());
                // Errors and cancellations both fall back to the default layout, so a failed
                // request still ends with a style fragment being built.
                createUserCenterFragment(loadDefaultUserCenter());
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                TMLog.d(TAG, e.getMessage());
                createUserCenterFragment(loadDefaultUserCenter());
            }
        });
    }

    /**
     * The outer JSON's data.value is itself a JSON string that holds the function list, so the
     * text is parsed twice: first into MemberPageOneBean, then value into a List<NewFunctionBean>.
     * Any path that cannot choose a style fragment calls this method again with the default text.
     */
    private void createUserCenterFragment(String response) {
        // The text is cached before it is parsed; if it leads to the default, the recursive call
        // overwrites the cache with the default text.
        TMUCConstant.MEMBER_PAGE_ONE = response;
        boolean isLoadDefaultUserCenter = false;
        MemberPageOneBean memberPageOneBean;
        try {
            memberPageOneBean = new Gson().fromJson(response, MemberPageOneBean.class);
        } catch (JsonSyntaxException e) {
            // A body that is not JSON, such as an error page, gets the default layout too.
            memberPageOneBean = null;
        }
        // A null parse result, such as Gson gives for an empty string, or a missing data object or
        // value, sends control to the default layout.
        if (memberPageOneBean != null && memberPageOneBean.getData() != null && memberPageOneBean.getData().getValue() != null) {
            String result = memberPageOneBean.getData().getValue();
            List<NewFunctionBean> beans = new Gson().fromJson(result, new TypeToken<List<NewFunctionBean>>() {
            }.getType());
            Bundle bundle = new Bundle();
            // The whole list, header entry included, goes to the style fragment as one argument.
            // It is cast to Serializable, which the ArrayList Gson builds for a List type
            // satisfies.
            bundle.putSerializable(TMUCConstant.BundleParam.USER_CENTER_FUNCTION_LIST, (Serializable) beans);
            // Every entry is checked, so when several header entries are present the last one with
            // a style from style1 to style5 decides. An unknown style_type leaves the field
            // unchanged. Example: header/style2 followed by header/style4 gives
            // UserCenterStyle4Fragment.
            for (NewFunctionBean newFunctionBean : beans) {
                if (newFunctionBean.getType().equals("header")) {
                    switch (newFunctionBean.getStyle_type()) {
                        case "style1":
                            userCenterStyleBaseFragment = new UserCenterStyle1Fragment();
                            break;
                        case "style2":
                            userCenterStyleBaseFragment = new UserCenterStyle2Fragment();
                            break;
                        case "style3":
                            userCenterStyleBaseFragment = new UserCenterStyle3Fragment();
                            break;
                        case "style4":
                            userCenterStyleBaseFragment = new UserCenterStyle4Fragment();
                            break;
                        case "style5":
                            userCenterStyleBaseFragment = new UserCenterStyle5Fragment();
                            break;
                    }
                }
            }
            // The field is not cleared before the loop, so it is null here only if no style has
            // been chosen in this or any earlier build.
            if (userCenterStyleBaseFragment != null) {
                userCenterStyleBaseFragment.setArguments(bundle);
                // replace removes whatever style fragment the container held.
                // commitAllowingStateLoss lets the commit go through even when the network
                // callback arrives after the host's state has been saved.
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fl_user_center_style, userCenterStyleBaseFragment)
                        .commitAllowingStateLoss();
            } else {
                isLoadDefaultUserCenter = true;
            }
        } else {
            isLoadDefaultUserCenter = true;
        }
        // The default text's header uses style1, so this recursive call picks
        // UserCenterStyle1Fragment.
        if (isLoadDefaultUserCenter) {
            createUserCenterFragment(loadDefaultUserCenter());
        }
    }

    /**
     * 获取默认的用户中心样式4
     */
    private String loadDefaultUserCenter() {
        // Built-in fallback page in the same shape as a server reply. Its data.value is an escaped
        // JSON string listing a style1 header with four shortcut items, a banner, and a menu of
        // six settings entries.
        return "{\"code\":200,\"data\":{\"id\":4,\"page_name\":\"默认样式4\",\"value\":\"[{\\\"type\\\":\\\"header\\\",\\\"style_type\\\":\\\"style1\\\",\\\"img_src\\\":\\\"http://assets.example/application/personal/html/static/images/header/header1.png\\\",\\\"title\\\":\\\"常用功能\\\",\\\"data\\\":[{\\\"text\\\":\\\"收藏\\\",\\\"img_src\\\":\\\"http://assets.example/application/personal/html/static/images/icon/style1_favorite.png\\\",\\\"jump_type\\\":1,\\\"inner_page_id\\\":1,\\\"component_id\\\":\\\"\\\",\\\"jump_url\\\":\\\"\\\",\\\"params\\\":[{\\\"key\\\":\\\"key\\\",\\\"value\\\":\\\"value\\\"}],\\\"ios_url\\\":\\\"\\\",\\\"android_url\\\":\\\"\\\"},{\\\"text\\\":\\\"历史\\\",\\\"img_src\\\":\\\"http://assets.example/application/personal/html/static/images/icon/style1_history.png\\\",\\\"jump_type\\\":1,\\\"inner_page_id\\\":2,\\\"component_id\\\":\\\"\\\",\\\"jump_url\\\":\\\"\\\",\\\"params\\\":[],\\\"ios_url\\\":\\\"\\\",\\\"android_url\\\":\\\"\\\"},{\\\"text\\\":\\\"邀请有奖\\\",\\\"img_src\\\":\\\"http://assets.example/application/personal/html/static/images/icon/style1_invite.png\\\",\\\"jump_type\\\":1,\\\"inner_page_id\\\":3,\\\"component_id\\\":\\\"\\\",\\\"jump_url\\\":\\\"\\\",\\\"params\\\":[],\\\"ios_url\\\":\\\"\\\",\\\"android_url\\\":\\\"\\\"},{\\\"text\\\":\\\"分享下载\\\",\\\"img_src\\\":\\\"http://assets.example/application/personal/html/static/images/icon/style1_share.png\\\",\\\"jump_type\\\":1,\\\"inner_page_id\\\":4,\\\"component_id\\\":\\\"\\\",\\\"jump_url\\\":\\\"\\\",\\\"params\\\":[],\\\"ios_url\\\":\\\"\\\",\\\"android_url\\\":\\\"\\\"}]},{\\\"type\\\":\\\"banner\\\",\\\"img_src\\\":\\\"http://assets.example/application/personal/html/static/images/banner.png\\\"},{\\\"type\\\":\\\"menu\\\",\\\"data\\\":[{\\\"text\\\":\\\"接收推送\\\",\\\"img_src\\\":\\\"http://assets.example/application/personal/html/static/images/icon/jpush.png\\\",\\\"can_edit\\\":false,\\\"show\\\":true,\\\"is_switch\\\":true,\\\"jump_type\\\":1,\\\"inner_page_id\\\":11,\\\"component_id\\\":\\\"\\\",\\\"jump_url\\\":\\\"\\\",\\\"params\\\":[],\\\"ios_url\\\":\\\"\\\",\\\"android_url\\\":\\\"\\\"},{\\\"text\\\":\\\"仅WIFI网络下查看图片\\\",\\\"img_src\\\":\\\"http://assets.example/application/personal/html/static/images/icon/wifi.png\\\",\\\"can_edit\\\":false,\\\"show\\\":true,\\\"is_switch\\\":true,\\\"jump_type\\\":1,\\\"inner_page_id\\\":12,\\\"component_id\\\":\\\"\\\",\\\"jump_url\\\":\\\"\\\",\\\"params\\\":[],\\\"ios_url\\\":\\\"\\\",\\\"android_url\\\":\\\"\\\"},{\\\"text\\\":\\\"列表视频自动播放\\\",\\\"img_src\\\":\\\"http://assets.example/application/personal/html/static/images/icon/video.png\\\",\\\"can_edit\\\":false,\\\"show\\\":true,\\\"is_switch\\\":true,\\\"jump_type\\\":1,\\\"inner_page_id\\\":13,\\\"component_id\\\":\\\"\\\",\\\"jump_url\\\":\\\"\\\",\\\"params\\\":[],\\\"ios_url\\\":\\\"\\\",\\\"android_url\\\":\\\"\\\"},{\\\"text\\\":\\\"消息通知\\\",\\\"img_src\\\":\\\"http://assets.example/application/personal/html/static/images/icon/news.png\\\",\\\"can_edit\\\":true,\\\"show\\\":true,\\\"is_switch\\\":false,\\\"jump_type\\\":1,\\\"inner_page_id\\\":7,\\\"component_id\\\":\\\"\\\",\\\"jump_url\\\":\\\"\\\",\\\"params\\\":[],\\\"ios_url\\\":\\\"\\\",\\\"android_url\\\":\\\"\\\"},{\\\"text\\\":\\\"清除缓存\\\",\\\"img_src\\\":\\\"http://assets.example/application/personal/html/static/images/icon/clean.png\\\",\\\"can_edit\\\":true,\\\"show\\\":true,\\\"is_switch\\\":false,\\\"jump_type\\\":1,\\\"inner_page_id\\\":10,\\\"component_id\\\":\\\"\\\",\\\"jump_url\\\":\\\"\\\",\\\"params\\\":[],\\\"ios_url\\\":\\\"\\\",\\\"android_url\\\":\\\"\\\"},{\\\"text\\\":\\\"设置\\\",\\\"img_src\\\":\\\"http://assets.example/application/personal/html/static/images/icon/setting.png\\\",\\\"can_edit\\\":true,\\\"show\\\":true,\\\"is_switch\\\":false,\\\"jump_type\\\":1,\\\"inner_page_id\\\":8,\\\"component_id\\\":\\\"\\\",\\\"jump_url\\\":\\\"\\\",\\\"params\\\":[],\\\"ios_url\\\":\\\"\\\",\\\"android_url\\\":\\\"\\\"}]}]\",\"is_show\":2,\"create_time\":1633941809,\"create_user_id\":1,\"update_time\":1639378189,\"update_user_id\":1,\"delete_time\":0,\"delete_user_id\":0},\"msg\":\"成功\",\"tmencrypt\":0,\"tmtime\":1639728524,\"tmcode\":1}";
    }
}
