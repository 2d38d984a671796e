/*
 * Constructs TimelineSearchSpotlight from four collaborators: a TimelineSearchSpotlightStore, a
 * CurrentTime source, the OnlineStorageAccountManager and a UserInfoRepository. create() captures
 * the four Providers in the fields. get() resolves each one in turn and passes them to
 * newInstance(). No scope is recorded, so each get() yields a distinct spotlight built from
 * whatever the Providers return at that moment.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimelineSearchSpotlight_Factory implements Factory<TimelineSearchSpotlight> {
  /**
   * Resolved again on every get(), so whether spotlights share one store depends entirely on what
   * this Provider returns.
   */
  private final Provider<TimelineSearchSpotlightStore> storeProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Private, so the factory is obtained through create(), which takes the same four Providers in
   * the same order.
   */
  private TimelineSearchSpotlight_Factory(
      Provider<TimelineSearchSpotlightStore> storeProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public TimelineSearchSpotlight get() {
    // Dependencies are resolved left to right: store, current time, account manager, then user
    // info repository. If any Provider throws, no spotlight is built.
    return newInstance(storeProvider.get(), currentTimeProvider.get(), onlineStorageAccountManagerProvider.get(), userInfoRepositoryProvider.get());
  }

  public static TimelineSearchSpotlight_Factory create(
      Provider<TimelineSearchSpotlightStore> storeProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new TimelineSearchSpotlight_Factory(storeProvider, currentTimeProvider, onlineStorageAccountManagerProvider, userInfoRepositoryProvider);
  }

  /**
   * Parameter order mirrors the TimelineSearchSpotlight constructor, so reordering either side
   * means changing the other to match.
   */
  public static TimelineSearchSpotlight newInstance(TimelineSearchSpotlightStore store,
      CurrentTime currentTime, OnlineStorageAccountManager onlineStorageAccountManager,
      UserInfoRepository userInfoRepository) {
    return new TimelineSearchSpotlight(store, currentTime, onlineStorageAccountManager, userInfoRepository);
  }
}
