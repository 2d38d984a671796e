/*
 * Binds the timeline screen's inflated layout to typed references, so callers reach its views
 * without repeated lookups. Either inflate overload turns the layout resource into a view tree and
 * hands it to bind. bind checks that eight required child views exist, treats the root itself as
 * the container layout, and only then builds the immutable holder. If any required child is
 * absent, bind throws with that ID instead of returning a partly filled object, so every public
 * field is set once an instance exists.
 */
package com.meltarix.portal.android.onlinestorage.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meltarix.android.pcl.ui.PCLItemView;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendOverlayView;
import com.meltarix.portal.android.onlinestorage.widget.ThemedSwipeRefreshLayoutWithEmptyViewFix;

public final class CloudFragmentTimelineBinding implements ViewBinding {
  /**
   * The same CoordinatorLayout object as containerLayout; it stays private and is reached through
   * getRoot, as the ViewBinding contract expects.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Not looked up by ID: bind casts the root to this type, so this field is the root view itself
   * rather than a child.
   */
  @NonNull
  public final CoordinatorLayout containerLayout;

  @NonNull
  public final FloatingActionButton fabTimelineActionShare;

  @NonNull
  public final FloatingActionButton fabTimelineActionUpload;

  @NonNull
  public final FastScroller fastscroll;

  @NonNull
  public final PCLItemView pclItemView;

  @NonNull
  public final ThemedSwipeRefreshLayoutWithEmptyViewFix pullRefreshList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LegendOverlayView scrollbarOverlay;

  private CloudFragmentTimelineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView composeView, @NonNull CoordinatorLayout containerLayout,
      @NonNull FloatingActionButton fabTimelineActionShare,
      @NonNull FloatingActionButton fabTimelineActionUpload, @NonNull FastScroller fastscroll,
      @NonNull PCLItemView pclItemView, @NonNull ThemedSwipeRefreshLayoutWithEmptyViewFix pullRefreshList,
      @NonNull RecyclerView recyclerView, @NonNull LegendOverlayView scrollbarOverlay) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.containerLayout = containerLayout;
    this.fabTimelineActionShare = fabTimelineActionShare;
    this.fabTimelineActionUpload = fabTimelineActionUpload;
    this.fastscroll = fastscroll;
    this.pclItemView = pclItemView;
    this.pullRefreshList = pullRefreshList;
    this.recyclerView = recyclerView;
    this.scrollbarOverlay = scrollbarOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout parameters
    // for the root, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.cloud_fragment_timeline, parent, false);
    // The parent is dereferenced here, so attachToParent true needs a non-null parent; the
    // one-argument overload passes null with false and never enters this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFragmentTimelineBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it holds the ID of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, so code after the block runs only when
    // a lookup failed. Checks run in a fixed order: if both fastscroll and recycler_view are
    // absent, the error names fastscroll, the earlier one.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // No ID lookup is done for the container; if the root is not a CoordinatorLayout, this cast
      // throws ClassCastException.
      CoordinatorLayout containerLayout = (CoordinatorLayout) rootView;

      id = R.id.fab_timeline_action_share;
      FloatingActionButton fabTimelineActionShare = ViewBindings.findChildViewById(rootView, id);
      if (fabTimelineActionShare == null) {
        break missingId;
      }

      id = R.id.fab_timeline_action_upload;
      FloatingActionButton fabTimelineActionUpload = ViewBindings.findChildViewById(rootView, id);
      if (fabTimelineActionUpload == null) {
        break missingId;
      }

      id = R.id.fastscroll;
      FastScroller fastscroll = ViewBindings.findChildViewById(rootView, id);
      if (fastscroll == null) {
        break missingId;
      }

      id = R.id.pcl_item_view;
      PCLItemView pclItemView = ViewBindings.findChildViewById(rootView, id);
      if (pclItemView == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      ThemedSwipeRefreshLayoutWithEmptyViewFix pullRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollbar_overlay;
      LegendOverlayView scrollbarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scrollbarOverlay == null) {
        break missingId;
      }

      return new CloudFragmentTimelineBinding((CoordinatorLayout) rootView, composeView,
          containerLayout, fabTimelineActionShare, fabTimelineActionUpload, fastscroll,
          pclItemView, pullRefreshList, recyclerView, scrollbarOverlay);
    }
    // getResourceName gives the full package:type/entry form, so a missing recycler view is
    // reported with a name ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
