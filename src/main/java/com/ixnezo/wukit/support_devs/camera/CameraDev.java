/*
 * Camera device wrapper: each method forwards to the library for this device's handle, naming the
 * operation by a string equal to the method's own name. Commands go through CLib.ClDevCtrl and
 * have their result mapped by KitRs.clibRsMap, except the surface calls, which discard it. Reads
 * go through CLib.ClDevQuery and cast the returned Object to the expected type. No state is kept
 * besides the CameraInfo given at construction.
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

public class CameraDev extends BaseUdpDev {
    /**
     * setDevInfo is not overridden, so replacing the base info leaves mInfo and caVideoInfo on the
     * CameraInfo from the constructor.
     */
    public CameraInfo mInfo;

    public CameraDev(CameraInfo info) {
        super(info);
        mInfo = info;
    }

    public CameraInfo caVideoInfo() {
        // Returns the stored info without asking the library.
        return mInfo;
    }

    public int caStartVideos() {
        // Start and stop are separate calls; this class does not track whether video is running.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caStartVideos"));
    }

    public int caStopVideos() {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caStopVideos"));
    }

    public byte[] caGetVideoPicture() {
        // A result of another type throws ClassCastException here; a null result comes back as
        // null.
        return (byte[]) CLib.ClDevQuery(getHandle(), "caGetVideoPicture");
    }

    public void caVideoSurfaceCreated() {
        // The surface calls return nothing and drop the library's result.
        CLib.ClDevCtrl(getHandle(), "caVideoSurfaceCreated");
    }

    public void caVideoSurfaceChanged(int width, int height) {
        // Width and height are passed unchanged.
        CLib.ClDevCtrl(getHandle(), "caVideoSurfaceChanged", width, height);
    }

    public void caVdeioSurfaceDrawFrame() {
        CLib.ClDevCtrl(getHandle(), "caVdeioSurfaceDrawFrame");
    }

    public VideoStat caGetVideoStat() {
        // Same cast rule as the picture query: a wrong type throws, null passes through.
        return (VideoStat) CLib.ClDevQuery(getHandle(), "caGetVideoStat");
    }

    public int caVideoPtzRoll(int left_right, int up_down) {
        // Both offsets are passed unchanged; their range is left to the library.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caVideoPtzRoll", left_right, up_down));
    }

    public int caVideoPtzStartRoll(int left_right, int up_down) {
        // No pairing with caVideoPtzStopRoll is enforced here.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caVideoPtzStartRoll", left_right, up_down));
    }

    public int caVideoPtzStopRoll() {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caVideoPtzStopRoll"));
    }

    public int caVideoSetQuality(int quality, int width, int height, int fps) {
        // All four values go to the library in this order, unchecked.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caVideoSetQuality", quality, width, height, fps));
    }

    public int caVideoFlip() {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caVideoFlip"));
    }

    public SoundData caVideoGetSound() {
        // Cast from the query result; a null result gives null.
        return (SoundData) CLib.ClDevQuery(getHandle(), "caVideoGetSound");
    }

    public int caVedioPutSound(SoundData sd) {
        // The sound data object is passed as given.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caVedioPutSound", sd));
    }

    public int caVedioRequestSpeek() {
        // Request and release are independent calls; nothing here pairs them.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caVedioRequestSpeek"));
    }

    public int caVedioReleaseSpeek() {
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caVedioReleaseSpeek"));
    }

    public VideoInfo caVedioGetInfo(int tz) {
        // tz is forwarded as the query's only argument.
        return (VideoInfo) CLib.ClDevQuery(getHandle(), "caVedioGetInfo", tz);
    }

    public int caVideoRecTimerTurn(boolean onoff) {
        // The flag is passed unchanged; no local state changes.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caVideoRecTimerTurn", onoff));
    }

    public int caVideoQueryVtapList(int begin_time) {
        // Only sends the request; caVideoGetLastVtapList is a separate read, and this class does
        // not link the two.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caVideoQueryVtapList", begin_time));
    }

    public VtapInfo[] caVideoGetLastVtapList() {
        // The cast needs a VtapInfo array; any other array type throws.
        return (VtapInfo[]) CLib.ClDevQuery(getHandle(), "caVideoGetLastVtapList");
    }

    public int caVideoVtapStart(int begin_time) {
        // begin_time is passed unchanged, in the same form as for the list query.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caVideoVtapStart", begin_time));
    }

    public int caVideoVtapStop() {
        // No check here that playback was started.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caVideoVtapStop"));
    }

    public VtapPicture caVideoVtapGetPicture() {
        // Cast from the query result; a null result gives null.
        return (VtapPicture) CLib.ClDevQuery(getHandle(), "caVideoVtapGetPicture");
    }

    public int caVideoSetSpeed(int speed) {
        // speed is passed unchanged, unchecked here.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caVideoSetSpeed", speed));
    }

    public int caVideoSetSaturation(VideoSaturation videoSaturation) {
        // The saturation object is passed as given.
        return KitRs.clibRsMap(CLib.ClDevCtrl(getHandle(), "caVideoSetSaturation", videoSaturation));
    }
}
