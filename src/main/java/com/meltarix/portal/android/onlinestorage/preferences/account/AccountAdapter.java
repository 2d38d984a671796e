/*
 * Fills a RecyclerView with one row per storage account, showing its login name and remaining
 * content quota. The account marked for auto backup is drawn as selected. A tap on any row reports
 * that account to the AccountSelectionListener passed in. The accounts are copied at construction,
 * so later changes to the caller's collection do not reach the adapter.
 */
package com.meltarix.portal.android.onlinestorage.preferences.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {

    private final List<OnlineStorageAccount> onlineStorageAccounts;
    private final AccountSelectionListener onItemClickListener;
    private final OnlineStorageAccount autoBackupAccount;

    public AccountAdapter(Collection<OnlineStorageAccount> onlineStorageAccounts,
                   AccountSelectionListener onItemClickListener,
                   OnlineStorageAccount autoBackupAccount) {
        // Copied into an ArrayList so that lookups by position are indexed; the row order is the
        // iteration order of the given collection.
        this.onlineStorageAccounts = new ArrayList<>(onlineStorageAccounts);
        this.onItemClickListener = onItemClickListener;
        this.autoBackupAccount = autoBackupAccount;
    }

    @Override
    public AccountAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.cloud_dialog_account_selection_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountAdapter.ViewHolder holder, int position) {

        OnlineStorageAccount account = onlineStorageAccounts.get(position);
        holder.accountNameTextView.setText(account.getLoginName());

        // Asks for the CONTENT_SIZE quota with the flag set to true; when no definition comes
        // back, the storage text is not set.
        QuotaDefinition quotaDefinition = account.getUserAccountInfoManager().getQuotaDefinition(Contract.QUOTA_TYPES.CONTENT_SIZE,
                                                                                                true);
        if (quotaDefinition != null) {
            holder.storageTextView.setText(FileUtils.formatSpaceLeft(holder.storageTextView.getContext(),
                                                           quotaDefinition.getRemainingJava(),
                                                           quotaDefinition.max));
        }

        // Selection is set on every bind, true or false, so recycled rows do not keep another
        // account's state; a null autoBackupAccount leaves every row unselected.
        holder.listItem.setSelected(autoBackupAccount != null && autoBackupAccount.equals(account));
        // The lambda captures the account bound at this position, so the click reports that
        // account; a null listener makes the click do nothing.
        holder.listItem.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onAccountSelected(account);
            }
        });
    }

    @Override
    public int getItemCount() {
        return onlineStorageAccounts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView accountNameTextView;
        final TextView storageTextView;

        final LinearLayout listItem;

        ViewHolder(View itemView) {
            super(itemView);

            accountNameTextView = itemView.findViewById(R.id.email_text_view);
            storageTextView = itemView.findViewById(R.id.storage_text_view);
            listItem = itemView.findViewById(R.id.list_item);
        }
    }
}
