/*
 * Opens a detail screen for one Resource: showWithResult packs the resource into the launch
 * intent, and onCreate reads it back, sets the window up for edge-to-edge drawing and places a
 * MediaDetailFragment built from it into the fragment_container view. The steps in onCreate run in
 * a fixed order, because inset handling needs the inflated layout and the fragment is added only
 * on a fresh start.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.insets.GradientProtection;
import androidx.core.view.insets.Protection;
import androidx.core.view.insets.ProtectionLayout;

import com.meltarix.portal.android.onlinestorage.activity.BaseActivity;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.AmxEdgeToEdge;

import java.util.List;

public class MediaDetailActivity extends BaseActivity {

    public static final String KEY_RESOURCE = "resource";
    public static final String KEY_RESULTING_RESOURCE = "resultingResource";

    /**
     * The requestCode goes back to the calling activity's result callback, and onCreate reads the
     * extra with getParcelableExtra under the same KEY_RESOURCE name.
     */
    public static void showWithResult(Activity activity, Resource resource, int requestCode) {
        Intent detailsIntent = new Intent(activity, MediaDetailActivity.class);
        detailsIntent.putExtra(KEY_RESOURCE, resource);
        activity.startActivityForResult(detailsIntent, requestCode);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done before the layout is inflated and before the fragment is set up.
        ComponentProvider.getApplicationComponent().inject(this);
        EdgeToEdge.enable(this, AmxEdgeToEdge.brandedStatusBar(this));
        AmxEdgeToEdge.enableCompat(getWindow());
        setContentView(R.layout.cloud_activity_imagedetail);

        // Must follow setContentView, since it looks up a view id from that layout.
        AmxEdgeToEdge.installCompatInsetsDispatch(this, R.id.fragment_container);

        Resource resource = getIntent().getParcelableExtra(KEY_RESOURCE);

        // On recreation the fragment manager restores the earlier fragment, so replacing it again
        // would throw away the restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, MediaDetailFragment.newInstance(resource), MediaDetailFragment.class.getSimpleName())
                    .commit();
        }
        // Runs on every create, including recreation, because the protection lives on the freshly
        // inflated view.
        installStatusBarProtection(R.id.fragment_container);
    }

    private void installStatusBarProtection(int protectionLayoutId) {
        ProtectionLayout protectionLayout = findViewById(protectionLayoutId);
        // If no view has that id, the gradient is skipped instead of failing.
        if (protectionLayout != null) {
            Protection top = new GradientProtection(WindowInsetsCompat.Side.TOP, ContextCompat.getColor(this, android.R.color.white));
            // The top gradient uses white at 80 percent opacity behind the status bar.
            top.setAlpha(0.8f);
            protectionLayout.setProtections(List.of(top));
        }
    }
}
