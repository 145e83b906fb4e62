// Stand-in for com.google.firebase:firebase-database, which no registry here serves: a Realtime
// Database kept in this process, with only what the app calls. Each value written is stored at its
// path in `values`, where a run reads back what was written; nothing is sent anywhere.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseDatabase private constructor() {
    /** What has been written, by path ("UserLocations/5551234567"). */
    val values: MutableMap<String, Any> = ConcurrentHashMap()

    val reference: DatabaseReference get() = DatabaseReference(this, "")

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: String) {
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, if (path.isEmpty()) pathString else "$path/$pathString")

    /** Replaces the value at this path and everything below it; null removes it. */
    fun setValue(value: Any?): Task<Void> {
        database.values.keys.removeIf { it == path || it.startsWith("$path/") }
        if (value != null) database.values[path] = value
        return Tasks.forResult(null)
    }
}

/** Marks a class whose stored form may hold keys that it has no property for. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
