/*
 * Lets the user type a comment on an article and sends it. The send button trims the typed text,
 * and send() rejects an empty text. Otherwise it builds a JSON body from the fragment arguments
 * and posts it through NewsModelImpl with the stored token. The server's msg is toasted for every
 * answer. On code 200 the dialog reports a statistics event, posts CommentSendEvent with the
 * article id and dismisses itself. The arguments Bundle must hold articleId, articleMode and
 * articleTitle before the dialog is shown.
 */
package com.pelnelix.ventures.tm_news.widget.comment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.NewsStatisticsUtils;
import com.pelnelix.ventures.widget.toast.TMToast;

import org.greenrobot.eventbus.EventBus;

/**
 * A dialog to write a comment on an article (arguments articleId, articleMode, articleTitle); send
 * posts it and closes. It is shown through the platform's fragment manager.
 */
public class InputCommentFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input_comment, container, false);
        EditText input = view.findViewById(R.id.et_comment);
        // The text is read and trimmed at tap time, so input made only of spaces reaches send() as
        // empty and no request is made.
        view.findViewById(R.id.btn_send).setOnClickListener(v -> send(input.getText().toString().trim()));
        return view;
    }

    private void send(String content) {
        if (TextUtils.isEmpty(content)) {
            TMToast.show("请输入评论内容");
            return;
        }
        Bundle arguments = getArguments();
        int articleId = arguments.getInt("articleId");
        int articleMode = arguments.getInt("articleMode");
        JsonObject body = new JsonObject();
        body.addProperty("article_id", articleId);
        body.addProperty("article_mode", articleMode);
        body.addProperty("content", content);
        NewsModelImpl.getInstance(getActivity()).addComment(TMSharedPUtil.getTMToken(getActivity()), body, new RxStringCallback() {
            @Override
            public void onNext(Object tag, String response) {
                // The answer is parsed as the server envelope, and its msg is shown whether or not
                // the comment was accepted.
                JsonObject answer = GsonUtil.gson.fromJson(response, JsonObject.class);
                TMToast.show(answer.get("msg").getAsString());
                // Only code 200 counts as accepted; on any other code the dialog stays open with
                // the text kept, so the user can send again.
                if (answer.get("code").getAsInt() == 200) {
                    NewsStatisticsUtils.getInstance().reportCommentEvent(articleId, articleMode, arguments.getString("articleTitle"), content);
                    EventBus.getDefault().post(new CommentSendEvent(articleId));
                    // The answer can arrive after the activity saved its state, when a plain
                    // dismiss would throw, so the state-loss variant is used.
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onError(Object tag, Throwable e) {
                // A failed request leaves the dialog open with the typed text still in it.
                TMToast.show("网络错误");
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
            }
        });
    }
}
