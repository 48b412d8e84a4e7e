package com.ralterix.android.ad.repository.model

/** The blacklist answer: "1" means this device gets no ads. */
class BlackBean(val isBlack: String = "0")
