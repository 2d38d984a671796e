package com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm

import android.content.ContentValues
import android.database.Cursor
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Small object mapper between cursors / ContentValues and objects whose fields carry [Column].
 * Fields of the class and its superclasses are mapped; a column missing from a cursor leaves the
 * field unchanged.
 */
class MicroOrm {

    /** Fills [target] from the current row of [cursor] and returns it. */
    fun <T : Any> fromCursor(cursor: Cursor, target: T): T {
        for (field in columnFields(target.javaClass)) {
            val column = field.getAnnotation(Column::class.java) ?: continue
            val index = cursor.getColumnIndex(column.value)
            if (index < 0) continue
            val value = readValue(cursor, index, field.type)
            if (value != null || !field.type.isPrimitive) {
                field.set(target, value)
            }
        }
        return target
    }

    /** Creates an instance of [klass] (no-argument constructor, or defaults of a Kotlin data class) from the current row. */
    fun <T : Any> fromCursor(cursor: Cursor, klass: Class<T>): T = fromCursor(cursor, newInstance(klass))

    /** Values of all non-readonly [Column] fields of [source]; null when the object has none. */
    fun toContentValues(source: Any): ContentValues? {
        val values = ContentValues()
        for (field in columnFields(source.javaClass)) {
            val column = field.getAnnotation(Column::class.java) ?: continue
            if (column.readonly) continue
            when (val value = field.get(source)) {
                null -> values.putNull(column.value)
                is String -> values.put(column.value, value)
                is Long -> values.put(column.value, value)
                is Int -> values.put(column.value, value)
                is Short -> values.put(column.value, value)
                is Byte -> values.put(column.value, value)
                is Boolean -> values.put(column.value, if (value) 1 else 0)
                is Double -> values.put(column.value, value)
                is Float -> values.put(column.value, value)
                is ByteArray -> values.put(column.value, value)
                is Enum<*> -> values.put(column.value, value.name)
                else -> values.put(column.value, value.toString())
            }
        }
        return if (values.size() == 0) null else values
    }

    private fun readValue(cursor: Cursor, index: Int, type: Class<*>): Any? {
        if (cursor.isNull(index)) return null
        return when (type) {
            String::class.java -> cursor.getString(index)
            java.lang.Long.TYPE, java.lang.Long::class.java -> cursor.getLong(index)
            Integer.TYPE, Integer::class.java -> cursor.getInt(index)
            java.lang.Short.TYPE, java.lang.Short::class.java -> cursor.getShort(index)
            java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> readBoolean(cursor, index)
            java.lang.Double.TYPE, java.lang.Double::class.java -> cursor.getDouble(index)
            java.lang.Float.TYPE, java.lang.Float::class.java -> cursor.getFloat(index)
            ByteArray::class.java -> cursor.getBlob(index)
            else -> if (type.isEnum) enumValue(type, cursor.getString(index)) else null
        }
    }

    private fun readBoolean(cursor: Cursor, index: Int): Boolean =
        if (cursor.getType(index) == Cursor.FIELD_TYPE_STRING) {
            cursor.getString(index).let { it.equals("true", true) || it == "1" }
        } else {
            cursor.getInt(index) != 0
        }

    @Suppress("UNCHECKED_CAST")
    private fun enumValue(type: Class<*>, name: String?): Any? =
        (type.enumConstants as Array<Enum<*>>).firstOrNull { it.name == name }

    private fun columnFields(klass: Class<*>): List<Field> {
        val fields = ArrayList<Field>()
        var current: Class<*>? = klass
        while (current != null && current != Any::class.java) {
            for (field in current.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || !field.isAnnotationPresent(Column::class.java)) continue
                field.isAccessible = true
                fields.add(field)
            }
            current = current.superclass
        }
        return fields
    }

    private fun <T : Any> newInstance(klass: Class<T>): T {
        klass.declaredConstructors.firstOrNull { it.parameterTypes.isEmpty() }?.let {
            it.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            return it.newInstance() as T
        }
        // Kotlin classes whose parameters all have defaults get a synthetic constructor taking the
        // parameters, a bit mask and a marker.
        val synthetic = klass.declaredConstructors.first { ctor ->
            val types = ctor.parameterTypes
            types.size >= 2 && types.last().name == "kotlin.jvm.internal.DefaultConstructorMarker"
        }
        synthetic.isAccessible = true
        val types = synthetic.parameterTypes
        val args = arrayOfNulls<Any>(types.size)
        var paramCount = types.size - 2
        while (paramCount + (paramCount + 31) / 32 + 1 > types.size) paramCount--
        for (i in 0 until paramCount) args[i] = defaultOf(types[i])
        // every default-mask bit set: all parameters take their default values
        for (i in paramCount until types.size - 1) args[i] = -1
        @Suppress("UNCHECKED_CAST")
        return synthetic.newInstance(*args) as T
    }

    private fun defaultOf(type: Class<*>): Any? = when (type) {
        java.lang.Long.TYPE -> 0L
        Integer.TYPE -> 0
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Byte.TYPE -> 0.toByte()
        java.lang.Boolean.TYPE -> false
        java.lang.Double.TYPE -> 0.0
        java.lang.Float.TYPE -> 0f
        java.lang.Character.TYPE -> 0.toChar()
        else -> null
    }
}
