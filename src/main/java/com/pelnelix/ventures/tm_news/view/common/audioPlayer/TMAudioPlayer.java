/*
 * Runs a single MediaPlayer over a play list. play copies the list, and playAt releases any old
 * player and prepares the entry's first URL asynchronously. The prepared callback then starts
 * playback, and completion moves to the next index until the list ends. A main-looper Runnable
 * reports the position once a second while playing; pause, completion and release remove it. The
 * list, index, prepared flag and player are shared by every caller through the one instance.
 */
package com.pelnelix.ventures.tm_news.view.common.audioPlayer;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one audio player, on Android's MediaPlayer: it plays a list of articles from an index,
 * moves on to the next when one finishes, and tells its listeners of play, pause, progress each
 * second and completion.
 */
public class TMAudioPlayer {
    private static final String TAG = "TMAudioPlayer";
    /**
     * Created eagerly; every screen shares its list and player.
     */
    private static final TMAudioPlayer INSTANCE = new TMAudioPlayer();

    /**
     * Bound to the main looper, so progress ticks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lists let a listener unregister itself during a callback without breaking the
     * loop that is calling it.
     */
    private final List<AudioPlayListener> playListeners = new CopyOnWriteArrayList<>();
    private final List<AudioPlayingListener> playingListeners = new CopyOnWriteArrayList<>();
    /**
     * A copy owned by the player, so later changes to the caller's list do not shift the indices
     * used here.
     */
    private final List<NewsAudioBean> list = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private int index;
    /**
     * True only from onPrepared until the next release; start, seek and isPlaying check it because
     * MediaPlayer rejects those calls before preparation.
     */
    private boolean prepared;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once playback is not running, so a stray post ends after a
            // single tick.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                for (AudioPlayingListener listener : playingListeners) {
                    listener.onPlayingAudio(currentId(), mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                }
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static TMAudioPlayer getInstance() {
        return INSTANCE;
    }

    public void registerAudioPlayListener(AudioPlayListener listener) {
        playListeners.add(listener);
    }

    public void unRegisterAudioPlayListener(AudioPlayListener listener) {
        playListeners.remove(listener);
    }

    public void registerAudioPlayingListener(AudioPlayingListener listener) {
        playingListeners.add(listener);
    }

    public void unRegisterAudioPlayingListener(AudioPlayingListener listener) {
        playingListeners.remove(listener);
    }

    /** Plays the list from index. */
    public void play(List<NewsAudioBean> audios, int index) {
        // Cleared and refilled before playAt reads it; index must fall within the new list or
        // list.get throws.
        list.clear();
        list.addAll(audios);
        playAt(index);
    }

    private void playAt(int index) {
        // Releasing first keeps one player at a time and resets prepared to false for the new
        // audio.
        release();
        this.index = index;
        NewsAudioBean audio = list.get(index);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        // Playback starts from onPrepared, so play always returns before any audio is heard.
        mediaPlayer.setOnPreparedListener(player -> {
            prepared = true;
            startPlay();
        });
        mediaPlayer.setOnCompletionListener(player -> {
            handler.removeCallbacks(progress);
            int finished = currentId();
            for (AudioPlayListener listener : playListeners) {
                listener.onPlayComplete(finished);
            }
            // Advances while a next entry exists: with 3 entries, finishing index 1 plays index 2,
            // and finishing index 2 stops because 3 < 3 is false.
            if (this.index + 1 < list.size()) {
                playAt(this.index + 1);
            }
        });
        try {
            // Only the first URL is played; a bad or missing URL is logged and leaves prepared
            // false, so startPlay then does nothing.
            mediaPlayer.setDataSource(audio.getAudioPlayUrl().get(0));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "can't play " + audio.getAudioPlayUrl(), e);
        }
    }

    /** Starts or resumes the current audio once it is ready. */
    public void startPlay() {
        // The guards make repeated calls harmless: nothing happens before preparation or while
        // audio is already playing.
        if (mediaPlayer == null || !prepared || mediaPlayer.isPlaying()) {
            return;
        }
        mediaPlayer.start();
        for (AudioPlayListener listener : playListeners) {
            listener.onPlayAudio(currentId());
        }
        // Removing before posting keeps exactly one progress loop alive, and the post sends its
        // first tick at once.
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    public void pausePlay() {
        // Listeners hear a pause only when audio was actually playing.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        handler.removeCallbacks(progress);
        for (AudioPlayListener listener : playListeners) {
            listener.onPauseAudio(currentId());
        }
    }

    /** Pauses, if playing, before another list is handed over. */
    public void onPauseState() {
        pausePlay();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** Moves the current audio to a position in milliseconds. */
    public void seekTo(int position) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    /**
     * Reads the entry at index; it is reached only while mediaPlayer is non-null, which means
     * playAt has set a valid index.
     */
    private int currentId() {
        return list.get(index).getArticleId();
    }

    /**
     * The progress loop is stopped before the player it reads is released and set to null.
     */
    private void release() {
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
