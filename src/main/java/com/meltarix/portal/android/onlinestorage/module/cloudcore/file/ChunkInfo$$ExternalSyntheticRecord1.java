/*
 * Combines the hash of all values, multiplied by 31, with the record type's hash.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.file;

import java.util.Arrays;

public final class ChunkInfo$$ExternalSyntheticRecord1 {
  public static int recordHashCode(final Class recordType, final Object[] values) {
    return Arrays.hashCode(values) * 31 + recordType.hashCode();
  }
}
