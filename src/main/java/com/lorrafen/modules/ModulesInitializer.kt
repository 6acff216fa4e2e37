/*
 * A content provider used only as a startup hook: when the system creates it, onCreate hands the
 * application context to ModuleStarter. Every data operation is a no-op returning null or zero, so
 * it serves no content.
 */
package com.lorrafen.modules

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import starter.ModuleStarter

class ModulesInitializer : ContentProvider() {

    override fun onCreate(): Boolean {
        // context is null only when the provider is not attached; passing the application context
        // keeps the starter from holding a shorter-lived one.
        context?.let {
            ModuleStarter.instance.start(it.applicationContext)
        }

        // Returning true reports that the provider loaded.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }
}
