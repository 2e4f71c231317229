/*
 * SocketFactory whose every createSocket overload delegates to the matching HostSocket
 * constructor. Code that accepts a javax.net SocketFactory therefore receives HostSocket
 * instances. Host, port and the optional local address and port are passed through unchanged, and
 * any IOException from HostSocket propagates to the caller. The injectable no-argument constructor
 * lets Dagger build the factory.
 */
package app.support;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public class PlainSocketFactory extends SocketFactory {

    @javax.inject.Inject
    public PlainSocketFactory() {}

    @Override
    public Socket createSocket() {
        // The no-argument overload passes no address, leaving any connecting to the caller or to
        // HostSocket.
        return new HostSocket();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return new HostSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        return new HostSocket(host, port, localAddress, localPort);
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int port) throws IOException {
        return new HostSocket(inetAddress, port);
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int port, InetAddress localAddress, int localPort) throws IOException {
        return new HostSocket(inetAddress, port, localAddress, localPort);
    }
}
