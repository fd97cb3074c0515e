package area;

import java.io.Serializable;
import java.util.List;

/**
 * One place in the area picker (a country, province, city or district): its name, its code and
 * the places under it; children stay null until they are loaded.
 */
public class AreaItem implements Serializable {

    private String name;
    private String code;
    private List<AreaItem> children;

    public AreaItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<AreaItem> getChildren() {
        return children;
    }

    public void setChildren(List<AreaItem> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        return name;
    }
}
