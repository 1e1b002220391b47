/*
 * Manages one BACnet client device that sits under a network component and drives its native
 * client slot through static BACnetClient calls. Until deviceStarted is set, execute finds the
 * ancestor network, checks its shared memory, registers an index and enables the device. After
 * that, each execute re-checks status once checkStateTimeout has elapsed and handles at most one
 * queued request: write id, write name, refresh the poll list, or read the id. writeMutex blocks
 * further requests until the native side reports that the pending one is done. Results come back
 * through BACnetClient.params_client fields, which are read right after each call.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientDevices extends FwDevice {
    public int datalink;
    public int deviceId;
    public Buf deviceName = new Buf();
    public Buf MacAddr = new Buf();
    public int minWriteTime;
    public byte isSlaveDevice;
    public int slaveMac;
    public int maxWriteTime;
    public int forceWriteDelay;
    public int pollCycleRestTime;
    public BACnetIpAddress ipAddr = new BACnetIpAddress();
    public byte isWriteDevId;
    public byte isWriteDevName;
    /**
     * Set while a request is outstanding; while it is non-zero, execute only polls for completion
     * and starts nothing new.
     */
    public byte writeMutex;
    /**
     * Tag of the outstanding request: 75 after writeDeviceId, 77 after writeDeviceName, -99 after
     * updatePollList, -98 after readDeviceID. It selects which completion bits execute tests and
     * which prefix setWriteDevFault uses.
     */
    public int lastWritePropId;
    public int writeDevId;
    public StrRef writeDevName = StrRef.make(64);
    public static int DEVWR_POLLLIST;
    public static int DEVWR_READDEVID;
    public byte isUpdatePollList;
    public byte isReadDeviceId;
    public byte shareMemLoaded;
    public static int FAULT_OK;
    public static int FAULT_SHARE_MEM;
    public static int FAULT_SVC_NOT_FOUND;
    public static int FAULT_NETWORK_NOT_FOUND;
    public static int FAULT_INVALID_DEVID;
    public static int FAULT_NETWORK_SHARE_MEM;
    public static int FAULT_UPDATE_FAILED;
    /**
     * Tick value at the last status check; execute compares the current ticks against it to pace
     * updateStatus calls.
     */
    public long checkStateCounter;
    public long checkStateTimeout;
    public int lastStatus;
    public byte startComplete;
    /**
     * Cleared by _iInit and set once startup in execute has run to an outcome. Until then, execute
     * retries startup on every call.
     */
    public byte deviceStarted;
    public static int BACCL_DEVICE_ERROR;
    public static int BACCL_DEVICE_REQADDRBIND;
    public static int BAC_ERR_DATALINKDOWN;
    public static int BAC_ERR_DEVICEOFFLINE;
    /**
     * Cached ancestor network, filled by execute or lazily by updateStatus through getNetwork.
     */
    public BACnetClientNETwork net;
    /**
     * Consecutive polls without the online bit; status 1 is set only once this reaches
     * maxDownCount.
     */
    public int downCount;
    public int maxDownCount;
    public static int MINWRITE_MIN;
    public static StrRef datalinkRange;

    public BACnetClientDevices() {
        super();
    }

    /**
     * Walks up the parent chain, masking each parent id to 16 bits for lookup, and returns the
     * first ancestor whose type is the client network type. It returns null when a lookup yields
     * no component before such an ancestor is found.
     */
    public BACnetClientNETwork getNetwork() {
        App ap = Sys.app;
        Component cur = ap.lookup(this.parent & 0xFFFF);
        while ((cur != null)) {
            if ((cur.type.is(KitConst.typeBACnetClientNETwork) != 0)) {
                return (BACnetClientNETwork)cur;
            }
            cur = ap.lookup(cur.parent & 0xFFFF);
        }
        return null;
    }

    /**
     * Seeds checkStateCounter so that the first periodic status check waits a full timeout after
     * start.
     */
    public void start() {
        super.start();
        this.checkStateCounter = Sys_n.ticks(Sys.context);
        return;
    }

    /**
     * Releases the native slot before the base stop runs. The device is disabled only if it had a
     * device id, and the index is unregistered whenever one was assigned.
     */
    public void stop() {
        if (this.index != -1) {
            if (this.deviceId != -1) {
                this.enableClientDevice(0, this.index, this.deviceId, this.datalink, this.isSlaveDevice);
            }
            BACnetClient.unregisterDevice(this.index);
        }
        super.stop();
        return;
    }

    /**
     * Pushes changed configuration to the native client. The enable and device calls need both a
     * valid deviceId and a registered index, because enableClientDevice and setDeviceParameter
     * address the native slot by index.
     */
    public void changed(Slot slot) {
        super.changed(slot);
        // For this slot the native enable is re-sent only when status is not 2, so a device in
        // fault is not re-enabled here. Turning it on still clears the miss count and sets status
        // 0.
        if (slot.name == KitConst.str26) {
            if (this.status != 2) {
                if (this.deviceId != -1) {
                    if (this.index != -1) {
                        this.enableClientDevice((this.enable != 0 ? 1 : 0), this.index, this.deviceId, this.datalink, this.isSlaveDevice);
                        this.updateStatus();
                    }
                }
            }
            if ((this.enable != 0)) {
                this.downCount = 0;
                this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 0);
            }
        }
        else
        if (slot.name == KitConst.str145 || slot.name == KitConst.str146 || slot.name == KitConst.str147) {
            // Unlike the branch above, this one does not check status first, and it always resets
            // the miss count and status.
            if (this.deviceId != -1) {
                if (this.index != -1) {
                    this.enableClientDevice((this.enable != 0 ? 1 : 0), this.index, this.deviceId, this.datalink, this.isSlaveDevice);
                    this.updateStatus();
                }
            }
            this.downCount = 0;
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 0);
        }
        else
        if (slot.name == KitConst.str148) {
            // non-positive disables the limit, otherwise clamp to a minimum of 5
            if ((this.maxWriteTime <= 0)) {
                // Example: maxWriteTime -1 sends 0, 3 sends 5, and 10 sends 10 unchanged.
                BACnetClient.setMaxWriteTime(this.index, 0);
            }
            else
            if (this.maxWriteTime < 5) {
                BACnetClient.setMaxWriteTime(this.index, 5);
            }
            else {
                BACnetClient.setMaxWriteTime(this.index, this.maxWriteTime);
            }
        }
        else
        if (slot.name == KitConst.str149) {
            this.setCycleDelay(this.pollCycleRestTime);
        }
        return;
    }

    /**
     * Only queues the write; execute issues it later, when no request is pending and status is 0.
     */
    public void setDeviceId(int devId) {
        this.writeDevId = devId;
        this.isWriteDevId = 1;
        return;
    }

    /**
     * Copies at most 64 characters into writeDevName and queues the write for execute.
     */
    public void setDeviceName(Buf devName) {
        teltaria.vm.sys.Str_n.clear(this.writeDevName, Sys.context);
        teltaria.vm.sys.Str_n.copyFromStr(this.writeDevName, teltaria.vm.sys.Buf_n.toStr(devName, Sys.context), 64, Sys.context);
        this.isWriteDevName = 1;
        return;
    }

    public void updatePollList() {
        this.isUpdatePollList = 1;
        return;
    }

    public void readDeviceID() {
        this.isReadDeviceId = 1;
        return;
    }

    /**
     * Startup runs on repeated calls until deviceStarted is set. If no network is found, the
     * method returns with status 4 and tries again next time. If the network has not started yet,
     * nothing happens and startup is also retried.
     */
    public void execute() {
        super.execute();
        if ((this.deviceStarted ^ 1) != 0) {
            this.net = (BACnetClientNETwork)this.getNetwork();
            if ((this.net == null)) {
                this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 4);
                this.setFaultStr(-3);
                return;
            }
            if (this.net.networkStarted != 0) {
                // Without the network's shared memory no index is requested. deviceStarted is
                // still set, so the later periodic updateStatus keeps reporting fault -5.
                if ((this.net.shareMemLoaded == 0)) {
                    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index, -1);
                    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
                    this.setFaultStr(-5);
                    this.deviceStarted = 1;
                    this.checkStateCounter = Sys_n.ticks(Sys.context);
                    return;
                }
                // registerDevice's result is stored in the index slot. -1 means no slot was
                // assigned and leads to fault -1 below.
                this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index, BACnetClient.registerDevice());
                if ((this.index != -1)) {
                    if (this.deviceId == -1) {
                        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
                        this.setFaultStr(-4);
                    }
                    else {
                        if ((this.enable != 0)) {
                            this.enableClientDevice((this.enable != 0 ? 1 : 0), this.index, this.deviceId, this.datalink, this.isSlaveDevice);
                            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 0);
                            this.setFaultStr(0);
                        }
                        else {
                            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 3);
                            this.setFaultStr(0);
                        }
                    }
                }
                else {
                    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
                    this.setFaultStr(-1);
                }
                this.deviceStarted = 1;
                this.checkStateCounter = Sys_n.ticks(Sys.context);
                // Re-runs the maxWriteTime branch of changed, now that the index is known, so the
                // native write limit is applied.
                this.changed(KitConst.slotBACnetClientDevices_maxWriteTime);
            }
        }
        else {
            // checkStateTimeout is scaled by 1,000,000,000 before the comparison. With the default
            // of 5, updateStatus runs once the tick difference reaches 5,000,000,000.
            if ((Sys_n.ticks(Sys.context) - this.checkStateCounter) >= (this.checkStateTimeout * 1000000000L)) {
                this.updateStatus();
                this.checkStateCounter = Sys_n.ticks(Sys.context);
            }
            // a pending request is outstanding; wait for its result before issuing another
            if (this.writeMutex != 0) {
                // A non -1 return means params_client now holds the request state: i3 carries the
                // status bits, i4 carries an error code in bits 8 to 15, and i2 carries the id
                // that was read.
                if ((BACnetClient.getDeviceObjectStatus(this.index, this.lastWritePropId) != -1)) {
                    int writeResult = BACnetClient.params_client.i3;
                    // For id and name writes, bit 16384 marks completion and bit 2 marks an error.
                    // Example: i4 = 0x2A05 gives (0x2A05 >> 8) & 255 = 42, which setWriteDevFault
                    // maps to its text for code 42.
                    if (this.lastWritePropId == 75 || this.lastWritePropId == 77) {
                        if (((writeResult & 16384) == 16384)) {
                            if ((writeResult & 2) == 2) {
                                int errCode = BACnetClient.params_client.i4 >> 8 & 255;
                                this.setWriteDevFault(this.lastWritePropId, errCode);
                            }
                            else {
                                this.setWriteDevFault(this.lastWritePropId, 0);
                            }
                            this.writeMutex = 0;
                        }
                    }
                    else
                    if (this.lastWritePropId == -98) {
                        // For a read, bit 65536 marks completion and bit 1 marks an error. On
                        // success the id read back is stored in the deviceId slot.
                        if (((writeResult & 65536) == 65536)) {
                            if ((writeResult & 1) == 1) {
                                int errCode = BACnetClient.params_client.i4 >> 8 & 255;
                                this.setWriteDevFault(this.lastWritePropId, errCode);
                            }
                            else {
                                this.setWriteDevFault(this.lastWritePropId, 0);
                                this.setInt(KitConst.slotBACnetClientDevices_deviceId, BACnetClient.params_client.i2);
                            }
                            this.writeMutex = 0;
                        }
                    }
                    else
                    if (this.lastWritePropId == -99) {
                        // The poll list refresh counts as finished once bit 512 is clear; no fault
                        // text is set for it.
                        if ((writeResult & 512) != 512) {
                            this.writeMutex = 0;
                        }
                    }
                }
            }
            else {
                // Requests are served in a fixed priority order, one per execute: id write, name
                // write, poll list update, id read.
                if (this.isWriteDevId != 0) {
                    // writeMutex and the tag are set whenever status is 0, whether or not
                    // writeDeviceId was called. If status is not 0, the request is dropped without
                    // being retried.
                    if ((this.status == 0)) {
                        if (this.writeDevId >= 0) {
                            BACnetClient.writeDeviceId(this.index, this.writeDevId);
                        }
                        this.writeMutex = 1;
                        this.lastWritePropId = 75;
                    }
                    this.isWriteDevId = 0;
                    // Queues a read of the id, so the value the device reports is stored after the
                    // write cycle ends.
                    this.isReadDeviceId = 1;
                }
                else {
                    if (this.isWriteDevName != 0) {
                        if ((this.status == 0)) {
                            if (Str_n.length(this.writeDevName, Sys.context) > 0) {
                                BACnetClient.writeDeviceName(this.index, this.writeDevName);
                            }
                            this.writeMutex = 1;
                            this.lastWritePropId = 77;
                        }
                        this.isWriteDevName = 0;
                    }
                    else {
                        if (this.isUpdatePollList != 0) {
                            BACnetClient.updatePollList(this.index);
                            this.isUpdatePollList = 0;
                            this.writeMutex = 1;
                            this.lastWritePropId = -99;
                        }
                        else {
                            if (this.isReadDeviceId != 0) {
                                BACnetClient.readDeviceID(this.index);
                                this.isReadDeviceId = 0;
                                this.writeMutex = 1;
                                this.lastWritePropId = -98;
                            }
                        }
                    }
                }
            }
        }
        return;
    }

    /**
     * Checks preconditions in this order, and the first one that fails sets status and fault:
     * service missing (-2), no network (status 4, -3), shared memory not loaded (-5), no index
     * (-1), disabled (status 3), and no device id (-4). Only when all pass does it query the
     * native device status.
     */
    public void updateStatus() {
        Component _temp = Sys.app.lookupService(KitConst.typeBACnetService);
        if (_temp == null) {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
            this.setFaultStr(-2);
            return;
        }
        if ((this.net == null)) {
            this.net = this.getNetwork();
        }
        if ((this.net == null)) {
            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 4);
            this.setFaultStr(-3);
        }
        else {
            if ((this.net.shareMemLoaded ^ 1) != 0) {
                this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_index, -1);
                this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
                this.setFaultStr(-5);
            }
            else {
                if (this.index == -1) {
                    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
                    this.setFaultStr(-1);
                }
                else {
                    if ((this.enable ^ 1) != 0) {
                        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 3);
                        this.setFaultStr(0);
                    }
                    else {
                        if (this.deviceId <= -1) {
                            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
                            this.setFaultStr(-4);
                        }
                        else {
                            int statusCode = BACnetClient.getDeviceStatus(this.index);
                            if ((statusCode == -1)) {
                                // A -1 from getDeviceStatus faults the device and resets the
                                // miss count.
                                this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
                                this.setFaultStr(-6);
                                this.downCount = 0;
                            }
                            else {
                                // Bit 8 means the device reported a fault. Status is set to 2
                                // before setDevFault, which may then change it further based on
                                // the code in i0.
                                if ((statusCode & 8) == 8) {
                                    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 2);
                                    this.setDevFault(BACnetClient.params_client.i0);
                                }
                                else {
                                    // Bit 1 means online. Name and MAC are refreshed only when the
                                    // native side supplied them, and changed is fired so observers
                                    // see the new text.
                                    if (((statusCode & 1) == 1)) {
                                        this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 0);
                                        this.setFaultStr(0);
                                        if (BACnetClient.params_client.s0 != null) {
                                            this.deviceName.copyFromStr(BACnetClient.params_client.s0);
                                            this.changed(KitConst.slotBACnetClientDevices_deviceName);
                                        }
                                        if (BACnetClient.params_client.s1 != null) {
                                            this.MacAddr.copyFromStr(BACnetClient.params_client.s1);
                                            this.changed(KitConst.slotBACnetClientDevices_MacAddr);
                                        }
                                        this.downCount = 0;
                                    }
                                    else {
                                        // only report the device down after several consecutive misses
                                        this.downCount++;
                                        // Example: with maxDownCount 3, the first two misses leave
                                        // status unchanged and the third sets status 1. Any online
                                        // reading in between resets the count.
                                        if (this.downCount >= this.maxDownCount) {
                                            this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
                                            this.setFaultStr(0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return;
    }

    /**
     * Builds faultCause from a prefix chosen by the request tag, then a suffix chosen by errCode,
     * and fires changed on the faultCause slot.
     */
    public void setWriteDevFault(int propId, int errCode) {
        if (propId == 75) {
            this.faultCause.copyFromStr(KitConst.str150);
        }
        else
        if (propId == 77) {
            this.faultCause.copyFromStr(KitConst.str151);
        }
        else
        if (propId == -99) {
            this.faultCause.copyFromStr(KitConst.str152);
        }
        else
        if (propId == -98) {
            this.faultCause.copyFromStr(KitConst.str153);
        }
        else {
            this.faultCause.copyFromStr(KitConst.str5);
        }
        // Codes 33 to 45 each append a fixed text. Code 0 replaces the whole text, prefix
        // included, with str5. Any other code appends str154 and the decimal number, so 50 gives
        // prefix + str154 + "50".
        switch (errCode) {
            case 33:
                this.faultCause.concat(KitConst.str132);
                break;
            case 34:
                this.faultCause.concat(KitConst.str133);
                break;
            case 35:
                this.faultCause.concat(KitConst.str134);
                break;
            case 36:
                this.faultCause.concat(KitConst.str135);
                break;
            case 37:
                this.faultCause.concat(KitConst.str136);
                break;
            case 38:
                this.faultCause.concat(KitConst.str137);
                break;
            case 39:
                this.faultCause.concat(KitConst.str138);
                break;
            case 40:
                this.faultCause.concat(KitConst.str139);
                break;
            case 41:
                this.faultCause.concat(KitConst.str140);
                break;
            case 42:
                this.faultCause.concat(KitConst.str141);
                break;
            case 43:
                this.faultCause.concat(KitConst.str142);
                break;
            case 44:
                this.faultCause.concat(KitConst.str143);
                break;
            case 45:
                this.faultCause.concat(KitConst.str144);
                break;
            default:
                if ((errCode == 0)) {
                    this.faultCause.copyFromStr(KitConst.str5);
                }
                else {
                    this.faultCause.concat(KitConst.str154);
                    this.faultCause.concat(Sys_n.intStr(errCode, Sys.context));
                }
                break;
        }
        this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_faultCause);
        return;
    }

    /**
     * Negative codes -6 to -1 and 0 replace faultCause with a fixed text.
     */
    public void setFaultStr(int devFault) {
        switch (devFault) {
            case -6:
                this.faultCause.copyFromStr(KitConst.str131);
                break;
            case -5:
                this.faultCause.copyFromStr(KitConst.str126);
                break;
            case -4:
                this.faultCause.copyFromStr(KitConst.str155);
                break;
            case -3:
                this.faultCause.copyFromStr(KitConst.str125);
                break;
            case -2:
                this.faultCause.copyFromStr(KitConst.str1);
                break;
            case -1:
                this.faultCause.copyFromStr(KitConst.str128);
                break;
            case 0:
                this.faultCause.copyFromStr(KitConst.str5);
                break;
            default:
                // Unlike the cases above, this branch appends to whatever faultCause already
                // holds, without clearing it first.
                this.faultCause.concat(KitConst.str54);
                this.faultCause.concat(Sys_n.intStr(devFault, Sys.context));
                break;
        }
        this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_faultCause);
        return;
    }

    /**
     * Handles a native device fault code from params_client.i0.
     */
    public void setDevFault(int devFault) {
        switch (devFault) {
            // 31 marks the device down at once, with its own text.
            case 31:
                this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
                this.faultCause.clear();
                this.faultCause.concat(KitConst.str156);
                break;
            case 32:
                // 32 is counted as a miss, the same way as in updateStatus. Below maxDownCount,
                // the caller's status 2 and the current faultCause are left as they are.
                this.downCount++;
                if (this.downCount >= this.maxDownCount) {
                    this.setInt(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_status, 1);
                    this.setFaultStr(0);
                }
                break;
            default:
                // Any other code replaces the text with str54 followed by the number; status stays
                // at the caller's 2.
                this.faultCause.clear();
                this.faultCause.concat(KitConst.str54);
                this.faultCause.concat(Sys_n.intStr(devFault, Sys.context));
                break;
        }
        this.changed(teltaria.vm.easyioFWDriver.KitConst.slotFwDevice_faultCause);
        return;
    }

    /**
     * For any datalink other than 1, the slave flag is forced to 0 and no device parameters are
     * sent. For datalink 1, the slave MAC (parameter 0, only for a slave) and the cycle delay
     * (parameter 1) are sent before enabling. The deviceId field is passed, not the deviceId
     * argument.
     */
    public int enableClientDevice(int enable, int index, int deviceId, int datalink, byte isSlaveDevices) {
        if (datalink != 1) {
            return BACnetClient.enableDevice(enable, index, this.deviceId, datalink, (byte)0);
        }
        else {
            if ((isSlaveDevices != 0)) {
                this.setSlaveMac(this.slaveMac);
            }
            this.setCycleDelay(this.pollCycleRestTime);
            return BACnetClient.enableDevice(enable, index, this.deviceId, datalink, isSlaveDevices);
        }
    }

    /**
     * Sends the slaveMac field as device parameter 0 for this index; the argument value is not
     * used.
     */
    public int setSlaveMac(int slaveMac) {
        return BACnetClient.setDeviceParameter(this.index, 0, this.slaveMac);
    }

    /**
     * Sends the cycle rest time as device parameter 1 for this index.
     */
    public int setCycleDelay(int cycleTime) {
        return BACnetClient.setDeviceParameter(this.index, 1, cycleTime);
    }

    /**
     * Sets the defaults execute and updateStatus rely on. deviceId -1 means not configured and
     * produces fault -4. lastWritePropId -1 matches no completion branch. checkStateTimeout is 5
     * and maxDownCount is 3.
     */
    public void _iInit() {
        super._iInit();
        this.type = KitConst.typeBACnetClientDevices;
        this.datalink = 0;
        this.deviceId = -1;
        // The name buffer holds 64 characters, matching the 64 used for writeDevName, and the MAC
        // buffer holds 32.
        this.deviceName._iInit(64);
        this.deviceName.copyFromStr(KitConst.str5);
        this.MacAddr._iInit(32);
        this.MacAddr.copyFromStr(KitConst.str5);
        this.minWriteTime = 0;
        this.isSlaveDevice = 0;
        this.slaveMac = 128;
        this.maxWriteTime = 0;
        this.forceWriteDelay = 3;
        this.pollCycleRestTime = 0;
        this.ipAddr._iInit();
        this.isWriteDevId = 0;
        this.isWriteDevName = 0;
        this.writeMutex = 0;
        this.lastWritePropId = -1;
        this.writeDevId = -1;
        teltaria.vm.sys.Str_n._iInit(this.writeDevName, 64, Sys.context);
        this.isUpdatePollList = 0;
        this.isReadDeviceId = 0;
        this.shareMemLoaded = 0;
        this.checkStateCounter = 0L;
        this.checkStateTimeout = 5;
        this.startComplete = 0;
        this.deviceStarted = 0;
        this.downCount = 0;
        this.maxDownCount = 3;
    }
}
