/*
 * Final class whose only constructor is private and empty, so nothing outside can instantiate it.
 */
package intrinsics;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
