/*
 * Shows an audio album page made of a header (cover, title and an expandable subtitle) above an
 * AudioListFragment. The article id, mode and subscription state come from the intent, and the id
 * can fall back to a JSON "paramStr" extra. checkArticleIsSubscribeCallback drives both the first
 * load and every pull-to-refresh: it reloads the article detail and either adds the list fragment
 * or tells it to refresh. A successful detail load fills the header and records a history entry.
 * The fragment reports the range of available publish times, which later bounds a date picker;
 * picking a day opens AudioListActivity for that day.
 */
package com.pelnelix.ventures.tm_news.view.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.bean.utils.TMSharedPUtil;
import com.pelnelix.ventures.log.TMLog;
import com.pelnelix.ventures.tm_news.R;
import com.pelnelix.ventures.tm_news.bean.PBean;
import com.pelnelix.ventures.tm_news.bean.v3.NewArticleListBean;
import com.pelnelix.ventures.tm_news.bean.v3.TimeScopeBean;
import com.pelnelix.ventures.tm_news.model.NewsModelImpl;
import com.pelnelix.ventures.tm_news.util.GsonUtil;
import com.pelnelix.ventures.tm_news.util.ScreenUtil;
import com.pelnelix.ventures.tm_news.util.ShareUtil;
import com.pelnelix.ventures.tm_news.util.StringUtil;
import com.pelnelix.ventures.tm_news.util.glide.GlideLoadUtil;
import com.pelnelix.ventures.tm_news.view.newslist.audio.AudioListActivity;
import com.pelnelix.ventures.tm_news.view.newslist.audio.AudioListFragment;
import com.pelnelix.ventures.tm_news.widget.TMRoundedImageView;
import com.pelnelix.ventures.tm_news.widget.expandabletextview.custom.ExpandableTextView;
import com.pelnelix.ventures.tm_news.widget.expandabletextview.custom.app.StatusType;
import com.pelnelix.ventures.tools.TMColorUtil;
import com.pelnelix.ventures.tools.TMDensity;
import com.pelnelix.ventures.widget.TMTitleBar;
import com.pelnelix.ventures.widget.textview.TMTextView;

import java.util.Calendar;

