package com.meltarix.android.pcl.validation;

import com.meltarix.android.pcl.model.PCLResponse;
import com.meltarix.portal.android.lib.string.StringUtils;

import java.util.List;

import timber.log.Timber;

/**
 * Convenience validator implementation. Checks if the conditions of the PCL match the app state.
 * For particular conditions that are specific to this app, a CustomValidator instance is needed.
 * <p>
 * The aim of the PCL validation is to avoid displaying irrelevant content to the customer.
 * For example:
 * <ul>
 *     <li>PCL content is not available in the expected language.</li>
 *     <li>Certain customer should not see certain campaigns, e.g. users who bought the upgrade</li>
 *     <li>Campaign is shown only for certain version of the app.</li>
 * </ul>
 */
@Deprecated
public class FullPCLValidator implements PCLValidator {
    private final PCLValidationTarget pclValidationTarget;
    private final CustomValidator customValidator;

    public FullPCLValidator(PCLValidationTarget pclValidationTarget, CustomValidator customValidator) {
        this.pclValidationTarget = pclValidationTarget;
        this.customValidator = customValidator;
    }

    @Override
    public boolean isValid(PCLResponse pcl) {
        // The checks run in this order and short-circuit: an expired PCL or one without content
        // for the language is rejected before any filter, including the custom JSON parse, is
        // looked at.
        return pclIsNotExpired(pcl)
                && contentIsAvailableForLanguage(pcl)
                && pclFiltersMatch(pcl);
    }

    private boolean pclFiltersMatch(PCLResponse pcl) {
        return clientSideConditionsMatch(pcl)
                && customFilterIsValid(pcl);
    }

    @SuppressWarnings("unchecked")
    private boolean customFilterIsValid(PCLResponse pcl) {
        PCLResponse.Filter filter = pcl.getFilter();
        // The custom validator is consulted only when a non-empty custom filter is present;
        // otherwise this check passes.
        if (filter != null && !StringUtils.isEmpty(filter.getCustomFilter())) {
            return customValidator.checkValid(filter.getCustomFilter());
        }
        return true;
    }

    private boolean pclIsNotExpired(PCLResponse pcl) {
        // The bound is inclusive: a PCL whose validUntil equals the current time still counts as
        // valid.
        return pcl.getValidUntilAsTimeStamp() >= pclValidationTarget.getCurrentTime();
    }

    private boolean clientSideConditionsMatch(PCLResponse pcl) {
        PCLResponse.Filter filter = pcl.getFilter();
        // A PCL without a filter has no client-side conditions and passes.
        if (filter == null) {
            return true;
        }
        return nonUserSpecificConditionsMatch(filter) && userSpecificConditionsMatch(filter);
    }

    private boolean contentIsAvailableForLanguage(PCLResponse response) {
        return response.findContentForLanguage(pclValidationTarget.getLanguage()) != null;
    }

    private boolean nonUserSpecificConditionsMatch(PCLResponse.Filter filter) {
        return deviceClassMatches(filter.getDeviceClass())
                && osVersionMatches(filter.getOsVersion())
                && appVersionMatches(filter.getAppVersion());
    }

    private boolean userSpecificConditionsMatch(PCLResponse.Filter filter) {
        return accountIdTargetGroupMatches(filter.getTargetGroup())
                && paymailStatusMatches(filter.getTargetUserType())
                && accountIdMatches(filter.getHashedAccountIds());
    }

    private boolean deviceClassMatches(String value) {
        // A null value means any device class; the comparison ignores case.
        return value == null || pclValidationTarget.getDeviceClass().equalsIgnoreCase(value);
    }

    private boolean osVersionMatches(PCLResponse.Filter.Version version) {
        if (version != null) {
            // Inclusive on both ends. Both bounds must be decimal integer strings; anything else
            // throws NumberFormatException out of isValid.
            return Integer.valueOf(version.getFrom()) <= pclValidationTarget.getOsVersion()
                    && Integer.valueOf(version.getTo()) >= pclValidationTarget.getOsVersion();
        }
        return true;
    }

    private boolean appVersionMatches(PCLResponse.Filter.Version version) {
        if (version != null) {
            // Inclusive range on the weighted codes from computeVersionCode; a name that fails to
            // parse becomes -1.
            int from = computeVersionCode(version.getFrom());
            int to = computeVersionCode(version.getTo());
            int candidate = computeVersionCode(pclValidationTarget.getAppVersion());
            return from <= candidate && to >= candidate;
        }
        return true;
    }

