// Stand-in for the SuperToasts library, which can't be had here: the look of a toast (only its
// name is kept; the platform toast draws it).
package com.github.johnpersano.supertoasts.library;

public class Style {
    private final String name;

    private Style(String name) {
        this.name = name;
    }

    public static Style grey() {
        return new Style("grey");
    }
}
