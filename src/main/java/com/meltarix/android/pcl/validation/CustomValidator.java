package com.meltarix.android.pcl.validation;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import timber.log.Timber;

/**
 * Provides checkValid() against a given filter string that is specific to the app.
 * This is used as a second validation step after the generic PCLResponse has been validated
 * by the Validator. The extending class determines the POJO class for deserialization.
 */
@SuppressWarnings("unused")
@Deprecated
public abstract class CustomValidator<T> {

    private Class<T> type;

    private ObjectMapper objectMapper = new ObjectMapper();

    public CustomValidator(Class<T> type) {
        this.type = type;
        // Unknown JSON properties are ignored, so a filter may carry fields the target class does
        // not declare without failing the parse.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Returns false when the string cannot be read into the type; otherwise the subclass's isValid
     * decides.
     */
    public boolean checkValid(String filterStr) {
        try {
            T filter = objectMapper.readValue(filterStr, type);
            return isValid(filter);
        } catch (IOException e) {
            Timber.e(e, "Failed parsing filter");
        }
        return false;
    }

    public abstract boolean isValid(T filter);
}
