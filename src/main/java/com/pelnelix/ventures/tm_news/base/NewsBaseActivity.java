package com.pelnelix.ventures.tm_news.base;

import com.pelnelix.ventures.base.TMActivity;

/**
 * Base of the news module's screens.
 */
public class NewsBaseActivity extends TMActivity {
}
