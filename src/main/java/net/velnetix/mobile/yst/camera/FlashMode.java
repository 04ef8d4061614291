/*
 * Flash settings a camera can use: on, off, automatic, or continuous torch.
 */
package net.velnetix.mobile.yst.camera;

/**
 * 闪光灯模式
 */
public enum FlashMode {
    ON, OFF, AUTO, TORCH
}
