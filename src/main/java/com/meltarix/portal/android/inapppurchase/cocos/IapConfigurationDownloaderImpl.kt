/*
 * Downloads in-app purchase configuration from each request executor in turn and stores it in the
 * products database, grouped by module type. For each executor, the config document comes through
 * a callback bridged into a coroutine and is reshaped when it uses the premium layout. It is then
 * checked against Play Store details and filtered by the validator before being written. An atomic
 * flag blocks overlapping runs: a second call made while one is in progress returns at once.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosEntryPoints
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument
import com.meltarix.portal.android.inapppurchase.cocos.entities.convertToHighlightEntityList
import com.meltarix.portal.android.inapppurchase.cocos.entities.convertToProductEntity
import com.meltarix.portal.android.inapppurchase.cocos.entities.mapToEntryPointEntity
import com.meltarix.portal.android.inapppurchase.cocos.entities.mapToXRefEntityList
import com.meltarix.portal.android.inapppurchase.cocos.entities.toCocosEntryPoint
import com.meltarix.portal.android.inapppurchase.cocos.entities.toCocosProduct
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher
import com.meltarix.portal.android.inapppurchase.di.IAPScope
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.di.async.Dispatcher
import com.meltarix.portal.android.lib.di.async.UipDispatchers
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

@IAPScope
@Suppress("TooGenericExceptionCaught")
internal class IapConfigurationDownloaderImpl(
    private val requestExecutors: CocosRequestExecutors,
    private val database: ProductsDatabase,
    private val playStoreDataFetcher: PlayStoreDataFetcher,
    private val configValidator: ConfigValidator,
    @Dispatcher(uipDispatcher = UipDispatchers.IO) private val ioDispatcher: CoroutineContext,
) : IapConfigurationDownloader {

    private val productsDao = database.productsDao()
    private val entryPointDao = database.entryPointDao()
    private val productHighlightsDao = database.productHighlightsDao()
    private val entryPointProductXRefDao = database.entryPointProductXRefDao()
    /**
     * Set by the caller that wins the compare-and-set in shouldStartIapDownload, and cleared only
     * after the final executor's iteration ends.
     */
    private val isDownloadStarted = AtomicBoolean(false)
    private val clearDatabase = AtomicBoolean(true)

    override suspend fun download() {
        withContext(ioDispatcher) {
            if (!shouldStartIapDownload())
                return@withContext

            // Executors run one after another, and a failure in one is logged while the loop moves
            // on, so later modules still refresh.
            requestExecutors.cocosRequestExecutorList.forEachIndexed { index, executor ->
                try {
                    val moduleType = getCocosRequestModuleType(executor)
                    val cocosResult = requestCocosResult(executor)
                    // Products may list the same store ID, so duplicates are dropped before the
                    // lookup; products listing [a, b] and [b] give [a, b].
                    val playProductIds = cocosResult.cocosProducts.flatMap { it.productIds }.distinct()
                    val playStoreProductDetails = playStoreDataFetcher.fetchPlayStoreData(playProductIds)
                    val validatedProduct = configValidator.filterOutAndValidateProducts(
                        cocosResult.cocosProducts,
                        playStoreProductDetails
                    )
                    // The validator's result is keyed by product ID, so entry points are checked
                    // only against products that passed validation.
                    val validatedProductIds = validatedProduct.keys
                    val validatedEntryPoints = configValidator.filterOutInvalidEntryPoints(
                        cocosResult.cocosEntryPoints,
                        validatedProductIds
                    )
                    persistCocosAndPlayStoreData(
                        products = validatedProduct,
                        entryPoints = validatedEntryPoints,
                        moduleType = moduleType
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    // Runs in finally so the in-progress flag is released even when the last
                    // executor throws.
                    downloadFinished(index)
                }
            }
        }
    }

    private fun shouldStartIapDownload(): Boolean {
        // The empty check comes first, so an empty list never sets the flag, which no iteration
        // would then clear.
        return requestExecutors.cocosRequestExecutorList.isNotEmpty() && isDownloadStarted.compareAndSet(false, true)
    }

    private fun <T> getCocosRequestModuleType(executor: CocosRequestExecutor<T>): String {
        // Executors that are not IapCocosRequestExecutor all get the empty module type and so
        // share one set of rows.
        return (executor as? IapCocosRequestExecutor)?.moduleType ?: ""
    }

    private fun downloadFinished(currentIndex: Int) {
        // Only the last index releases the flag: with three executors lastIndex is 2, so
        // iterations 0 and 1 leave it set.
        if (currentIndex >= requestExecutors.cocosRequestExecutorList.lastIndex) {
            isDownloadStarted.set(false)
            clearDatabase.set(true)
        }
    }

    @Throws(CocosException::class)
    private suspend fun requestCocosResult(
        cocosRequestExecutor: CocosRequestExecutor<IapCocosConfigDocument>
    ): IapCocosConfigDocument {
        // Suspends until a callback fires. The continuation can be resumed only once, so the
        // executor must call exactly one callback, one time. An error resumes with the exception,
        // which download catches and logs.
        return suspendCoroutine { continuation ->
            cocosRequestExecutor.executeCocosRequest(object : CocosCallback<IapCocosConfigDocument> {
                override fun onSuccess(result: IapCocosConfigDocument) {
                    Timber.d("DownloadIAPConfiguration got result: %s", result)
                    val convertedResult = convertPremiumToLegacyFormat(result)
                    continuation.resume(convertedResult)
                }

                override fun onError(exception: CocosException) {
                    Timber.e(exception, "CoCoS config request failed.")
                    continuation.resumeWithException(exception)
                }
            })
        }
    }

    private fun persistCocosAndPlayStoreData(
        products: Map<String, ProductUnion>,
        entryPoints: List<CocosEntryPoints>,
        moduleType: String
    ) {
        val entryPointEntities = entryPoints.map { entryPoint ->
            entryPoint.mapToEntryPointEntity(moduleType)
        }
        val entryPointProductsIdList = entryPoints.flatMap { entryPoint ->
            entryPoint.mapToXRefEntityList(moduleType)
        }
        val highlightList = products.values.flatMap {
            // The default locale's language is read for each product and passed into the
            // conversion.
            val language = Locale.getDefault().language
            it.cocos.convertToHighlightEntityList(language, moduleType)
        }
        val productsList = products.values.map {
            val language = Locale.getDefault().language
            it.cocos.convertToProductEntity(it.playStore, moduleType, language)
        }

        database.runInTransaction {
            // Each module type's four tables are cleared before the inserts, so a download
            // replaces that module's rows and leaves other modules untouched. If validation kept
            // nothing, the module ends up with no rows.
            productsDao.clear(moduleType)
            entryPointDao.clear(moduleType)
            productHighlightsDao.clear(moduleType)
            entryPointProductXRefDao.clear(moduleType)

            productsDao.insert(productsList)
            entryPointDao.insert(entryPointEntities)
            productHighlightsDao.insert(highlightList)
            entryPointProductXRefDao.insert(entryPointProductsIdList)
        }
    }

    @ExcludeFromJacocoGeneratedReport
    internal fun convertPremiumToLegacyFormat(result: IapCocosConfigDocument): IapCocosConfigDocument {
        // Premium entry points replace the regular ones, and their nested products are flattened
        // in order, with duplicates kept; entries holding 2 and 3 products give 5 products.
        return if (result.premiumEntryPoints.isNotEmpty()) {
            result.copy(
                cocosEntryPoints = result.premiumEntryPoints.map { it.toCocosEntryPoint() },
                cocosProducts = ArrayList<CocosProduct>().apply {
                    result.premiumEntryPoints.forEach {
                        addAll(it.products.map { product -> product.toCocosProduct() })
                    }
                }
            )
        } else {
            result
        }
    }

}
