/*
 * Compares the stored children of a folder with the children in a fresh server listing and reports
 * each difference to a DiffCallback. The public findDiff loads the stored rows for one container
 * into an insertion-ordered map keyed by resource URI. It turns the server children into ItemInfo
 * objects and passes both to the package-level findDiff. That method walks the server list and
 * removes each match from the stored map, so whatever is left is reported as removed. ItemInfo is
 * one snapshot type built from either a cursor row or a server ResponseInfo, so the same
 * comparisons apply to both sides. Both collections passed to findDiff are emptied or reduced by
 * it.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A Helper class to find the difference between the servers representation of the current folder and the business representation of the current folder.
 */
class ListOperationDiffTool {
    /**
     * Receives every insert, modify and remove event synchronously while findDiff runs.
     */
    private final DiffCallback callback;

    ListOperationDiffTool(DiffCallback callback) {
        this.callback = callback;
    }

    /**
     * Finds the difference between the servers representation of the current folder and the business representation of the current folder.
     *
     * @param currentItems  Current items that are stored in the database.
     * @param convertedItems List of items that will be stored in the database based on the latest server response.
     */
    void findDiff(LinkedHashMap<String, ItemInfo> currentItems, List<ItemInfo> convertedItems) {

        // Position in the server list. Increments after each element, so the third server item is
        // reported with position 2 even though earlier elements are removed.
        int i = 0;

        for (Iterator<ItemInfo> it = convertedItems.iterator(); it.hasNext(); i++) {

            ItemInfo cur = it.next();
            // remove both looks up and detaches the stored entry, so one stored row matches at
            // most once. A duplicate key later in the server list finds null and is reported as
            // inserted.
            ItemInfo prev = currentItems.remove(cur.getResKey());

            if (prev != null) {
                // Content or meta etag changes win. The thumbnail check runs only when both etags
                // match, so an item gets at most one of these two events.
                if (!areSame(prev, cur)) {
                    callback.onItemModified(cur.getResKey(), i);
                } else if (!areResourceMetaSame(prev, cur)) {
                    callback.onResourceMetaModified(cur.getResKey(), i);
                }

                // Independent of the etag result, so a share change is reported alongside any
                // other event.
                if (!areResourceShareSame(prev, cur)) {
                    callback.onResourceShareModified(cur.getResKey(), i);
                }

                // Handle Malware state change
                if (!areMalwareStateSame(prev, cur)) {
                    callback.onItemModified(cur.getResKey(), i);
                }
            } else  {
                callback.onItemInserted(cur.getResKey(), i);
            }
            // Prevent further handling.
            it.remove();
        }

        // Items still left in the current items are no longer on the server.
        for (ItemInfo cur : currentItems.values()) {
            callback.onItemRemoved(cur.getResKey());
        }
    }

    private boolean areSame(ItemInfo prev, ItemInfo cur) {
        return StringUtils.areEqual(prev.getContentEtag(), cur.getContentEtag()) &&
                StringUtils.areEqual(prev.getMetaEtag(), cur.getMetaEtag());
    }

    private boolean areResourceMetaSame(ItemInfo prev, ItemInfo cur) {
        return StringUtils.areEqual(prev.getResourceMetaThumbnailUrl(), cur.getResourceMetaThumbnailUrl());
    }

    private boolean areResourceShareSame(ItemInfo prev, ItemInfo cur) {
        // Expiration is compared as a plain long. A server item with no share or no expiration
        // carries 0.
        return prev.isShared() == cur.isShared() &&
                prev.getShareExpiration() == cur.getShareExpiration();
    }


    private boolean areMalwareStateSame(ItemInfo prev, ItemInfo cur) {
        return StringUtils.areEqual(prev.getMalwareFormatted(), cur.getMalwareFormatted());
    }

    private List<ItemInfo> convertResponseInfoToItemInfo(ResponseInfo serverResponse) {

        List<ItemInfo> result = new ArrayList<>();
        // Without children the result is empty, so every stored item ends up reported as removed.
        if (serverResponse.hasChildren()) {
            for (ResponseInfo item : serverResponse.getInfo().getChildren()) {
                ItemInfo entry = new ItemInfo(item);
                result.add(entry);
            }
        }
        return result;
    }

