/*
 * An empty holder with two constructors; the marker-taking one just runs the no-argument one.
 */
package version;

import intrinsics.ConstructorMarker;

public final class Companion {
    public Companion() {
    }

    public Companion(ConstructorMarker marker) {
        this();
    }
}
