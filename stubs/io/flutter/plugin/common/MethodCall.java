// Stand-in for the Flutter embedding's method call: a method name and its arguments by name.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String method;
    private final Map<String, ?> arguments;

    public MethodCall(String method, Map<String, ?> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public <T> T argument(String key) {
        return (T) arguments.get(key);
    }
}
