/*
 * Wraps the platform SeekBar so that it is set up through a Builder and reported through
 * OnSeekChangeListener. Callers chain colours, thumb size, max and progress on the Builder from
 * with(context). build() then creates the bar, draws an oval thumb in the given colour at the dp
 * size converted to pixels, tints the track, and sets max before progress. setOnSeekChangeListener
 * adapts the platform listener and wraps each progress change in a SeekParams.
 */
package com.pelnelix.ventures.tm_news.widget.seekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;

import com.pelnelix.ventures.tools.TMDensity;

/**
 * A seek bar built in code: its thumb's colour and size, its track's colours, its max and progress.
 */
public class IndicatorSeekBar extends SeekBar {

    /**
     * Private, so instances come only from Builder.build().
     */
    private IndicatorSeekBar(Context context) {
        super(context);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * The float overloads truncate toward zero, so 99.9 becomes 99.
     */
    public void setMax(float max) {
        setMax((int) max);
    }

    public void setProgress(float progress) {
        setProgress((int) progress);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        // A SeekBar keeps one listener, so this replaces any set earlier; the platform's seekBar
        // argument is dropped in favour of this instance.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onSeeking(new SeekParams(IndicatorSeekBar.this, progress, fromUser));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private int thumbColor;
        /**
         * The defaults are a 14 dp thumb and a 0 to 100 range; a colour left unset stays 0, which
         * is a fully transparent colour int.
         */
        private int thumbSize = 14;
        private int trackBackgroundColor;
        private int trackProgressColor;
        private int max = 100;
        private int progress;

        Builder(Context context) {
            this.context = context;
        }

        public Builder thumbColor(int color) {
            thumbColor = color;
            return this;
        }

        /** The thumb's size, in dp. */
        public Builder thumbSize(int size) {
            thumbSize = size;
            return this;
        }

        public Builder trackBackgroundColor(int color) {
            trackBackgroundColor = color;
            return this;
        }

        public Builder trackProgressColor(int color) {
            trackProgressColor = color;
            return this;
        }

        /** No indicator bubble is drawn over the thumb, whatever the type. */
        public Builder showIndicatorType(int type) {
            return this;
        }

        public Builder max(int max) {
            this.max = max;
            return this;
        }

        public Builder progress(int progress) {
            this.progress = progress;
            return this;
        }

        public IndicatorSeekBar build() {
            IndicatorSeekBar seekBar = new IndicatorSeekBar(context);
            GradientDrawable thumb = new GradientDrawable();
            thumb.setShape(GradientDrawable.OVAL);
            thumb.setColor(thumbColor);
            // Example: the default 14 dp on a density-3 screen gives 42 px for both the width and
            // the height of the oval.
            int size = TMDensity.dipToPx(context, thumbSize);
            thumb.setSize(size, size);
            seekBar.setThumb(thumb);
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(trackBackgroundColor));
            seekBar.setProgressTintList(ColorStateList.valueOf(trackProgressColor));
            // Max is set before progress; a SeekBar clamps progress to its current max, so the
            // reverse order would cut a progress above 100 to 100.
            seekBar.setMax(max);
            seekBar.setProgress(progress);
            return seekBar;
        }
    }
}
