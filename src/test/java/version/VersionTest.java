/*
 * Checks Version's text form, packed value, order, equality and the 0 to 255 range of each
 * component.
 */
package version;

import static org.junit.Assert.*;

import org.junit.Test;

public class VersionTest {
    @Test
    public void currentIs1_3_50() {
        assertEquals("1.3.50", Version.CURRENT.toString());
        // One byte per component: 1*65536 + 3*256 + 50 = 66354.
        assertEquals(66354, Version.CURRENT.packed);
    }

    @Test
    public void ordersByMajorThenMinorThenPatch() {
        // A higher major outweighs any minor and patch: 2.0.0 ranks above 1.255.255.
        assertTrue(new Version(2, 0, 0).compareTo(new Version(1, 255, 255)) > 0);
        assertTrue(new Version(1, 4, 0).compareTo(new Version(1, 3, 255)) > 0);
        assertTrue(new Version(1, 3, 51).compareTo(Version.CURRENT) > 0);
    }

    @Test
    public void equalsAndHashCodeAgreeWithTheOrder() {
        Version same = new Version(1, 3, 50);
        assertEquals(Version.CURRENT, same);
        assertEquals(Version.CURRENT.hashCode(), same.hashCode());
        assertNotEquals(new Version(1, 3, 51), same);
    }

    @Test
    public void takesComponentsIn0To255Only() {
        // Both ends, 0 and 255, are accepted.
        assertEquals("255.0.255", new Version(255, 0, 255).toString());
        // -1 and 256 are each rejected in every position.
        for (int outside : new int[] {-1, 256}) {
            assertThrows(IllegalArgumentException.class, () -> new Version(outside, 0, 0));
            assertThrows(IllegalArgumentException.class, () -> new Version(0, outside, 0));
            assertThrows(IllegalArgumentException.class, () -> new Version(0, 0, outside));
        }
    }
}
