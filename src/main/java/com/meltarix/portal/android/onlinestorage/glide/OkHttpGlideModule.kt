package com.meltarix.portal.android.onlinestorage.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.LibraryGlideModule
import com.meltarix.portal.android.onlinestorage.deviceinfo.DevicePerformanceIndicator
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

/**
 * Glide loads URLs ([GlideUrl] and its subclasses, with their headers) through one OkHttp client,
 * which runs at most [getConcurrentRequestsCount] requests at a time. [clear] cancels every
 * request that client is running or has queued.
 */
class OkHttpGlideModule : LibraryGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.replace(GlideUrl::class.java, InputStream::class.java, UrlLoaderFactory(getClient(context)))
    }

    private class UrlLoaderFactory(private val client: OkHttpClient) : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> = UrlLoader(client)

        override fun teardown() {
            // The client is shared and outlives the loaders.
        }
    }

    private class UrlLoader(private val client: OkHttpClient) : ModelLoader<GlideUrl, InputStream> {
        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> =
            ModelLoader.LoadData(model, UrlFetcher(client, model))

        override fun handles(model: GlideUrl): Boolean = true
    }

    private class UrlFetcher(private val client: OkHttpClient, private val url: GlideUrl) : DataFetcher<InputStream>, Callback {
        @Volatile
        private var call: Call? = null
        private var response: Response? = null
        private var callback: DataFetcher.DataCallback<in InputStream>? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val requestBuilder = Request.Builder().url(url.toStringUrl())
            for ((name, value) in url.headers) {
                requestBuilder.addHeader(name, value)
            }
            this.callback = callback
            call = client.newCall(requestBuilder.build()).also { it.enqueue(this) }
        }

        override fun onFailure(call: Call, e: IOException) {
            callback?.onLoadFailed(e)
        }

        override fun onResponse(call: Call, response: Response) {
            this.response = response
            val body = response.body
            if (response.isSuccessful && body != null) {
                callback?.onDataReady(body.byteStream())
            } else {
                callback?.onLoadFailed(HttpException(response.message, response.code))
            }
        }

        override fun cleanup() {
            response?.close()
            callback = null
        }

        override fun cancel() {
            call?.cancel()
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.REMOTE
    }

    companion object {
        private const val HIGH_PERFORMING_DEVICE_CONCURRENT_REQUESTS = 8
        private const val CONCURRENT_REQUESTS = 4

        @Volatile
        private var client: OkHttpClient? = null

        /**
         * How many images are fetched at the same time: more on a high-performing device.
         */
        @JvmStatic
        fun getConcurrentRequestsCount(context: Context): Int =
            if (DevicePerformanceIndicator(context).isHighPerformingDevice()) {
                HIGH_PERFORMING_DEVICE_CONCURRENT_REQUESTS
            } else {
                CONCURRENT_REQUESTS
            }

        @JvmStatic
        @Synchronized
        fun getClient(context: Context): OkHttpClient = client ?: run {
            val concurrentRequests = getConcurrentRequestsCount(context)
            val dispatcher = Dispatcher().apply {
                maxRequests = concurrentRequests
                maxRequestsPerHost = concurrentRequests
            }
            OkHttpClient.Builder().dispatcher(dispatcher).build().also { client = it }
        }

        /**
         * Cancels the image requests running and waiting, e.g. when the screen that asked for
         * them goes away.
         */
        @JvmStatic
        fun clear() {
            client?.dispatcher?.cancelAll()
        }
    }
}
