/*
 * Places the resource list's action menu in one of two spots, chosen by
 * isAllowedToAddToolbarActions(): the host toolbar, or this fragment's own header
 * (containerActions with its toolbar and title label). In header mode the header is shown, its
 * toolbar items go through onOptionsItemSelected, and a scroll listener slides the header out of
 * view as the list moves forward and back in as it moves back. Title updates, menu preparation and
 * action-mode callbacks follow the same two-way choice. The header's state is held only in its
 * translationY: 0 means shown, minus its height means hidden.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.R2;

public class ResourceListWithActionsContainerFragment extends BaseResourceListFragment {
    @BindView(R2.id.labelContainerName) TextView labelContainerName;
    @BindView(R2.id.containerActions) View containerActions;
    @BindView(R2.id.containerActionsToolbar) Toolbar containerActionsToolbar;

    /**
     * Set on each change in the first visible position: true when the position went down, false
     * when it went up.
     */
    private boolean isScrollingUp;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs the bound containerActions and containerActionsToolbar views, so it runs after the
        // base setup.
        initContainerActions();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // In header mode the items go into the header toolbar, not the passed menu, and that
        // toolbar is cleared first so repeated calls do not add the items twice.
        if (isAllowedToAddToolbarActions()) {
            inflater.inflate(R.menu.baselist_options, menu);
            setActionMenuItemsVisibility(menu);
        } else if (containerActionsToolbar != null) {
            containerActionsToolbar.getMenu().clear();
            getActivity().getMenuInflater().inflate(R.menu.baselist_options, containerActionsToolbar.getMenu());
            setActionMenuItemsVisibility(containerActionsToolbar.getMenu());
        }
    }

    private void initContainerActions() {
        if (isAllowedToAddToolbarActions()) {
            // In toolbar mode the header is GONE and no scroll or click listener is attached to
            // it.
            containerActions.setVisibility(View.GONE);
        } else {
            containerActions.setVisibility(View.VISIBLE);

            setUpActionsHeaderBehaviour();

            containerActionsToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Header items take the same handling path as host menu items.
                    return onOptionsItemSelected(menuItem);
                }
            });
        }
    }

    private void setUpActionsHeaderBehaviour() {
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at 0 and holds the first visible position seen in the previous callback.
            private int lastFirstVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // While the adapter has no items, no position is tracked and the header stays
                // where it is.
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    lastFirstVisibleItem = handleListViewScrollChanged(dy, lastFirstVisibleItem);
                }
            }
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (!isAllowedToAddToolbarActions()) {
            // In header mode the header toolbar's menu replaces the passed one; if that toolbar is
            // not bound, menu becomes null and the icon and title updates below are skipped.
            menu = containerActionsToolbar != null ? containerActionsToolbar.getMenu() : null;
        }

        if (menu != null) {
            setActionMenuItemsVisibility(menu);

            MenuItem switchViewMenu = menu.findItem(R.id.menu_switch_view);
            MenuItem sortOrderMenu = menu.findItem(R.id.menu_sort_order);
            MenuItem menuFolderDetails = menu.findItem(R.id.menu_select);

            int iconListViewRes;
            int iconGridViewRes;

            // Each placement has its own icon set: actionbar variants for the host toolbar, header
            // variants for the header.
            if (isAllowedToAddToolbarActions()) {
                iconListViewRes = R.drawable.ic_view_list_actionbar;
                iconGridViewRes = R.drawable.ic_view_module_actionbar;
                sortOrderMenu.setIcon(R.drawable.ic_sort_actionbar);
            } else {
                iconListViewRes = R.drawable.ic_view_list_header;
                iconGridViewRes = R.drawable.ic_view_module_header;
                sortOrderMenu.setIcon(R.drawable.ic_sort_header);
            }

            // The switch item shows the mode it switches to, so list mode gets the grid icon and
            // title, and menu_select is visible only in grid mode.
            if (isFileViewModeList()) {
                switchViewMenu.setIcon(iconGridViewRes);
                switchViewMenu.setTitle(R.string.menu_grid_view);
                menuFolderDetails.setVisible(false);
            } else {
                switchViewMenu.setIcon(iconListViewRes);
                switchViewMenu.setTitle(R.string.menu_list_view);
                menuFolderDetails.setVisible(true);
            }
        }

        // Runs after the updates above, so the header toolbar stays empty while action mode is on.
        if(isActionModeEnabled() && containerActionsToolbar != null) {
            containerActionsToolbar.getMenu().clear();
        }
    }

    /**
     * Reads the first visible position from the layout manager of the current view mode and
     * compares it with the previous one, then returns the new position for the listener to store.
     * Example: previous 3, current 5 sets isScrollingUp to false and hides a shown header;
     * previous 5, current 2 sets it to true and shows a hidden header.
     */
    private int handleListViewScrollChanged(int dy, int lastFirstVisible) {
        int currentFirstVisible;

        if (isFileViewModeList()) {
            currentFirstVisible = getListLayoutManager().findFirstVisibleItemPosition();
        } else {
            currentFirstVisible = getGridLayoutManager().findFirstVisibleItemPosition();
        }
        boolean first = currentFirstVisible > lastFirstVisible;
        boolean last = currentFirstVisible < lastFirstVisible;

        boolean scrollChanged = false;

        if (last) {
            isScrollingUp = true;
            scrollChanged = true;
        } else if (first) {
            isScrollingUp = false;
            scrollChanged = true;
        }

        if (scrollChanged) {
            if (isScrollingUp) {
                if (titleHeaderIsHidden()) {
                    showTitleHeader();
                }
            } else {
                if (titleHeaderIsShown()) {
                    hideTitleHeader();
                }
            }
        } else {
            // With no position change, only a callback with dy of 0 brings a hidden header back;
            // small scrolls inside the same first item leave it alone.
            if (dy == 0) {
                if (titleHeaderIsHidden()) {
                    showTitleHeader();
                }
            }
        }

        return currentFirstVisible;
    }

    private boolean titleHeaderIsShown() {
        // Exact float match, so a header in the middle of its animation counts as neither shown
        // nor hidden, and no second animation starts until the first one ends.
        return ViewCompat.getTranslationY(containerActions) == 0;
    }

    private boolean titleHeaderIsHidden() {
        return ViewCompat.getTranslationY(containerActions) == -containerActions.getHeight();
    }

    private void showTitleHeader() {
        moveTitleHeader(0f);
    }

    private void hideTitleHeader() {
        // The height is read at call time, so the hidden offset follows the header's current
        // measured size.
        moveTitleHeader(-containerActions.getHeight());
    }

    private void moveTitleHeader(final float endY) {
        // Already at the target, so no animation is started.
        if (ViewCompat.getTranslationY(containerActions) == endY) {
            return;
        }
        // Runs from the current offset to endY over 200 ms, so a move can also start from a
        // partial offset.
        ValueAnimator animator = ValueAnimator.ofFloat(ViewCompat.getTranslationY(containerActions), endY)
                .setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                // If containerActions has been cleared while the animation runs, the remaining
                // updates do nothing.
                if (containerActions != null) {
                    float translationY = (float) animation.getAnimatedValue();
                    ViewCompat.setTranslationY(containerActions, translationY);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void updateTitle(String title) {
        // In toolbar mode the title goes to the host toolbar; otherwise it goes to the header
        // label.
        if (isAllowedToAddToolbarActions()) {
            getHostActivityApi().updateToolbarTitle(title);
        } else {
            labelContainerName.setText(title);
        }
    }

    @Override
    protected void onActionMenuCreated() {
        if(!isAllowedToAddToolbarActions()) {
            // The header toolbar is emptied while the action menu is up.
            containerActionsToolbar.getMenu().clear();
        }
    }

    @Override
    protected void onActionMenuDestroyed() {
        if(!isAllowedToAddToolbarActions()) {
            // Invalidating the options menu leads to onCreateOptionsMenu, which inflates the
            // header toolbar items again.
            getActivity().invalidateOptionsMenu();
        }
    }
}
