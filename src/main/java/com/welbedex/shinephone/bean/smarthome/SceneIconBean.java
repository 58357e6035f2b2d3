/*
 * Pairs an icon name with a flag that marks whether it is the chosen icon in a picker list;
 * neither field is checked.
 */
package com.welbedex.shinephone.bean.smarthome;


/** A scene icon to pick. */
public class SceneIconBean {

    private String iconName;
    private boolean selected;

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
