/*
 * Sugar ORM table row for one menu entry: id, title, type, background and icon values each paired
 * with an image id, and an optional single description. Every field has both a getter and a
 * setter, so a row can be loaded, edited and saved again. The menu id column carries a unique
 * constraint, which keeps the table to at most one row per menu id.
 */
package com.dravano.tourismapp.SqLite;

import com.orm.SugarRecord;
import com.orm.dsl.Table;
import com.orm.dsl.Unique;

@Table
public class MenuSingleParent extends SugarRecord {

    /**
     * Sugar ORM makes this a UNIQUE column, so two rows can never share a menu id in the database.
     */
    @Unique
    String menuid;
    String menutitle,menubg,menuBgImgId,menuimg,menuImgId,menutype;

    String singledescription;

    /**
     * No-argument constructor for the ORM to build instances from stored rows.
     */
    public MenuSingleParent() {
    }

    /**
     * Each image-id argument comes right after the value it belongs to: menuBgImgId after menu_bg,
     * and menuImgId after menu_img.
     */
    public MenuSingleParent(String menu_id, String menu_title, String menu_bg,String menuBgImgId, String menu_img, String menuImgId,String menu_type, String single_description) {
        menuid = menu_id;
        menutitle = menu_title;
        menubg = menu_bg;
        this.menuBgImgId=menuBgImgId;
        menuimg = menu_img;
        this.menuImgId = menuImgId;
        menutype = menu_type;
        singledescription = single_description;
    }

    /**
     * Same as the full constructor but leaves singledescription null, for entries saved without a
     * description; setSingledescription can fill it in later.
     */
    public MenuSingleParent(String menu_id, String menu_title, String menu_bg,String menuBgImgId, String menu_img,String menuImgId, String menu_type) {
        menuid = menu_id;
        menutitle = menu_title;
        menubg = menu_bg;
        this.menuBgImgId=menuBgImgId;
        menuimg = menu_img;
        this.menuImgId = menuImgId;
        menutype = menu_type;
    }


    public String getMenuid() {
        return menuid;
    }

    public String getMenutitle() {
        return menutitle;
    }

    public String getMenubg() {
        return menubg;
    }

    public String getMenuimg() {
        return menuimg;
    }

    public String getMenutype() {
        return menutype;
    }

    public String getSingledescription() {
        return singledescription;
    }

    public void setSingledescription(String singledescription) {
        this.singledescription = singledescription;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public void setMenutitle(String menutitle) {
        this.menutitle = menutitle;
    }

    public void setMenubg(String menubg) {
        this.menubg = menubg;
    }

    public void setMenuimg(String menuimg) {
        this.menuimg = menuimg;
    }

    public void setMenutype(String menu_type) {
        this.menutype = menu_type;
    }

    public String getMenuBgImgId() {
        return menuBgImgId;
    }

    public void setMenuBgImgId(String menuBgImgId) {
        this.menuBgImgId = menuBgImgId;
    }

    public String getMenuImgId() {
        return menuImgId;
    }

    public void setMenuImgId(String menuImgId) {
        this.menuImgId = menuImgId;
    }
}
