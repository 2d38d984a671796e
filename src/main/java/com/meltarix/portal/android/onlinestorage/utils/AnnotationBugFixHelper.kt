package com.meltarix.portal.android.onlinestorage.utils

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Loads the annotation classes that JSON parsing, Retrofit and the cursor mapper read by
 * reflection, once on the main thread at start. Android's annotation parsing can fail when two
 * threads load the same annotation class for the first time at once.
 */
object AnnotationBugFixHelper {

    private val ANNOTATIONS = listOf(
        JsonProperty::class.java,
        JsonIgnoreProperties::class.java,
        JsonIgnore::class.java,
        JsonCreator::class.java,
        JsonInclude::class.java,
        JsonDeserialize::class.java,
        Column::class.java,
        GET::class.java,
        POST::class.java,
        Header::class.java,
        Query::class.java,
        Url::class.java,
        Body::class.java
    )

    @JvmStatic
    fun loadAnnotationClasses() {
        // Reading the declared methods initialises each annotation type fully.
        ANNOTATIONS.forEach { it.declaredMethods }
    }
}
