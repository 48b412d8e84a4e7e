package ad

import request.PermissionCallback

/** What the launcher's privacy dialog reports back: agreed (onGranted) or declined (onDenied). */
interface AdResult : PermissionCallback
