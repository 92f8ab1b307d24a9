/*
 * Loads the user's passes. It first publishes the cached rows from the local DAO, then asks the
 * server, replaces the whole table with the response on success and publishes the table again.
 * Callers only observe the cards LiveData.
 */
package app.ui.passes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.AppContext
import app.cloud.model.mapToCardEntity
import app.db.entity.CardEntity
import app.util.Result
import app.util.enqueue

class CardsRepository {
    private val api = AppContext.api
    private val cardsDao = AppContext.db.cardsDao()

    private val _mutableCards = MutableLiveData<Result<List<CardEntity>>>()
    val cards: LiveData<Result<List<CardEntity>>> = _mutableCards

    fun loadCards(showLoading: Boolean) {
        if (showLoading) {
            // Loading is published only when requested, and it is immediately followed by the
            // cached list.
            _mutableCards.value = Result.Loading
        }
        _mutableCards.value = Result.Success(getLocalCards())

        api.getCards().enqueue { _, response, _, isSuccessful ->
            if (isSuccessful) {
                val cardEntities = response?.body().orEmpty().map { it.mapToCardEntity() }

                // The table is cleared before the insert, so cards missing from the response
                // disappear, and an empty body leaves the table empty.
                cardsDao.nukeTable()
                cardsDao.insert(cardEntities)

                _mutableCards.value = Result.Success(getLocalCards())
            } else {
                // A failed request still republishes the cached cards, so this method never emits
                // an error result.
                _mutableCards.value = Result.Success(getLocalCards())
            }
        }
    }

    private fun getLocalCards(): List<CardEntity> {
        return cardsDao.getAll()
    }

}
