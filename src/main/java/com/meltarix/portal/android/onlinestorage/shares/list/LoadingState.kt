package com.meltarix.portal.android.onlinestorage.shares.list

/**
 * Where loading a share list stands: from the local database, then from the server.
 */
enum class LoadingState {
    DB_LOADING,
    DB_DONE,
    DB_ERROR,
    NETWORK_LOADING,
    NETWORK_DONE,
    NETWORK_ERROR,
}
