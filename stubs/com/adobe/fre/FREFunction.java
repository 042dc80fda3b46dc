// Stand-in for the AIR runtime's Java API (com.adobe.fre), which AIR brings at run time and no
// registry serves; only the members this extension calls.
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
