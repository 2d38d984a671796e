/*
 * Reads the products linked to a named entry point, and clears ProductEntity rows by moduleType,
 * always also deleting rows whose moduleType is null.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointWithProduct
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity

@Dao
public abstract class ProductDao : BaseDao<ProductEntity>() {
  @Transaction
  @Query("SELECT * FROM EntryPointEntity WHERE entryPointName = :entryPointName")
  public abstract suspend fun getProductsForEntryPoint(entryPointName: String):
      EntryPointWithProduct?

  @Query("DELETE FROM ProductEntity WHERE moduleType = :moduleType OR moduleType is NULL")
  public abstract fun clear(moduleType: String)
}
