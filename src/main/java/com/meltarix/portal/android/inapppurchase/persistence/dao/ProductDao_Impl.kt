/*
 * Implements ProductDao on a Room database. It writes Product rows through insertion, deletion and
 * update adapters, deletes rows by module type through one shared prepared statement, and loads
 * one entry point with its products and each product's highlights. When a Sentry span is active,
 * each public method opens a child span, wraps its SQL in a transaction, and marks the span OK
 * only after the transaction is flagged successful. Reads go through three tables in order:
 * EntryPoint, then Product joined through EntryPointProductXRefEntity, then ProductHighlights,
 * each level keyed in an ArrayMap whose lists the next fetch fills in place. List and CrownType
 * fields pass through ProductsDatabaseRoomConverter and the CrownType helpers both ways, so what
 * the writers store must be what the readers accept.
 */
package com.meltarix.portal.android.inapppurchase.persistence.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.db.SupportSQLiteStatement
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointWithProduct
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductWithDetails
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductsDatabaseRoomConverter
import com.meltarix.portal.android.inapppurchase.ui.model.CrownType
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class ProductDao_Impl(
  __db: RoomDatabase,
) : ProductDao() {
  /**
   * Shared by every adapter, statement and query in this class; all transactions begin and end on
   * this instance.
   */
  private val __db: RoomDatabase

  /**
   * Built in init; INSERT OR IGNORE leaves a row whose productId already exists untouched instead
   * of replacing it or raising an error.
   */
  private val __insertionAdapterOfProductEntity: EntityInsertionAdapter<ProductEntity>

  /**
   * Flattens the productIds and productIdsSorted lists into one text column and back; the same
   * instance serves the write adapters and the relation readers.
   */
  private val __productsDatabaseRoomConverter: ProductsDatabaseRoomConverter =
      ProductsDatabaseRoomConverter()

  /**
   * Deletes by primary key only, so only the entity's idInCocos matters to it.
   */
  private val __deletionAdapterOfProductEntity: EntityDeletionOrUpdateAdapter<ProductEntity>

  private val __updateAdapterOfProductEntity: EntityDeletionOrUpdateAdapter<ProductEntity>

  /**
   * Reused DELETE for clear(); it must be acquired before binding and released afterwards so that
   * later calls can reuse it.
   */
  private val __preparedStmtOfClear: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfProductEntity = object : EntityInsertionAdapter<ProductEntity>(__db)
        {
      // The column order here fixes bind indices 1 to 14 in bind(); field idInCocos goes to column
      // productId and field productIds to column skus.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `Product` (`productId`,`image`,`skus`,`price`,`title`,`description`,`subscriptionPeriod`,`freeTrialPeriod`,`hidePurchaseButton`,`crownType`,`playStoreProductId`,`moduleType`,`contractUrl`,`priceAmountMicros`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ProductEntity) {
        statement.bindString(1, entity.idInCocos)
        statement.bindString(2, entity.image)
        // The list becomes one string here; fromStringToStringList in the readers must accept
        // exactly this form.
        val _tmp: String = __productsDatabaseRoomConverter.fromStringListToString(entity.productIds)
        statement.bindString(3, _tmp)
        statement.bindString(4, entity.price)
        statement.bindString(5, entity.title)
        statement.bindString(6, entity.description)
        statement.bindString(7, entity.subscriptionPeriod)
        statement.bindString(8, entity.freeTrialPeriod)
        // SQLite has no boolean type, so true is stored as 1 and false as 0; readers treat any
        // non-zero value as true.
        val _tmp_1: Int = if (entity.hidePurchaseButton) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        // Stored by constant name, e.g. CrownType.GOLD becomes "GOLD"; __CrownType_stringToEnum
        // turns it back.
        val _tmp_2: String = __CrownType_enumToString(entity.crownType)
        statement.bindString(10, _tmp_2)
        statement.bindString(11, entity.playStoreProductId)
        // Nullable columns need an explicit bindNull, because bindString takes no null.
        if (entity.moduleType == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.moduleType)
        }
        if (entity.contractUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.contractUrl)
        }
        statement.bindLong(14, entity.priceAmountMicros)
      }
    }
    this.__deletionAdapterOfProductEntity = object : EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `Product` WHERE `productId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ProductEntity) {
        // Only the key is bound and the other fields are ignored, so an outdated copy of an entity
        // still deletes the right row.
        statement.bindString(1, entity.idInCocos)
      }
    }
    this.__updateAdapterOfProductEntity = object : EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      // Fifteen placeholders: the fourteen SET columns plus the WHERE key; OR ABORT makes a
      // constraint conflict abort the statement.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `Product` SET `productId` = ?,`image` = ?,`skus` = ?,`price` = ?,`title` = ?,`description` = ?,`subscriptionPeriod` = ?,`freeTrialPeriod` = ?,`hidePurchaseButton` = ?,`crownType` = ?,`playStoreProductId` = ?,`moduleType` = ?,`contractUrl` = ?,`priceAmountMicros` = ? WHERE `productId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ProductEntity) {
        statement.bindString(1, entity.idInCocos)
        statement.bindString(2, entity.image)
        val _tmp: String = __productsDatabaseRoomConverter.fromStringListToString(entity.productIds)
        statement.bindString(3, _tmp)
        statement.bindString(4, entity.price)
        statement.bindString(5, entity.title)
        statement.bindString(6, entity.description)
        statement.bindString(7, entity.subscriptionPeriod)
        statement.bindString(8, entity.freeTrialPeriod)
        val _tmp_1: Int = if (entity.hidePurchaseButton) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: String = __CrownType_enumToString(entity.crownType)
        statement.bindString(10, _tmp_2)
        statement.bindString(11, entity.playStoreProductId)
        if (entity.moduleType == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, entity.moduleType)
        }
        if (entity.contractUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, entity.contractUrl)
        }
        statement.bindLong(14, entity.priceAmountMicros)
        // idInCocos is bound both to SET productId (index 1) and to WHERE productId (index 15), so
        // an update never changes a row's key; an entity whose key has no row updates nothing.
        statement.bindString(15, entity.idInCocos)
      }
    }
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // A row with NULL moduleType matches whatever argument is given, so clear("x") deletes the
        // rows with moduleType "x" and also every row whose moduleType is NULL.
        val _query: String = "DELETE FROM Product WHERE moduleType = ? OR moduleType is NULL"
        return _query
      }
    }
  }

  public override fun insert(obj: ProductEntity): Long {
    // Sentry.getSpan() gives null when no span is active; then no child span is made and every
    // span call below is skipped.
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if(_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao") else null
    // Room's guard against running this blocking method inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row because its productId already
      // existed.
      val _result: Long = __insertionAdapterOfProductEntity.insertAndReturnId(obj)
      // endTransaction commits only once this is set; an exception skips it and the finally block
      // rolls the transaction back.
      __db.setTransactionSuccessful()
      // The span is marked OK only on success; on failure it is finished with no status set.
      if(_sentry_span !== null) {
      	_sentry_span.setStatus(SpanStatus.OK)
    }
      return _result
    } finally {
      // Runs on success and on failure, so the transaction is always ended and the span always
      // finished.
      __db.endTransaction()
      if(_sentry_span !== null) {
      	_sentry_span.finish()
    }
    }
  }

  public override fun insert(obj: List<ProductEntity>): List<Long> {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if(_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao") else null
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Gives one id per input, in input order, with -1 for each ignored duplicate; e.g. [A, B]
      // where A already exists gives [-1, rowid of B]. An empty list gives an empty result.
      val _result: List<Long> = __insertionAdapterOfProductEntity.insertAndReturnIdsList(obj)
      __db.setTransactionSuccessful()
      if(_sentry_span !== null) {
      	_sentry_span.setStatus(SpanStatus.OK)
    }
      return _result
    } finally {
      __db.endTransaction()
      if(_sentry_span !== null) {
      	_sentry_span.finish()
    }
    }
  }

  public override fun delete(obj: List<ProductEntity>) {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if(_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao") else null
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Runs the DELETE once per entity inside this single transaction, so all deletions commit or
      // none do; keys with no row are passed over silently.
      __deletionAdapterOfProductEntity.handleMultiple(obj)
      __db.setTransactionSuccessful()
      if(_sentry_span !== null) {
      	_sentry_span.setStatus(SpanStatus.OK)
    }
    } finally {
      __db.endTransaction()
      if(_sentry_span !== null) {
      	_sentry_span.finish()
    }
    }
  }

  public override fun update(obj: List<ProductEntity>) {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if(_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao") else null
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // Each entity is updated by its key in one transaction; the affected-row count is discarded,
      // so callers cannot tell whether any row matched.
      __updateAdapterOfProductEntity.handleMultiple(obj)
      __db.setTransactionSuccessful()
      if(_sentry_span !== null) {
      	_sentry_span.setStatus(SpanStatus.OK)
    }
    } finally {
      __db.endTransaction()
      if(_sentry_span !== null) {
      	_sentry_span.finish()
    }
    }
  }

  public override fun insertOrUpdate(objList: List<ProductEntity>) {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if(_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao") else null
    __db.beginTransaction()
    try {
      // Runs ProductDao's own insertOrUpdate inside the transaction opened above; its work commits
      // only if it returns normally, and if it throws, setTransactionSuccessful is skipped and
      // everything rolls back.
      super@ProductDao_Impl.insertOrUpdate(objList)
      __db.setTransactionSuccessful()
      if(_sentry_span !== null) {
      	_sentry_span.setStatus(SpanStatus.OK)
    }
    } finally {
      __db.endTransaction()
      if(_sentry_span !== null) {
      	_sentry_span.finish()
    }
    }
  }

  public override fun clear(moduleType: String) {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    val _sentry_span: ISpan? = if(_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao") else null
    __db.assertNotSuspendingTransaction()
    // Borrowed statement; the outer finally releases it whether the delete succeeds or throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
    var _argIndex: Int = 1
    // Index 1 is the only placeholder; the IS NULL branch of the WHERE needs no argument.
    _stmt.bindString(_argIndex, moduleType)
    try {
      __db.beginTransaction()
      try {
        // The deleted-row count is discarded.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        if(_sentry_span !== null) {
      	_sentry_span.setStatus(SpanStatus.OK)
    }
      } finally {
        __db.endTransaction()
        if(_sentry_span !== null) {
      	_sentry_span.finish()
    }
      }
    } finally {
      // Release comes after endTransaction, so the statement stays held through the commit.
      __preparedStmtOfClear.release(_stmt)
    }
  }

  public override suspend fun getProductsForEntryPoint(entryPointName: String): EntryPointWithProduct? {
    // Acquired and bound on the caller's thread; the callable below releases it once the read is
    // done.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM EntryPoint WHERE entryPointId = ?", 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, entryPointName)
    // Lets coroutine cancellation cancel the running query through Room's CancellationSignal.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // true tells Room to run the callable inside a transaction; the callable opens its own nested
    // one as well, so all three table reads see the same data.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<EntryPointWithProduct?> {
      public override fun call(): EntryPointWithProduct? {
        val _sentry_tracer: ISpan? = Sentry.getSpan()
        val _sentry_span: ISpan? = if(_sentry_tracer !== null) _sentry_tracer.startChild("db.sql.room", "com.meltarix.portal.android.inapppurchase.persistence.dao.ProductDao") else null
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfEntryPointId: Int = getColumnIndexOrThrow(_cursor, "entryPointId")
            val _cursorIndexOfPreSelectedProductId: Int = getColumnIndexOrThrow(_cursor, "preSelectedProductId")
            val _cursorIndexOfBestSellerProductId: Int = getColumnIndexOrThrow(_cursor, "bestSellerProductId")
            val _cursorIndexOfSpecialProductId: Int = getColumnIndexOrThrow(_cursor, "specialProductId")
            val _cursorIndexOfProductIdsSorted: Int = getColumnIndexOrThrow(_cursor, "productIdsSorted")
            val _cursorIndexOfCampaign: Int = getColumnIndexOrThrow(_cursor, "campaign")
            val _cursorIndexOfVariant: Int = getColumnIndexOrThrow(_cursor, "variant")
            val _cursorIndexOfModuleType: Int = getColumnIndexOrThrow(_cursor, "moduleType")
            val _collectionProduct: ArrayMap<String, ArrayList<ProductWithDetails>> = ArrayMap<String, ArrayList<ProductWithDetails>>()
            // The first pass only collects keys: one empty list per distinct entryPointId, e.g. a
            // row for "home" gives {"home" -> []}, so the relation fetch can fill the lists in
            // place.
            while (_cursor.moveToNext()) {
              val _tmpKey: String = _cursor.getString(_cursorIndexOfEntryPointId)
              if (!_collectionProduct.containsKey(_tmpKey)) {
                _collectionProduct.put(_tmpKey, ArrayList<ProductWithDetails>())
              }
            }
            // Rewinds so the rows can be read again after the relation fetch.
            _cursor.moveToPosition(-1)
            // Fills each list with the entry point's products and their highlights before the row
            // is mapped.
            __fetchRelationshipProductAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesProductWithDetails(_collectionProduct)
            val _result: EntryPointWithProduct?
            if (_cursor.moveToFirst()) {
              val _tmpEntryPointId: String
              _tmpEntryPointId = _cursor.getString(_cursorIndexOfEntryPointId)
              val _tmpPreSelectedProductId: String
              _tmpPreSelectedProductId = _cursor.getString(_cursorIndexOfPreSelectedProductId)
              val _tmpBestSellerProductId: String
              _tmpBestSellerProductId = _cursor.getString(_cursorIndexOfBestSellerProductId)
              val _tmpSpecialProductId: String?
              if (_cursor.isNull(_cursorIndexOfSpecialProductId)) {
                _tmpSpecialProductId = null
              } else {
                _tmpSpecialProductId = _cursor.getString(_cursorIndexOfSpecialProductId)
              }
              val _tmpProductIdsSorted: String
              _tmpProductIdsSorted = _cursor.getString(_cursorIndexOfProductIdsSorted)
              val _tmpProductIdsSorted_1: List<String>
              // productIdsSorted is stored as one string and split back into a list by the same
              // converter used on writes.
              _tmpProductIdsSorted_1 = __productsDatabaseRoomConverter.fromStringToStringList(_tmpProductIdsSorted)
              val _tmpCampaign: String
              _tmpCampaign = _cursor.getString(_cursorIndexOfCampaign)
              val _tmpVariant: String
              _tmpVariant = _cursor.getString(_cursorIndexOfVariant)
              val _tmpModuleType: String?
              if (_cursor.isNull(_cursorIndexOfModuleType)) {
                _tmpModuleType = null
              } else {
                _tmpModuleType = _cursor.getString(_cursorIndexOfModuleType)
              }
              val _tmpEntryPoint: EntryPointEntity
              _tmpEntryPoint = EntryPointEntity(_tmpEntryPointId,_tmpPreSelectedProductId,_tmpBestSellerProductId,_tmpSpecialProductId,_tmpProductIdsSorted_1,_tmpCampaign,_tmpVariant,_tmpModuleType)
              val _tmpProductsCollection: ArrayList<ProductWithDetails>
              val _key: String = _cursor.getString(_cursorIndexOfEntryPointId)
              // getValue would throw for a missing key, but the first pass added every
              // entryPointId on this cursor, so this finds at least an empty list.
              _tmpProductsCollection = _collectionProduct.getValue(_key)
              _result = EntryPointWithProduct(_tmpEntryPoint,_tmpProductsCollection)
            } else {
              _result = null
            }
            // Although nothing is written, the nested transaction must be marked successful, or
            // ending it would roll back the enclosing transaction.
            __db.setTransactionSuccessful()
            if(_sentry_span !== null) {
      	_sentry_span.setStatus(SpanStatus.OK)
    }
            return _result
          } finally {
            _cursor.close()
            _statement.release()
          }
        } finally {
          __db.endTransaction()
          if(_sentry_span !== null) {
      	_sentry_span.finish()
    }
        }
      }
    })
  }

  /**
   * Writes the constant's name as stored text; it must stay in step with the names
   * __CrownType_stringToEnum accepts.
   */
  private fun __CrownType_enumToString(_value: CrownType): String {
    when (_value) {
      CrownType.NONE -> return "NONE"
      CrownType.SILVER -> return "SILVER"
      CrownType.GOLD -> return "GOLD"
    }
  }

  /**
   * Fills the highlight list of each productId key in _map; keys that have no highlights keep an
   * empty list.
   */
  private fun __fetchRelationshipProductHighlightsAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesHighlightEntity(_map: ArrayMap<String, ArrayList<HighlightEntity>>) {
    val __mapKeys: Set<String> = _map.keys
    // No keys means nothing to bind, so it returns before building an IN list with zero
    // placeholders.
    if (__mapKeys.isEmpty()) {
      return
    }
    // Above 999 keys the map goes to recursiveFetchArrayMap, which calls this method again on
    // smaller batches so that each IN list stays within SQLite's bound-parameter limit; e.g. 2500
    // keys run as several queries, all filling the lists in _map.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) {
          	__fetchRelationshipProductHighlightsAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesHighlightEntity(it)
        }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `id`,`productId`,`text`,`type`,`moduleType` FROM `ProductHighlights` WHERE `productId` IN (")
    val _inputSize: Int = __mapKeys.size
    // Adds one ? per key, comma separated; e.g. three keys give (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Binds every key in the key set's iteration order; the count must match the placeholders
    // added above.
    for (_item: String in __mapKeys) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // Looked up by name; if the column is absent the method returns and every list stays empty.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "productId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions follow the column order of the SELECT above; reordering that list means
      // changing these.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfProductId: Int = 1
      val _cursorIndexOfText: Int = 2
      val _cursorIndexOfType: Int = 3
      val _cursorIndexOfModuleType: Int = 4
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_itemKeyIndex)
        // Rows whose productId is not one of the requested keys are skipped.
        val _tmpRelation: ArrayList<HighlightEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: HighlightEntity
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpProductId: String
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
          val _tmpText: String
          _tmpText = _cursor.getString(_cursorIndexOfText)
          val _tmpType: Int
          _tmpType = _cursor.getInt(_cursorIndexOfType)
          val _tmpModuleType: String?
          if (_cursor.isNull(_cursorIndexOfModuleType)) {
            _tmpModuleType = null
          } else {
            _tmpModuleType = _cursor.getString(_cursorIndexOfModuleType)
          }
          _item_1 = HighlightEntity(_tmpId,_tmpProductId,_tmpText,_tmpType,_tmpModuleType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Reverses __CrownType_enumToString with exact matching, so any other text, such as "gold" in
   * lower case, throws IllegalArgumentException and ends the whole read.
   */
  private fun __CrownType_stringToEnum(_value: String): CrownType {
    when (_value) {
      "NONE" -> return CrownType.NONE
      "SILVER" -> return CrownType.SILVER
      "GOLD" -> return CrownType.GOLD
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
          + _value)
    }
  }

  /**
   * Fills each entry point's product list in _map by joining EntryPointProductXRefEntity to
   * Product on productId, then attaches highlights to every product found.
   */
  private fun __fetchRelationshipProductAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesProductWithDetails(_map: ArrayMap<String, ArrayList<ProductWithDetails>>) {
    val __mapKeys: Set<String> = _map.keys
    if (__mapKeys.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) {
          	__fetchRelationshipProductAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesProductWithDetails(it)
        }
      return
    }
    val _stringBuilder: StringBuilder = newStringBuilder()
    // The trailing _junction.entryPointId column (index 14) tells which entry point a row belongs
    // to; a product linked to two requested entry points comes back as two rows.
    _stringBuilder.append("SELECT `Product`.`productId` AS `productId`,`Product`.`image` AS `image`,`Product`.`skus` AS `skus`,`Product`.`price` AS `price`,`Product`.`title` AS `title`,`Product`.`description` AS `description`,`Product`.`subscriptionPeriod` AS `subscriptionPeriod`,`Product`.`freeTrialPeriod` AS `freeTrialPeriod`,`Product`.`hidePurchaseButton` AS `hidePurchaseButton`,`Product`.`crownType` AS `crownType`,`Product`.`playStoreProductId` AS `playStoreProductId`,`Product`.`moduleType` AS `moduleType`,`Product`.`contractUrl` AS `contractUrl`,`Product`.`priceAmountMicros` AS `priceAmountMicros`,_junction.`entryPointId` FROM `EntryPointProductXRefEntity` AS _junction INNER JOIN `Product` ON (_junction.`productId` = `Product`.`productId`) WHERE _junction.`entryPointId` IN (")
    val _inputSize: Int = __mapKeys.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in __mapKeys) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, true, null)
    try {
      // Indices follow the SELECT order; index 2 is the skus column, which holds the flattened
      // productIds list.
      val _cursorIndexOfProductId: Int = 0
      val _cursorIndexOfImage: Int = 1
      val _cursorIndexOfProductId_1: Int = 2
      val _cursorIndexOfPrice: Int = 3
      val _cursorIndexOfTitle: Int = 4
      val _cursorIndexOfDescription: Int = 5
      val _cursorIndexOfSubscriptionPeriod: Int = 6
      val _cursorIndexOfFreeTrialPeriod: Int = 7
      val _cursorIndexOfHidePurchaseButton: Int = 8
      val _cursorIndexOfCrownType: Int = 9
      val _cursorIndexOfPlayStoreProductId: Int = 10
      val _cursorIndexOfModuleType: Int = 11
      val _cursorIndexOfContractUrl: Int = 12
      val _cursorIndexOfPriceAmountMicros: Int = 13
      val _cursorIndexOfEntryPointId: Int = 14
      val _collectionHighlights: ArrayMap<String, ArrayList<HighlightEntity>> =
          ArrayMap<String, ArrayList<HighlightEntity>>()
      // The first pass collects distinct productIds, so highlights are fetched once per product
      // even when it appears under several entry points.
      while (_cursor.moveToNext()) {
        val _tmpKey: String
        _tmpKey = _cursor.getString(_cursorIndexOfProductId)
        if (!_collectionHighlights.containsKey(_tmpKey)) {
          _collectionHighlights.put(_tmpKey, ArrayList<HighlightEntity>())
        }
      }
      _cursor.moveToPosition(-1)
      // Highlights for all collected products are loaded, in one query or in batches, before any
      // ProductWithDetails is built.
      __fetchRelationshipProductHighlightsAscomMeltarixPortalAndroidInapppurchasePersistenceEntitiesHighlightEntity(_collectionHighlights)
      // The second pass over the same rows builds one ProductWithDetails per row and appends it to
      // its entry point's list in cursor order.
      while (_cursor.moveToNext()) {
        val _tmpKey_1: String
        _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryPointId)
        val _tmpRelation: ArrayList<ProductWithDetails>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: ProductWithDetails
          val _tmpProductEntity: ProductEntity
          val _tmpProductId: String
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
          val _tmpImage: String
          _tmpImage = _cursor.getString(_cursorIndexOfImage)
          val _tmpSkus: String
          _tmpSkus = _cursor.getString(_cursorIndexOfProductId_1)
          val _tmpProductIds: List<String>
          _tmpProductIds = __productsDatabaseRoomConverter.fromStringToStringList(_tmpSkus)
          val _tmpPrice: String
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice)
          val _tmpTitle: String
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
          val _tmpSubscriptionPeriod: String
          _tmpSubscriptionPeriod = _cursor.getString(_cursorIndexOfSubscriptionPeriod)
          val _tmpFreeTrialPeriod: String
          _tmpFreeTrialPeriod = _cursor.getString(_cursorIndexOfFreeTrialPeriod)
          val _tmpHidePurchaseButton: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfHidePurchaseButton)
          _tmpHidePurchaseButton = _tmp != 0
          val _tmpCrownType: CrownType
          val _tmp_1: String
          _tmp_1 = _cursor.getString(_cursorIndexOfCrownType)
          // Throws for an unknown stored name, which ends the whole fetch.
          _tmpCrownType = __CrownType_stringToEnum(_tmp_1)
          val _tmpPlayStoreProductId: String
          _tmpPlayStoreProductId = _cursor.getString(_cursorIndexOfPlayStoreProductId)
          val _tmpModuleType: String?
          if (_cursor.isNull(_cursorIndexOfModuleType)) {
            _tmpModuleType = null
          } else {
            _tmpModuleType = _cursor.getString(_cursorIndexOfModuleType)
          }
          val _tmpContractUrl: String?
          if (_cursor.isNull(_cursorIndexOfContractUrl)) {
            _tmpContractUrl = null
          } else {
            _tmpContractUrl = _cursor.getString(_cursorIndexOfContractUrl)
          }
          val _tmpPriceAmountMicros: Long
          _tmpPriceAmountMicros = _cursor.getLong(_cursorIndexOfPriceAmountMicros)
          _tmpProductEntity = ProductEntity(_tmpProductId,_tmpImage,_tmpProductIds,_tmpPrice,_tmpTitle,_tmpDescription,_tmpSubscriptionPeriod,_tmpFreeTrialPeriod,_tmpHidePurchaseButton,_tmpCrownType,_tmpPlayStoreProductId,_tmpModuleType,_tmpContractUrl,_tmpPriceAmountMicros)
          val _tmpHighlightsCollection: ArrayList<HighlightEntity>
          val _key: String = _cursor.getString(_cursorIndexOfProductId)
          // Present for every productId from the first pass; a product listed under two entry
          // points shares the same highlights list object in both results.
          _tmpHighlightsCollection = _collectionHighlights.getValue(_key)
          _item_1 = ProductWithDetails(_tmpProductEntity,_tmpHighlightsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  public companion object {
    /**
     * Returns no classes, since this DAO creates its own ProductsDatabaseRoomConverter in a field.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
