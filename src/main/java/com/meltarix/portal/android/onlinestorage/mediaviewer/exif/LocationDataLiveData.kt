/*
 * Looks up a locality name for a coordinate on the IO scheduler and publishes it as LocationData.
 */
package com.meltarix.portal.android.onlinestorage.mediaviewer.exif

import android.content.Context
import android.location.Geocoder

import androidx.lifecycle.LiveData

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class LocationDataLiveData : LiveData<LocationData>() {

    private val compositeDisposable = CompositeDisposable()

    fun resolveLocationData(context: Context, latitude: Double, longitude: Double) {
        compositeDisposable.add(
            Single.fromCallable {
                // Only the first geocoder result is used; a null or empty result list throws here
                // and goes to the error branch.
                Geocoder(context).getFromLocation(latitude, longitude, 1)!![0].locality
            }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { locationName ->
                        postValue(LocationData(latitude, longitude, locationName))
                    },

                    { e ->
                        Timber.i(e)
                        // A failed lookup still posts the coordinates, with an empty name.
                        postValue(LocationData(latitude, longitude, ""))
                    }
                )
        )
    }

    override fun onInactive() {
        super.onInactive()
        // clear cancels pending lookups but keeps the container usable for later calls.
        compositeDisposable.clear()
    }
}
