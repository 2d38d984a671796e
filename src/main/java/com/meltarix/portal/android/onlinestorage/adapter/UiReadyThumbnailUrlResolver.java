/*
 * Builds a thumbnail URL on an I/O thread and hands it to the caller's consumer on the Android
 * main thread. An empty or null URL returns at once and never calls the consumer. Errors are
 * logged and not passed to onSuccess. The subscription is not returned, so the caller cannot
 * cancel it.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.text.TextUtils;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

class UiReadyThumbnailUrlResolver {

    void resolveThumbnailUrl(String webDavUrl, String accessToken, int size, Consumer<? super String> onSuccess) {
        if (TextUtils.isEmpty(webDavUrl)) {
            return;
        }
        // The map ignores the emitted value and uses the captured webDavUrl, which is the same
        // string.
        Observable.just(webDavUrl)
                .map(url -> calculateUiReadyThumbnailUrl(webDavUrl, accessToken, size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, new RxCommandExecutor.LogErrorAction(this));
    }

    private String calculateUiReadyThumbnailUrl(String webDavUrl, String accessToken, int size) {
        return ThumbnailUtils.buildThumbnailUrl(webDavUrl, size, size, accessToken);
    }
}
