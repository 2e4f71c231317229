package com.zennetec.mobilesky.ui.environments

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.general.UserDisplayName
import com.zennetec.sdk.rest.models.general.UserModel
import java.lang.reflect.Type

/** Reads a stored user name as the user model (the user_* keys). */
class UserDisplayNameDeserializer : JsonDeserializer<UserDisplayName> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UserDisplayName =
        context.deserialize(json, UserModel::class.java)
}
