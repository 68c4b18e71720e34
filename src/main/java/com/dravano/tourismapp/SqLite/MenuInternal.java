/*
 * Sugar ORM record that keeps a stored response string for one menu item, keyed by its item id,
 * menu id and menu type, so the response can be read back from the local database.
 */
package com.dravano.tourismapp.SqLite;

import com.orm.SugarRecord;

public class MenuInternal extends SugarRecord {

    String internalitemid,menuid,menutype,internalresponse;

    /**
     * No-argument constructor lets Sugar ORM build instances when it loads rows.
     */
    public MenuInternal() {
    }

    public MenuInternal(String internalitemid, String menuid, String menutype,
                        String internalresponse) {
        this.internalitemid = internalitemid;
        this.menuid = menuid;
        this.menutype = menutype;
        this.internalresponse = internalresponse;
    }

    public String getInternalitemid() {
        return internalitemid;
    }

    public String getMenuid() {
        return menuid;
    }

    public String getMenutype() {
        return menutype;
    }

    /**
     * Only the response has a setter; the three id fields are fixed once constructed.
     */
    public void setInternalresponse(String internalresponse) {
        this.internalresponse = internalresponse;
    }

    public String getInternalResponse() {
        return internalresponse;
    }

}
