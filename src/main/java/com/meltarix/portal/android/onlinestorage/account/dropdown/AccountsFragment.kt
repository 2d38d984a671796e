/*
 * Shows a spinner of online storage accounts with the selected account placed first, and hands any
 * account the user picks to the account manager. onCreate injects the manager, and onCreateView
 * inflates the layout, binds the views and then builds and fills the adapter. Between onStart and
 * onStop the fragment is subscribed to the event bus, and each GenericAccountEvent rebuilds the
 * list. The whole section is hidden unless there is more than one account and one of them is
 * selected.
 */
package com.meltarix.portal.android.onlinestorage.account.dropdown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner

import androidx.fragment.app.Fragment

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R

import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountsFragment : Fragment() {

    /**
     * Filled in onCreate, so it is set before onCreateView reads it through updateAccountsList.
     */
    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
    private lateinit var containerRoot: ViewGroup
    private lateinit var accountsSpinner: Spinner
    private lateinit var accountsAdapter: AccountsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cloning with the container's context makes the inflated layout use that context's theme.
        val themedInflater = inflater.cloneInContext(container!!.context)

        // Views must be bound before initAccountsList, because the list setup reads containerRoot
        // and accountsSpinner.
        return themedInflater.inflate(R.layout.cloud_fragment_accounts, container, false).also {
            bindViews(it)
            initAccountsList()
        }
    }

    private fun bindViews(view: View) {
        containerRoot = view.findViewById(R.id.root)
        accountsSpinner = view.findViewById(R.id.accountSpinner)
        fixOnDragRippleAffect()
    }

    private fun fixOnDragRippleAffect() {
        // Returning true for move events consumes them, so a drag never reaches the spinner; every
        // other action returns false and is handled as usual.
        accountsSpinner.setOnTouchListener { _, event ->
            event.action == MotionEvent.ACTION_MOVE
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber is registered twice, so registration only happens
        // when needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun initAccountsList() {
        accountsAdapter = AccountsAdapter(
            requireActivity(),
            R.layout.cloud_navigation_drawer_listitem_account
        )
        // The list is filled before the listener and adapter are attached to the spinner.
        updateAccountsList()
        accountsSpinner.onItemSelectedListener = onAccountSelectedListener()
        accountsSpinner.adapter = accountsAdapter
    }

    private fun onAccountSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions follow the order built in updateAccountsList, so position 0 is the
                // currently selected account.
                val selectedAccount = accountsAdapter.getItem(position) as AccountsAdapter.AccountItemModel
                onlineStorageAccountManager.selectAccount(selectedAccount.accountId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Puts the selected account at the top of the list of existing accounts.
     * If there is only one account or no account is selected, this section is hidden.
     */
    private fun updateAccountsList() {
        val selectedAccount = onlineStorageAccountManager.selectedAccount
        val accountsCount = onlineStorageAccountManager.accountsCount

        // With accounts A, B and C and B selected, the list becomes B, A, C; with one account or
        // no selection the section is hidden.
        if (accountsCount > 1 && selectedAccount != null) {
            containerRoot.visibility = View.VISIBLE
            val accountsMinusSelected = onlineStorageAccountManager.listOfAccounts
                .toMutableList().apply {
                    // remove drops the first element equal to the selected account, so it is not
                    // listed twice.
                    remove(selectedAccount)
                }
            val accountsToShow = listOf(selectedAccount) + accountsMinusSelected
            val viewModels = accountsToShow.mapTo(mutableListOf()) {
                AccountsAdapter.AccountItemModel(it.fullName, it.loginName, it.accountId)
            }

            accountsAdapter.setAccountList(viewModels)
            // Position 0 always holds the selected account, so the spinner shows it.
            accountsSpinner.setSelection(0)
        } else {
            containerRoot.visibility = View.GONE
        }
    }

    /**
     * Being sticky, the last posted event is delivered as soon as the fragment registers, so the
     * list is rebuilt on every onStart. The event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: GenericAccountEvent?) {
        updateAccountsList()
    }

    companion object {
        @JvmStatic
        fun newInstance() = AccountsFragment()
    }
}
