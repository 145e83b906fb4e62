// Part of the firebase-database stand-in (see ../FirebaseDatabase.kt): the Kotlin entry point.
package com.google.firebase.database.ktx

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase

val Firebase.database: FirebaseDatabase
    get() = FirebaseDatabase.getInstance()
