/*
 * Deletes HighlightEntity rows for one moduleType together with all rows whose moduleType is null;
 * the rest of its behavior is inherited from BaseDao<HighlightEntity>.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import androidx.room.Dao
import androidx.room.Query
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity

@Dao
public abstract class HighlightDao : BaseDao<HighlightEntity>() {
  @Query("DELETE FROM HighlightEntity WHERE moduleType = :moduleType OR moduleType is NULL")
  public abstract fun clear(moduleType: String)
}
