/*
 * Provides null checks whose exceptions have their stack trimmed, so the first frame shown is the
 * code that called into Intrinsics.
 */
package intrinsics;

import version.NullPointerFailure;

import java.util.Arrays;

@SuppressWarnings("unused")
public abstract class Intrinsics {

    /**
     * Trims this class's own frames off the throwable.
     */
    public static <T extends Throwable> T trimStackTraceToCaller(T throwable) {
        return trimStackTrace(throwable, Intrinsics.class.getName());
    }

    // Drops every frame up to and including the last one of the given class
    public static <T extends Throwable> T trimStackTrace(T throwable, String fqName) {
        StackTraceElement[] stack = throwable.getStackTrace();
        // Stays -1 if no frame matches, so the copy keeps the whole stack; with frames
        // [Intrinsics, MainActivity, …] it becomes 0 and the copy starts at MainActivity.
        int lastIntrinsic = -1;
        for (int i = 0; i < stack.length; i++) {
            if (fqName.equals(stack[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stack, lastIntrinsic + 1, stack.length));
        return throwable;
    }

    public static void throwNpe() {
        throw trimStackTraceToCaller(new NullPointerFailure());
    }

    public static void checkNotNull(
            Object value,
            String fieldName
    ) {
        if (value == null) {
            throw trimStackTraceToCaller(new IllegalStateException(fieldName + " must not be null"));
        }
    }

    /**
     * Index 3 fits only when this is reached through checkParameterNotNull.
     */
    public static void throwParameterIsNull(String name) {
        // Frame 3 is the method whose parameter was checked
        StackTraceElement param = Thread.currentThread().getStackTrace()[3];
        String className = param.getClassName();
        String methodName = param.getMethodName();
        throw trimStackTraceToCaller(
                new IllegalArgumentException(
                        "Parameter specified as non-null is null: method " + className + "." + methodName + ", parameter " + name
                )
        );
    }

    public static void checkParameterNotNull(
            Object value,
            String name
    ) {
        if (value == null) throwParameterIsNull(name);
    }
}
