/*
 * Room queries for the cards table: read all rows, bulk insert while replacing any row whose id
 * already exists, update one row by its primary key, and delete every row.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.db.entity.CardEntity

@Dao
interface CardDao {

    @Query("SELECT * FROM cards")
    fun getAll(): List<CardEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(card: List<CardEntity>)

    @Update
    fun update(card: CardEntity)

    @Query("DELETE FROM cards")
    fun nukeTable()
}
