package com.ralterix.android.ad.repository.model

/** A house feed ad's content. */
class FeedBean(
    val title: String = "",
    val intro: String = "",
    val buttonText: String = "",
    val buttonTextColor: String = "",
    val adPlatform: String = "",
    val buttonColor: String = "",
    val link: String = "",
)
