package com.meltarix.android.pcl.persistance

import android.content.Context

/**
 * Opens each PCL database once per file name and hands out the same instance after that.
 */
class PclDatabaseProvider private constructor() {

    private val databases = HashMap<String, PCLSQLiteDatabase>()

    @Synchronized
    fun getPclDatabase(context: Context, name: String): PCLDatabase =
        databases.getOrPut(name) { PCLSQLiteDatabase(context.applicationContext, name) }

    companion object {
        private val instance = PclDatabaseProvider()

        @JvmStatic
        fun getInstance(): PclDatabaseProvider = instance
    }
}
