/*
 * Wires the in-app purchase feature with Dagger. A builder collects thirteen outside objects. A
 * component keeps them and links a graph of providers from them. An activity subcomponent, made
 * once per screen's params, draws on that component to build a view model factory. Callers set
 * every builder value, call build(), and then ask the component for the purchase api, the config
 * downloader or the quota refresher, or have it inject DownloadIAPConfigWorker. Objects wrapped in
 * DoubleCheck are created once per component on first request and shared, also with every activity
 * subcomponent; all other objects are built anew on each request.
 */
package com.meltarix.portal.android.inapppurchase.di;

import android.content.Context;

import com.meltarix.portal.android.inapppurchase.LoadProductsFacadeUseCase;
import com.meltarix.portal.android.inapppurchase.ProductsRepo;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumAnalyticsImpl;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi_Factory;
import com.meltarix.portal.android.inapppurchase.billing.BillingClientProvider;
import com.meltarix.portal.android.inapppurchase.billing.BillingClientProvider_Factory;
import com.meltarix.portal.android.inapppurchase.billing.GoogleBillingApi;
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher;
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations;
import com.meltarix.portal.android.inapppurchase.cocos.CocosRequestExecutors;
import com.meltarix.portal.android.inapppurchase.cocos.ConfigValidator;
import com.meltarix.portal.android.inapppurchase.cocos.ConfigValidator_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker;
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker_MembersInjector;
import com.meltarix.portal.android.inapppurchase.cocos.FreeProductsProvider;
import com.meltarix.portal.android.inapppurchase.cocos.FreeProductsProvider_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloader;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloaderImpl;
import com.meltarix.portal.android.inapppurchase.cocos.IapConfigurationDownloaderImpl_Factory;
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail;
import com.meltarix.portal.android.inapppurchase.facadeservice.EntryPointVersionProvider_Factory;
import com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRepository;
import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser;
import com.meltarix.portal.android.inapppurchase.facadeservice.parser.TemplateParser_Factory;
import com.meltarix.portal.android.inapppurchase.facadeservice.remote.IAPFacadeService;
import com.meltarix.portal.android.inapppurchase.fallback.FallbackManager;
import com.meltarix.portal.android.inapppurchase.helper.FacadeLanguageHelper_Factory;
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase;
import com.meltarix.portal.android.inapppurchase.repository.QuotaRefresher;
import com.meltarix.portal.android.inapppurchase.tracking.CrashManager;
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity_MembersInjector;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerInAppPurchaseComponent {
  // Not instantiable; builder() is the only way in.
  private DaggerInAppPurchaseComponent() {
  }

  // Each call returns a new, empty Builder, so values set on one builder never reach another
  // component.
  public static InAppPurchaseComponent.Builder builder() {
    return new Builder();
  }

  // Fields stay null until their setter runs, and build() uses that null to spot a missing value,
  // which is why even the flag is held as a boxed Boolean.
  private static final class Builder implements InAppPurchaseComponent.Builder {
    private Context bindContext;

    private CocosConfigurations bindCocosConfiguration;

    private OkHttpClient bindOkHttpInstance;

    private Map<String, PlayStoreDetail> bindFreeProducts;

    private CrashManager bindCrashManager;

    private Boolean bindUseDraftCocos;

    private CoroutineContext bindIoDispatcher;

    private CoroutineContext bindMainDispatcher;

    private CoroutineScope bindIoScope;

    private TrackIapActionListener trackIapActionListener;

    private PremiumTrackerAdapter premiumTrackerAdapter;

    private QuotaRefresher quotaRefresher;

    private String mediaCode;

    @Override
    public Builder bindContext(Context bindContext) {
      // A null argument fails here with NullPointerException, so build() never sees a null for a
      // value whose setter was actually called.
      this.bindContext = Preconditions.checkNotNull(bindContext);
      return this;
    }

    @Override
    public Builder bindCocosConfiguration(CocosConfigurations configuration) {
      this.bindCocosConfiguration = Preconditions.checkNotNull(configuration);
      return this;
    }

    @Override
    public Builder bindOkHttpInstance(OkHttpClient okhttpClient) {
      this.bindOkHttpInstance = Preconditions.checkNotNull(okhttpClient);
      return this;
    }

    @Override
    public Builder bindFreeProducts(Map<String, PlayStoreDetail> freeProducts) {
      this.bindFreeProducts = Preconditions.checkNotNull(freeProducts);
      return this;
    }

    @Override
    public Builder bindCrashManager(CrashManager crashManager) {
      this.bindCrashManager = Preconditions.checkNotNull(crashManager);
      return this;
    }

    @Override
    public Builder bindUseDraftCocos(boolean isUseDraftCocos) {
      // The primitive is autoboxed before the check, so this check never fails; it only marks the
      // flag as set.
      this.bindUseDraftCocos = Preconditions.checkNotNull(isUseDraftCocos);
      return this;
    }

    @Override
    public Builder bindIoDispatcher(CoroutineContext ioDispatcher) {
      this.bindIoDispatcher = Preconditions.checkNotNull(ioDispatcher);
      return this;
    }

    @Override
    public Builder bindMainDispatcher(CoroutineContext mainDispatcher) {
      this.bindMainDispatcher = Preconditions.checkNotNull(mainDispatcher);
      return this;
    }

    @Override
    public Builder bindIoScope(CoroutineScope ioScope) {
      this.bindIoScope = Preconditions.checkNotNull(ioScope);
      return this;
    }

    @Override
    public Builder trackIapActionListener(TrackIapActionListener tracker) {
      this.trackIapActionListener = Preconditions.checkNotNull(tracker);
      return this;
    }

    @Override
    public Builder premiumTrackerAdapter(PremiumTrackerAdapter tracker) {
      this.premiumTrackerAdapter = Preconditions.checkNotNull(tracker);
      return this;
    }

    @Override
    public Builder quotaRefresher(QuotaRefresher quotaRefresher) {
      this.quotaRefresher = Preconditions.checkNotNull(quotaRefresher);
      return this;
    }

    @Override
    public Builder mediaCode(String mediaCode) {
      this.mediaCode = Preconditions.checkNotNull(mediaCode);
      return this;
    }

    @Override
    public InAppPurchaseComponent build() {
      // Each check throws IllegalStateException naming the type when its setter was never called;
      // the two dispatchers share CoroutineContext, so the message alone does not tell which one
      // is missing.
      Preconditions.checkBuilderRequirement(bindContext, Context.class);
      Preconditions.checkBuilderRequirement(bindCocosConfiguration, CocosConfigurations.class);
      Preconditions.checkBuilderRequirement(bindOkHttpInstance, OkHttpClient.class);
      Preconditions.checkBuilderRequirement(bindFreeProducts, Map.class);
      Preconditions.checkBuilderRequirement(bindCrashManager, CrashManager.class);
      Preconditions.checkBuilderRequirement(bindUseDraftCocos, Boolean.class);
      Preconditions.checkBuilderRequirement(bindIoDispatcher, CoroutineContext.class);
      Preconditions.checkBuilderRequirement(bindMainDispatcher, CoroutineContext.class);
      Preconditions.checkBuilderRequirement(bindIoScope, CoroutineScope.class);
      Preconditions.checkBuilderRequirement(trackIapActionListener, TrackIapActionListener.class);
      Preconditions.checkBuilderRequirement(premiumTrackerAdapter, PremiumTrackerAdapter.class);
      Preconditions.checkBuilderRequirement(quotaRefresher, QuotaRefresher.class);
      Preconditions.checkBuilderRequirement(mediaCode, String.class);
      // Argument order must match the InAppPurchaseComponentImpl constructor exactly; the two
      // CoroutineContext values sit side by side, so swapping them would still compile.
      return new InAppPurchaseComponentImpl(bindContext, bindCocosConfiguration, bindOkHttpInstance, bindFreeProducts, bindCrashManager, bindUseDraftCocos, bindIoDispatcher, bindMainDispatcher, bindIoScope, trackIapActionListener, premiumTrackerAdapter, quotaRefresher, mediaCode);
    }
  }

  // Holds the parent component so every activity subcomponent it creates reads the same scoped
  // providers.
  private static final class InAppPurchaseActivityComponentFactory implements InAppPurchaseActivityComponent.Factory {
    private final InAppPurchaseComponentImpl inAppPurchaseComponentImpl;

    private InAppPurchaseActivityComponentFactory(
        InAppPurchaseComponentImpl inAppPurchaseComponentImpl) {
      this.inAppPurchaseComponentImpl = inAppPurchaseComponentImpl;
    }

    @Override
    public InAppPurchaseActivityComponent create(InAppPurchaseActivity.Params params) {
      // Null params are rejected here, before a subcomponent is built around them.
      Preconditions.checkNotNull(params);
      return new InAppPurchaseActivityComponentImpl(inAppPurchaseComponentImpl, params);
    }
  }

  // Keeps the builder values that unscoped factory methods read directly, plus Provider fields
  // that initialize() links into a graph; the provider fields are package-visible so
  // InAppPurchaseActivityComponentImpl can read them.
  private static final class InAppPurchaseComponentImpl implements InAppPurchaseComponent {
    /**
     * Self-reference handed to each InAppPurchaseActivityComponentFactory.
     */
    private final InAppPurchaseComponentImpl inAppPurchaseComponentImpl = this;

    private final Context bindContext;

    private final CoroutineScope bindIoScope;

    private final Map<String, PlayStoreDetail> bindFreeProducts;

    private final CoroutineContext bindIoDispatcher;

    private final CrashManager bindCrashManager;

    private final CoroutineContext bindMainDispatcher;

    private final TrackIapActionListener trackIapActionListener;

    private final PremiumTrackerAdapter premiumTrackerAdapter;

    private final String mediaCode;

    private final QuotaRefresher quotaRefresher;

    Provider<Context> bindContextProvider;

    Provider<BillingClientProvider> billingClientProvider;

    Provider<PlayStoreDataFetcher> playStoreDataFetcherProvider;

    Provider<ProductsDatabase> provideIAPDatabaseProvider;

    Provider<OkHttpClient> bindOkHttpInstanceProvider;

    Provider<IAPFacadeService> provideIAPFacadeServiceProvider;

    Provider<IAPFacadeRepository> provideIAPFacadesRepositoryProvider;

    Provider<InAppPurchaseApi> inAppPurchaseApiProvider;

    Provider<CocosConfigurations> bindCocosConfigurationProvider;

    Provider<Boolean> bindUseDraftCocosProvider;

    Provider<CocosRequestExecutors> provideCocosRequestExecutorsProvider;

    Provider<Map<String, PlayStoreDetail>> bindFreeProductsProvider;

    Provider<FreeProductsProvider> freeProductsProvider;

    Provider<ConfigValidator> configValidatorProvider;

    Provider<CoroutineContext> bindIoDispatcherProvider;

    Provider<IapConfigurationDownloaderImpl> iapConfigurationDownloaderImplProvider;

    InAppPurchaseComponentImpl(Context bindContextParam,
        CocosConfigurations bindCocosConfigurationParam, OkHttpClient bindOkHttpInstanceParam,
        Map<String, PlayStoreDetail> bindFreeProductsParam, CrashManager bindCrashManagerParam,
        Boolean bindUseDraftCocosParam, CoroutineContext bindIoDispatcherParam,
        CoroutineContext bindMainDispatcherParam, CoroutineScope bindIoScopeParam,
        TrackIapActionListener trackIapActionListenerParam,
        PremiumTrackerAdapter premiumTrackerAdapterParam,
        QuotaRefresher quotaRefresherParam,
        String mediaCode
    ) {

      // Only values read outside initialize() are kept as fields; the cocos configuration, the
      // OkHttp client and the draft flag live on only inside their providers.
      this.quotaRefresher = quotaRefresherParam;
      this.bindContext = bindContextParam;
      this.bindIoScope = bindIoScopeParam;
      this.bindFreeProducts = bindFreeProductsParam;
      this.bindIoDispatcher = bindIoDispatcherParam;
      this.bindCrashManager = bindCrashManagerParam;
      this.bindMainDispatcher = bindMainDispatcherParam;
      this.premiumTrackerAdapter = premiumTrackerAdapterParam;
      this.trackIapActionListener = trackIapActionListenerParam;
      this.mediaCode = mediaCode;

      // Runs last in the constructor, and every accessor below reads the providers it builds.
      initialize(bindContextParam, bindCocosConfigurationParam, bindOkHttpInstanceParam, bindFreeProductsParam, bindCrashManagerParam, bindUseDraftCocosParam, bindIoDispatcherParam, bindMainDispatcherParam, bindIoScopeParam, trackIapActionListenerParam, premiumTrackerAdapterParam,
              quotaRefresherParam, mediaCode
      );
    }

    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    private void initialize(final Context bindContextParam,
        final CocosConfigurations bindCocosConfigurationParam,
        final OkHttpClient bindOkHttpInstanceParam,
        final Map<String, PlayStoreDetail> bindFreeProductsParam,
        final CrashManager bindCrashManagerParam, final Boolean bindUseDraftCocosParam,
        final CoroutineContext bindIoDispatcherParam,
        final CoroutineContext bindMainDispatcherParam, final CoroutineScope bindIoScopeParam,
        final TrackIapActionListener trackIapActionListenerParam,
        final PremiumTrackerAdapter premiumTrackerAdapterParam,
        final QuotaRefresher quotaRefresherParam,
        final String mediaCode
    ) {
      // InstanceFactory wraps an existing object, so every get() returns that same object.
      this.bindContextProvider = InstanceFactory.create(bindContextParam);
      // Order matters in this method: each factory keeps the provider objects passed to create(),
      // so a provider must be assigned before any line that wraps it, or the factory would hold
      // null and fail on its first get().
      this.billingClientProvider = DoubleCheck.provider(BillingClientProvider_Factory.create(bindContextProvider));
      // Not wrapped in DoubleCheck, so each get() builds a new PlayStoreDataFetcher, though all of
      // them share the one BillingClientProvider.
      this.playStoreDataFetcherProvider = PlayStoreDataFetcher_Factory.create(billingClientProvider);
      // DoubleCheck memoizes, so the database is created on the first get() and then reused by the
      // api, the downloader and every ProductsRepo.
      this.provideIAPDatabaseProvider = DoubleCheck.provider(InAppPurchaseModule_ProvideIAPDatabaseFactory.create(bindContextProvider));
      this.bindOkHttpInstanceProvider = InstanceFactory.create(bindOkHttpInstanceParam);
      this.provideIAPFacadeServiceProvider = DoubleCheck.provider(InAppPurchaseModule_ProvideIAPFacadeServiceFactory.create(bindOkHttpInstanceProvider, bindContextProvider));
      this.provideIAPFacadesRepositoryProvider = DoubleCheck.provider(InAppPurchaseModule_ProvideIAPFacadesRepositoryFactory.create(provideIAPFacadeServiceProvider, bindContextProvider, FacadeLanguageHelper_Factory.create(), TemplateParser_Factory.create(), EntryPointVersionProvider_Factory.create()));
      // The api shares the database and facade repository built above; its PlayStoreDataFetcher is
      // taken from the unscoped provider once, when the api itself is first built.
      this.inAppPurchaseApiProvider = DoubleCheck.provider(InAppPurchaseApi_Factory.create(playStoreDataFetcherProvider, provideIAPDatabaseProvider, provideIAPFacadesRepositoryProvider, EntryPointVersionProvider_Factory.create()));
      this.bindCocosConfigurationProvider = InstanceFactory.create(bindCocosConfigurationParam);
      this.bindUseDraftCocosProvider = InstanceFactory.create(bindUseDraftCocosParam);
      // Built once per component from the bound configuration, client and draft flag, then reused
      // on every later get().
      this.provideCocosRequestExecutorsProvider = DoubleCheck.provider(InAppPurchaseModule_ProvideCocosRequestExecutorsFactory.create(bindCocosConfigurationProvider, bindOkHttpInstanceProvider, bindUseDraftCocosProvider));
      this.bindFreeProductsProvider = InstanceFactory.create(bindFreeProductsParam);
      this.freeProductsProvider = FreeProductsProvider_Factory.create(bindFreeProductsProvider);
      // Unscoped like its FreeProductsProvider input, so each get() yields new objects over the
      // same bound map.
      this.configValidatorProvider = ConfigValidator_Factory.create(freeProductsProvider);
      this.bindIoDispatcherProvider = InstanceFactory.create(bindIoDispatcherParam);
      // The downloader is a per-component singleton; its validator and fetcher come from their
      // unscoped providers when it is first built.
      this.iapConfigurationDownloaderImplProvider = DoubleCheck.provider(IapConfigurationDownloaderImpl_Factory.create(provideCocosRequestExecutorsProvider, provideIAPDatabaseProvider, playStoreDataFetcherProvider, configValidatorProvider, bindIoDispatcherProvider));
    }

    @Override
    public void inject(InAppPurchaseApi inAppPurchaseApi) {
    }

    @Override
    public InAppPurchaseActivityComponent.Factory inAppActivityFactory(
        ) {
      // Each call returns a new factory, but all of them share this component's scoped objects.
      return new InAppPurchaseActivityComponentFactory(inAppPurchaseComponentImpl);
    }

    @Override
    public InAppPurchaseApi provideApi() {
      // Returns the same InAppPurchaseApi on every call for this component, created on the first
      // call.
      return inAppPurchaseApiProvider.get();
    }

    @Override
    public void inject(DownloadIAPConfigWorker downloadIAPConfigWorker) {
      injectDownloadIAPConfigWorker(downloadIAPConfigWorker);
    }

    @Override
    public IapConfigurationDownloader iapConfigurationDownloader() {
      return iapConfigurationDownloaderImplProvider.get();
    }

    @Override
    public QuotaRefresher quotaRefresher() {
      // Returns the builder-supplied instance unchanged; no provider wraps it.
      return this.quotaRefresher;
    }

    private DownloadIAPConfigWorker injectDownloadIAPConfigWorker(
        DownloadIAPConfigWorker instance) {
      // Each injection sets the shared downloader and a newly built Enqueuer on the worker.
      DownloadIAPConfigWorker_MembersInjector.injectIapConfigurationDownloader(instance, iapConfigurationDownloaderImplProvider.get());
      DownloadIAPConfigWorker_MembersInjector.injectEnqueuer(instance, enqueuer());
      return instance;
    }

    DownloadIAPConfigWorker.Enqueuer enqueuer() {
      // Unscoped: every call builds a new Enqueuer from the bound context and IO scope.
      return new DownloadIAPConfigWorker.Enqueuer(bindContext, bindIoScope);
    }

    GoogleBillingApi googleBillingApi() {
      // Unscoped: every call builds a new GoogleBillingApi from the bound context and IO scope.
      return new GoogleBillingApi(bindContext,
          bindIoScope);
    }

    PremiumAnalyticsImpl premiumAnalyticsImpl() {
      // Unscoped: every call builds a new PremiumAnalyticsImpl from the two bound trackers and the
      // media code.
      return new PremiumAnalyticsImpl(premiumTrackerAdapter, trackIapActionListener,
              mediaCode);
    }
  }

  // Lives for one activity's params, reading scoped objects from the parent and building its own
  // unscoped ones on each request.
  private static final class InAppPurchaseActivityComponentImpl implements InAppPurchaseActivityComponent {
    private final InAppPurchaseActivity.Params params;

    private final InAppPurchaseComponentImpl inAppPurchaseComponentImpl;

    private final InAppPurchaseActivityComponentImpl inAppPurchaseActivityComponentImpl = this;

    InAppPurchaseActivityComponentImpl(
        InAppPurchaseComponentImpl inAppPurchaseComponentImpl,
        InAppPurchaseActivity.Params paramsParam) {
      this.inAppPurchaseComponentImpl = inAppPurchaseComponentImpl;
      this.params = paramsParam;
    }

    @Override
    public void inject(InAppPurchaseActivity activity) {
      injectInAppPurchaseActivity(activity);
    }

    private InAppPurchaseActivity injectInAppPurchaseActivity(
        InAppPurchaseActivity instance) {
      // Sets the activity's view model factory to one built fresh for this injection.
      InAppPurchaseActivity_MembersInjector.injectViewModelFactory(instance, inAppPurchaseViewModelFactory());
      return instance;
    }

    ProductsRepo productsRepo() {
      // Each call makes a new ProductsRepo, but all of them share the parent's single database,
      // the bound free-products map and the IO dispatcher.
      return new ProductsRepo(inAppPurchaseComponentImpl.provideIAPDatabaseProvider.get(),
          inAppPurchaseComponentImpl.bindFreeProducts,
          inAppPurchaseComponentImpl.bindIoDispatcher);
    }

    FallbackManager fallbackManager() {
      // Each FallbackManager gets its own TemplateParser built directly, not one from
      // TemplateParser_Factory.
      return new FallbackManager(new TemplateParser());
    }

    LoadProductsFacadeUseCase loadProductsFacadeUseCase() {
      // Builds its own GoogleBillingApi and ProductsRepo, separate from those passed beside it in
      // inAppPurchaseViewModelFactory(); the facade repository is the parent's shared one.
      return new LoadProductsFacadeUseCase(inAppPurchaseComponentImpl.googleBillingApi(), productsRepo(), inAppPurchaseComponentImpl.provideIAPFacadesRepositoryProvider.get(), fallbackManager()
      );
    }

    InAppPurchaseViewModelFactory inAppPurchaseViewModelFactory() {
      // One view model factory receives two ProductsRepo and two GoogleBillingApi objects, one
      // pair passed directly and one inside the use case, plus the shared downloader; params goes
      // last, exactly as given to the subcomponent factory.
      return new InAppPurchaseViewModelFactory(productsRepo(), inAppPurchaseComponentImpl.iapConfigurationDownloaderImplProvider.get(), loadProductsFacadeUseCase(), inAppPurchaseComponentImpl.googleBillingApi(), inAppPurchaseComponentImpl.bindCrashManager, inAppPurchaseComponentImpl.bindIoDispatcher, inAppPurchaseComponentImpl.bindMainDispatcher, inAppPurchaseComponentImpl.premiumAnalyticsImpl(),
              params);
    }
  }
}
