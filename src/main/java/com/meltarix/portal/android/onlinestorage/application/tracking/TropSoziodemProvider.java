/*
 * Builds the encrypted crx tracking parameter from the user's profile data. buildSoziodemParameter
 * reads gender, age, country, zip code and registration date from MobsiData and lays them out as
 * query pairs behind a random four-digit prefix. encrypt turns that text into AES ciphertext that
 * is Base64 and then URL encoded. getCRXParameter chains the two steps.
 */
package com.meltarix.portal.android.onlinestorage.application.tracking;

import android.net.Uri;
import android.util.Base64;

import com.meltarix.portal.android.onlinestorage.application.account.mobsi.MobsiData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

class TropSoziodemProvider {
    private static final String CHAR_ENCODING = "UTF-8";
    private static final String ENCRYPTION_ALGORITHM = "AES";

    private final MobsiData mobsiManager;
    private final Random random;

    TropSoziodemProvider(MobsiData mobsiManager, Random random) {
        this.mobsiManager = mobsiManager;
        this.random = random;
    }

    /**
     * Returns the encrypted parameter, or an empty string when any step fails, such as a null
     * profile field, an unparsable registration date or a cipher error. The failure is only logged
     * at debug level, so callers must treat an empty value as absent.
     */
    String getCRXParameter() {
        String crxParameter = "";
        try {
            crxParameter = encrypt(buildSoziodemParameter());
        } catch (Exception exception) {
            Timber.d(exception, "Could not compute crx parameter");
        }
        return crxParameter;
    }

    private String encrypt(String input) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, UnsupportedEncodingException,
            IllegalBlockSizeException, BadPaddingException {
        byte[] aesKey = Base64.decode("AES_KEY_BASE64_PLACEHOLDER", Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance(ENCRYPTION_ALGORITHM);
        SecretKeySpec key = new SecretKeySpec(aesKey, ENCRYPTION_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);

        // The Base64 form uses NO_WRAP so no line breaks enter the value, and URL encoding then
        // escapes '+', '/' and '=' so it survives as a query value.
        byte[] cipherText = cipher.doFinal(input.getBytes(CHAR_ENCODING));
        return URLEncoder.encode(new String(Base64.encode(cipherText, Base64.NO_WRAP), CHAR_ENCODING), CHAR_ENCODING);
    }

    private String buildSoziodemParameter() throws ParseException {
        // nextInt(9999) yields 0 to 9998, padded to four digits, so 42 becomes "0042".
        String subDomain = String.format(Locale.US, "%04d", random.nextInt(9999));
        DateFormat dateFormatParamR = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        DateFormat dateFormatRegisteredSince = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.authority(subDomain);
        uriBuilder.appendQueryParameter("pg", mobsiManager.getGender().getShortForm());
        uriBuilder.appendQueryParameter("pa", String.valueOf(mobsiManager.getAge()));
        uriBuilder.appendQueryParameter(
                "pp",
                mobsiManager.getCountryIso().toUpperCase(Locale.US) + "_" + mobsiManager.getZipCode()
        );
        uriBuilder.appendQueryParameter(
                "pr",
                dateFormatParamR.format(dateFormatRegisteredSince.parse(mobsiManager.getRegisteredSince()))
        );
        // With only an authority set, the builder renders "//0042?pg=...&pa=...". Dropping "//"
        // and turning the "?" separator into "&" gives "0042&pg=...&pa=...". Values are
        // percent-encoded by appendQueryParameter, so data never adds a raw "?".
        return uriBuilder.toString().replace("//", "").replace("?", "&");
    }
}
