// Stand-in: a bound value (lower or upper) of an androidx bounds pair under its shrunk name; RelayHelper
// kind 12 only prints it.
package Y0;

public final class b_2 {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
