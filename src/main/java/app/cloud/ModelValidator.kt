/*
 * Generic contract for checking a value of type T.
 */
package app.cloud

interface ModelValidator<T> {

    fun validate(data: T)
}
