/*
 * Per-handle camera operations with the same meaning as CameraDev's methods, each taking the
 * device handle first. The int methods return status codes, the void ones return nothing, and the
 * others return library data.
 */
package com.ixnezo.wukit.support_devs.camera;

import com.ixnezo.clib.*;
import com.ixnezo.wukit.clibinterface.*;
import com.ixnezo.wukit.dev.*;
import com.ixnezo.wukit.devdata.*;
import com.ixnezo.wukit.kits.KitRs;
import com.ixnezo.wukit.support_devs.*;
import com.ixnezo.wukit.user.KitUserManager;

import java.util.ArrayList;

public interface KitCameraApi {
    /**
     * Returns the stored info for the handle rather than a library call result.
     */
    CameraInfo caVideoInfo(int handle);
    int caStartVideos(int handle);
    int caStopVideos(int handle);
    byte[] caGetVideoPicture(int handle);
    /**
     * The three surface calls return nothing, so callers get no status from them.
     */
    void caVideoSurfaceCreated(int handle);
    void caVideoSurfaceChanged(int handle, int width, int height);
    void caVdeioSurfaceDrawFrame(int handle);
    VideoStat caGetVideoStat(int handle);
    /**
     * The roll offsets are passed unchanged to the device.
     */
    int caVideoPtzRoll(int handle, int left_right, int up_down);
    int caVideoPtzStopRoll(int handle);
    /**
     * No pairing with caVideoPtzStopRoll is enforced by the interface.
     */
    int caVideoPtzStartRoll(int handle, int left_right, int up_down);
    int caVideoSetQuality(int handle, int quality, int width, int height, int fps);
    int caVideoFlip(int handle);
    SoundData caVideoGetSound(int handle);
    int caVideoPutSound(int handle, SoundData sd);
    /**
     * Request and release of speech are separate calls with no enforced order.
     */
    int caVideoRequestSpeek(int handle);
    int caVideoReleaseSpeek(int handle);
    VideoInfo caVideoGetInfo(int handle, int tz);
    int caVideoRecTimerTurn(int handle, boolean onoff);
    /**
     * Requests the list; caVideoGetLastVtapList is a separate read of the last list.
     */
    int caVideoQueryVtapList(int handle, int begin_time);
    VtapInfo[] caVideoGetLastVtapList(int handle);
    /**
     * begin_time is in the same form as for caVideoQueryVtapList.
     */
    int caVideoVtapStart(int handle, int begin_time);
    int caVideoVtapStop(int handle);
    VtapPicture caVideoVtapGetPicture(int handle);
    int caVideoSetSpeed(int handle, int speed);
    int caVideoSetSaturation(int handle, VideoSaturation videoSaturation);
}
