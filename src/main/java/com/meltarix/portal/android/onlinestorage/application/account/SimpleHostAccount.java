/*
 * Host account backed by a SharedPreferences file named after its uuid, holding the login name and
 * brand, with profile data read from a per-uuid mobsi store only in brands that have mobsi. The
 * short constructor reopens a saved account; the longer one also writes name and brand for a new
 * one. The login name, adjusted by brand, names the Android system account, which
 * AndroidAccountInteractor looks up or creates. delete() clears this account's own stored data.
 */
package com.meltarix.portal.android.onlinestorage.application.account;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactoryFactory;
import com.meltarix.portal.android.lib.brand.Brand;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.application.account.consent.TracoUserConsentStorage;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiData;
import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiStore;
import com.meltarix.portal.android.onlinestorage.application.authenticator.OAuthCredentialStore;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.BrandCapabilities;
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.monitoring.Installation;

import java.util.Collections;
import java.util.Set;

/**
 * The host manages his own structure of accounts. The structure, {@link HostAccount},
 * and the number of simultaneous accounts is up to the host implementation.
 * The only thing that the host has to guarantee, is to secure one account for the oAuth2 login.
 */
@SuppressWarnings({"checkstyle:LineLength"})
public class SimpleHostAccount implements HostAccount {

	private static final String PREF_USERNAME = "USERNAME";
	private static final String PREF_BRAND = "BRAND";

	// Every account reports only the CLOUD capability.
	private final Set<Capability> capabilities = Collections.singleton(Capability.CLOUD);
	private final String uuid;
	private final SharedPreferences preferences;
	private final MobsiStore mobsiStore;
	private final Context context;
	private final TracoUserConsentStorage tracoUserConsentStorage;
	private final Installation installation;
	private final AndroidAccountInteractor androidAccountInteractor;

	private String userName;

	// 4 is both the starting value and the preference default, so getBrand rereads preferences
	// while the field still holds 4.
	private int accountBrand = 4;

	// Used when loading saved accounts: name and brand stay unset here and are read lazily by
	// getLoginName and getBrand.
	public SimpleHostAccount(Context context, String uuid) {
		this.context = context;
		// Accounts with different uuids get separate preference files, so their name and brand
		// entries never collide.
		this.preferences = context.getSharedPreferences(uuid + "_PREFERENCES", Context.MODE_PRIVATE);
		this.uuid = uuid;
		this.mobsiStore = new MobsiStore(context, uuid);
		this.tracoUserConsentStorage = new TracoUserConsentStorage(context);
		AppSettingsPreferences appSettingsPreferences = new AppSettingsPreferences(context, new PreferencesToRxJavaConverter(), new BucketProvider());
		installation = new Installation(appSettingsPreferences);
		androidAccountInteractor = new AndroidAccountInteractor();
	}

	SimpleHostAccount(Context context, String uuid, int brandConstant, String userName) {
		this(context, uuid);

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(PREF_USERNAME, userName);
		// apply() writes in the background; the fields set below let the getters return the new
		// values at once without waiting for that write.
		editor.putInt(PREF_BRAND, brandConstant)
				.apply();
		this.userName = userName;
		this.accountBrand = brandConstant;
	}

	@Override
	@Deprecated
	public String getLoginToken() {
		return "";
	}

	@Override
	public String getUuid() {
		return uuid;
	}

	@Override
	public String getHashedAccountId() {
		// With mobsi the id comes from this account's store; otherwise it comes from the
		// installation's app settings and is not derived from this uuid.
		if (BrandCapabilities.hasMobsi()) {
			return mobsiStore.getHashedAccountId();
		}
		return installation.getIdAs32Characters();
    }

    @Override
    public int getOptOutFlag() {
        AccountId accountId = new AccountId(uuid);
        return tracoUserConsentStorage.getFlagsOptedOutInt(accountId,TracoUserConsentStorage.Companion.getBrainFlags());
    }

    public MobsiData getMobsiStore() {
        if (BrandCapabilities.hasMobsi()) {
            return mobsiStore;
		}
		// Brands without mobsi get an unchecked exception here, so callers must check
		// BrandCapabilities.hasMobsi() first.
		throw new RuntimeException("Mobsi not available in this brand");
	}

	@Override
	public String getLoginName() {
		// Cached after the first non-empty read; an account with no stored name rereads
		// preferences on each call and returns an empty string.
		if (StringUtils.isEmpty(userName)) {
			userName = preferences.getString(PREF_USERNAME, "");
		}
		return userName;
	}

	@SuppressWarnings("Duplicates")
	@Override
	public String getFirstName() {
		if (BrandCapabilities.hasMobsi()) {
			return mobsiStore.getFirstName();
		}
		return "";
	}

	@SuppressWarnings("Duplicates")
	@Override
	public String getLastName() {
		if (BrandCapabilities.hasMobsi()) {
			return mobsiStore.getLastName();
		}
		return "";
	}

	@Override
	public int getBrand() {
		if (accountBrand == 4) {
			accountBrand = preferences.getInt(PREF_BRAND, 4);
		}
		return accountBrand;
	}

	@Override
	public String getCountryCodeIso() {
		if (BrandCapabilities.hasMobsi()) {
			return mobsiStore.getCountryIso();
		}
		return "";
	}

	@Override
	public Set<Capability> getCapabilities() {
		return capabilities;
	}

	@Override
	public String getMobileContextEndpoint() {
		// A new client factory is built on each call, and the endpoint is chosen by the brand name
		// for getBrand().
		JsonOAuth2ClientFactoryFactory factoryFactory = new JsonOAuth2ClientFactoryFactory(new OAuthCredentialStore(context.getResources()), context.getResources());
		return factoryFactory.oAuth2ClientFactory(Brand.getBrandName(getBrand())).contextEndpoint();
	}

	@Override
	public Account getAndroidAccount() throws AndroidAccountInteractor.AndroidAccountRetrievalException {
		// May register a new Android account if none matches the unified login name; a refused add
		// is not retried with a trailing space.
		return androidAccountInteractor.getAndroidAccount(context, getUnifiedLoginName());
	}

	public Account getAndroidAccountDontCreate() throws AndroidAccountInteractor.AndroidAccountRetrievalException {
		return androidAccountInteractor.getAndroidAccountDontCreate(context, getUnifiedLoginName());
	}

	public Account getAndroidAccountConsideringWorkaround() throws AndroidAccountInteractor.AndroidAccountRetrievalException {
		return androidAccountInteractor.getAndroidAccountConsideringWorkaround(context, getUnifiedLoginName());
	}

	@SuppressLint("ApplySharedPref")
	public void setAccountBrand(int brand) {
		accountBrand = brand;
		preferences.edit()
				.putInt(PREF_BRAND, brand)
				.commit();
	}

	String getUnifiedLoginName() {
		String accountEmail = getLoginName();
		// Brand 1 logins without a domain get "@web.de" appended.
		if (1 == getBrand() && (accountEmail.indexOf('@') < 0)) {
			accountEmail += "@web.de";
		}
		return accountEmail;
	}

	@SuppressLint("ApplySharedPref")
	public void delete() {
		preferences.edit().clear().commit();
		mobsiStore.clean();
		tracoUserConsentStorage.clean(new AccountId(uuid));
	}

}
