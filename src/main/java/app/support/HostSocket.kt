/*
 * A Socket subclass with no behavior of its own. Each constructor passes its arguments straight to
 * the matching Socket constructor, so the ones given a host and port connect while being built.
 */
package app.support

import java.net.InetAddress
import java.net.Socket

class HostSocket : Socket {

    constructor() : super()
    constructor(host: String, port: Int) : super(host, port)
    constructor(host: InetAddress, port: Int) : super(host, port)
    constructor(
        host: String, port: Int, localHost: InetAddress,
        localPort: Int
    ) : super(host, port, localHost, localPort)

    constructor(
        address: InetAddress, port: Int, localAddress: InetAddress,
        localPort: Int
    ) : super(address, port, localAddress, localPort)
}
