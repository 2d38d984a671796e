package com.meltarix.portal.android.onlinestorage.mediabackup

import android.os.Environment

/**
 * Recognises the camera's folder among the device folders; it is backed up from the start.
 */
class CameraFolderDetector {

    /**
     * @param path the folder's path (relative, as "DCIM/Camera/", or absolute).
     */
    fun isCameraFolder(path: String?): Boolean {
        if (path == null) return false
        val normalized = path.trimEnd('/')
        val cameraFolder = "${Environment.DIRECTORY_DCIM}/Camera"
        return normalized.equals(cameraFolder, ignoreCase = true) ||
            normalized.endsWith("/$cameraFolder", ignoreCase = true)
    }
}
