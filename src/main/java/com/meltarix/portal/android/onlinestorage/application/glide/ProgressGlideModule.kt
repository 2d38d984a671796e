/*
 * Glide app module that swaps Glide's source executor for one sized by
 * OkHttpGlideModule.getConcurrentRequestsCount(context), so source loads run with as many threads
 * as that count allows.
 */
package com.meltarix.portal.android.onlinestorage.application.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.module.AppGlideModule
import com.meltarix.portal.android.onlinestorage.glide.OkHttpGlideModule

class ProgressGlideModule : AppGlideModule() {

    companion object {
        /**
         * Name handed to GlideExecutor for the source executor's threads.
         */
        private const val GLIDE_EXECUTOR = "GlideExecutor"
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Keeps Glide's default strategy for throwables that escape a load.
        builder.setSourceExecutor(
                GlideExecutor.newSourceExecutor(
                        OkHttpGlideModule.getConcurrentRequestsCount(context),
                        GLIDE_EXECUTOR,
                        GlideExecutor.UncaughtThrowableStrategy.DEFAULT
                )
        )
    }

}
