package mx.ve360.movil.faceit.common

// Written from its callers: FrameMetadata: size (as delivered, before rotation), clockwise rotation in
// degrees that makes the frame upright, and the facing of the camera that took it.
class FrameMetadata(val width: Int, val height: Int, val rotation: Int, val cameraFacing: Int)
