package app.camera

/**
 * The side a camera lens faces.
 */
enum class CameraFacing {
    FRONT,
    BACK
}
