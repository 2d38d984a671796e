package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies EventBusNotifications through ApplicationModule.provideEventBusNotifications.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideEventBusNotificationsFactory implements Factory<EventBusNotifications> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideEventBusNotificationsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EventBusNotifications get() {
    return provideEventBusNotifications(module);
  }

  public static ApplicationModule_ProvideEventBusNotificationsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideEventBusNotificationsFactory(module);
  }

  public static EventBusNotifications provideEventBusNotifications(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventBusNotifications());
  }
}
