package com.meltarix.portal.android.onlinestorage.module.cloudcore.file;

import com.google.common.io.BaseEncoding;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * This input stream divides the input data into chunks.
 * Hashes each chunk, then hashes the sequence of (chunk hash, chunk size) entries again.
 * It then provides a CDash hash consisting of a hex String and a Base64URL encoded string.
 * The CDash hash is only available after the input stream is consumed entirely and finalizeCalculation was called.
 */
public class CDashCalculatorInputStream extends FilterInputStream {

    /**
     * 4 * 1024 * 1024 = 4,194,304 bytes per chunk.
     */
    public static final int DEFAULT_CHUNKSIZE = 4 * 1024 * 1024;

    private final int chunkSize;
    private final byte[] currentChunk;
    private int validBytesInChunk;

    //offset in Stream
    private long currentOffSet = 0;

    private final List<ChunkInfo> chunkInfoList = new ArrayList<>();
    private String cdash;
    private String cdash64;

    /**
     * chunkSize must be positive. One full chunk buffer is allocated up front for each stream.
     */
    public CDashCalculatorInputStream(final InputStream inputStream, final int chunkSize) {
        super(inputStream);
        this.chunkSize = chunkSize;
        this.currentChunk = new byte[chunkSize];
    }

    private byte[] getSHA256OfChunk(final byte[] data, final int validBytes) throws NoSuchAlgorithmException {
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(data, 0, validBytes);
        return digest.digest();
    }

    @Override
    public int read() throws IOException {
        final int byteInt = in.read();
        // The -1 end-of-stream value is returned without being recorded.
        if (byteInt >= 0 && byteInt <= 255) {
            int offset = byteInt & 0xFF;
            byte b = (byte) offset;
            try {
                insertByteIntoChunk(b);
            } catch (NoSuchAlgorithmException e) {
                Timber.e(e, "Cant get hash of chunk SHA-256 is not supported");
                throw new IOException("Hash of chunk can not be calculated", e);
            }
        }
        return byteInt;
    }

    @Override
    public int read(final byte[] byteArray, final int offset, final int len) throws IOException {
        // The bytes land at offset..offset+readBytes-1, not from index 0. A -1 result skips the
        // loop.
        int readBytes = super.read(byteArray, offset, len);
        for (int i = 0; i < readBytes; i++) {
            byte b = byteArray[i + offset];

            try {
                insertByteIntoChunk(b);
            } catch (NoSuchAlgorithmException e) {
                Timber.e(e, "Cant get hash of chunk SHA-256 is not supported");
                throw new IOException("Hash of chunk can not be calculated", e);
            }
        }
        return readBytes;
    }

    /**
     * Insert a byte into the current chunk
     * @param b byte
     * @throws NoSuchAlgorithmException SHA-256 not available
     */
    void insertByteIntoChunk(final byte b) throws NoSuchAlgorithmException {
        // Once a chunk fills, its hash is stored with its start offset and the buffer is reused.
        currentChunk[validBytesInChunk++] = b;
        if (validBytesInChunk >= chunkSize) {
            final byte[] hash = getSHA256OfChunk(currentChunk, validBytesInChunk);
            chunkInfoList.add(new ChunkInfo(validBytesInChunk, currentOffSet, hash));
            currentOffSet += chunkSize;
            validBytesInChunk = 0;
        }
    }

    /**
     * Call this once, after the stream is fully read. A second call would add the tail chunk again
     * and change the hash.
     */
    public void finalizeCalculation() throws NoSuchAlgorithmException {
        // This is the partial tail chunk. If the length is an exact multiple of chunkSize, every
        // chunk was already recorded.
        if (validBytesInChunk < chunkSize && validBytesInChunk > 0) {
            final byte[] hash = getSHA256OfChunk(currentChunk, validBytesInChunk);
            chunkInfoList.add(new ChunkInfo(validBytesInChunk, currentOffSet, hash));
        }
        //an empty stream is represented by a single empty chunk
        else if (validBytesInChunk == 0 && currentOffSet == 0) {
            final byte[] hash = getSHA256OfChunk(new byte[]{}, 0);
            chunkInfoList.add(new ChunkInfo(0, 0L, hash));
        }
        if (chunkInfoList.size() > 0) {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (ChunkInfo chunkInfo : chunkInfoList) {
                // Each entry is the 32-byte hash plus a 4-byte big-endian size. Example: 10 MiB
                // gives sizes 4194304, 4194304 and 2097152, so 108 bytes are hashed.
                ByteBuffer infoBuffer = ByteBuffer.allocate(32 + 4);
                infoBuffer.put(chunkInfo.sha256());
                infoBuffer.putInt(chunkInfo.size());
                ((Buffer) infoBuffer).rewind();
                // array() returns the whole 36-byte backing array, whatever the position is.
                digest.update(infoBuffer.array());
            }
            byte[] hashDigest = digest.digest();
            // This gives 64 uppercase hex characters, or 43 Base64URL characters without padding.
            this.cdash = BaseEncoding.base16().upperCase().encode(hashDigest);
            this.cdash64 = BaseEncoding.base64Url().omitPadding().encode(hashDigest);
        }
    }

    /**
     * MUST NOT MODIFY
     * @return an internal list, be aware you must not modify!
     */
    public List<ChunkInfo> getChunkInfoList() {
        return chunkInfoList;
    }

    /**
     * This stays null until finalizeCalculation runs.
     */
    public String getCdash() {
        return cdash;
    }

    public String getCdash64() {
        return cdash64;
    }

    public CDashResult getCDashResult() {
        // The result shares the live chunk list.
        return new CDashResult(this.cdash, this.cdash64, this.chunkInfoList);
    }
}