    private LinkedHashMap<String, ItemInfo> queryCurrentItems(ContentResolver cr, AccountId accountId, final String parentId) {

        LinkedHashMap<String, ItemInfo> result = new LinkedHashMap<>();

        Uri uri = Contract.getURI(accountId);
        // Builds base/container/<parentId>. appendEncodedPath inserts parentId as it stands,
        // without further encoding.
        Uri containerUri = uri.buildUpon().appendEncodedPath("container").appendEncodedPath(parentId).build();

        String[] columns = new String[]{
                "resourceURI",
                "metaETag",
                "contentETag",
                "resourceType",
                "malware",
                "thumbnailURI",
                "expirationMillis",
                "resource_share_id"};

        // The sort order fixes the map's iteration order, and so the order of removal events.
        final String orderBy = generateOrderBy();

        Cursor cursor = null;
        try {
            // A null cursor leaves the map empty. The finally block closes the cursor even if
            // reading throws.
            cursor = cr.query(containerUri, columns, null, null, orderBy);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    BetterCursor bc = new BetterCursor(cursor);
                    ItemInfo entity = new ItemInfo(bc);
                    // If two rows share a resource URI, the later row replaces the earlier value
                    // but keeps the first row's position in the map.
                    result.put(entity.getResKey(), entity);
                }
            }
        } finally {
            Io.closeQuietly(cursor);
        }

        return result;
    }

    private String generateOrderBy() {
        // Sorts by type first, then by name case-insensitively under SQLite's LOCALIZED collation.
        return "resourceType ASC, " +
            "UPPER(name) COLLATE LOCALIZED ASC";
    }


    public void findDiff(ContentResolver cr, final String parentId, AccountId accountId, ResponseInfo serverResponse) {
        LinkedHashMap<String, ItemInfo> prev = queryCurrentItems(cr, accountId, parentId);
        List<ItemInfo> cur = convertResponseInfoToItemInfo(serverResponse);

        findDiff(prev, cur);
    }

    /**
     * Holds only the fields the diff compares, so stored and server items can be matched field by
     * field.
     */
    static class ItemInfo {
        private final String resKey;
        private final String metaEtag;
        private final String contentEtag;
        private final String resourceType;
        private final String resourceMetaThumbnailUrl;
        private final long shareExpiration;
        private final boolean isShared;
        private String malwareFormatted = null;

        ItemInfo(final BetterCursor bc) {
            this.resKey = bc.getString("resourceURI");
            this.metaEtag = bc.getString("metaETag");
            this.contentEtag = bc.getString("contentETag");
            this.resourceType = bc.getString("resourceType");
            this.resourceMetaThumbnailUrl = bc.getString("thumbnailURI");
            this.shareExpiration = bc.getLong("expirationMillis");
            // The stored side counts an item as shared whenever a share row id is present.
            this.isShared = bc.getString("resource_share_id") != null;
            this.malwareFormatted = bc.getString("malware");
        }

        ItemInfo(final ResponseInfo ri) {
            this.resKey = ri.getInfo().getResourceUri();
            this.metaEtag = ri.getInfo().getMetaETag();
            this.contentEtag = ri.getInfo().getContentETag();
            this.resourceType = ri.getInfo().getResourceType();
            this.resourceMetaThumbnailUrl = ri.getMeta() != null ? ri.getMeta().getThumbnailURI() : null;
            // The server side counts an item as shared only when its share list exists and is
            // non-empty. Only the first share's expiration is kept, and a null expiration becomes
            // 0.
            boolean itemIsShared = ri.getShare() != null && ri.getShare().getShare() != null && !ri.getShare().getShare().isEmpty();
            this.shareExpiration = itemIsShared && ri.getShare().getShare().get(0).getExpirationMillis() != null ?
                    ri.getShare().getShare().get(0).getExpirationMillis() : 0;
            this.isShared = itemIsShared;
            //Handle Malware state change
            if (ri.getMalware() != null) {
                this.malwareFormatted = ri.getMalware().formattedName();
            }
        }

        public String getResKey() {
            return resKey;
        }

        public String getMalwareFormatted() {
            return malwareFormatted;
        }

        public String getMetaEtag() {
            return metaEtag;
        }

        public String getContentEtag() {
            return contentEtag;
        }

        public String getResourceType() {
            return resourceType;
        }

        public String getResourceMetaThumbnailUrl() {
            return resourceMetaThumbnailUrl;
        }

        public long getShareExpiration() {
            return shareExpiration;
        }

        public boolean isShared() {
            return isShared;
        }

        @Override
        public String toString() {
            return "ItemInfo{"
                    + "resKey='" + resKey + '\''
                    + ", metaEtag='" + metaEtag + '\''
                    + ", contentEtag='" + contentEtag + '\''
                    + ", resourceType='" + resourceType + '\''
                    + ", resourceMetaThumbnailUrl='" + resourceMetaThumbnailUrl + '\''
                    + ", shareExpiration=" + shareExpiration
                    + ", isShared=" + isShared
                    + ", malware=" + malwareFormatted
                    + '}';
        }
    }

    /**
     * Positions passed to these methods are indexes into the server list. Removal carries none
     * because removed items are not in that list.
     */
    interface DiffCallback {
        void onItemInserted(String key, int position);

        void onItemModified(String key, int positionInList);

        void onItemRemoved(String key);

        void onResourceShareModified(String key, int i);

        void onResourceMetaModified(String key, int position);
    }
}
