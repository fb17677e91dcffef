/*
 * Parses the "items" JSON of b into GenresWorker.Genres with Gson, and keeps o1.j(b) as spanCount,
 * the column count Ss2Fragment reads.
 */
package com.valberex.ss2

import com.google.android.api3.c
import com.google.android.gms.internal.consent_sdk.o1
import com.google.gson.Gson

class GenresResponse(res: c) : c(res) {
    val genres: Array<GenresWorker.Genres> =
        Gson().fromJson(o1.n(b)["items"], Array<GenresWorker.Genres>::class.java)
    val spanCount = o1.j(b)
}
