/*
 * Checks the messages of Intrinsics' null checks and which stack frame their exceptions appear to
 * come from.
 */
package intrinsics;

import static org.junit.Assert.*;

import org.junit.Test;

import version.NullPointerFailure;
import version.Version;

public class IntrinsicsTest {
    @Test
    public void checkNotNullNamesTheValueAndThrowsFromTheCaller() {
        // Only null fails; an empty string passes.
        Intrinsics.checkNotNull("", "value");
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> Intrinsics.checkNotNull(null, "value"));
        assertEquals("value must not be null", e.getMessage());
        // The top frame is the test, so Intrinsics' own frames are cut from the trace.
        assertEquals(IntrinsicsTest.class.getName(), e.getStackTrace()[0].getClassName());
    }

    @Test
    public void checkParameterNotNullNamesTheCheckedMethodAndThrowsFromIt() {
        // Version.compareTo checks its parameter, so passing null gives the message that names the
        // method and the parameter.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> Version.CURRENT.compareTo(null));
        assertEquals("Parameter specified as non-null is null: method version.Version.compareTo, parameter other", e.getMessage());
        assertEquals("compareTo", e.getStackTrace()[0].getMethodName());
    }

    @Test
    public void throwNpeThrowsNullPointerFailureFromTheCaller() {
        NullPointerFailure e = assertThrows(NullPointerFailure.class, () -> Intrinsics.throwNpe());
        assertEquals(IntrinsicsTest.class.getName(), e.getStackTrace()[0].getClassName());
    }
}
