/*
 * Holds one PCL as read from JSON: identity and campaign strings, a validity window, module
 * requirements, an action, targeting filters, localized content entries and a new-badge flag.
 * findContentForLanguage picks which Content entry to show. The validity strings become epoch
 * seconds through one private parser, which yields 0 for missing or unparsable input. Filter
 * carries version ranges, account ids and other targeting values, keeping two of them as raw JSON
 * text. Content holds the localized texts and image URLs and checks that the required ones are
 * present.
 */
package com.meltarix.android.pcl.model;

import android.annotation.SuppressLint;
import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonRawValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.meltarix.portal.android.lib.string.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Transfer object that expresses the model for a single PCL.
 */
@Keep
public class PCLResponse {

    private String id;
    private String type;
    private String campaign;
    /**
     * validFrom and validUntil stay as text and are parsed only when a timestamp getter is called.
     */
    private String validFrom;
    private String validUntil;
    private String requiredModule;
    private String requiredModuleStatus;
    private String action;
    /**
     * findContentForLanguage iterates this list directly, so it must be set before that call.
     */
    private List<Content> content;
    private Filter filter;
    /**
     * Being a primitive, this reads false when never set, rather than null.
     */
    private boolean showNewBadge;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(String validUntil) {
        this.validUntil = validUntil;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRequiredModule() {
        return requiredModule;
    }

    public void setRequiredModule(String requiredModule) {
        this.requiredModule = requiredModule;
    }

    public String getRequiredModuleStatus() {
        return requiredModuleStatus;
    }

    public void setRequiredModuleStatus(String requiredModuleStatus) {
        this.requiredModuleStatus = requiredModuleStatus;
    }

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public boolean isShowNewBadge() {
        return showNewBadge;
    }

    public void setShowNewBadge(boolean showNewBadge) {
        this.showNewBadge = showNewBadge;
    }

    /**
     * Returns the first entry whose language equals the argument ignoring case; failing that, the
     * first entry with no language; failing both, null. Example: with entries [no language A, "en"
     * B, no language C], "EN" gives B and "fr" gives A. A null argument never matches, so it also
     * gets A.
     */
    public Content findContentForLanguage(String language) {
        Content contentFoundForLanguage = null;

       for (Content contentFailover : content) {
            // Entries without a language are fallbacks. Only the first one is kept, so later
            // fallbacks cannot replace it.
            if (contentFailover.getLanguage() == null) {

                if (contentFoundForLanguage == null) {
                    contentFoundForLanguage = contentFailover;
                }
            } else if (contentFailover.getLanguage().equalsIgnoreCase(language)) {
                //Exact match
                contentFoundForLanguage = contentFailover;
                // An exact match ends the search and replaces any fallback found earlier.
                break;
           }
        }

        return contentFoundForLanguage;
    }


    /**
     * Converts milliseconds to whole seconds by integer division, so 1500 ms becomes 1. A missing
     * or unparsable value gives 0.
     */
    public long getValidFromAsTimeStamp() {
        return parseDateTime(this.validFrom) / 1000;
    }

    public long getValidUntilAsTimeStamp() {
        return parseDateTime(this.validUntil) / 1000;
    }

    @SuppressLint("SimpleDateFormat")
    private long parseDateTime(String dateTime) {
        // The pattern expects date and time fields, a literal T, milliseconds and a zone offset
        // such as +0100. A new formatter is made for each call, so no SimpleDateFormat instance is
        // shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
        try {
            // Null returns 0, the same value a parse failure gives.
            if (dateTime == null) {
                return 0;
            }
            Date date = dateFormat.parse(dateTime);
            return date.getTime();
        } catch (ParseException exception) {
            // A parse failure is logged at debug level and falls through to return 0 instead of
            // throwing.
            Timber.d(exception, "couldn't parse timestamp");
        }
        return 0;
    }

    @Override
    public String toString() {
        return "PCLResponse{"
                +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", campaign='" + campaign + '\'' +
                ", validFrom='" + validFrom + '\'' +
                ", validUntil='" + validUntil + '\'' +
                ", requiredModule='" + requiredModule + '\'' +
                ", requiredModuleStatus='" + requiredModuleStatus + '\'' +
                ", action='" + action + '\'' +
                ", content=" + content +
                ", filter=" + filter +
                '}';
    }

    /**
     * Holds a PCL's targeting criteria. Nothing in this class evaluates them.
     */
    @Keep
    public static class Filter {
        private Version appVersion;
        private Version osVersion;
        /**
         * targetGroup reuses the from/to string pair of Version.
         */
        private Version targetGroup;
        private List<String> hashedAccountIds;
        private String deviceClass;
        private String targetUserType;
        private String customFilter;
        private String displayFilter;


        /**
         * A from/to pair of strings, kept as text with no comparison logic here.
         */
        @Keep
        public static class Version {
            String from;
            String to;

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public String getTo() {
                return to;
            }

            public void setTo(String to) {
                this.to = to;
            }
        }

        public Version getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(Version appVersion) {
            this.appVersion = appVersion;
        }

        public Version getOsVersion() {
            return osVersion;
        }

        public void setOsVersion(Version osVersion) {
            this.osVersion = osVersion;
        }

        public Version getTargetGroup() {
            return targetGroup;
        }

        public void setTargetGroup(Version targetGroup) {
            this.targetGroup = targetGroup;
        }

        public String getDeviceClass() {
            return deviceClass;
        }

        public void setDeviceClass(String deviceClass) {
            this.deviceClass = deviceClass;
        }

        public List<String> getHashedAccountIds() {
            return hashedAccountIds;
        }

        public void setHashedAccountIds(List<String> hashedAccountIds) {
            this.hashedAccountIds = hashedAccountIds;
        }

        public String getTargetUserType() {
            return targetUserType;
        }

        public void setTargetUserType(String targetUserType) {
            this.targetUserType = targetUserType;
        }

        @SuppressWarnings("unused")
        @JsonRawValue
        public String getCustomFilter() {
            return customFilter;
        }

        @SuppressWarnings("unused")
        @JsonRawValue
        public String getDisplayFilter() {
            return displayFilter;
        }

        /**
         * Accepts any JSON node and stores its JSON text form. A null argument throws
         * NullPointerException because toString is called on it.
         */
        public void setCustomFilter(JsonNode object) {
            customFilter = object.toString();
        }

        /**
         * Same conversion as setCustomFilter, stored for displayFilter, which getDisplayFilter
         * writes back raw.
         */
        public void setDisplayFilter(JsonNode object) {
            displayFilter = object.toString();
        }

        @Override
        public String toString() {
            return "Filter{"
                    +
                    "appVersion=" + appVersion
                    +
                    ", osVersion=" + osVersion
                    +
                    ", targetGroup=" + targetGroup
                    +
                    ", hashedAccountIds=" + hashedAccountIds
                    +
                    ", deviceClass='" + deviceClass + '\''
                    +
                    ", targetUserType='" + targetUserType + '\''
                    +
                    ", customFilter='" + customFilter + '\''
                    +
                    ", displayFilter='" + displayFilter + '\''
                    +
                    '}';
        }


    }

    /**
     * One language variant of the displayed texts and images. An entry with a null language serves
     * as the fallback in findContentForLanguage.
     */
    public static class Content {
        String language;
        String headline;
        String subtitle;
        String text;
        String imageUrl;
        String iconUrl;
        String actionText;
        String closeButtonText;

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getHeadline() {
            return headline;
        }

        public void setHeadline(String headline) {
            this.headline = headline;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getActionText() {
            return actionText;
        }

        public void setActionText(String actionText) {
            this.actionText = actionText;
        }

        public String getCloseButtonText() {
            return closeButtonText;
        }

        public void setCloseButtonText(String closeButtonText) {
            this.closeButtonText = closeButtonText;
        }

        /**
         * Headline and subtitle must both be non-empty as judged by StringUtils.isEmpty;
         * actionText is checked only when shouldHaveActionText is true, and the other fields are
         * never checked. Example: with headline and subtitle set and an empty actionText,
         * isValid(false) gives true and isValid(true) gives false.
         */
        public boolean isValid(boolean shouldHaveActionText) {
            return !StringUtils.isEmpty(headline) &&
                    !StringUtils.isEmpty(subtitle) &&
                    (shouldHaveActionText == false || !StringUtils.isEmpty(actionText));
        }

        @Override
        public String toString() {
            return "Content{" +
                    "language='" + language + '\'' +
                    ", headline='" + headline + '\'' +
                    ", subtitle='" + subtitle + '\'' +
                    ", text='" + text + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", actionText='" + actionText + '\'' +
                    '}';
        }
    }
}
