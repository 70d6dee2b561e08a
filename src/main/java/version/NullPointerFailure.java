/*
 * NullPointerException subtype with no message; tests expect it from throwNpe and from missing
 * channel arguments.
 */
package version;

public final class NullPointerFailure extends NullPointerException {
    public NullPointerFailure() {
    }
}
