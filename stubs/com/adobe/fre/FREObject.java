// Stand-in for the AIR runtime's Java API (com.adobe.fre), which AIR brings at run time and no
// registry serves; only the members this extension calls. It holds an ActionScript String.
package com.adobe.fre;

public class FREObject {
    private final String value;

    private FREObject(String value) {
        this.value = value;
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    /**
     * Throws nothing here; AIR's getAsString declares checked FRE exceptions.
     */
    public String getAsString() {
        return value;
    }
}
