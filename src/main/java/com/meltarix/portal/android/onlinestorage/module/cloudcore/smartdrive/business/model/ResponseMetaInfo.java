package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column;

/**
 * Link block of a resource: thumbnail, download and upload URLs. Columns of the resource_meta
 * table.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseMetaInfo {

    @Column("thumbnailURI")
    @JsonProperty("thumbnailURI")
    public String thumbnailURI;

    @Column("downloadURI")
    @JsonProperty("downloadURI")
    public String downloadURI;

    @Column("uploadURI")
    @JsonProperty("uploadURI")
    public String uploadURI;

    public String getThumbnailURI() {
        return thumbnailURI;
    }

    public String getDownloadURI() {
        return downloadURI;
    }

    public String getUploadURI() {
        return uploadURI;
    }
}
