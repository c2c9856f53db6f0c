package com.welmenia.media.style.utils.annotations

/** Marks a detail screen that the detail tracker leaves out. */
@Target(AnnotationTarget.CLASS)
annotation class DetailsWhitelist
