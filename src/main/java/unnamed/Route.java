package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * A route to a target: its {@link Address}, the {@link Proxy} used to reach it and the socket
 * address that is connected to.
 */
public final class Route {
    /** The {@link Address} of this route. */
    public final Address address;
    /**
     * The {@link Proxy} of this route. {@link Proxy#NO_PROXY} means that no proxying
     * is used.
     */
    public final Proxy proxy;
    /** The {@link InetSocketAddress} of this route. */
    public final InetSocketAddress socketAddress;

    /**
     * Only socketAddress is checked here; equals, hashCode and toString dereference address and
     * proxy, so both must be non-null.
     */
    public Route(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        if (socketAddress == null) throw new NullPointerException("socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    /**
     * Compares address, proxy and socketAddress, the same three fields hashCode combines.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Route)) return false;
        Route routeObj = (Route) obj;
        if (routeObj.address.equals(address)
                && routeObj.proxy.equals(proxy)
                && ChannelUtils.areEqual(routeObj.socketAddress, socketAddress)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + address.hashCode();
        result = 31 * result + proxy.hashCode();
        result = 31 * result + socketAddress.hashCode();
        return result;
    }

    @Override public final String toString() {
        StringBuilder result = new StringBuilder();

        // Include the hostname of the target and, if necessary, its port.
        String targetHost = address.url.host;
        int targetPort = address.url.port;
        String resolvedTargetHost = null;
        InetAddress resolvedTargetAddress = socketAddress.getAddress();
        if (resolvedTargetAddress != null) {
            String resolvedIp = resolvedTargetAddress.getHostAddress();
            if (resolvedIp != null) resolvedTargetHost = InetAddressUtil.normalize(resolvedIp);
        }

        // A host containing ':' is an IPv6 literal, so brackets keep it apart from the port
        // suffix.
        if (StringUtil.containsChar(targetHost, ':')) {
            StringBuilderUtil.appendParts(result, "[", targetHost, "]");
        } else {
            result.append(targetHost);
        }
        // The port is shown after the host when it differs from the connected port, or when no "
        // at " or " via proxy " part will follow to carry it.
        if (targetPort != socketAddress.getPort() || targetHost.equals(resolvedTargetHost)) {
            result.append(":").append(targetPort);
        }

        // If necessary, include the resolved address that is connected to.
        if (!targetHost.equals(resolvedTargetHost)) {
            // Report whether the address is reached directly or through a proxy.
            if (proxy.equals(Proxy.NO_PROXY)) {
                result.append(" at ");
            } else {
                result.append(" via proxy ");
            }
            if (resolvedTargetHost == null) {
                result.append("<unresolved>"); // Host name resolution failed.
            } else if (StringUtil.containsChar(resolvedTargetHost, ':')) {
                StringBuilderUtil.appendParts(result, "[", resolvedTargetHost, "]");
            } else {
                result.append(resolvedTargetHost);
            }
            result.append(":").append(socketAddress.getPort());
        }

        return result.toString();
    }
}
