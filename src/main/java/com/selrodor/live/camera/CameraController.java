package com.selrodor.live.camera;

public class CameraController {
    public interface CameraCallback {}
}
