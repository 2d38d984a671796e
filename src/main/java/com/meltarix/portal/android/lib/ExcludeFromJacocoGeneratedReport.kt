package com.meltarix.portal.android.lib

/**
 * Marks code that the coverage report leaves out. JaCoCo skips classes and methods carrying an
 * annotation whose name contains "Generated" and that is kept in the class files.
 *
 * @param reason why the code is left out of the report
 */
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class ExcludeFromJacocoGeneratedReport(val reason: String = "")
