/*
 * Shows a debug screen in a DebugView that lists an injected settings module alongside device,
 * build, accounts and Timber log panels. onCreate injects the fields, sets up the edge-to-edge
 * layout and registers the purchase debug tools. onPostCreate then enables up navigation and fills
 * the view with its modules. It relies on the fields and debugView that onCreate has already set.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.WindowInsetsCompat;

import com.meltarix.portal.android.onlinestorage.activity.BaseActivity;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.ViewExtension;

import io.palaima.debugdrawer.commons.BuildModule;
import io.palaima.debugdrawer.commons.DeviceModule;
import io.palaima.debugdrawer.timber.TimberModule;
import io.palaima.debugdrawer.view.DebugView;

import java.util.Objects;

import javax.inject.Inject;

public class DebugViewerActivity extends BaseActivity {

    @Inject
    protected AppSettingsModule appSettingsModule;

    @Inject
    protected InAppPurchaseFacadeDebugTools inAppPurchaseFacadeDebugTools;

    private DebugView debugView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the register call below and before onPostCreate, both of
        // which read injected fields that would otherwise still be null.
        ComponentProvider.getApplicationComponent().inject(DebugViewerActivity.this);

        EdgeToEdge.enable(this, AmxEdgeToEdge.brandedStatusBar(this));
        AmxEdgeToEdge.enableCompat(getWindow());

        // The layout must be set first, because the root inset dispatch and findViewById both look
        // up views inside it.
        setContentView(R.layout.cloud_activity_debugview);
        AmxEdgeToEdge.installCompatInsetsDispatch(this, R.id.root);
        debugView = findViewById(R.id.debug_view);

        inAppPurchaseFacadeDebugTools.register(this);

        // A bitwise OR combines the two inset types, so the padding is updated to clear both the
        // system bars and any display cutout.
        ViewExtension.setPaddingInsetUpdateListener(
            debugView,
            WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        // Throws a NullPointerException at once when the theme provides no action bar, instead of
        // failing on the setter calls that follow.
        Objects.requireNonNull(actionBar);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Panels are passed in this order; only the settings module is injected, while the other
        // four are new objects created on each onPostCreate.
        debugView.modules(
            appSettingsModule,
            new DeviceModule(),
            new BuildModule(),
            new AccountsInfoModule(),
            new TimberModule());
    }
}
