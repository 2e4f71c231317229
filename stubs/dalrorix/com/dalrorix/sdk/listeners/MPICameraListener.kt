// Stand-in for the indoor-map SDK's camera listener (outside code not available here): the camera
// manager holds one; nothing in this project calls into it.
package com.dalrorix.sdk.listeners

interface MPICameraListener
