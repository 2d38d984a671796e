/*
 * Fills the two injectable fields of an existing UpsellingPreferences, its SharedPreferences and
 * its UpsellingConfig, from providers. injectMembers() fetches each value and assigns it through
 * the static setters, preferences first. The object is not constructed here, so its fields stay
 * unset until injectMembers() has run.
 */
package com.meltarix.portal.android.onlinestorage.upselling;

import android.content.SharedPreferences;

import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UpsellingPreferences_MembersInjector implements MembersInjector<UpsellingPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  private UpsellingPreferences_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<UpsellingConfig> upsellingConfigProvider) {
    this.preferencesProvider = preferencesProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
  }

  @Override
  public void injectMembers(UpsellingPreferences instance) {
    // Each call fetches fresh values from both providers, so injecting the same instance twice can
    // replace its fields with different objects.
    injectPreferences(instance, preferencesProvider.get());
    injectUpsellingConfig(instance, upsellingConfigProvider.get());
  }

  public static MembersInjector<UpsellingPreferences> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<UpsellingConfig> upsellingConfigProvider) {
    return new UpsellingPreferences_MembersInjector(preferencesProvider, upsellingConfigProvider);
  }

  /**
   * Writes the field directly from another class, so the target field can't be private. The
   * signature annotation names which field is written.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences.preferences")
  public static void injectPreferences(UpsellingPreferences instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences.upsellingConfig")
  public static void injectUpsellingConfig(UpsellingPreferences instance,
      UpsellingConfig upsellingConfig) {
    instance.upsellingConfig = upsellingConfig;
  }
}
