/*
 * Callbacks that TMAudioPlayer sends to every registered listener on state changes, each with the
 * current article's id.
 */
package com.pelnelix.ventures.tm_news.view.common.audioPlayer;

/**
 * Told when the player plays, pauses, finishes or closes an article's audio.
 */
public interface AudioPlayListener {
    void onPlayAudio(int articleId);

    void onPauseAudio(int articleId);

    void onPlayComplete(int articleId);

    void onCloseAudio(int articleId);
}
