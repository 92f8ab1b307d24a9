package app.cloud.annotation

import app.cloud.ModelValidator

import kotlin.reflect.KClass

/**
 * Names the validator that checks an endpoint's decoded response.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ValidateResponse(val value: KClass<out ModelValidator<Any>>)
