package com.meltarix.portal.android.onlinestorage.module.cloudcore.file;

import com.google.common.io.BaseEncoding;

import java.io.Serializable;

public record ChunkInfo(int size, long offset, byte[] sha256) implements Serializable {

    private static final long serialVersionUID = 1;


    /**
     * Stores a copy of the given hash.
     * @param size int
     * @param offset long
     * @param sha256 byte[]
     */
    public ChunkInfo {
        // Cloning keeps caller changes out of the stored hash. The sha256() accessor still exposes
        // this array.
        sha256 = sha256.clone();
    }

    public String getSha256AsString() {
        return BaseEncoding.base16().upperCase().encode(sha256);
    }
}
