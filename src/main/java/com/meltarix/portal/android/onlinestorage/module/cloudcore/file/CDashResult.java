package com.meltarix.portal.android.onlinestorage.module.cloudcore.file;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The CDash of a file (hex and base64 forms) and the chunks it was computed from.
 */
public class CDashResult implements Serializable {

    private static final long serialVersionUID = 1;

    @Nullable
    private final String cdash;
    @Nullable
    private final String cdash64;
    private final List<ChunkInfo> chunkInfoList;

    public CDashResult(@Nullable String cdash, @Nullable String cdash64, @Nullable List<ChunkInfo> chunkInfoList) {
        this.cdash = cdash;
        this.cdash64 = cdash64;
        this.chunkInfoList = chunkInfoList == null ? new ArrayList<>() : new ArrayList<>(chunkInfoList);
    }

    @Nullable
    public String getCDash() {
        return cdash;
    }

    @Nullable
    public String getCDash64() {
        return cdash64;
    }

    public List<ChunkInfo> getChunkInfoList() {
        return Collections.unmodifiableList(chunkInfoList);
    }
}
