/*
 * Extension functions that parse a JSON string into Option<T> or Option<List<T>> by building the
 * parameterized type from the reified T and asking Moshi for its adapter; a null string yields
 * null.
 */
@file:JvmName("OptionKt")

package com.zennetec.nowchat.ui.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

inline fun <reified T> Moshi.parseToOptionResponseWithType(response: String?): Option<T>? =
    response?.let {
        adapter<Option<T>>(Types.newParameterizedType(Option::class.java, T::class.java))
            .fromJson(it)
    }

inline fun <reified T> Moshi.parseToOptionResponseWithListType(response: String?): Option<List<T>>? =
    response?.let {
        adapter<Option<List<T>>>(Types.newParameterizedType(Option::class.java, Types.newParameterizedType(List::class.java, T::class.java))).fromJson(it)
    }
