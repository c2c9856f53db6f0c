/*
 * Shows one audio article as a header above a comment list, drives the shared TMAudioPlayer
 * singleton and lets the user step through a playlist of articles. onCreate builds the views and
 * reads the intent extras. After the subscribe check, getArticleDetail fetches the article,
 * showArticleDetail fills the header, and setAudioPlayList hands the whole list to the player
 * starting at currentPosition. The player reports back through the two listener interfaces; those
 * callbacks update the play/pause icons and the seek bar, and when another list entry starts they
 * reload the detail and comments for it. The inherited articleId, articleMode and isSubscribe
 * fields are the shared state every step reads and rewrites.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.PBean;
import com.pelnelix.ventures.tm_news.bean.v3.AudioContentBean;
import com.pelnelix.ventures.tm_news.bean.v3.NewArticleListBean;
import com.pelnelix.ventures.tm_news.constant.NewsConstant;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.server.NewsUrlConfig;
import com.pelnelix.ventures.tm_news.server.RxNewsBaseCallBack;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.NewsStatisticsUtils;
import com.pelnelix.ventures.tm_news.util.NumberUtil;
import com.pelnelix.ventures.tm_news.util.PointUtil;
import com.pelnelix.ventures.tm_news.util.ScreenUtil;
import com.pelnelix.ventures.tm_news.util.ShareUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.util.glide.GlideLoadUtil;
import com.pelnelix.ventures.tm_news.view.common.audioPlayer.AudioPlayListener;
import com.pelnelix.ventures.tm_news.view.common.audioPlayer.AudioPlayingListener;
import com.pelnelix.ventures.tm_news.view.common.audioPlayer.NewsAudioBean;
import com.pelnelix.ventures.tm_news.view.common.audioPlayer.TMAudioPlayer;
import com.pelnelix.ventures.tm_news.widget.TMRoundedImageView;
import com.pelnelix.ventures.tm_news.widget.comment.CommentListFragment;
import com.pelnelix.ventures.tm_news.widget.comment.InputCommentFragment;
import com.pelnelix.ventures.tm_news.widget.expandabletextview.custom.ExpandableTextView;
import com.pelnelix.ventures.tm_news.widget.expandabletextview.custom.app.StatusType;
import com.pelnelix.ventures.tm_news.widget.seekbar.IndicatorSeekBar;
import com.pelnelix.ventures.tm_news.widget.seekbar.OnSeekChangeListener;
import com.pelnelix.ventures.tm_news.widget.seekbar.SeekParams;
import com.pelnelix.ventures.tools.TMColorUtil;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.tools.TMFontUtil;
import com.pelnelix.ventures.widget.TMTitleBar;
import com.pelnelix.ventures.widget.textview.TMTextView;
import com.pelnelix.ventures.widget.toast.TMToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the player as both a start/pause/complete listener and a progress listener, so
 * one screen receives events for whichever entry in the playlist is playing.
 */
public class AudioDetailActivity extends BaseArticleDetailActivity implements AudioPlayingListener, AudioPlayListener {

    private static final String TAG = "AudioDetailActivity";
    private TextView tvPraiseNum;
    private TextView tvCommentNum;
    private TextView tvLikeNum;
    private CommentListFragment commentListFragment;
    private FrameLayout flPlayPause;
    private TMRoundedImageView ivNewsCover;
    private TMTextView tvNewsTitle;
    private LinearLayout llArticleSubTitle;
    private ExpandableTextView tvArticleSubTitle;
    private IndicatorSeekBar isbProgress;
    private LinearLayout llNoHotComment;
    private View headerView;
    private TMTextView tvCurrentDuration;
    private TMTextView tvMaxDuration;
    private ImageView ivPlayPause;
    private ImageView ivTopPlayPause;
    private FrameLayout flTopPlayPause;
    private ImageView ivNext;
    private ImageView ivPre;
    private NewsModelImpl newsModel;

