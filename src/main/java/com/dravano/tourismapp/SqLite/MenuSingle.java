/*
 * Sugar ORM record pairing a menu id and menu type with a description; only the description can
 * change after construction, and the no-argument constructor serves the ORM when it loads rows.
 */
package com.dravano.tourismapp.SqLite;

import com.orm.SugarRecord;

public class MenuSingle extends SugarRecord {
    String menuid,menutype,description;
    public MenuSingle() {
    }

    public MenuSingle(String menuid, String menutype, String description) {
        this.menuid = menuid;
        this.menutype = menutype;
        this.description = description;
    }

    public String getMenuid() {
        return menuid;
    }

    public String getMenutype() {
        return menutype;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
