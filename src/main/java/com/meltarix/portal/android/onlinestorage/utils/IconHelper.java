/*
 * Maps a system folder or a file to a drawable resource ID for its thumbnail icon. The folder
 * lookup reads the alias feature flags of the currently selected account through the application
 * component, so an account must be selected when it is called. The file lookup tests MIME type
 * prefixes and file name extensions in a fixed order, and the first match wins, falling back to
 * the generic file icon.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo;

public class IconHelper {
    private IconHelper() {
        // Prevent instantiation.
    }

    /**
     * @return resource Id of the matching Iconset type icon.
     */
    public static int getFolderIconRes(Contract.SystemFolder folder) {
        int iconId = R.drawable.cloud_ic_thumb_folder_selectable;

        // This chain runs before the null check on folder, so it is walked on every call, even for
        // a null folder.
        Userinfo.Aliases simpfsMetaInfo = ComponentProvider.getApplicationComponent()
                .getOnlineStorageAccountManager()
                .getSelectedAccount()
                .getRestFsClient()
                .getAliases();

        // Only TRASH gets its own icon, and only when its alias feature is enabled; any other
        // folder keeps the generic folder icon.
        if (folder != null && simpfsMetaInfo.isFeatureEnabled(folder)
                && folder == Contract.SystemFolder.TRASH) {
            iconId = R.drawable.cloud_folder_trash;
        }

        return iconId;
    }

    /**
     * Picks an icon by MIME type or file name extension, falling back to the generic file icon.
     */
    public static int getFileIconRes(String name, @Nullable String mimeType) {
        int iconId = R.drawable.cloud_ic_thumb_file;

        // Order matters: "clip.mp4" with MIME "image/png" gets the image icon, and "notes.txt"
        // with "audio/mpeg" gets the text icon, because the audio MIME check comes after the
        // document extensions.
        if (mimeType != null && mimeType.startsWith("image")) {
            iconId = R.drawable.cloud_ic_thumb_image;
        } else if (name.matches("([^?]+(\\.(?i)(jpg|jpeg|gif|png|nef|arw|dng|psd|heic))$)")) {
            iconId = R.drawable.cloud_ic_thumb_image;
        } else if (mimeType != null && mimeType.startsWith("video")) {
            iconId = R.drawable.cloud_ic_thumb_video;
        } else if (name.matches("([^?]+(\\.(?i)(mov|3gp|mp4|avi|mpg))$)")) {
            iconId = R.drawable.cloud_ic_thumb_video;
        } else if (name.matches("([^?]+(\\.(?i)(pdf))$)")) {
            iconId = R.drawable.cloud_ic_thumb_pdf;
        } else if (name.matches("([^?]+(\\.(?i)(txt|doc|docx|rtf|dot|dotx|odt|pages))$)")) {
            iconId = R.drawable.cloud_ic_thumb_text;
        } else if (mimeType != null && mimeType.startsWith("audio")) {
            iconId = R.drawable.cloud_ic_thumb_music;
        } else if (name.matches("([^?]+(\\.(?i)(mp3|m4a|wav|ogg|wma))$)")) {
            iconId = R.drawable.cloud_ic_thumb_music;
        } else if (name.matches("([^?]+(\\.(?i)(zip|rar|gz|tar|7z))$)")) {
            iconId = R.drawable.cloud_ic_thumb_zip;
        } else if (name.matches("([^?]+(\\.(?i)(xls|xlsx|ods|numbers))$)")) {
            iconId = R.drawable.cloud_ic_thumb_calc;
        } else if (name.matches("([^?]+(\\.(?i)(ppt|pptx|odp|key))$)")) {
            iconId = R.drawable.cloud_ic_thumb_slide;
        } else if (name.matches("([^?]+(\\.(?i)(html|htm))$)")) {
            iconId = R.drawable.cloud_ic_thumb_html;
        } else if (name.matches("([^?]+(\\.(?i)(exe|dmg|ipa))$)")) {
            iconId = R.drawable.cloud_ic_thumb_exe;
        } else if (name.matches("([^?]+(\\.(?i)(apk))$)")) {
            // APK is tested last, so it is reached only when no earlier MIME type or extension
            // matched.
            iconId = R.drawable.cloud_ic_thumb_android;
        }

        return iconId;
    }
}
