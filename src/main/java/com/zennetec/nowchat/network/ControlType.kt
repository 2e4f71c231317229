package com.zennetec.nowchat.network

/**
 * How a [MessageType] is recognised and shown: a rich control, an action message, a system
 * message template, a model or a UI metadata control.
 */
abstract class ControlType
