package com.welmenia.media.style.utils.annotations

/** Marks a screen whose page type is not tracked. */
@Target(AnnotationTarget.CLASS)
annotation class PageTypeWhitelist
