/*
 * Shows one entry per SortItemModel in a bottom sheet, marks the current sort order with a rotated
 * icon, and on a tap works out the new order, stores it, logs it to analytics, tells the target
 * fragment and closes. The current order comes from a SortOrderRepository built in onViewCreated,
 * either backed by a resource id or by a SortOrder value passed in the arguments. Reads and writes
 * run on the io scheduler and UI updates on the main thread. Injection in onCreate must happen
 * before onViewCreated uses accountManager, and both subscriptions are disposed in onDestroy.
 */
package com.meltarix.portal.android.onlinestorage.fragment.sortorder

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.BottomSheetItem
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.apps.android.core.analytics.Analytics
import com.meltarix.portal.apps.android.core.analytics.model.TrackerSection
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.EnumMap
import java.util.Locale
import javax.inject.Inject

class SortOrderDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    /**
     * Filled in bindViews and read by updateSelectedUi, which asserts the selected model is
     * present, so every model must be added before the first update.
     */
    private val sortItemModelsToViews = EnumMap<SortItemModel, BottomSheetItem>(SortItemModel::class.java)

    private lateinit var container: ViewGroup

    private var initSelectedDisposable: Disposable? = null

    private var clickHandlingDisposable: Disposable? = null

    private lateinit var sortOrderRepository: SortOrderRepository

    interface SortOrderChangedListener {
        fun onSortOrderChanged(sortOrder: SortOrder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cloud_dialog_sort_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each factory sets only one of these keys, so the other is null; the repository picks its
        // storage from whether the id is null.
        val resourceId = requireArguments().getString(RESOURCE_ID)
        val valueBackedSortOrder = requireArguments().getSerializable(SORT_ORDER) as SortOrder?
        sortOrderRepository = SortOrderRepository(accountManager, resourceId, valueBackedSortOrder)
        bindViews(view)
        // Must follow bindViews, because the selection update looks items up in the map filled
        // there.
        initSelectedItem()
    }

    override fun onStart() {
        super.onStart()
        // In landscape the sheet is forced to expanded so the whole list is shown.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun bindViews(view: View) {
        container = view.findViewById(R.id.container)

        // Entries appear in the enum's declaration order.
        for (model in SortItemModel.values()) {
            val item = BottomSheetItem(requireContext())
            // Upper-cases only the first character using the default locale, e.g. "name" becomes
            // "Name"; the rest is left as is.
            item.setCaption(resources.getString(model.title).replaceFirstChar { char ->
                if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
            })
            item.setDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.cloud_ic_down))
            item.setOnClickListener { handleClick(model) }
            container.addView(item)
            sortItemModelsToViews[model] = item
        }
    }

    private fun initSelectedItem() {
        // On error the trace is only printed and no entry is marked selected.
        initSelectedDisposable = sortOrderCallable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sortOrder -> updateSelectedUi(SortItemModel.fromSortOrder(sortOrder), sortOrder.isAscending) },
                        { throwable -> throwable.printStackTrace() })
    }

    /**
     * A new Single on each access, so every subscription reads the repository again instead of
     * reusing a cached value.
     */
    private val sortOrderCallable: Single<SortOrder>
        get() = Single.fromCallable<SortOrder> { sortOrderRepository.getCurrentSortOrder() }

    private fun handleClick(clickedItemModel: SortItemModel) {
        // A new tap cancels a still pending earlier chain, so only the latest tap reaches the UI
        // and the listener.
        clickHandlingDisposable?.dispose()

        // Tapping a different entry uses that entry's default direction; tapping the entry already
        // in use flips the direction. E.g. current NAME ascending: tap NAME gives NAME descending,
        // tap SIZE gives SIZE with its isDefaultAscending.
        clickHandlingDisposable = sortOrderCallable
                .map { oldSortOrder ->
                    val newSortOrder: SortOrder = clickedItemModel.getSortOrder(if (clickedItemModel !== SortItemModel.fromSortOrder(oldSortOrder))
                        clickedItemModel.isDefaultAscending
                    else
                        !oldSortOrder.isAscending)

                    // Storing and tracking run inside map, so they happen on the io thread before
                    // any UI work.
                    sortOrderRepository.storeCurrentSortOrder(newSortOrder)
                    trackSelection(clickedItemModel)
                    newSortOrder
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ newSortOrder ->
                    updateSelectedUi(clickedItemModel, newSortOrder.isAscending)
                    (targetFragment as SortOrderChangedListener).onSortOrderChanged(newSortOrder)
                    // The target fragment must implement SortOrderChangedListener or the cast
                    // throws; closing is delayed 200 ms so the new selection is shown before the
                    // sheet goes away.
                    requireView().postDelayed({ dismissAllowingStateLoss() }, 200)
                }, { throwable -> throwable.printStackTrace() })
    }

    private fun updateSelectedUi(selectedModel: SortItemModel, selectedIsAscending: Boolean) {
        // All entries are cleared first, so after the update exactly one entry shows the icon.
        for (unselectedView in sortItemModelsToViews.values) {
            setUnSelected(unselectedView)
        }

        setSelected(sortItemModelsToViews[selectedModel]!!, selectedIsAscending)
    }

    private fun setUnSelected(itemToSet: BottomSheetItem) {
        itemToSet.setIconVisible(false)
        itemToSet.setSelected(false)
    }

    private fun setSelected(itemToSet: BottomSheetItem, ascending: Boolean) {
        // Ascending turns the icon set in bindViews by 180 degrees; descending shows it unrotated.
        itemToSet.setIconRotation(if (ascending) 180f else 0f)
        itemToSet.setIconVisible(true)
        itemToSet.setSelected(true)
    }

    private fun trackSelection(sortOrder: SortItemModel) {
        // The when has no else branch, so each new SortItemModel constant needs its own tracker
        // section here.
        val trackerSection: TrackerSection = when (sortOrder) {
            SortItemModel.NAME -> TrackerSection.SORTING_BY_NAME
            SortItemModel.TYPE -> TrackerSection.SORTING_BY_TYPE
            SortItemModel.SIZE -> TrackerSection.SORTING_BY_SIZE
            SortItemModel.CREATION_DATE -> TrackerSection.SORTING_BY_CREATION_DATE
            SortItemModel.MODIFICATION_DATE -> TrackerSection.SORTING_BY_MODIFICATION_DATE
        }
        analytics.logEvent(trackerSection)
    }

    override fun onDestroy() {
        // Disposing here stops pending callbacks from touching views or the target fragment after
        // the dialog is destroyed.
        initSelectedDisposable?.dispose()
        clickHandlingDisposable?.dispose()
        super.onDestroy()
    }

    companion object {

        private const val RESOURCE_ID = "RESOURCE_ID"
        private const val SORT_ORDER = "SORT_ORDER"

        @JvmStatic
        fun createDbBackedSortOrderDialog(resourceId: String, targetFragment: Fragment): SortOrderDialog {
            val dialog = SortOrderDialog()
            dialog.setTargetFragment(targetFragment, -1)
            val args = Bundle()
            args.putString(RESOURCE_ID, resourceId)
            dialog.arguments = args
            return dialog
        }

        @JvmStatic
        fun createValueBackedSortOrderDialog(sortOrder: SortOrder, targetFragment: Fragment): SortOrderDialog {
            val dialog = SortOrderDialog()
            dialog.setTargetFragment(targetFragment, -1)
            val args = Bundle()
            args.putSerializable(SORT_ORDER, sortOrder)
            dialog.arguments = args
            return dialog
        }
    }
}
