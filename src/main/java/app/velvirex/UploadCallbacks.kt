/*
 * Declares an empty interface with no members.
 */
package app.velvirex

interface UploadCallbacks
