package com.zennetec.sdk.rest.bodies

/** Body of the chat handshake of an action (no fields sent yet). */
class ChatHandshakeBody
