/*
 * Extends the image detail screen with two optional sections built from the image's EXIF data once
 * the base views exist. A camera section appears only when a device model is recorded. A location
 * section appears only when coordinates are present: it shows a lite-mode map with a marker and,
 * when a network is available, replaces the headline with the city name found by reverse
 * geocoding. The location field links setup to the asynchronous map callback: it is written before
 * the map is requested and read in onMapReady. exifDataManager, the detail views and
 * squareFrameLayout are inherited fields.
 */
package com.meltarix.portal.android.onlinestorage.application.imageviewer.exit;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.R;
import com.meltarix.portal.android.onlinestorage.imageviewer.exif.ExifDataManager;
import com.meltarix.portal.android.onlinestorage.imageviewer.exif.ExifDetailView;
import com.meltarix.portal.android.onlinestorage.imageviewer.exif.ImageDetailFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class ExtendedImageDetailFragment extends ImageDetailFragment implements OnMapReadyCallback {

    /**
     * Taken from the application component; used only to decide whether a reverse geocoding lookup
     * is attempted.
     */
    private NetworkUtils networkUtils;
    /**
     * Stays null when the image has no coordinates, and onMapReady then adds no marker.
     */
    private LatLng location;

    public ExtendedImageDetailFragment() {
        this.networkUtils = ComponentProvider.getApplicationComponent().getNetworkUtils();
    }

    public static ExtendedImageDetailFragment newInstance(final Bundle arguments) {
        final ExtendedImageDetailFragment fragment = new ExtendedImageDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Runs after super.setupViews so that the inherited detail views and exifDataManager are
        // already prepared.
        mayAddDeviceDetailView(exifDataManager);
        mayAddLocationView(exifDataManager);
    }

    /**
     * The device model alone decides visibility; aperture, exposure time, lens length and ISO are
     * passed through even when empty.
     */
    private void mayAddDeviceDetailView(ExifDataManager exifDataManager) {
        String devicemodel = exifDataManager.getModel();
        String exposureTime = exifDataManager.getExposureTime();
        String aperture = exifDataManager.getFNumber();

        if (!StringUtils.isEmpty(devicemodel)) {
            exifDetailViewDevice.setData(new ExifDetailView.ImageItemDetailData(R.drawable.camera_icon, devicemodel, aperture, exposureTime, exifDataManager.getLensLength(), exifDataManager.getISOValue()));
            exifDetailViewDevice.setVisibility(View.VISIBLE);
        } else {
            exifDetailViewDevice.setVisibility(View.GONE);
        }
    }

    private void mayAddLocationView(ExifDataManager exifDataManager) {
        // When no coordinates are found nothing here runs, so the location views keep whatever
        // visibility the layout gave them.
        Pair<Double, Double> latLng = exifDataManager.getDocumentedLatLng();

        if (latLng != null) {
            location = new LatLng(latLng.first, latLng.second);

            // Lite mode draws a fixed map image that cannot be panned, which is enough for one
            // marker.
            GoogleMapOptions googleMapOptions = new GoogleMapOptions().liteMode(true);
            SupportMapFragment supportMapFragment = SupportMapFragment.newInstance(googleMapOptions);
            // The callback may arrive after this method returns; location is already assigned
            // above, so onMapReady can always place the marker.
            supportMapFragment.getMapAsync(this);

            squareFrameLayout.setVisibility(View.VISIBLE);

            // The map fragment is placed in the R.id.map_fragment container through the activity's
            // fragment manager.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.map_fragment, supportMapFragment).commit();
            // Offline, no lookup is made and the headline stays the single-space placeholder set
            // below.
            if (networkUtils.hasActiveNetworkConnection()) {
                setLocationNameAsync(location.latitude, location.longitude);
            }
            // A single space serves as a placeholder headline until setLocationNameAsync supplies
            // the city; the coordinates are shown as plain decimal strings, e.g. 48.137 becomes
            // "48.137".
            exifDetailViewLocation.setData(new ExifDetailView.ImageItemDetailData(R.drawable.location_icon, " ", String.valueOf(location.latitude), String.valueOf(location.longitude)));
            exifDetailViewLocation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first lambda asks the Geocoder for at most one address and returns its locality; the
     * second receives that value and sets it as the headline. An IOException is logged and
     * rethrown as CommandException, so the headline keeps its placeholder.
     */
    private void setLocationNameAsync(final double latitude, final double longitude) {
        new RxCommandExecutor().execute(() -> {
            Geocoder geo = new Geocoder(context);
            try {
                List<Address> foundGeocode = geo.getFromLocation(latitude, longitude, 1);
                Address address = foundGeocode.get(0);
                return address.getLocality();
            } catch (IOException e) {
                Timber.d(e, "Error while trying to get the City Name");
                throw new CommandException(e);
            }
        }, city -> {
            exifDetailViewLocation.changeHeadline(city);
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (location != null) {
            googleMap.addMarker(new MarkerOptions()
                    .position(location));
            // Zoom level 17 centres the camera closely on the marker.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17f));
        }
    }
}
