// Stand-in for GoogleDirection: one route of an answer.
package com.akexorcist.googledirection.model;

import java.util.List;

/**
 * A route made of legs.
 */
public class Route {
    private final List<Leg> legList;

    public Route(List<Leg> legList) {
        this.legList = legList;
    }

    public List<Leg> getLegList() {
        return legList;
    }
}