public class AudioAlbumActivity extends BaseArticleDetailActivity {
    private SmartRefreshLayout srlRefreshAudioAlbum;
    private TMRoundedImageView ivNewsCover;
    private TMTextView tvNewsTitle;
    private ExpandableTextView tvArticleSubTitle;
    private LinearLayout llArticleSubTitle;
    private LinearLayout llCurrentDate;
    private TMTextView tvCurrentDate;
    private NewsModelImpl newsModel;
    private AudioListFragment audioListFragment;
    /**
     * Read from the intent in initData, where a missing extra gives false, so the initial true is
     * replaced on every launch.
     */
    private boolean isFromOut = true;//是否是外跳
    /**
     * Stored in seconds, as the later multiplication by 1000L shows; 0 means no time scope has
     * arrived yet.
     */
    private int startTime;
    private int endTime;
    /**
     * Built on the first tap of the date row, so it keeps whatever range was known at that moment.
     */
    private TimePickerView pvTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_album);
        // initView must run before initData, because initData can trigger callbacks that write to
        // the views found there.
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        TMTitleBar title_bar = findViewById(R.id.title_bar);

        srlRefreshAudioAlbum = findViewById(R.id.srl_refresh_audio_album);
        ivNewsCover = findViewById(R.id.iv_news_cover);
        tvNewsTitle = findViewById(R.id.tv_news_title);
        tvArticleSubTitle = findViewById(R.id.tv_article_sub_title);
        llArticleSubTitle = findViewById(R.id.ll_article_sub_title);
        tvCurrentDate = findViewById(R.id.tv_current_date);
        llCurrentDate = findViewById(R.id.ll_current_date);

        // Placeholder shown until the list fragment, which receives this view, sets the date.
        tvCurrentDate.setText("--");

        int screenWidth = ScreenUtil.getScreenWidth(this);
        AppBarLayout.LayoutParams coverLayoutParams = (AppBarLayout.LayoutParams) ivNewsCover.getLayoutParams();
        // Makes the cover a square of 70% of the screen width; for a 1080-pixel-wide screen that
        // is 756 by 756.
        coverLayoutParams.width = coverLayoutParams.height = (int) (screenWidth * 0.7);

        //标题栏右侧分享按钮点击事件
        title_bar.getRightImageButton().setOnClickListener(view -> ShareUtil.getInstance(currentActivity).shareItemInternal(currentActivity, articleDetail, isSubscribe));

        // Opens the picker built by initDatePicker, or the one already built.
        llCurrentDate.setOnClickListener(view -> showDatePicker());

        // Sets the subtitle to STATUS_CONTRACT on the first tap, then removes the listener so
        // later taps do nothing.
        llArticleSubTitle.setOnClickListener(view -> {
            tvArticleSubTitle.setCurrStatus(StatusType.STATUS_CONTRACT);
            llArticleSubTitle.setOnClickListener(null);
        });
        //下拉刷新监听
        srlRefreshAudioAlbum.setOnRefreshListener(refreshLayout -> {
            // A refresh follows the same path as the first load: it checks the subscription again
            // if it is still unknown (-1), and otherwise reuses the known value.
            if (isSubscribe == -1) {
                checkArticleIsSubscribe();
            } else {
                checkArticleIsSubscribeCallback(isSubscribe);
            }
        });
    }

    public void initData() {
        newsModel = NewsModelImpl.getInstance(this);
        Intent intent = getIntent();
        // Defaults when an extra is missing: id -1, mode 1 and subscription -1 (unknown).
        articleId = intent.getIntExtra("id", -1);
        articleMode = intent.getIntExtra("type", 1);
        isSubscribe = intent.getIntExtra("isSubscribe", -1);
        isFromOut = intent.getBooleanExtra("isFromOut", false);
        // Without an "id" extra, the id comes from the "articleId" field of the JSON in
        // "paramStr".
        if (articleId == -1) {
            String jsonStr = intent.getStringExtra("paramStr");
            Log.e("fhp", "获取到的Json传参" + jsonStr);
            // With neither extra present, nothing loads and the page stays empty.
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            PBean pBean = GsonUtil.gson.fromJson(jsonStr, PBean.class);
            String id = pBean.getArticleId();
            // A non-numeric id string makes parseInt throw NumberFormatException.
            articleId = Integer.parseInt(id);
        }

        if (isSubscribe == -1) {
            showLoading();
            checkArticleIsSubscribe();
        } else {
            showLoading();
            checkArticleIsSubscribeCallback(isSubscribe);
        }
    }

    @Override
    protected void checkArticleIsSubscribeCallback(int isSubscribe) {
        // The value is stored before getArticleDetail runs, because that request sends
        // isSubscribe.
        super.checkArticleIsSubscribeCallback(isSubscribe);
        this.isSubscribe = isSubscribe;
        getArticleDetail();

        // The first call creates the fragment and adds it to the page; every later call, such as a
        // pull-to-refresh, only asks it to reload.
        if (audioListFragment == null) {
            audioListFragment = new AudioListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("articleId", articleId);
            // Turns off the fragment's own refresh, because this activity's SmartRefreshLayout
            // drives refreshing.
            bundle.putBoolean("enableRefresh", false);
            audioListFragment.setArguments(bundle);
            audioListFragment.setTvCurrentDate(tvCurrentDate);
            audioListFragment.setOnLoadAudioListListener(new AudioListFragment.OnLoadAudioListListener() {
                @Override
                public void onLoadComplete(boolean isEmpty) {
                    // An empty list hides the date row, even when showArticleDetail has just shown
                    // it.
                    if (isEmpty){
                        llCurrentDate.setVisibility(View.GONE);
                    }else {
                        llCurrentDate.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTimeScopeCallback(TimeScopeBean timeScopeBean) {
                    // Keeps the first complete range; a later scope replaces it only while either
                    // bound is still 0.
                    if (startTime == 0 || endTime == 0){
                        AudioAlbumActivity.this.startTime = timeScopeBean.getStartTime();
                        AudioAlbumActivity.this.endTime = timeScopeBean.getEndTime();
                    }
                }

                @Override
                public void onLoadError(Throwable throwable) {

                }
            });
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // commitAllowingStateLoss lets the add go through even if the activity state has
            // already been saved, for example when a late network reply arrives, at the risk of
            // losing the transaction on restore.
            fragmentTransaction.add(R.id.fl_audio_list, audioListFragment).commitAllowingStateLoss();
        } else {
            audioListFragment.onRefreshData();
        }
    }

    private void getArticleDetail() {
        // Mode 1 sends "yes" as the fourth argument and every other mode sends an empty string.
        newsModel.getArticleOne(
                TMSharedPUtil.getTMToken(this),
                articleId,
                isSubscribe,
                articleMode == 1 ? "yes" : "",
                new RxStringCallback() {
                    @Override
                    public void onNext(Object tag, String response) {
                        // Stops the refresh spinner on every reply, whatever its result.
                        finishRefresh();
                        JsonObject asJsonObject = GsonUtil.gson.fromJson(response, JsonObject.class);
                        // A reply that does not parse to an object, or has no "code", closes the
                        // page after a network-error toast.
                        if (asJsonObject == null || !asJsonObject.has("code")) {
                            showToast("网络错误");
                            finish();
                            return;
                        }
                        int code = asJsonObject.get("code").getAsInt();
                        String msg = asJsonObject.get("msg").getAsString();
                        // A 200 reply without "data" leaves the loading indicator up, because only
                        // showArticleDetail hides it.
                        if (200 == code) {
                            if (asJsonObject.has("data")) {
                                Log.i(TAG, "getArticleOne: " + GsonUtil.gson.toJson(response));
                                // Turns the "data" element back into JSON text and parses that
                                // text into the article bean.
                                articleDetail = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(asJsonObject.get("data")), NewArticleListBean.class);
                                showArticleDetail();
                                // History is recorded only after a detail has loaded, because
                                // addHistory reads from articleDetail.
                                addHistory();
                            }
                        } else if (500 == code) {
                            showToast(msg);
                            finish();
                        } else {
                            showToast(msg);
                            finish();
                        }
                    }

                    @Override
                    public void onCancel(Object tag, Throwable throwable) {

                    }

                    @Override
                    public void onError(Object tag, Throwable throwable) {
                        finishRefresh();
                        // The page stays, so a pull down can load it again.
                        hideLoading();
                        showToast("网络错误");
                    }
                }
        );
    }

    private void finishRefresh() {
        // Calls both finish methods so the layout stops whichever of refresh or load-more is
        // running.
        srlRefreshAudioAlbum.finishRefresh();
        srlRefreshAudioAlbum.finishLoadMore();
    }

    @Override
    protected void showArticleDetail() {
        // Hides the loading indicator before the null check, so it is dismissed even when no
        // detail is set.
        hideLoading();
        if (articleDetail == null) {
            return;
        }

        tvNewsTitle.setText(articleDetail.getTitle());
        if (!TextUtils.isEmpty(articleDetail.getOtherTitle())){
            llArticleSubTitle.setVisibility(View.VISIBLE);
            tvArticleSubTitle.setContent(articleDetail.getOtherTitle());
        }else {
            llArticleSubTitle.setVisibility(View.GONE);
        }

        AppBarLayout.LayoutParams coverLayoutParams = (AppBarLayout.LayoutParams) ivNewsCover.getLayoutParams();
        // Topic type 2 shows the date row; the list fragment's load callback can change this again
        // afterwards.
        if (articleDetail.getTopicType() == 2) {
            llCurrentDate.setVisibility(View.VISIBLE);
        } else {
            llCurrentDate.setVisibility(View.GONE);
        }
        ivNewsCover.setCornerRadius(TMDensity.dipToPx(this, 8));
        GlideLoadUtil.load(this, articleDetail.getThumbnailUrl(0, 2), ivNewsCover);
    }

    /**
     * 请求接口添加文章浏览记录
     */
    private void addHistory() {
        if (articleDetail == null) {
            return;
        }
        // The result is only logged, and a failure does not affect the page.
        newsModel.addHistory(
                TMSharedPUtil.getTMToken(currentActivity),
                articleDetail.getTitle(),
                articleId,
                articleDetail.getOtherTitle(),
                StringUtil.getExtendStr(articleDetail),
                articleDetail.getThumbnailUrl(0),
                new RxStringCallback() {
                    @Override
                    public void onNext(Object tag, String response) {
                        TMLog.i(TAG, tag + "---> " + response);
                    }

                    @Override
                    public void onCancel(Object tag, Throwable throwable) {
                        TMLog.i(TAG, tag + "---> " + throwable.getMessage());
                    }

                    @Override
                    public void onError(Object tag, Throwable throwable) {
                        TMLog.i(TAG, tag + "---> " + throwable.getMessage());
                    }
                }
        );
    }

    private void showDatePicker() {
        // Built once; a time scope that arrives later does not change a picker that already
        // exists.
        if (pvTime == null) {
            initDatePicker();
        }

        pvTime.show();
    }

    private void initDatePicker() {
        // Moves the picked date to 00:00:00 local time, converts it to whole seconds and opens
        // AudioListActivity for that day and this album.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(currentActivity, (date, v) -> {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);
            mCalendar.set(Calendar.HOUR_OF_DAY, 0);
            mCalendar.set(Calendar.MINUTE, 0);
            mCalendar.set(Calendar.SECOND, 0);
            long timeInMillis = mCalendar.getTimeInMillis();

            final Bundle bundle = new Bundle();
            bundle.putLong("publishTime", timeInMillis / 1000L);
            bundle.putInt("articleId", articleId);

            final Intent intent = new Intent(currentActivity, AudioListActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        })
                .setCancelColor(TMColorUtil.getInstance().getThemeColor())
                .setSubmitColor(TMColorUtil.getInstance().getThemeColor())
                .setSubCalSize(15)
                .setContentTextSize(15)
                .setLineSpacingMultiplier(2.0f);

        // Applies a range only after both bounds are known; a negative bound leaves that end of
        // the range at the current time.
        if (startTime != 0 && endTime != 0){
            Calendar startCalendar = Calendar.getInstance();
            Calendar endCalendar = Calendar.getInstance();
            if (startTime > 0) {
                // Seconds become milliseconds, and the long multiply avoids int overflow; for
                // example 86400 becomes 86,400,000.
                startCalendar.setTimeInMillis(startTime * 1000L);
            }
            if (endTime > 0) {
                endCalendar.setTimeInMillis(endTime * 1000L);
            }
            // The picker opens on the end of the range, which is the latest available day.
            timePickerBuilder.setRangDate(startCalendar, endCalendar)
                    .setDate(endCalendar);
        }
        pvTime = timePickerBuilder.build();
    }
}
