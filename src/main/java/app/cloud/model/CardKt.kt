@file:JvmName("CardKt")

package app.cloud.model

import app.db.entity.CardEntity

/**
 * Copies every field one to one into the database entity.
 */
fun Card.mapToCardEntity() = CardEntity(
    id = id,
    variant = variant,
    customerName = customerName,
    customerSurname = customerSurname,
    expirationDate = expirationDate,
    purchaseDate = purchaseDate
)
