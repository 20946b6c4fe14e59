/*
 * Stand-in for pl.tajchert.nammu.PermissionCallback (Nammu permission library, not served here):
 * the answer to one Nammu.askForPermission.
 */
package pl.tajchert.nammu;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
