/*
 * Wraps the next response converter so that each converted body is checked. A null result throws
 * ModelValidationException, and on a method annotated with ValidateResponse the named validator
 * runs on the model before it is returned.
 */
package app.cloud

import app.cloud.annotation.ValidateResponse

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

class ApiResponseValidator : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        @Suppress("UNCHECKED_CAST")
        val converter = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
                as Converter<ResponseBody, Any>
        // Without the annotation the validator is null, and only the null check applies.
        val validationAnnotation = annotations.find { it is ValidateResponse } as? ValidateResponse
        // Instantiate the validator class named by the annotation
        val validator = validationAnnotation?.value?.constructors?.first()?.call()

        return Converter<ResponseBody, Any> {
            val model = converter.convert(it) ?:
                throw ModelValidationException("The converted object is null ($type)")
            validator?.validate(model)
            return@Converter model
        }
    }
}
