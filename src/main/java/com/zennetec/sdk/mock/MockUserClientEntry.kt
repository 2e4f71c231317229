/*
 * Pairs an environment name with the user-client mock asset file it uses.
 */
package com.zennetec.sdk.mock

class MockUserClientEntry(
    val environmentName: String,
    val userClientMock: String,
)
