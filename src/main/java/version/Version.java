/*
 * An immutable version number whose three components, each 0 to 255, are packed one byte apiece
 * into a single int. That packed value alone drives ordering, equality and hashing, so versions
 * with the same components are interchangeable.
 */
package version;

import intrinsics.Intrinsics;

public final class Version implements Comparable<Version> {
    public static final Version CURRENT;
    public final int major;
    public final int minor;
    public final int patch;
    public final int packed;

    static {
        // The instance is discarded; CURRENT is fixed at 1.3.50.
        new Companion(null);
        CURRENT = new Version(1, 3, 50);
    }

    private static final int MAX_COMPONENT_VALUE_BITS = 8;

    private static final int MAX_COMPONENT_VALUE = 255;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // pack rejects out-of-range parts, so no Version exists with a component outside 0..255.
        this.packed = pack(this.major, this.minor, this.patch);
    }

    // Packs the three components into one int, one byte each
    public final int pack(int major, int minor, int patch) {
        if (major < 0 || MAX_COMPONENT_VALUE < major
                || minor < 0 || MAX_COMPONENT_VALUE < minor
                || patch < 0 || MAX_COMPONENT_VALUE < patch) {
            throw new IllegalArgumentException("Version components are out of range: " + major + '.' + minor + '.' + patch);
        }
        // For 1.3.50: 65536 + 768 + 50 = 66354.
        return (major << (2 * MAX_COMPONENT_VALUE_BITS)) + (minor << MAX_COMPONENT_VALUE_BITS) + patch;
    }

    @Override
    public int compareTo(Version other) {
        Intrinsics.checkParameterNotNull(other, "other");
        // Packed values lie in 0..16777215, so this difference cannot overflow.
        return this.packed - other.packed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // null or any non-Version yields false.
        Version that = o instanceof Version ? (Version) o : null;
        return that != null && this.packed == that.packed;
    }

    @Override
    public int hashCode() {
        return this.packed;
    }

    @Override
    public String toString() {
        return "" + major + '.' + minor + '.' + patch;
    }
}
