package app.camera4

/**
 * The side a camera lens faces.
 */
enum class CameraFacing {
    FRONT,
    BACK
}
