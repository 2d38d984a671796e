package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter.ToResourceConverter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.exceptions.ParsingException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * One RestFS request and the local-store update of its answer. The path is relative to the
 * account's RestFS entry point; {@value #RESOURCE_ID_PLACEHOLDER} stands for the resource id.
 * The communicator runs: {@link #onPrepare}, the request, {@link #parseResponse},
 * {@link #convertURLsToInternalIds}, {@link #syncLocalDB} (or {@link #rollbackSync} when that
 * fails) and {@link #onCleanUp}.
 *
 * @param <T> type of the parsed answer
 */
public abstract class AbstractRestFSOperation<T> implements Parcelable {

    public static final String RESOURCE_ID_PLACEHOLDER = "__RESID__";

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .registerModule(new KotlinModule.Builder().build())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public enum Method {
        GET, POST, PUT, PATCH, DELETE
    }

    private final String path;
    private final Method method;
    private final AccountId accountId;
    private final String resourceId;
    @Nullable
    private String oldETag;
    @Nullable
    private String headerETag;
    private boolean automaticOperation;
    private int statusCode;
    @Nullable
    private T result;
    private final MicroOrm orm = new MicroOrm();

    protected AbstractRestFSOperation(String path, Method method, @Nullable String eTag, AccountId accountId,
                                      String resourceId) {
        this.path = path;
        this.method = method;
        this.oldETag = eTag;
        this.accountId = accountId;
        this.resourceId = resourceId;
    }

    protected AbstractRestFSOperation(Parcel source) {
        this.path = source.readString();
        this.method = Method.values()[source.readInt()];
        this.oldETag = source.readString();
        this.headerETag = source.readString();
        this.accountId = source.readParcelable(AccountId.class.getClassLoader());
        this.resourceId = source.readString();
        this.automaticOperation = source.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(method.ordinal());
        dest.writeString(oldETag);
        dest.writeString(headerETag);
        dest.writeParcelable(accountId, flags);
        dest.writeString(resourceId);
        dest.writeInt(automaticOperation ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public abstract JavaType getResponseType(TypeFactory typeFactory);

    public abstract void convertURLsToInternalIds(T responseWithRelativePaths);

    public abstract AbstractBodyBuilder builder();

    public abstract void syncLocalDB(Context context, T response, Map<String, String> headers)
            throws LocalDataSyncFailedException;

    /** Runs before the request is built (may read the local store). */
    public void onPrepare(Context context) {
    }

    /** Runs when {@link #syncLocalDB} failed. */
    public void rollbackSync(Context context) {
    }

    /** Runs last, after a successful request. */
    protected void onCleanUp(Context context) {
    }

    /** Called by the communicator after the answer was stored. */
    public final void cleanUp(Context context) {
        onCleanUp(context);
    }

    /** Path relative to the entry point, with the resource id put in. */
    public String getSubstitutedPath() {
        return path.replace(RESOURCE_ID_PLACEHOLDER, resourceId == null ? "" : resourceId);
    }

    /** Query parameters of the request. */
    public Map<String, String> getQueryParameters() {
        return new LinkedHashMap<>();
    }

    /**
     * Reads the answer. 304 (not modified) and empty bodies give null; the ETag header is kept as
     * {@link #getHeaderETag()}.
     */
    @Nullable
    public T parseResponse(Response response) throws ParsingException {
        statusCode = response.code();
        String eTag = response.header("ETag");
        if (eTag != null) {
            headerETag = eTag;
        }
        if (statusCode == 304) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            String text = body.string();
            if (text.isEmpty()) {
                return null;
            }
            return MAPPER.readValue(text, getResponseType(MAPPER.getTypeFactory()));
        } catch (IOException e) {
            throw new ParsingException("Could not parse answer of " + getClass().getSimpleName(), e);
        }
    }

    /**
     * Applies the operations in one batch; a result outside an operation's expected row count
     * fails the sync.
     */
    public void execute(ContentResolver resolver, List<ContentProviderOperationWrapper> operations)
            throws LocalDataSyncFailedException {
        if (operations.isEmpty()) {
            return;
        }
        ArrayList<ContentProviderOperation> batch = new ArrayList<>(operations.size());
        for (ContentProviderOperationWrapper wrapper : operations) {
            batch.add(wrapper.getOperation());
        }
        try {
            ContentProviderResult[] results = resolver.applyBatch(Contract.getAuthority(), batch);
            for (int i = 0; i < results.length; i++) {
                Integer count = results[i].count;
                ContentProviderOperationWrapper wrapper = operations.get(i);
                if (count != null && (count < wrapper.getMinAffected() || count > wrapper.getMaxAffected())) {
                    throw new LocalDataSyncFailedException(wrapper.getDescription() + " affected " + count + " rows");
                }
            }
        } catch (RemoteException | OperationApplicationException | RuntimeException e) {
            Timber.e(e, "Local sync failed for %s", getClass().getSimpleName());
            throw new LocalDataSyncFailedException("Local sync failed", e);
        }
    }

    /** Internal id ("resource/123", "resourceAlias/ROOT") of a server resource URL; null for null. */
    @Nullable
    public String convertToResourceId(@Nullable String url) {
        if (url == null) {
            return null;
        }
        String withoutQuery = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        if (withoutQuery.startsWith("resource/") || withoutQuery.startsWith("resourceAlias/")) {
            return withoutQuery;
        }
        return ToResourceConverter.convertResourceUriToResourceId(withoutQuery);
    }

    public String getPath() {
        return path;
    }

    public Method getMethod() {
        return method;
    }

    public AccountId getAccountId() {
        return accountId;
    }

    public String getResourceId() {
        return resourceId;
    }

    @Nullable
    public String getOldETag() {
        return oldETag;
    }

    public void setOldETag(@Nullable String oldETag) {
        this.oldETag = oldETag;
    }

    @Nullable
    public String getHeaderETag() {
        return headerETag;
    }

    public boolean isAutomaticOperation() {
        return automaticOperation;
    }

    public void setIsAutomaticOperation(boolean automaticOperation) {
        this.automaticOperation = automaticOperation;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The parsed answer; null until the operation ran or when the answer had no body. */
    public T getResult() {
        return result;
    }

    public void setResult(@Nullable T result) {
        this.result = result;
    }

    public MicroOrm getOrm() {
        return orm;
    }
}
