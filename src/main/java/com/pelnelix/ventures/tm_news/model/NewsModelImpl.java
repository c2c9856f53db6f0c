/*
 * Wraps the news server's endpoints as callback-style methods. Each method builds a request from
 * NewsAPIService and hands it to apiManager.call, using the one GdyApiManager made at first use.
 * The request goes in an RxSubscriber tagged with the endpoint's constant, so a callback shared by
 * several requests can tell their answers apart. Reads (detail, subscription check, audio list,
 * comments) pass their parameters straight to the service, and addHistory builds its JSON body
 * here. Collect, praise, comment and their undos all go through post, which passes the caller's
 * body to postArticle under the constant's path.
 */
package com.pelnelix.ventures.tm_news.model;

import android.content.Context;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.RxSubscriber;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.gdy.live.api.GdyApiManager;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;

/**
 * The news requests over the app's network layer (GdyApiManager.encrypted).
 */
public class NewsModelImpl {
    /**
     * Volatile so that the double-checked getInstance never hands another thread a half-built
     * instance.
     */
    private static volatile NewsModelImpl instance;
    private final GdyApiManager apiManager;
    private final NewsAPIService apiService;

    /**
     * Only the context of the first getInstance call reaches the manager; contexts passed on later
     * calls are ignored.
     */
    private NewsModelImpl(Context context) {
        apiManager = GdyApiManager.encrypted(context);
        // Both fields are final, so the service is built once and stays bound to this manager.
        apiService = apiManager.create(NewsAPIService.class);
    }

    public static NewsModelImpl getInstance(Context context) {
        // The unlocked check keeps the common path free of locking; the second check inside the
        // lock stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (NewsModelImpl.class) {
                if (instance == null) {
                    instance = new NewsModelImpl(context);
                }
            }
        }
        return instance;
    }

    /** An article's detail; isAlbum "yes" for an album. */
    public void getArticleOne(String token, int id, int isSubscribe, String isAlbum, RxStringCallback callback) {
        // isSubscribe and isAlbum go to the service unchanged, and the answer reaches the callback
        // tagged GET_ARTICLE_ONE.
        apiManager.call(apiService.getArticleOne(token, id, isSubscribe, isAlbum), new RxSubscriber<>(NewsAPIService.GET_ARTICLE_ONE, callback));
    }

    /** Records that the user viewed an article. */
    public void addHistory(String token, String title, int id, String otherTitle, String extend, String thumb, RxStringCallback callback) {
        // The body is built here, so a history entry always carries these five keys; a null string
        // value is added as a JSON null.
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        body.addProperty("article_id", id);
        body.addProperty("other_title", otherTitle);
        body.addProperty("extend", extend);
        body.addProperty("thumb", thumb);
        apiManager.call(apiService.addHistory(token, body), new RxSubscriber<>(NewsAPIService.ADD_HISTORY, callback));
    }

    public void checkArticleIsSubscribe(int articleId, RxStringCallback callback) {
        apiManager.call(apiService.checkArticleIsSubscribe(articleId), new RxSubscriber<>(NewsAPIService.IS_SUBSCRIBE, callback));
    }

    /** An album's audio of one day (publishTime, local midnight in seconds; 0: the newest day). */
    public void getAudioList(int articleId, long publishTime, RxStringCallback callback) {
        // publishTime 0 is passed through unchanged, leaving the choice of the newest day to the
        // server.
        apiManager.call(apiService.getAudioList(articleId, publishTime), new RxSubscriber<>(NewsAPIService.AUDIO_LIST, callback));
    }

    /**
     * RxNewsBaseCallBack is an RxStringCallback, so it fits post; it then receives code, msg and
     * data parsed as a JsonObject.
     */
    public void collectArticle(String token, JsonObject body, RxNewsBaseCallBack<JsonObject> callback) {
        post(NewsAPIService.COLLECT, token, body, callback);
    }

    public void cancelCollectArticle(String token, JsonObject body, RxNewsBaseCallBack<JsonObject> callback) {
        post(NewsAPIService.CANCEL_COLLECT, token, body, callback);
    }

    /**
     * Praise and its undo take a plain string callback, so the caller parses the answer itself.
     */
    public void praiseArticle(String token, JsonObject body, RxStringCallback callback) {
        post(NewsAPIService.PRAISE, token, body, callback);
    }

    public void cancelPraiseArticle(String token, JsonObject body, RxStringCallback callback) {
        post(NewsAPIService.CANCEL_PRAISE, token, body, callback);
    }

    /** Posts a comment: body {article_id, article_mode, content}. */
    public void addComment(String token, JsonObject body, RxStringCallback callback) {
        post(NewsAPIService.ADD_COMMENT, token, body, callback);
    }

    public void getCommentList(int articleId, int articleMode, RxStringCallback callback) {
        apiManager.call(apiService.getCommentList(articleId, articleMode), new RxSubscriber<>(NewsAPIService.COMMENT_LIST, callback));
    }

    /**
     * The path doubles as the subscriber's tag, so one callback used for several actions can
     * compare the tag with the same constants.
     */
    private void post(String path, String token, JsonObject body, RxStringCallback callback) {
        apiManager.call(apiService.postArticle(path, token, body), new RxSubscriber<>(path, callback));
    }
}
