package com.zennetec.sdk

/**
 * Starter of app flows that the app hands to the SDK through [RestClient.setFlowStarter]; the SDK
 * keeps it for the app and calls nothing on it.
 */
interface FlowStarter
