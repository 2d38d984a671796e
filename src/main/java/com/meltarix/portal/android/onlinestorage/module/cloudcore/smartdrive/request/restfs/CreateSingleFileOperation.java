/*
 * Requests creation of one file under a parent resource, then sorts the first response entry into
 * created, conflicted or failed. The constructor rejects an empty name and registers the file in a
 * lazily created parameter builder, with chunked or simple upload type. Response checking and
 * local database sync do nothing here. The result is read only in onCleanUp, which stores an
 * UploadResource for 200 or 201, sets isConflicted for 409, and sets isFailed for any other code.
 * Callers read getUploadResource, isConflicted and isFailed once cleanup has run. If there is no
 * result, all three keep their defaults: null, false and false.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.common.base.Strings;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialChildren;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadResource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceParameterBuilder;

import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

/**
 * Represents an operation to create a new file on resource Fs
 * The operation returns a ResponsePartialChildren json object.
 */
public class CreateSingleFileOperation extends AbstractChildrenOperation<ResponsePartialChildren> {

    public static final Parcelable.Creator<CreateSingleFileOperation> CREATOR = new Parcelable.Creator<CreateSingleFileOperation>() {
        @Override
        @SuppressWarnings("PMD.NullAssignment")
        public CreateSingleFileOperation createFromParcel(final Parcel source) {
            // no need to implement
            return null;
        }

        @Override
        public CreateSingleFileOperation[] newArray(final int size) {
            return new CreateSingleFileOperation[size];
        }
    };

    /**
     * Set only in onCleanUp, so it stays false until cleanup has run and found a result entry.
     */
    private boolean isFailed;
    private boolean isConflicted;
    private ResourceParameterBuilder builder;
    private UploadResource uploadResource;

    public CreateSingleFileOperation(
            final String parentResourceId,
            final String fileName,
            final long contentLength,
            final String lastModified,
            final boolean overwrite,
            final boolean chunkedUpload,
            final boolean automaticOperation,
            final AccountId accountId) {

        // The parent resource id goes to the superclass, so the new file is created under it.
        super(AbstractRestFSOperation.Method.POST, accountId, parentResourceId);

        // Both null and "" are rejected before anything is added to the builder.
        if (Strings.isNullOrEmpty(fileName)) {
            throw new IllegalArgumentException("Empty file name");
        }

        setIsAutomaticOperation(automaticOperation);

        // Chunked when chunkedUpload is true, simple otherwise.
        UploadType uploadType = UploadType.SIMPLE;
        if (chunkedUpload) {
            uploadType = UploadType.CHUNKED;
        }

        // Goes through builder() rather than the field, so the builder is created on first use
        // here and later calls add to the same instance.
        builder().addFile(fileName, overwrite, contentLength, uploadType, lastModified);
    }

    @Override
    public JavaType getResponseType(final TypeFactory typeFactory) {
        return typeFactory.constructMapType(Map.class, String.class, ResponsePartialChildren.class);
    }

    @Override
    public void assertMultipartResponseIsCorrect(final Map<String, ResponsePartialChildren> result) {
        //ignore
    }

    @Override
    public void syncLocalDB(final Context context, final Map<String, ResponsePartialChildren> result,
                            final Map<String, String> originalRequest) throws LocalDataSyncFailedException {
        //ignore
    }

    @Override
    public ResourceParameterBuilder builder() {
        // Lazy creation keeps a single ResourceParameterBuilder for the operation's lifetime.
        if (builder == null) {
            builder = new ResourceParameterBuilder();
        }
        return builder;
    }

    @Override
    protected void onCleanUp(final Context context) {
        // Null when no response was stored, in which case no field changes.
        Map<String, ResponsePartialChildren> statuses = getResult();

        if (statuses != null) {
            Iterator<Map.Entry<String, ResponsePartialChildren>> iterator = statuses.entrySet().iterator();
            // Only the first map entry is inspected; any further entries are ignored.
            if (iterator.hasNext()) {
                Map.Entry<String, ResponsePartialChildren> entry = iterator.next();

                ResponsePartialChildren status =
                        entry.getValue();

                // 201 Created, 200 OK, 409 Conflict
                if (status.getStatusCode() == 201 || status.getStatusCode() == 200) {
                    // The response map key is kept as the original request id inside the
                    // UploadResource.
                    String originReqId = entry.getKey();
                    // The new file's resource id is derived from the response's Location header.
                    String resId = convertToResourceId(status.getHeaders().getLocation());

                    // Stays empty when the response carries no entity, so UploadResource receives
                    // "" rather than null.
                    String uploadUri = "";
                    if (status.getEntity() != null) {
                        uploadUri = status.getEntity().getUploadURI();
                    }

                    uploadResource = new UploadResource(resId, uploadUri, originReqId);
                } else if (status.getStatusCode() == 409) {
                    Timber.w("status: is conflicted:%s", status);
                    isConflicted = true;
                } else {
                    Timber.w("status: is not created:%s", status);
                    isFailed = true;
                }
            }
        }
    }

    public UploadResource getUploadResource() {
        return uploadResource;
    }

    public boolean isFailed() {
        return isFailed;
    }

    public boolean isConflicted() {
        return isConflicted;
    }
}
