package com.meltarix.portal.android.lib.digitalstorage

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage.Companion.bytes
import kotlin.jvm.JvmStatic

@ExcludeFromJacocoGeneratedReport
object DigitalStorageFormatter {

  fun unitFrom(value: DigitalStorage): DigitalStorageUnit {
    return when {
      // Thresholds are 1024^4, 1024^3, 1024^2 and 1024 bytes, compared strictly: exactly 1024
      // bytes stays BYTES, 1025 bytes becomes KILOBYTES.
      value.inBytes > 1099511627776L -> DigitalStorageUnit.TERABYTES
      value.inBytes > 1073741824L -> DigitalStorageUnit.GIGABYTES
      value.inBytes > 1048576L -> DigitalStorageUnit.MEGABYTES
      value.inBytes > 1024L -> DigitalStorageUnit.KILOBYTES
      else -> DigitalStorageUnit.BYTES
    }
  }

  /**
   * @return a pretty formatted String based representation of the storage size in the desired
   * unit.
   * Only [decimals] of the fraction are used for the String. The maximal chosen decimals can get is 2.
   * @throws  IllegalArgumentException if the [decimals] parameter is negative.
   */
  fun format(value: DigitalStorage, unit: DigitalStorageUnit = unitFrom(value), decimals: Int = 0): String =
    value.toString(unit, decimals)

  /**
   * A quota is always shown in gigabytes with one decimal, e.g. 1.5 GiB prints "1,5" with the
   * gigabyte short name.
   */
  fun format(format: DigitalStorageFormat): String {
    return when (format) {
      is DigitalStorageFormat.Quota -> format(format.storage, decimals = 1, unit = DigitalStorageUnit.GIGABYTES)
    }
  }

  /**
   * @return the largest [DigitalStorageUnit] that is exceeded by the given byte size.
   */
  @JvmStatic
  @Throws(IllegalStateException::class)
  fun unitFrom(value: Long): DigitalStorageUnit = unitFrom(value.bytes)

  /**
   * @return a pretty formatted String based representation of the storage size in the desired
   * unit.
   * Only [decimals] of the fraction are used for the String. The maximal chosen decimals can get is 2.
   * @throws  IllegalArgumentException if the [decimals] parameter is negative.
   */
  @JvmStatic
  @Throws(IllegalStateException::class)
  fun format(value: Long, unit: DigitalStorageUnit = unitFrom(value), decimals: Int = 0): String = format(value.bytes, unit, decimals)
}
