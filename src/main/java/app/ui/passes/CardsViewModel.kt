/*
 * Exposes the repository's cards with each successful list reordered for display, while other
 * results pass through unchanged. Creating the view model starts a load that shows the loading
 * state.
 */
package app.ui.passes

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.db.entity.CardEntity
import app.util.Result
import java.util.Date

class CardsViewModel : ViewModel() {

    private val repo = CardsRepository()
    /**
     * The mapping runs on every emission, and sortCards reads the clock each time, so a card moves
     * between groups only when new data arrives.
     */
    val cards: LiveData<Result<List<CardEntity>>> = repo.cards.map { result ->
        if (result is Result.Success) {
            Result.Success(sortCards(result.data))
        } else {
            result
        }
    }

    init {
        repo.loadCards(true)
    }

    fun load(showLoading: Boolean) {
        repo.loadCards(showLoading)
    }

    /**
     * Cards not yet scanned come first, newest purchase first. Valid cards follow, soonest
     * expiration first, and expired cards come last, oldest expiration first. A card expiring
     * exactly now is grouped as expired, matching the adapter's check.
     */
    private fun sortCards(cards: List<CardEntity>): List<CardEntity> {
        val currentDate = Date()

        val notScannedCards = cards
            .filter { it.expirationDate == null }
            .sortedByDescending { it.purchaseDate }

        val validCards = cards
            .filter { it.expirationDate != null && it.expirationDate!!.time > currentDate.time }
            .sortedBy { it.expirationDate }

        val invalidCards = cards
            .filter { it.expirationDate != null && it.expirationDate!!.time <= currentDate.time }
            .sortedBy { it.expirationDate }

        return notScannedCards + validCards + invalidCards
    }
}
