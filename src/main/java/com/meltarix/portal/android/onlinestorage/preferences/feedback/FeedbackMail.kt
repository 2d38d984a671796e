package com.meltarix.portal.android.onlinestorage.preferences.feedback

/** The support e-mail as it is handed to the user's mail app. */
data class FeedbackMail(
    val toAddress: String,
    val subject: String,
    val body: String,
)