    private boolean accountIdTargetGroupMatches(PCLResponse.Filter.Version hashedAccountVersion) {
        if (hashedAccountVersion == null) {
            return true;
        }

        // from and to are hex suffixes of equal length; a null bound or a length mismatch rejects
        // the PCL outright.
        int targetGroupSuffixLength = getTargetGroupLength(hashedAccountVersion);
        if (targetGroupSuffixLength == 0) {
            /* Invalid targetGroup configured. */
            return false;
        }

        // One client id in range is enough; an empty list of client ids never matches.
        for (String hashedAccountId : pclValidationTarget.getHashedAccountIds()) {
            if (isHashedAccountIdInRange(hashedAccountVersion, targetGroupSuffixLength, hashedAccountId)) {
                /* At least one of the hashedAccountIds matches the targetGroup range. */
                return true;
            }
        }
        return false;
    }

    /**
     * Checks both <b>from</b> and <b>to</b> values to be of equal length.
     * And will return this length if they are same otherwise 0 .
     *
     * @param hashedAccountVersion the version that holds the <b>from</b> and <b>to</b> values
     * @return the length of both from and to values, zero if they
     * are not of equal length.
     */
    private int getTargetGroupLength(PCLResponse.Filter.Version hashedAccountVersion) {
        String from = hashedAccountVersion.getFrom();
        String to = hashedAccountVersion.getTo();
        boolean inputValid = (from != null && to != null && from.length() == to.length());

        return inputValid ? from.length() : 0;
    }

    /**
     * Will check if there is an actual match against the client hashed ids.
     *
     * @param hashedAccountVersion the version that holds the <b>from</b> and <b>to</b> values
     * @param targetGroupSuffixLength pre computed <b>from</b> and <b>to</b> common length
     * @param hashedAccountId an client hashed account id
     * @return true if hashedAccountId is actually
     * in between from and to values.
     */
    private boolean isHashedAccountIdInRange(PCLResponse.Filter.Version hashedAccountVersion, int targetGroupSuffixLength, String hashedAccountId) {
        int accountIdLength = hashedAccountId.length();
        // An id shorter than the range bounds cannot match.
        if (targetGroupSuffixLength > accountIdLength) {
            return false;
        }
        // Only the trailing suffix is compared, read as hex. Example: id ending "a3f" with from
        // "a00" and to "aff" gives 2623 within 2560..2815. Values above 7fffffff throw
        // NumberFormatException.
        int hashedAccountIdValue = Integer.parseInt(hashedAccountId.substring(accountIdLength - targetGroupSuffixLength, accountIdLength), 16);
        int from = Integer.parseInt(hashedAccountVersion.getFrom(), 16);
        int to = Integer.parseInt(hashedAccountVersion.getTo(), 16);

        return from <= hashedAccountIdValue && hashedAccountIdValue <= to;
    }

    private boolean paymailStatusMatches(String targetUserType) {
        // Paying customers need an explicit "pay" or "all"; a null target type is shown to
        // non-paying users only.
        if (pclValidationTarget.isPayCustomer()) {
            return "pay".equals(targetUserType) || "all".equals(targetUserType);
        } else {
            return targetUserType == null || "free".equals(targetUserType) || "all".equals(targetUserType);
        }
    }

    private boolean accountIdMatches(List<String> hashedAccountIds) {
        // A null or empty list means no restriction; otherwise one trimmed client id must appear
        // exactly, case-sensitive, in the list.
        if (hashedAccountIds != null && hashedAccountIds.size() != 0) {
            for (String hashedAccountId : pclValidationTarget.getHashedAccountIds()) {
                if (hashedAccountIds.contains(hashedAccountId.trim())) {
                    /* One of the hashedAccountIds of the client matches the hashedAccountIds from backend. */
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Weights are major*100000 + minor*1000 + patch*10, after dropping everything from the first
     * '-'. Example: "5.12.3-beta" gives 512030. A minor of 100 or more spills into the major's
     * weight. Four or more parts give 0, and a parse failure gives -1.
     */
    private int computeVersionCode(String name) {
        try {
            int code1;
            int code2;
            int code3;
            if (name.contains("-")) {
                name = name.substring(0, name.indexOf("-"));
            }
            String[] splited = name.split("\\.");
            if (splited.length == 1) {
                code1 = Integer.valueOf(splited[0]) * 100000;
                return code1;
            } else if (splited.length == 2) {
                code1 = Integer.valueOf(splited[0]) * 100000;
                code2 = Integer.valueOf(splited[1]) * 1000;
                return code1 + code2;
            } else if (splited.length == 3) {
                code1 = Integer.valueOf(splited[0]) * 100000;
                code2 = Integer.valueOf(splited[1]) * 1000;
                code3 = Integer.valueOf(splited[2]) * 10;
                return code1 + code2 + code3;
            }
            return 0;
        } catch (Exception e) {
            Timber.e(e, "Error creating version code from name");
            return -1;
        }
    }

}
