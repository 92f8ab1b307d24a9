/*
 * Checked exception type that carries model validation failures.
 */
package app.cloud

class ModelValidationException : Exception {

    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)
}
