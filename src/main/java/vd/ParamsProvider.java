/*
 * Supplies a map of named parameters, keyed by string, on request.
 */
package vd;

import java.util.HashMap;

public interface ParamsProvider {
    public HashMap<String, Object> getParams();

}
