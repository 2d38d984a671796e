package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

/**
 * URIs of the local RestFS content provider ({@link RestFSContentProvider}). Every account has its
 * own tree below {@code content://<package>.restfs/<accountId>/}:
 * <ul>
 * <li>{@code resource}, {@code resource/<resourceId>}, {@code resource/upsert}, {@code resource/tryinsert}</li>
 * <li>{@code resource_meta}, {@code resource_meta/upsert}</li>
 * <li>{@code resource_share}, {@code resource_share/upsert}</li>
 * <li>{@code resource_exif/upsert}</li>
 * <li>{@code container}, {@code container/upsert}, {@code container/<parentId>} (children with meta and share)</li>
 * <li>{@code userinfo/account}, {@code userinfo/settings}, {@code userinfo/quotas}</li>
 * </ul>
 */
public final class Contract {

    public static final String AUTHORITY_SUFFIX = ".restfs";

    public static final String PATH_RESOURCE = "resource";
    public static final String PATH_RESOURCE_META = "resource_meta";
    public static final String PATH_RESOURCE_SHARE = "resource_share";
    public static final String PATH_RESOURCE_EXIF = "resource_exif";
    public static final String PATH_CONTAINER = "container";
    public static final String PATH_UPSERT = "upsert";
    public static final String PATH_TRY_INSERT = "tryinsert";
    public static final String PATH_USERINFO = "userinfo";

    private static volatile String authority;

    private Contract() {
    }

    /**
     * Sets the authority from the application's package name. Must run before any URI is built.
     */
    public static void initBaseUris(Context context) {
        authority = context.getApplicationContext().getPackageName() + AUTHORITY_SUFFIX;
    }

    public static String getAuthority() {
        if (authority == null) {
            throw new IllegalStateException("Contract.initBaseUris was not called");
        }
        return authority;
    }

    public static Uri getURI(AccountId accountId) {
        return new Uri.Builder()
                .scheme("content")
                .authority(getAuthority())
                .appendPath(accountId.toString())
                .build();
    }

    private static Uri append(AccountId accountId, String encodedPath) {
        return getURI(accountId).buildUpon().appendEncodedPath(encodedPath).build();
    }

    public static Uri getBaseResourceUri(AccountId accountId) {
        return append(accountId, PATH_RESOURCE);
    }

    public static Uri getBaseResourceMetaUri(AccountId accountId) {
        return append(accountId, PATH_RESOURCE_META);
    }

    public static Uri getBaseResourceShareUri(AccountId accountId) {
        return append(accountId, PATH_RESOURCE_SHARE);
    }

    public static Uri getBaseResourceContainerUri(AccountId accountId) {
        return append(accountId, PATH_CONTAINER);
    }

    public static Uri getResourceUpsertUri(AccountId accountId) {
        return append(accountId, PATH_RESOURCE + "/" + PATH_UPSERT);
    }

    public static Uri getResourceTryInsertUri(AccountId accountId) {
        return append(accountId, PATH_RESOURCE + "/" + PATH_TRY_INSERT);
    }

    public static Uri getResourceMetaUpsertUri(AccountId accountId) {
        return append(accountId, PATH_RESOURCE_META + "/" + PATH_UPSERT);
    }

    public static Uri getResourceShareUpsertUri(AccountId accountId) {
        return append(accountId, PATH_RESOURCE_SHARE + "/" + PATH_UPSERT);
    }

    public static Uri getResourceExifUpsertUri(AccountId accountId) {
        return append(accountId, PATH_RESOURCE_EXIF + "/" + PATH_UPSERT);
    }

    /**
     * Quota kinds of the user info; the value is the key of the server's "quotas" object and of
     * the "quota" column.
     */
    public enum QUOTA_TYPES {
        CONTENT_SIZE("contentSize"),
        GUEST_TRAFFIC("guestTraffic"),
        NUMBER_RESOURCES("numberResource"),
        TRAFFIC_DOWNLOAD("userTrafficDownload"),
        TRAFFIC_UPLOAD("userTrafficUpload");

        private final String value;

        QUOTA_TYPES(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** Matches the server key or the constant name; null for anything else. */
        @Nullable
        public static QUOTA_TYPES fromString(@Nullable String text) {
            if (text == null) {
                return null;
            }
            for (QUOTA_TYPES type : values()) {
                if (type.value.equalsIgnoreCase(text) || type.name().equalsIgnoreCase(text)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * System folders named in the server's "aliases"; resourceId is the internal id used when
     * the server does not name one.
     */
    public enum SystemFolder {
        ROOT("resourceAlias/ROOT"),
        TRASH("resourceAlias/TRASH"),
        MOUNT("resourceAlias/MOUNT");

        private final String resourceId;

        SystemFolder(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourceId() {
            return resourceId;
        }

        @Nullable
        public static SystemFolder fromResourceId(@Nullable String resourceId) {
            for (SystemFolder folder : values()) {
                if (folder.resourceId.equals(resourceId)) {
                    return folder;
                }
            }
            return null;
        }
    }
}
