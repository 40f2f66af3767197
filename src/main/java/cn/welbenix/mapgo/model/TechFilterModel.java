/*
 * Carries a sex filter as a bare int and a list of skill filter strings. It is Serializable with a
 * fixed serialVersionUID of 1L, so serialized copies stay compatible while the fields stay
 * compatible.
 */
package cn.welbenix.mapgo.model;

import java.io.Serializable;
import java.util.List;

public class TechFilterModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public TechFilterModel() {
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show up in this
     * filter.
     */
    public TechFilterModel(int sexFilter, List<String> techFilters) {
        this.sexFilter = sexFilter;
        this.techFilters = techFilters;
    }

    private int sexFilter;//性别过滤
    private List<String> techFilters;//技能过滤

    public int getSexFilter() {
        return sexFilter;
    }

    public void setSexFilter(int sexFilter) {
        this.sexFilter = sexFilter;
    }

    public List<String> getTechFilters() {
        return techFilters;
    }

    public void setTechFilters(List<String> techFilters) {
        this.techFilters = techFilters;
    }

    /**
     * Static accessor that returns the serialization version constant.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
