/*
 * Represents one point under a device: start enters its id in the nearest device's point table and
 * stop removes it, and execute raises readPoint every pollFrequency ticks while the network's comm
 * is active. The network's state 0 then finds the point through the device's table, calls doWrite
 * or doRead, and later calls writeComplete or readComplete with the reply stream, or with null
 * after the last timeout. The read and write flags are the only link from the point to the
 * network, and setPointWrite raises the write flag.
 */
package teltaria.vm.easyioFGDriver;

import teltaria.vm.easyioFWDriver.FwNetwork;

import teltaria.vm.sys.BufInStream;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

// The FG kit's twin of easyioFWDriver.FwBasicPoint, joined under the name KitConst@090 gives it.
public abstract class FgBasicPoint
    extends FgPoint
{

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

    // walks up the parent chain (ids are unsigned shorts)
    public FgBasicNetwork getNetwork() {
        // The parent id is masked to an unsigned short before lookup, and the walk ends when a
        // lookup finds no component. The nearest ancestor of the network type is returned, or null
        // when there is none.
        Component curComp = Sys.app.lookup(this.parent & 0xffff);
        while (curComp != null) {
            if (curComp.type.is(KitConst.typeFgBasicNetwork) != 0) {
                return (FgBasicNetwork) curComp;
            }
            curComp = Sys.app.lookup(curComp.parent & 0xffff);
        }
        return null;
    }


    /**
     * Walks the parent chain like getNetwork, but stops at the nearest device-type ancestor.
     */
    public FgBasicDevice getDevice() {
        Component curComp = Sys.app.lookup(this.parent & 0xffff);
        while (curComp != null) {
            if (curComp.type.is(KitConst.typeFgBasicDevice) != 0) {
                return (FgBasicDevice) curComp;
            }
            curComp = Sys.app.lookup(curComp.parent & 0xffff);
        }
        return null;
    }

////////////////////////////////////////////////////////////////
// Component
////////////////////////////////////////////////////////////////

    public void start() {

        // With no device ancestor the point is marked status 2 and never registered, so index
        // stays -1 and execute does nothing.
        if (getDevice() == null) {
            this.setInt(KitConst.slotFgPoint_status, 2);
            return;
        }
        // The device's registerPoint result becomes the index; -1 is treated as a failed
        // registration.
        this.setInt(KitConst.slotFgPoint_index, getDevice().registerPoint(this.id & 0xffff));
        if (super.index == -1) {
            this.setInt(KitConst.slotFgPoint_status, 2);
            return;
        }
        return;
    }

    public void stop() {

        if (getDevice() == null) {
            this.setInt(KitConst.slotFgPoint_status, 2);
            return;
        }
        // A point whose start never got a row has nothing to give back, so it is marked status 2
        // as on a failed start.
        if (super.index == -1) {
            this.setInt(KitConst.slotFgPoint_status, 2);
            return;
        }
        // The point's row (index) is freed; a zero result resets index to -1, and execute skips
        // a point only while index is -1.
        if (getDevice().unregisterPoint(super.index) == 0) {
            this.setInt(KitConst.slotFgPoint_index, -1);
        }
        return;
    }

    public void execute() {

        // Polling is skipped for a disabled point or one whose registration failed (index -1).
        if (super.enable != 1) {
            return;
        }
        if (super.index == -1) {
            return;
        }
        FgBasicNetwork net = this.getNetwork();
        if (net != null && net.isCommActive() != 0) {
            long currentTime = FwNetwork.getTick();
            // A poll is scheduled only after currentTime passes nextPollTime and no read is
            // pending. For example, at tick 5000 with pollFrequency 1000 the point is flagged and
            // cannot be flagged again before tick 6001.
            if (currentTime > this.nextPollTime && this.readPoint != 1) {
                this.nextPollTime = (currentTime + this.getNetwork().pollFrequency);
                this.readPoint = 1;
            }
        }
        return;
    }

////////////////////////////////////////////////////////////////
// Poll
////////////////////////////////////////////////////////////////

    public byte isPointRead() {
        return this.readPoint;
    }


    /**
     * Does nothing here; the network calls it after starting its response timer, so whatever it
     * sends is the read that timer guards.
     */
    public void doRead() {
    }


    public void readComplete(BufInStream in) {
        // The read flag is cleared before the payload is checked, so a null or empty response
        // still lets the next poll be scheduled. Rewind lets the subclass parse from the first
        // byte.
        this.readPoint = 0;
        if (in != null && (in.buf.size & 0xffff) > 0) {
            in.rewind();
            this.toReadResponse(in);
        }
        return;
    }


    /**
     * Does nothing here; readComplete calls it only with a non-empty stream already rewound to the
     * start.
     */
    public void toReadResponse(BufInStream in) {
    }

////////////////////////////////////////////////////////////////
// Write
////////////////////////////////////////////////////////////////

    public byte isPointWrite() {
        return this.writePoint;
    }


    /**
     * The network serves a raised write flag before a read of the same point, and the flag stays
     * set through retries until writeComplete runs.
     */
    public void setPointWrite() {
        this.writePoint = 1;
    }


    /**
     * Does nothing here; the network calls it, with devState set to 2, after starting its response
     * timer.
     */
    public void doWrite() {
    }


    public void writeComplete(BufInStream in) {
        // The write flag is cleared even when the response is null or empty; only a non-empty
        // buffer reaches toWriteResponse.
        this.writePoint = 0;
        if (in != null && (in.buf.size & 0xffff) > 0) {
            in.rewind();
            this.toWriteResponse(in);
        }
        return;
    }


    /**
     * Does nothing here; writeComplete calls it only with a non-empty rewound stream.
     */
    public void toWriteResponse(BufInStream in) {
    }

////////////////////////////////////////////////////////////////
// Poll
////////////////////////////////////////////////////////////////

    public byte writePoint;// FgBasicPoint.writePoint
    /**
     * Set to 1 by execute when a poll is due and back to 0 by readComplete; while it is 1, execute
     * schedules no new poll.
     */
    public byte readPoint;// FgBasicPoint.readPoint
    /**
     * Tick after which execute may raise the next poll; 0 lets the first active pass poll straight
     * away.
     */
    public long nextPollTime;// FgBasicPoint.nextPollTime
    public void _iInit() {
        super._iInit();type=KitConst.typeFgBasicPoint;
        writePoint=(byte)0;
        readPoint=(byte)0;
        nextPollTime=0L;
    }

}
