package com.welmenia.media.style.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A time stamp in seconds as date and time; blank for none. */
fun formatTime(createTime: Long): String? =
    if (createTime <= 0) "" else SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(createTime * 1000))
