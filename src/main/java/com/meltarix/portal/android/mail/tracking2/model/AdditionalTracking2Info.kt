package com.meltarix.portal.android.mail.tracking2.model

/**
 * Extra Tracking 2 information a tracking call hands on with its event (list info, media code,
 * user interaction ...).
 */
interface AdditionalTracking2Info
