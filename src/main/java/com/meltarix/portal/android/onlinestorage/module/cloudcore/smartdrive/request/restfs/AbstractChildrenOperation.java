package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs;

import android.os.Parcel;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;

import java.util.Map;

/**
 * Creates children in a container ({@code POST <parent>/children}); the answer has one part per
 * created resource.
 */
public abstract class AbstractChildrenOperation<T> extends AbstractMultipartOperation<T> {

    public static final String PATH = RESOURCE_ID_PLACEHOLDER + "/children";

    protected AbstractChildrenOperation(Method method, AccountId accountId, String parentResourceId) {
        super(PATH, method, null, accountId, parentResourceId);
    }

    protected AbstractChildrenOperation(Parcel source) {
        super(source);
    }

    /**
     * The parts carry the new resources' locations in their headers, which the operations read
     * themselves; nothing is converted here.
     */
    @Override
    public void convertURLsToInternalIds(Map<String, T> responseWithRelativePaths) {
    }

    /** Checks the answer before it is stored; the default requires at least one part. */
    public void assertMultipartResponseIsCorrect(Map<String, T> result) throws SmartDriveException {
        if (result == null || result.isEmpty()) {
            throw new SmartDriveException(ErrorType.GENERAL_MULTIPART_PARTIAL_ERROR, "Empty multi-status answer");
        }
    }
}
