/*
 * Sorts addresses so that IPv4 ones come first: each address maps to 0 if IPv4 and 1 otherwise,
 * and those keys are compared.
 */
package app.chat3;

import kotlin.comparisons.ComparisonsKt;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Comparator;

public final class Ipv4FirstComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(!((InetAddress) obj instanceof Inet4Address) ? 1 : 0, !((InetAddress) obj2 instanceof Inet4Address) ? 1 : 0);
    }
}
