/*
 * Room database with one cards table at schema version 1. Converters lets the Date and CardVariant
 * columns be stored, and cardsDao gives access to the table.
 */
package app.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.db.dao.CardDao
import app.db.entity.CardEntity

@Database(entities = [CardEntity::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AppDb: RoomDatabase(){
    abstract fun cardsDao(): CardDao
}