    private boolean isFromOut = true;       //是否是互联网跳转
    /**
     * When true, the playlist arrives complete as JSON in the intent and is never appended to;
     * when false it starts empty and each successfully loaded article is appended to it.
     */
    private boolean isFromAudioAlbum = false; //是否是音频专辑跳转过来的
    /**
     * Filled from the content's audio time in setAudioPlayList, where the seek bar max becomes
     * this value times 1000. It is also filled from the player's maxDuration in onPlayingAudio,
     * where it is used as the max directly.
     */
    private float audioMaxDuration = 0.f; // 音频总时长
    /**
     * Index into newArticleListBeans of the article now shown. It is recomputed in
     * setAudioPlayList and onPlayAudio, and the previous/next handlers read the entries on either
     * side of it.
     */
    private int currentPosition = 0;  // 音频播放位置
    /**
     * Playlist in play order; each entry must carry a contentStr that parses to an
     * AudioContentBean, because setAudioPlayList reads an audio URL from each one.
     */
    private List<NewArticleListBean> newArticleListBeans;
    /**
     * Read from the intent with a default of 0, then copied onto the loaded detail and onto every
     * NewsAudioBean built for the player.
     */
    private int topicId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_detail);
        // Views must exist before initData, because initData can start the fetch whose callbacks
        // write into them.
        initView();
        initData();
        // Registered after the views are bound, so any callback can touch the seek bar and icons.
        // Each registration here is undone in onDestroy.
        TMAudioPlayer.getInstance().registerAudioPlayListener(this);
        TMAudioPlayer.getInstance().registerAudioPlayingListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, the singleton player would keep calling into this destroyed
        // activity.
        TMAudioPlayer.getInstance().unRegisterAudioPlayListener(this);
        TMAudioPlayer.getInstance().unRegisterAudioPlayingListener(this);
    }

    /**
     * Progress tick from the player; duration and maxDuration are divided by 1000 before
     * formatting, so both arrive in milliseconds.
     */
    @Override
    public void onPlayingAudio(int articleId, int duration, int maxDuration) {
        // This branch runs for any article id, but only while the max is zero or below. The
        // builder starts the max at 100, and setAudioPlayList sets it to audio time times 1000. So
        // an audio time of 0 leaves the max at 0, and the first tick then fills it from the
        // player.
        if (isbProgress.getMax() <= 0) {
            audioMaxDuration = maxDuration;
            isbProgress.setMax(audioMaxDuration);
            tvMaxDuration.setText(StringUtil.getFormatTime(maxDuration / 1000));
        }

        // Ticks for another entry still reach this method; only the current article's icons and
        // position are updated.
        if (this.articleId == articleId) {
            ivPlayPause.setImageResource(R.drawable.ic_news_program_pause);
            ivTopPlayPause.setImageResource(R.drawable.ic_news_program_pause);
            // Example: a tick with duration 65000 moves the bar to 65000 and passes 65 to the time
            // label.
            isbProgress.setProgress(duration);
            tvCurrentDuration.setText(StringUtil.getFormatTime(duration / 1000));
        }
    }

    /**
     * Fired when the player starts an entry. If it is not the article on screen (for example, the
     * player moved on to the next track), the screen switches to that entry.
     */
    @Override
    public void onPlayAudio(int articleId) {
        if (this.articleId != articleId) {
            // Linear search by id; if the id is not in the playlist, the event is ignored and the
            // screen stays unchanged.
            for (int i = 0; i < newArticleListBeans.size(); i++) {
                NewArticleListBean newArticleListBean = newArticleListBeans.get(i);
                if (newArticleListBean.getArticleId() == articleId) {
                    this.articleId = newArticleListBean.getArticleId();
                    this.articleMode = newArticleListBean.getArticleMode();
                    this.isSubscribe = newArticleListBean.getIsSubscribe();
                    currentPosition = i;
                    // The fetch's success path runs showArticleDetail, which rebuilds the playlist
                    // and calls play again at the recomputed position.
                    getArticleDetail();
                    if (commentListFragment != null) {
                        // The comment list was created once in checkArticleIsSubscribeCallback;
                        // switching articles reloads it in place instead of creating a new
                        // fragment.
                        commentListFragment.refreshData(articleId, articleMode);
                    }
                    return;
                }
            }
            return;
        }
        ivPlayPause.setImageResource(R.drawable.ic_news_program_pause);
        ivTopPlayPause.setImageResource(R.drawable.ic_news_program_pause);
    }

    @Override
    public void onPauseAudio(int articleId) {
        // Pause events for other entries are ignored, so the icons only reflect the article shown.
        if (this.articleId != articleId) {
            return;
        }
        ivPlayPause.setImageResource(R.drawable.ic_news_program_play);
        ivTopPlayPause.setImageResource(R.drawable.ic_news_program_play);
    }

    @Override
    public void onPlayComplete(int articleId) {
        if (this.articleId != articleId) {
            return;
        }
        // Fills the bar to its max so the bar reads as finished even if the last tick fell short
        // of the end.
        isbProgress.setProgress(isbProgress.getMax());
        ivPlayPause.setImageResource(R.drawable.ic_news_program_play);
        ivTopPlayPause.setImageResource(R.drawable.ic_news_program_play);
    }

    @Override
    public void onCloseAudio(int articleId) {

    }

    @Override
    public void initView() {
        TMTitleBar title_bar = findViewById(R.id.title_bar);
        initHeaderView();
        TextView tv_comment = findViewById(R.id.tv_comment);
        // llLoading is an inherited field that the base class's showLoading/hideLoading toggle.
        llLoading = findViewById(R.id.ll_loading);
        tvLikeNum = findViewById(R.id.tv_like_num);
        tvPraiseNum = findViewById(R.id.tv_praise_num);
        tvCommentNum = findViewById(R.id.tv_comment_num);
        TextView tvShare = findViewById(R.id.tv_share);
        // The title-bar button and tvShare share the same article the same way, passing the
        // current articleDetail and subscribe flag.
        title_bar.getRightImageButton().setOnClickListener(v -> {
            ShareUtil.getInstance(currentActivity).shareItemInternal(currentActivity, articleDetail, isSubscribe);
        });
        tvLikeNum.setOnClickListener(v -> doLike());
        tv_comment.setOnClickListener(v -> showCommentInputDialog());
        tvPraiseNum.setOnClickListener(v -> doPraise());
        // Tapping the comment count scrolls the list to its top when it holds comments and the
        // article reports some. Otherwise it opens the input dialog. Nothing happens before the
        // detail has loaded.
        tvCommentNum.setOnClickListener(v -> {
            if (articleDetail != null) {
                if (commentListFragment.getDataSize() > 0 && articleDetail.getCommentNum() > 0) {
                    commentListFragment.setScrollToFirst();
                } else {
                    showCommentInputDialog();
                }
            }
        });

        tvShare.setOnClickListener(v -> {
            ShareUtil.getInstance(currentActivity).shareItemInternal(currentActivity, articleDetail, isSubscribe);
        });
    }

    private void initHeaderView() {
        // Inflated without a parent because it is not placed in this layout;
        // createCommentListFragment later hands it to the comment list to use as its header.
        headerView = LayoutInflater.from(currentActivity).inflate(R.layout.layout_audio_detail_header, null);
        ivNewsCover = headerView.findViewById(R.id.iv_news_cover);
        LinearLayout llIsbProgress = headerView.findViewById(R.id.ll_isb_progress);
        tvNewsTitle = headerView.findViewById(R.id.tv_news_title);
        tvArticleSubTitle = headerView.findViewById(R.id.tv_article_sub_title);
        llArticleSubTitle = headerView.findViewById(R.id.ll_article_sub_title);
        llNoHotComment = headerView.findViewById(R.id.ll_no_hot_comment);
        tvCurrentDuration = headerView.findViewById(R.id.tv_current_duration);
        tvMaxDuration = headerView.findViewById(R.id.tv_max_duration);
        ivPlayPause = headerView.findViewById(R.id.iv_play_pause);
        ivTopPlayPause = headerView.findViewById(R.id.iv_top_play_pause);
        flPlayPause = headerView.findViewById(R.id.fl_play_pause);
        flTopPlayPause = headerView.findViewById(R.id.fl_top_play_pause);
        ivNext = headerView.findViewById(R.id.iv_next);
        ivPre = headerView.findViewById(R.id.iv_pre);
        ivPlayPause.setColorFilter(Color.WHITE);
        ivTopPlayPause.setColorFilter(Color.WHITE);
        SuperTextView stvPlayPauseBg = headerView.findViewById(R.id.stv_play_pause_bg);
        ivPre.setColorFilter(TMColorUtil.getInstance().getThemeColor());
        ivNext.setColorFilter(TMColorUtil.getInstance().getThemeColor());
        stvPlayPauseBg.setSolid(TMColorUtil.getInstance().getThemeColor());
        int screenWidth = ScreenUtil.getScreenWidth(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivNewsCover.getLayoutParams();
        // Square cover at 70% of the screen width, for example 756 px on a 1080 px screen.
        layoutParams.width = layoutParams.height = (int) (screenWidth * 0.7);
        // This radius is replaced by an 8 dp radius each time showArticleDetail runs.
        ivNewsCover.setCornerRadius(TMDensity.dipToPx(this, NewsConstant.IMAGE_RADIUS));

        // 播放进度条
        isbProgress = IndicatorSeekBar.with(AudioDetailActivity.this)
                .thumbColor(TMColorUtil.getInstance().getThemeColor())
                .thumbSize(12)
                .trackBackgroundColor(TMFontUtil.getInstance().getColorN6())
                .trackProgressColor(TMColorUtil.getInstance().getThemeColor())
                .showIndicatorType(0)
                .max(100)
                .progress(0)
                .build();
        // Only the release of a drag seeks the player, so dragging does not send a seek for every
        // step. The progress value is in the same milliseconds as the ticks in onPlayingAudio.
        isbProgress.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                TMAudioPlayer.getInstance().seekTo(seekBar.getProgress());
            }
        });
        // The seek bar is built in code with the theme colours, so it is added to its container
        // here rather than declared in the layout.
        llIsbProgress.addView(isbProgress);
        // All playback controls start disabled; showArticleDetail enables them once an article has
        // loaded and a playlist exists.
        ivPre.setEnabled(false);
        ivNext.setEnabled(false);
        flPlayPause.setEnabled(false);
        flTopPlayPause.setEnabled(false);

        // 播放暂停
        flPlayPause.setOnClickListener(v -> {
            // Toggles on the player's own state rather than on the icon, so the button stays
            // correct even if playback was changed elsewhere.
            if (TMAudioPlayer.getInstance().isPlaying()) {
                TMAudioPlayer.getInstance().pausePlay();
            } else {
                TMAudioPlayer.getInstance().startPlay();
            }
        });
        flTopPlayPause.setOnClickListener(v -> {
            // Same toggle for the top button, which showArticleDetail shows instead of the bottom
            // one when the playlist has a single entry.
            if (TMAudioPlayer.getInstance().isPlaying()) {
                TMAudioPlayer.getInstance().pausePlay();
            } else {
                TMAudioPlayer.getInstance().startPlay();
            }
        });

        // 上一个
        ivPre.setOnClickListener(v -> {
            // currentPosition is not moved here. It is recomputed in setAudioPlayList, by matching
            // articleId, once the previous entry's detail arrives.
            if (currentPosition <= 0) {
                TMToast.show("已经是第一条了");
                return;
            }
            // Copies the neighbour's id, mode and subscribe flag into the shared fields that
            // getArticleDetail and the comment refresh read.
            articleId = newArticleListBeans.get(currentPosition - 1).getArticleId();
            articleMode = newArticleListBeans.get(currentPosition - 1).getArticleMode();
            isSubscribe = newArticleListBeans.get(currentPosition - 1).getIsSubscribe();
            getArticleDetail();
            if (commentListFragment != null) {
                commentListFragment.refreshData(articleId, articleMode);
            }
        });

        // 下一个
        ivNext.setOnClickListener(v -> {
            // Stops at the last index; with a single-entry list these buttons are hidden anyway.
            if (currentPosition == newArticleListBeans.size() - 1) {
                TMToast.show("已经是最后一条了");
                return;
            }
            // As with the previous button, currentPosition is recomputed only after the fetched
            // detail rebuilds the playlist.
            articleId = newArticleListBeans.get(currentPosition + 1).getArticleId();
            articleMode = newArticleListBeans.get(currentPosition + 1).getArticleMode();
            isSubscribe = newArticleListBeans.get(currentPosition + 1).getIsSubscribe();
            getArticleDetail();
            if (commentListFragment != null) {
                commentListFragment.refreshData(articleId, articleMode);
            }
        });

        // A one-shot tap: the first click sets the subtitle's status to STATUS_CONTRACT and then
        // removes this listener, so later taps do nothing.
        llArticleSubTitle.setOnClickListener(v -> {
            tvArticleSubTitle.setCurrStatus(StatusType.STATUS_CONTRACT);
            llArticleSubTitle.setOnClickListener(null);
        });
    }

    private void initData() {
        newsModel = NewsModelImpl.getInstance(this);
        Intent intent = getIntent();
        // -1 marks a missing id and triggers the fallback below, which reads the id from the
        // paramStr JSON instead.
        articleId = intent.getIntExtra("id", -1);
        // Defaults to mode 1, which makes getArticleDetail send "yes" in its request.
        articleMode = intent.getIntExtra("type", 1);
        // -1 means the subscribe flag is unknown; further down this decides whether the server is
        // asked for it first.
        isSubscribe = intent.getIntExtra("isSubscribe", -1);
        topicId = intent.getIntExtra("topicId", 0);
        isFromOut = intent.getBooleanExtra("isFromOut", false);
        isFromAudioAlbum = intent.getBooleanExtra("isFromAudioAlbum", false); //是否从音乐专辑过来的
        if(isFromAudioAlbum){
            String audioPlayStr = intent.getStringExtra("audioPlayList");
            // Gson restores the full playlist from the audioPlayList extra using a TypeToken for
            // the generic list type.
            newArticleListBeans = GsonUtil.gson.fromJson(audioPlayStr,new TypeToken<List<NewArticleListBean>>(){}.getType());
        }else{
            newArticleListBeans = new ArrayList<>();
        }
        if (articleId == -1) {
            String stringExtra = intent.getStringExtra("paramStr");
            Log.e("fhp", "获取到的Json传参" + stringExtra);
            // With neither an id nor paramStr, setup stops here: no loading view is shown and
            // nothing is fetched.
            if (TextUtils.isEmpty(stringExtra)) return;
            PBean pBean = GsonUtil.gson.fromJson(stringExtra, PBean.class);
            // Integer.parseInt throws NumberFormatException if the id in paramStr is not numeric.
            articleId = Integer.parseInt(pBean.getArticleId());
        }
        // When the flag is known, the callback runs directly; otherwise the inherited check asks
        // for it. Both paths show the loading view first.
        if (isSubscribe == -1) {
            showLoading();
            checkArticleIsSubscribe();
        } else {
            showLoading();
            checkArticleIsSubscribeCallback(isSubscribe);
        }
    }

    /**
     * Stores the resolved flag, starts the detail fetch, and builds the comment list. This is the
     * single place the comment fragment is created.
     */
    @Override
    protected void checkArticleIsSubscribeCallback(int isSubscribe) {
        super.checkArticleIsSubscribeCallback(isSubscribe);
        this.isSubscribe = isSubscribe;
        getArticleDetail();
        createCommentListFragment();
    }

    private void getArticleDetail() {
        // Mode 1 sends "yes" as the fourth argument and every other mode sends an empty string.
        newsModel.getArticleOne(TMSharedPUtil.getTMToken(this), articleId, isSubscribe, articleMode == 1 ? "yes" : "", new RxStringCallback() {
            @Override
            public void onCancel(Object tag, Throwable e) {

            }

            @Override
            public void onError(Object tag, Throwable e) {
                // A network failure hides the loading view and shows a toast, but keeps the screen
                // open.
                hideLoading();
                showToast("网络错误");
            }

            @Override
            public void onNext(Object tag, String response) {
                hideLoadingDialog();
                JsonObject jsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                // A response that does not parse, or that has no code field, is shown as a network
                // error and the screen is closed.
                if (jsonObject == null || !jsonObject.has("code")) {
                    showToast("网络错误");
                    finish();
                    return;
                }
                int code = jsonObject.get("code").getAsInt();
                String msg = jsonObject.get("msg").getAsString();
                // A 200 response without a data field does nothing beyond hiding the dialog. Code
                // 500 and any other code both show the server message and close the screen.
                if (200 == code) {
                    if (jsonObject.has("data")) {
                        Log.i(TAG, "getArticleOne: " + GsonUtil.gson.toJson(response));
                        // The data element is written back to a string and parsed again as the
                        // bean, mapping the generic JsonObject into the typed class.
                        articleDetail = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(jsonObject.get("data")), NewArticleListBean.class);
                        articleDetail.setTopicId(topicId);
                        showArticleDetail();
                        // History is recorded only after a successful parse, since addHistory
                        // returns early while articleDetail is null.
                        addHistory();
                    }
                } else if (code == 500) {
                    showToast(msg);
                    finish();
                } else {
                    showToast(msg);
                    finish();
                }
            }
        });
    }

    @Override
    protected void showArticleDetail() {
        hideLoading();
        if (articleDetail == null) {
            return;
        }
        // Puts the player into its paused state before the playlist is replaced further down.
        TMAudioPlayer.getInstance().onPauseState();
        tvNewsTitle.setText(articleDetail.getTitle());
        // The subtitle block is shown only when a non-empty secondary title exists.
        if (!TextUtils.isEmpty(articleDetail.getOtherTitle())) {
            llArticleSubTitle.setVisibility(View.VISIBLE);
            tvArticleSubTitle.setContent(articleDetail.getOtherTitle());
        } else {
            llArticleSubTitle.setVisibility(View.GONE);
        }
        ivNewsCover.setCornerRadius(TMDensity.dipToPx(this, 8.0F));
        GlideLoadUtil.load(this, articleDetail.getThumbnailUrl(0, 2), ivNewsCover);
        showArticleNum();
        // Outside an album, each loaded article is appended. Stepping through articles therefore
        // grows the list one entry per load.
        if (!isFromAudioAlbum) {
            newArticleListBeans.add(articleDetail);
        }
        setAudioPlayList();
        ivNext.setEnabled(true);
        ivPre.setEnabled(true);
        flPlayPause.setEnabled(true);
        flTopPlayPause.setEnabled(true);
        ivPre.setColorFilter(TMColorUtil.getInstance().getThemeColor());
        ivNext.setColorFilter(TMColorUtil.getInstance().getThemeColor());
        // A single-entry list hides previous, next and the bottom play button and shows the top
        // one instead; any longer list shows the reverse.
        if (newArticleListBeans.size() == 1) {
            ivPre.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
            flPlayPause.setVisibility(View.GONE);
            ivTopPlayPause.setVisibility(View.VISIBLE);
            flTopPlayPause.setVisibility(View.VISIBLE);
        } else {
            ivPre.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
            flPlayPause.setVisibility(View.VISIBLE);
            ivTopPlayPause.setVisibility(View.GONE);
            flTopPlayPause.setVisibility(View.GONE);
        }
    }

    /**
     * Converts every playlist entry into the player's NewsAudioBean. Each bean carries exactly one
     * URL, taken from the entry's contentStr parsed as an AudioContentBean.
     */
    private void setAudioPlayList() {
        List<NewsAudioBean> audioBeans = new ArrayList<>();
        for (int i = 0; i < newArticleListBeans.size(); i++) {
            NewArticleListBean bean = newArticleListBeans.get(i);
            NewsAudioBean audioBean = new NewsAudioBean();
            audioBean.setArticleId(bean.getArticleId());
            audioBean.setArticleMode(bean.getArticleMode());
            audioBean.setIsSubscribe(bean.getIsSubscribe());
            audioBean.setTitle(bean.getTitle());
            audioBean.setCover(bean.getThumbnailUrl());
            audioBean.setTypeId(bean.getTypeId());
            audioBean.setTopicId(topicId);
            List<String> audioPlayUrl = new ArrayList<>();
            String contentStr = bean.getContentStr();
            AudioContentBean audioContentBean = GsonUtil.gson.fromJson(contentStr, AudioContentBean.class);
            audioPlayUrl.add(audioContentBean.getAudioUrl());
            audioBean.setAudioPlayUrl(audioPlayUrl);
            audioBeans.add(audioBean);
            // The entry whose id matches articleId sets currentPosition and the duration. If no
            // entry matches, both keep their previous values.
            if (bean.getArticleId() == articleId) {
                currentPosition = i;
                audioMaxDuration = audioContentBean.getAudioTime();
                tvMaxDuration.setText(StringUtil.getFormatTime((int) audioMaxDuration));
            }
        }
        // The reset bar's max is in milliseconds. For example, an audio time of 180 gives a max of
        // 180000, while the label is formatted from 180.
        isbProgress.setProgress(0);
        isbProgress.setMax(audioMaxDuration * 1000);
        // Hands the whole list to the shared player, starting at the shown article's index.
        TMAudioPlayer.getInstance().play(audioBeans, currentPosition);
    }

    private void showArticleNum() {
        // A count of zero or below shows a word label instead of a number; the same rule applies
        // to praise and comment counts.
        if (articleDetail.getLikeNum() <= 0) {
            tvLikeNum.setText("收藏");
        } else {
            tvLikeNum.setText(NumberUtil.formatNumber(articleDetail.getLikeNum()));
        }

        if (articleDetail.getPraiseNum() <= 0) {
            tvPraiseNum.setText("点赞");
        } else {
            tvPraiseNum.setText(NumberUtil.formatNumber(articleDetail.getPraiseNum()));
        }

        // An isCanPraise value of 1 hides the praise button entirely.
        if (articleDetail.getIsCanPraise() == 1) {
            tvPraiseNum.setVisibility(View.GONE);
        } else {
            tvPraiseNum.setVisibility(View.VISIBLE);
        }

        if (articleDetail.getCommentNum() <= 0) {
            tvCommentNum.setText("评论");
        } else {
            tvCommentNum.setText(NumberUtil.formatNumber(articleDetail.getCommentNum()));
        }

        // The collect and praise icons are picked from the detail's flags, so they match whatever
        // the counts above show.
        Drawable drawable = articleDetail.isLike() ? currentActivity.getResources().getDrawable(R.drawable.ic_video_vertical_slide_collected) : currentActivity.getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_collected);
        tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        drawable = articleDetail.getIsPraise() == 0 ? currentActivity.getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_praised) : currentActivity.getResources().getDrawable(R.drawable.ic_video_vertical_slide_praised);
        tvPraiseNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    private void doLike() {
        if (articleDetail == null) {
            return;
        }
        // The lock is the activity itself. The button is also disabled until a response arrives,
        // which blocks repeated taps while a request is pending.
        synchronized (this) {
            if (!isLogin()) return;
            showLoadingDialog(false);
            tvLikeNum.setEnabled(false);
            JsonObject jsonObject = new JsonObject();
            // An article that is already collected is uncollected by sending only its id.
            // Otherwise the full payload below is sent to collect it.
            if (articleDetail.isLike()) {
                jsonObject.addProperty("article_id", articleId);
                newsModel.cancelCollectArticle(TMSharedPUtil.getTMToken(currentActivity), jsonObject,
                        new RxNewsBaseCallBack<JsonObject>(currentActivity) {
                            @Override
                            protected void OnNext(Object tag, int code, String msg, JsonObject data) {
                                hideLoadingDialog();
                                tvLikeNum.setEnabled(true);
                                // A non-200 answer re-enables the button and shows the message,
                                // leaving the local like state unchanged.
                                if (code != 200) {
                                    showToast(msg);
                                    return;
                                }

                                Drawable drawable = getResources().getDrawable(R.drawable.ic_video_vertical_slide_not_collected);
                                tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                                articleDetail.setLike(false);
                                // Example: a count of 1 drops to 0, so the label reverts to the
                                // word instead of the number.
                                int likeNum = articleDetail.getLikeNum() - 1;
                                articleDetail.setLikeNum(likeNum);
                                if (likeNum <= 0) {
                                    tvLikeNum.setText("收藏");
                                } else {
                                    tvLikeNum.setText(NumberUtil.formatNumber(likeNum));
                                }

                                showToast("取消收藏");

                                //统计-收藏
                                NewsStatisticsUtils.getInstance().reportCollectEvent(articleDetail);
                            }
                        });
            } else {
                jsonObject.addProperty("title", articleDetail.getTitle());
                jsonObject.addProperty("app_id", NewsUrlConfig.APP_ID);
                jsonObject.addProperty("article_id", articleId);
                jsonObject.addProperty("intro", TextUtils.isEmpty(articleDetail.getOtherTitle()) ? "" : articleDetail.getOtherTitle());
                jsonObject.addProperty("tag", "");
                jsonObject.addProperty("extend", StringUtil.getExtendStr(articleDetail));
                jsonObject.addProperty("pic", articleDetail.getThumbnailUrl(0));
                // The type is fixed at 2 for every collect request sent from this screen.
                jsonObject.addProperty("type", 2);
                newsModel.collectArticle(TMSharedPUtil.getTMToken(currentActivity), jsonObject, new RxNewsBaseCallBack<JsonObject>(currentActivity) {
                    @Override
                    protected void OnNext(Object tag, int code, String msg, JsonObject data) {
                        hideLoadingDialog();
                        tvLikeNum.setEnabled(true);
                        if (code != 200) {
                            showToast(msg);
                            return;
                        }
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_video_vertical_slide_collected);
                        tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        articleDetail.setLike(true);
                        articleDetail.setLikeNum(articleDetail.getLikeNum() + 1);
                        tvLikeNum.setText(NumberUtil.formatNumber(articleDetail.getLikeNum()));

                        // Points read from the response data replace the plain success toast when
                        // they are above zero; 4 is the kind passed to the points toast.
                        int point = PointUtil.getPoint(data);
                        if (point > 0) {
                            PointUtil.showToast(4, point);
                        } else {
                            showToast("收藏成功");
                        }

                        //统计-收藏
                        NewsStatisticsUtils.getInstance().reportCollectEvent(articleDetail);
                    }
                });
            }
        }
    }

    /**
     * The flag and count change locally, and the counts are redrawn, before the request is sent.
     * The screen therefore updates immediately, and the callbacks only show toasts.
     */
    private void doPraise() {
        if (!isLogin()) return;
        if (articleDetail == null) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("article_id", articleId);
        if (articleDetail.getIsPraise() == 0) {
            articleDetail.setIsPraise(1);
            articleDetail.setPraiseNum(articleDetail.getPraiseNum() + 1);
            showArticleNum();
            newsModel.praiseArticle(TMSharedPUtil.getTMToken(currentActivity), jsonObject, new RxStringCallback() {
                @Override
                public void onError(Object tag, Throwable e) {
                    showToast("网络错误");
                }

                @Override
                public void onCancel(Object tag, Throwable e) {
                    showToast("请求取消");
                }

                @Override
                public void onNext(Object tag, String response) {
                    Log.d(TAG, "onNext: " + response);
                    JsonObject jsonObject1 = GsonUtil.gson.fromJson(response, JsonObject.class);
                    if (jsonObject1 == null || !jsonObject1.has("code")) {
                        showToast("网络错误");
                        return;
                    }
                    int code = jsonObject1.get("code").getAsInt();
                    if (200 == code) {
                        // Points above zero show the points toast with kind 3 instead of the plain
                        // success text.
                        int point = PointUtil.getPoint(jsonObject1);
                        if (point > 0) {
                            PointUtil.showToast(3, point);
                        } else {
                            TMToast.show("点赞成功");
                        }

                        //统计-点赞
                        NewsStatisticsUtils.getInstance().reportPraiseEvent(articleDetail);
                    } else if (501 == code) {
                        showToast("用户信息过期，请重新登录");
                    } else {
                        showToast(jsonObject1.get("msg").getAsString());
                    }
                }
            });
        } else {
            articleDetail.setIsPraise(0);
            // Example: a praise count of 1 becomes 0, so showArticleNum shows the word label.
            articleDetail.setPraiseNum(articleDetail.getPraiseNum() - 1);
            showArticleNum();
            newsModel.cancelPraiseArticle(TMSharedPUtil.getTMToken(currentActivity), jsonObject, new RxStringCallback() {
                @Override
                public void onCancel(Object tag, Throwable e) {
                    showToast("请求取消");
                }

                @Override
                public void onError(Object tag, Throwable e) {
                    showToast("网络错误");
                }

                @Override
                public void onNext(Object tag, String response) {
                    Log.d(TAG, "onNext: " + response);
                    JsonObject jsonObject1 = GsonUtil.gson.fromJson(response, JsonObject.class);
                    if (jsonObject1 == null || !jsonObject1.has("code")) {
                        showToast("网络错误");
                        return;
                    }
                    int code = jsonObject1.get("code").getAsInt();
                    if (200 == code) {
                        showToast("取消点赞成功");

                        //统计-点赞
                        NewsStatisticsUtils.getInstance().reportPraiseEvent(articleDetail);

                    } else if (501 == code) {
                        showToast("用户信息过期，请重新登录");
                    } else {
                        showToast(jsonObject1.get("msg").getAsString());
                    }
                }
            });
        }
    }

    /**
     * Records the article in the user's history; every outcome is only logged.
     */
    private void addHistory() {
        if (articleDetail == null) return;
        newsModel.addHistory(TMSharedPUtil.getTMToken(currentActivity), articleDetail.getTitle(), articleId, articleDetail.getOtherTitle(), StringUtil.getExtendStr(articleDetail), articleDetail.getThumbnailUrl(0), new RxStringCallback() {
            @Override
            public void onCancel(Object tag, Throwable e) {
                TMLog.i(TAG, tag + "---> " + e.getMessage());
            }

            @Override
            public void onError(Object tag, Throwable e) {
                TMLog.i(TAG, tag + "---> " + e.getMessage());
            }

            @Override
            public void onNext(Object tag, String response) {
                TMLog.i(TAG, tag + "---> " + response);
            }
        });
    }

    private void showCommentInputDialog() {
        if (!isLogin()) return;
        // 详情未加载完成时不弹出评论框
        if (articleDetail == null) return;
        // The dialog is keyed by article id and mode, and takes the title from the loaded detail.
        InputCommentFragment inputCommentFragment = new InputCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "ADD_COMMENT");
        bundle.putString("fromType", "FROM_ARTICLE_DETAIL");
        bundle.putInt("articleId", articleId);
        bundle.putInt("articleMode", articleMode);
        bundle.putString("articleTitle", articleDetail.getTitle());
        inputCommentFragment.setArguments(bundle);
        inputCommentFragment.show(getFragmentManager(), null);
    }

    private void createCommentListFragment() {
        // Created before the detail arrives in the usual path, so the title argument is usually
        // the empty string.
        commentListFragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("articleId", articleId);
        bundle.putInt("articleMode", articleMode);
        bundle.putString("articleTitle", articleDetail == null ? "" : articleDetail.getTitle());
        bundle.putBoolean("showLoadingView", false);
        commentListFragment.setArguments(bundle);
        if (headerView != null) {
            // The header built in initHeaderView scrolls with the list as its first item.
            commentListFragment.setHeaderView(headerView);
        }
        commentListFragment.setShowLocation(1);
        // Shows the "no comments" block inside the header whenever a load returns nothing.
        commentListFragment.setCommentLoadListener(isEmpty -> {
            if (isEmpty) {
                llNoHotComment.setVisibility(View.VISIBLE);
            } else {
                llNoHotComment.setVisibility(View.GONE);
            }
        });
        // Commits immediately, and even after state has been saved, so the fragment exists before
        // refreshData or getDataSize can be called on it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_comment_list, commentListFragment).commitNowAllowingStateLoss();
    }

}
