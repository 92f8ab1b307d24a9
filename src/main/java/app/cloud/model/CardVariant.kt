/*
 * Card types keyed by their JSON names. Each entry holds its valid hours, whether transport is
 * included and a label resource. For example, "72_child_transport" maps to CHILD_TRANSPORT_72 with
 * 72 hours, transport true and R.string.child. The label tells only adult from child, not the
 * duration.
 */
package app.cloud.model

import app.R
import com.squareup.moshi.Json

enum class CardVariant(val hours: Int, val transportIncluded: Boolean, val stringResource: Int) {

    @Json(name = "24_adult")
    ADULT_24(24, false, R.string.adult),

    @Json(name = "24_child")
    CHILD_24(24, false, R.string.child),

    @Json(name = "48_adult")
    ADULT_48(48, false, R.string.adult),

    @Json(name = "48_child")
    CHILD_48(48, false, R.string.child),

    @Json(name = "72_adult")
    ADULT_72(72, false, R.string.adult),

    @Json(name = "72_child")
    CHILD_72(72, false, R.string.child),

    @Json(name = "72_adult_transport")
    ADULT_TRANSPORT_72(72, true, R.string.adult),

    @Json(name = "72_child_transport")
    CHILD_TRANSPORT_72(72, true, R.string.child);

}
