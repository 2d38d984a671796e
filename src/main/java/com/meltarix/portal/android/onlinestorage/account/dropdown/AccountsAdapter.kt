package com.meltarix.portal.android.onlinestorage.account.dropdown

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * Rows of the account switcher: the account's full name with its login name below. The spinner
 * shows the same row for the closed and the opened state.
 */
class AccountsAdapter(
    activity: Activity,
    @param:LayoutRes private val layoutRes: Int,
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    private var accounts: List<AccountItemModel> = emptyList()

    fun setAccountList(accounts: List<AccountItemModel>) {
        this.accounts = accounts.toList()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = accounts.size

    override fun getItem(position: Int): Any = accounts[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: inflater.inflate(layoutRes, parent, false)
        val account = accounts[position]
        // An account without a name shows its login name in the first line only.
        val title = account.fullName.ifEmpty { account.loginName }
        view.findViewById<TextView>(R.id.account_name)!!.text = title
        view.findViewById<TextView>(R.id.account_login_name)!!.apply {
            text = account.loginName
            visibility = if (title == account.loginName) View.GONE else View.VISIBLE
        }
        return view
    }

    data class AccountItemModel(
        val fullName: String,
        val loginName: String,
        val accountId: AccountId,
    )
}
