package com.meltarix.portal.android.onlinestorage.activity
