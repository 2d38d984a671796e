package com.meltarix.portal.android.onlinestorage.explorer.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of folders an explorer screen has walked down into. The first segment is the screen's
 * root (all files, the trash, or the folder a browser was opened on); the last one is the folder
 * shown. Parcelable, so the stack survives in saved instance state.
 */
public class NavigationManager implements Parcelable {

    private final ArrayList<NavigationSegment> segments;

    public NavigationManager(@NonNull NavigationSegment rootSegment) {
        segments = new ArrayList<>();
        segments.add(rootSegment);
    }

    protected NavigationManager(Parcel in) {
        segments = new ArrayList<>();
        in.readTypedList(segments, NavigationSegment.CREATOR);
    }

    @NonNull
    public NavigationSegment getCurrentNavigationSegment() {
        return segments.get(segments.size() - 1);
    }

    @NonNull
    public NavigationSegment getRootNavigationSegment() {
        return segments.get(0);
    }

    public boolean isRoot() {
        return segments.size() <= 1;
    }

    public void goDown(@NonNull NavigationSegment segment) {
        segments.add(segment);
    }

    /**
     * Leaves the current folder for its parent. Returns false at the root, where there is nothing
     * to go up to.
     */
    public boolean goUp() {
        if (isRoot()) {
            return false;
        }
        segments.remove(segments.size() - 1);
        return true;
    }

    public void goToRoot() {
        while (segments.size() > 1) {
            segments.remove(segments.size() - 1);
        }
    }

    @NonNull
    public List<NavigationSegment> getSegments() {
        return new ArrayList<>(segments);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(segments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NavigationManager> CREATOR = new Creator<NavigationManager>() {
        @Override
        public NavigationManager createFromParcel(Parcel in) {
            return new NavigationManager(in);
        }

        @Override
        public NavigationManager[] newArray(int size) {
            return new NavigationManager[size];
        }
    };
}
