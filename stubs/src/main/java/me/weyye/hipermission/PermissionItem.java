// Stand-in for HiPermission's PermissionItem: a permission with its display name and icon.
package me.weyye.hipermission;

public class PermissionItem {
    final String permission;

    public PermissionItem(String permission, String name, int iconRes) {
        this.permission = permission;
    }
}
