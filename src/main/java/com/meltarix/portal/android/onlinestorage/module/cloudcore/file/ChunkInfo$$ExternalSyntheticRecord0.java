/*
 * Formats a record as its type's simple name followed by name=value pairs; for example, names
 * "size;offset" with values {4, 0} give "ChunkInfo[size=4, offset=0]".
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.file;

public final class ChunkInfo$$ExternalSyntheticRecord0 {
    public static String recordToString(final Object[] values, final Class recordType, final String fieldNames) {
        // An empty names string yields no pairs, since splitting it would give one empty name.
        final String[] fieldNamesArray = fieldNames.isEmpty() ? new String[0] : fieldNames.split(";");
        final StringBuilder result = new StringBuilder();
        result.append(recordType.getSimpleName()).append("[");
        for (int index = 0; index < fieldNamesArray.length; index++) {
            result.append(fieldNamesArray[index]).append("=").append(values[index]);
            if (index != fieldNamesArray.length - 1) {
                result.append(", ");
            }
        }
        return result.append("]").toString();
    }
}
