/*
 * Stand-in for the TakePhoto library (packaged as takephoto.takephoto), which can't be had here:
 * asked before each pick whether its permissions are there.
 */
package takephoto.takephoto.permission;

import takephoto.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
