package com.db.policylib;

/**
 * Stand-in for PolicyLib's permission card (not served): one permission with its title, text and
 * icon, shown before the system request.
 */
public class PermissionPolicy {

    private String permission;
    private String title;
    private String des;
    private int icon;
    private boolean request;

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /** Whether the permission is needed; the card says so. */
    public boolean isRequest() {
        return request;
    }

    public void setRequest(boolean request) {
        this.request = request;
    }
}
