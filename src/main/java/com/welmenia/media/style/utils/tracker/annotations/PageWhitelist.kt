package com.welmenia.media.style.utils.tracker.annotations

/** Marks a screen that the page tracker leaves out. */
@Target(AnnotationTarget.CLASS)
annotation class PageWhitelist
