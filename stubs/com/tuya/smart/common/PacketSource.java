// Stand-in for the Tuya SDK's PacketSource (not served by any registry).
package com.tuya.smart.common;

public abstract class PacketSource {
    protected int currentIndex = -1;

    public abstract void setData(byte[] data);

    public abstract void reset();

    public abstract boolean hasNext();

    public abstract int getNextIndex();

    public abstract byte[] getNextPacket();

    public abstract byte[] getPacket(int index);

    public abstract byte[] getBlankPacket();

    public abstract void putIndex(byte[] packet, int index);

    public abstract void putCrc(byte[] packet, int crc);

    public abstract int computeCrc(byte[] packet);

    public abstract int getProgress();

    protected abstract boolean updateProgress();
}
