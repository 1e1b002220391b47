/*
 * Manages one point of a BACnet client through its life. On first runs, execute finds the
 * enclosing network and device, registers the point with the static BACnetClient layer and sends
 * its enable state. After that it runs two timed loops. One loop calls updateStatus to turn
 * parent, registration and device conditions into the status slot and a fault text. The other
 * calls updatePoint while status is 0, which runs the subclass read and handles forced writes,
 * while changed reacts to slot edits and queues input writes by level through writeIn. The cached
 * net and dev references are shared by all of these paths, and the virtual methods return neutral
 * defaults for subclasses to replace.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgPoint;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Component_n;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACnetClientPoint extends FgPoint {
    public static int OBJECT_TYPE_AI;
    public static int OBJECT_TYPE_AO;
    public static int OBJECT_TYPE_AV;
    public static int OBJECT_TYPE_BI;
    public static int OBJECT_TYPE_BO;
    public static int OBJECT_TYPE_BV;
    public static int OBJECT_TYPE_LOOP;
    public static int OBJECT_TYPE_MSI;
    public static int OBJECT_TYPE_MSO;
    public static int OBJECT_TYPE_MSV;
    public static int BACCL_REQWR;
    /**
     * Object instance passed to BACnetClient.enablePoint. The -1 set in _iInit means unset, so
     * isConfigFault returns 1 and updateStatus reports fault -6.
     */
    public int objectId;
    public Buf pointName = new Buf();
    /**
     * Set to 1 by execute once more than 30×10^9 ticks have passed since start stamped writeDly;
     * nothing in this class clears it.
     */
    public byte writeDlyDone;
    public static int writeDlyTime;
    /**
     * Resolved lazily from getNetwork and getDevice by isParentOk, execute and updateStatus when
     * null, then kept.
     */
    public BACnetClientNETwork net;
    public BACnetClientDevices dev;
    public byte bIsFirstTime;
    public byte fault;
    /**
     * Stays 0 while execute is still retrying startup. It becomes 1 once registration was tried or
     * a shared-memory or device-index fault was reported, after which the timed loops run instead.
     */
    public byte pointStarted;
    public byte pointStartComplete;
    /**
     * Tick stamps of the last status check and the last point update; execute scales the matching
     * timeouts by 10^9.
     */
    public long checkStateCounter;
    public long checkStateTimeout;
    public long updateCounter;
    public long updateTimeout;
    public static int FAULT_OK;
    public static int FAULT_DEV_SHARE_MEM;
    public static int FAULT_SVC_NOT_FOUND;
    public static int FAULT_NETWORK_NOT_FOUND;
    public static int FAULT_NETWORK_SHARE_MEM;
    public static int FAULT_DEV_NOT_FOUND;
    public static int FAULT_INVALID_OBJID;
    public static int FAULT_SHARE_MEM;
    public static int FAULT_DEV_FAULT;
    public static int FAULT_UPDATE_FAILED;
    /**
     * Requests a write of all levels. updatePoint clears it on its next run whether or not the
     * write is made.
     */
    public byte isForceWrite;
    /**
     * Status seen the last time changed handled the str57 slot, so a move from another value to 0
     * is acted on once.
     */
    public int lastStatus;
    public static int BACCL_RPERROR;
    public static int BACCL_WPERROR;
    public static int BAC_ERR_POINTNOTSM;
    public static int BAC_ERR_POINTNOREPLY;
    public static int BAC_ERR_UNKNOWNOBJ;
    public static int BAC_ERR_UNKNOWNPROPERTY;
    public static int BAC_ERR_NOTARRAY;
    public static int BAC_ERR_ARRAYINDEX;
    public static int BAC_ERR_WRITEDENIED;
    public static int BAC_ERR_DATATYPE;
    public static int BAC_ERR_DUPLICATENAME;
    public static int BAC_ERR_DUPLICATEOBJID;
    public static int BAC_ERR_RANGEOUT;
    public static int BAC_ERR_NOSPACE;
    public static int BAC_ERR_DTYPEUNSUPPORTED;
    public static int BAC_ERR_UNKNOWNREPLYERR;
    /**
     * Counts consecutive status checks that found the device with status 1; reset whenever the
     * device is in any other state.
     */
    public int downCount;
    public int maxDownCount;
    public StrRef lastNullLvl = StrRef.make(10);
    public queueStack queue = new queueStack();
    public long lastWriteTime;
    public int minWriteTime;
    public static int WR_STATE_OK;
    public static int WR_STATE_MINWRTIME;
    public static int WR_STATE_NATIVEWR;
    public queueStack writeQueue = new queueStack();
    public long writeDly;
    public int writeMachine;
    public static int WR_MACHINE_IDLE;
    public static int WR_MACHINE_CHKQUEUE;
    public static int WR_MACHINE_WRITEQUEUE;
    public int chkqueueHighPrio;
    public int lastHighPrio;
    /**
     * Set when the str113 slot changes; while it stays set, each updatePoint run calls
     * forceWriteDefault.
     */
    public byte isForceWriteDefault;
    public long forceWriteDelay;
    
    public BACnetClientPoint() { }
    
    public //virtual
    int getBacPointType() {
        return -1;
    }
    
    public //virtual
    void forceWriteDefault() { }
    
    public //virtual
    void updateWriteStatus() { }
    
    public //virtual
    int updatePresentValue() {
        return -1;
    }
    
    public //virtual
    byte isEnableMaxWrite() { return 0; }
    
    public //virtual
    byte isEnableWriteOnUp() { return 0; }
    
    public //virtual
    byte isEnableWriteOnStart() { return 0; }
    
    /**
     * Returns 1 only when both ancestors exist, the network has its shared memory loaded and the
     * device holds an index other than -1. It caches any ancestor it finds, so after a 1 result
     * callers can use net and dev directly.
     */
    public byte isParentOk() {
        if (net == null) {
            {
                net = getNetwork();
            }
        }
        if (dev == null) {
            {
                dev = getDevice();
            }
        }
        return ((net != null) && (dev != null) && (net.shareMemLoaded != 0) && (dev.index != -1)) ? (byte) 1
        : (byte) 0;
    }
    
    /**
     * Stamps all three timers from the same tick source, so the first status check, the
     * minimum-write timing and the 30×10^9-tick write delay count from start, not from zero.
     */
    public void start() {
        super.start();
        checkStateCounter = Sys_n.ticks(Sys.context);
        lastWriteTime = Sys_n.ticks(Sys.context);
        writeDly = Sys_n.ticks(Sys.context);
    }
    
    public void stop() {
        // Only a registered point is touched: it is disabled first, then unregistered using the
        // cached device index, before the superclass stops.
        if (index != -1) {
            BACnetClient.enablePoint(((int) 0), dev.index, index, ((int) 0), ((int) 0), ((byte) 0));
            BACnetClient.unregisterPoint(dev.index, index);
        }
        super.stop();
    }
    
    // point status values: 0 normal, 1 down, 2 config fault, 3 disabled
    public void execute() {
        // An early return without setting pointStarted (network or device missing) makes the next
        // execute try again. A network or device that has not started yet skips this block and is
        // retried too.
        if (pointStarted == 0) {
            {
                net = ((BACnetClientNETwork) getNetwork());
                if (net == null) {
                    {
                        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                        setFaultStr(-3);
                        return;
                    }
                }
                if (net.networkStarted != 0) {
                    {
                        // Missing shared memory is reported, but startup is marked done, so the
                        // periodic updateStatus takes over and no registration is tried.
                        if (net.shareMemLoaded == 0) {
                            {
                                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                                setFaultStr(-4);
                                pointStarted = 1;
                                checkStateCounter = Sys_n.ticks(Sys.context);
                                updateCounter = Sys_n.ticks(Sys.context);
                                return;
                            }
                        } else {
                            {
                                dev = getDevice();
                                if (dev == null) {
                                    {
                                        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                                        setFaultStr(-5);
                                        return;
                                    }
                                }
                                if (dev.deviceStarted != 0) {
                                    {
                                        if (dev.index == -1) {
                                            {
                                                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                                                setFaultStr(-1);
                                                pointStarted = 1;
                                                checkStateCounter = Sys_n.ticks(Sys.context);
                                                updateCounter = Sys_n.ticks(Sys.context);
                                                return;
                                            }
                                        }
                                        // The registration result goes through the index slot so
                                        // the inherited field and slot observers both see it; -1
                                        // means registration failed.
                                        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_index, BACnetClient.registerPoint(dev.index));
                                        if (index == -1) {
                                            {
                                                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                                                setFaultStr(-7);
                                            }
                                        } else {
                                            {
                                                // Only a point with an object id is enabled in the
                                                // native layer; a disabled point gets status 3
                                                // without an enablePoint call.
                                                if (objectId != -1) {
                                                    {
                                                        if (enable != 0) {
                                                            {
                                                                BACnetClient.enablePoint(((enable != 0) ? ((int) 1)
                                                                : ((int) 0)), dev.index, index, objectId, getBacPointType(), isEnableMaxWrite());
                                                                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
                                                                setFaultStr(0);
                                                            }
                                                        } else {
                                                            {
                                                                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
                                                                setFaultStr(0);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    {
                                                        setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                                                        setFaultStr(-6);
                                                    }
                                                }
                                                // Schedules a write of every level when the network
                                                // wants write-on-start and the subclass allows it,
                                                // or whenever the device has a positive
                                                // maxWriteTime. Only writable points are scheduled,
                                                // and the write happens on the next updatePoint.
                                                if (((net.writeOnStart != 0) && (isEnableWriteOnStart() != 0)) || (dev.maxWriteTime > 0)) {
                                                    {
                                                        if (isWritable() != 0) {
                                                            {
                                                                isForceWrite = 1;
                                                                forceWriteDelay = Sys_n.ticks(Sys.context);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reached whenever the device has started and has an
                                        // index, even when registration failed; the timed loops
                                        // then keep reporting fault -7.
                                        checkStateCounter = Sys_n.ticks(Sys.context);
                                        updateCounter = Sys_n.ticks(Sys.context);
                                        pointStarted = 1;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            {
                // With the _iInit defaults, status is checked after 5×10^9 ticks and the point
                // updated after 10^9. Each stamp is taken after the work, so a slow call pushes
                // the next period back instead of causing a catch-up run.
                if (Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout * (long) 1000000000) {
                    {
                        updateStatus();
                        checkStateCounter = Sys_n.ticks(Sys.context);
                    }
                }
                if (Sys_n.ticks(Sys.context) - updateCounter >= updateTimeout * (long) 1000000000) {
                    {
                        // Only points with status 0 are updated, but the counter is reset in every
                        // case so the period is kept.
                        if (status == 0) {
                            updatePoint();
                        }
                        updateCounter = Sys_n.ticks(Sys.context);
                    }
                }
            }
        }
        // Runs on every execute, in startup and in the timed phase alike.
        if (Sys_n.ticks(Sys.context) - writeDly > 30 * (long) 1000000000) {
            {
                writeDlyDone = 1;
            }
        }
    }
    
    public void changed(Slot slot) {
        // Superclass handling runs first, so fields already hold the new value when the branches
        // read them. Slot names are compared by reference with KitConst constants.
        super.changed(slot);
        if (slot.name == KitConst.str57) {
            {
                // Fires only on a change into status 0. A configured, writable point with ready
                // parents then schedules a full write, if the network has writeOnUp and the
                // subclass allows it.
                if ((lastStatus != status) && (status == 0)) {
                    {
                        if ((isConfigFault() == 0) && (isParentOk() != 0) && (net.writeOnUp != 0) && (isEnableWriteOnUp() != 0)) {
                            {
                                if (isWritable() != 0) {
                                    {
                                        isForceWrite = 1;
                                        forceWriteDelay = Sys_n.ticks(Sys.context);
                                    }
                                }
                            }
                        }
                    }
                }
                lastStatus = status;
            }
        } else if (slot.name == KitConst.str111) {
            {
                // Re-sends enable state, object id, object type and max-write option; skipped
                // while parents are not ready, the point is unregistered or it has no object id.
                if (isParentOk() != 0) {
                    if ((index != -1) && (objectId != -1)) {
                        BACnetClient.enablePoint(((enable != 0) ? ((int) 1)
                        : ((int) 0)), dev.index, index, objectId, getBacPointType(), isEnableMaxWrite());
                    }
                }
            }
        } else if ((slot.name == KitConst.str26) || (slot.name == KitConst.str33)) {
            {
                if (isParentOk() != 0) {
                    if ((index != -1) && (objectId != -1)) {
                        BACnetClient.enablePoint(((enable != 0) ? ((int) 1)
                        : ((int) 0)), dev.index, index, objectId, getBacPointType(), isEnableMaxWrite());
                    }
                }
                // The str33 slot also calls resetInOut after re-enabling.
                if (slot.name == KitConst.str33) {
                    resetInOut();
                }
            }
        } else if ((Str_n.startsWith(slot.name, KitConst.str24, Sys.context) != 0) && (slot.name != KitConst.str112)) {
            {
                // Slots named with the str24 prefix (input pins, as setToDefault treats them),
                // except str112, go to writeIn without force. This needs the point to be
                // registered, configured, at status 0 and writable. Names writeIn does not know
                // are dropped there.
                if (isParentOk() != 0) {
                    if ((index != -1) && (objectId != -1) && (status == 0) && (isWritable() != 0)) {
                        writeIn(slot.name, ((byte) 0));
                    }
                }
            }
        } else if (slot.name == KitConst.str113) {
            {
                isForceWriteDefault = 1;
            }
        }
    }
    
    public void updateStatus() {
        // Checks run in a fixed order, and the first failure sets its status and fault code and
        // returns. The order is service, network, shared memory, device, device index, point
        // index, enable, object id, then device status. Because enable is tested before the object
        // id, a disabled point with no object id reports 3, not -6.
        if (((BACnetService) Sys.app.lookupService(KitConst.typeBACnetService)) == null) {
            {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                setFaultStr(-2);
                return;
            }
        }
        if (net == null) {
            {
                net = ((BACnetClientNETwork) getNetwork());
            }
        }
        if (net == null) {
            {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                setFaultStr(-3);
                return;
            }
        }
        if (net.shareMemLoaded == 0) {
            {
                // Also clears the point index through its slot, so isConfigFault then reports a
                // fault and stop skips unregistering.
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_index, -1);
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                setFaultStr(-4);
                return;
            }
        }
        if (dev == null) {
            {
                dev = ((BACnetClientDevices) getDevice());
            }
        }
        if (dev == null) {
            {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                setFaultStr(-5);
                return;
            }
        }
        if (dev.index == -1) {
            {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                setFaultStr(-1);
                return;
            }
        }
        if (index == -1) {
            {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                setFaultStr(-7);
                return;
            }
        }
        if (enable == 0) {
            {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
                setFaultStr(0);
                return;
            }
        }
        if (objectId <= -1) {
            {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                setFaultStr(-6);
                return;
            }
        }
        if (dev.status == 1) {
            {
                // With maxDownCount 3, the first two checks that see device status 1 only count,
                // and the third sets status 1. Later checks push the count past 3 without setting
                // status again, since the test is for equality.
                if (++downCount == maxDownCount) {
                    setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 1);
                }
                setFaultStr(0);
            }
        } else if (dev.status == 2) {
            {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
                setFaultStr(-8);
                downCount = 0;
            }
        } else {
            {
                // Sets status 0 but leaves the fault text; the next successful read clears it
                // through updateReadStatus.
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
                downCount = 0;
            }
        }
    }
    
    public void updatePoint() {
        // isConfigFault already tests status, so together these need an enabled, registered point
        // with an object id, ready parents and status 0.
        if (((isConfigFault() == 0) && (isParentOk() != 0)) && (status == 0)) {
            {
                if (isForceWriteDefault != 0) {
                    forceWriteDefault();
                }
                // The flag is cleared even when the point is not writable, so the request is
                // dropped, not held.
                if (isForceWrite != 0) {
                    if ((status == 0) && (isWritable() != 0)) {
                        {
                            forceWrite();
                            isForceWrite = 0;
                        }
                    } else {
                        isForceWrite = 0;
                    }
                }
                // A -1 from the subclass read sets fault -9 and skips the read-status, name and
                // write-status steps.
                if (updatePresentValue() == -1) {
                    {
                        setFaultStr(-9);
                    }
                } else {
                    {
                        if (updateReadStatus() != 0) {
                            updatePointName();
                        }
                        updateWriteStatus();
                    }
                }
            }
        }
    }
    
    public byte updateReadStatus() {
        // Reads the shared static params_client instead of a passed value: bit 0 of i3 flags an
        // error and the low byte of i4 holds the code. For example, i3 = 3 and i4 = 0x122 give
        // code 0x22 = 34, so the text is str123 and the 0 result keeps the point name unchanged.
        if ((BACnetClient.params_client.i3 & 0x01) == 1) {
            setReadFault(((int) BACnetClient.params_client.i4 & 0xff));
            return 0;
        }
        setFaultStr(0);
        return 1;
    }
    
    public void updatePointName() {
        // Copies params_client.s0 into the 64-byte pointName buffer and announces the change,
        // relying on the same shared state as updateReadStatus.
        pointName.copyFromStr(BACnetClient.params_client.s0);
        changed(KitConst.slotBACnetClientPoint_pointName);
    }
    
    public void forceWrite() {
        // Queues levels 1 to 16 in ascending order, each with force 1, through the pin constants
        // str8 to str23.
        writeIn(KitConst.str8, ((byte) 1));
        writeIn(KitConst.str9, ((byte) 1));
        writeIn(KitConst.str10, ((byte) 1));
        writeIn(KitConst.str11, ((byte) 1));
        writeIn(KitConst.str12, ((byte) 1));
        writeIn(KitConst.str13, ((byte) 1));
        writeIn(KitConst.str14, ((byte) 1));
        writeIn(KitConst.str15, ((byte) 1));
        writeIn(KitConst.str16, ((byte) 1));
        writeIn(KitConst.str17, ((byte) 1));
        writeIn(KitConst.str18, ((byte) 1));
        writeIn(KitConst.str19, ((byte) 1));
        writeIn(KitConst.str20, ((byte) 1));
        writeIn(KitConst.str21, ((byte) 1));
        writeIn(KitConst.str22, ((byte) 1));
        writeIn(KitConst.str23, ((byte) 1));
    }
    
    public void writeIn(StrRef pin, byte force) {
        // Maps a pin constant by reference to a level, from str8 as 1 to str23 as 16, and pushes
        // it with the force flag onto queue. Any other name is ignored, and nothing is sent to the
        // device here.
        if (pin == KitConst.str8) {
            queue.push(1, force);
        } else if (pin == KitConst.str9) {
            queue.push(2, force);
        } else if (pin == KitConst.str10) {
            queue.push(3, force);
        } else if (pin == KitConst.str11) {
            queue.push(4, force);
        } else if (pin == KitConst.str12) {
            queue.push(5, force);
        } else if (pin == KitConst.str13) {
            queue.push(6, force);
        } else if (pin == KitConst.str14) {
            queue.push(7, force);
        } else if (pin == KitConst.str15) {
            queue.push(8, force);
        } else if (pin == KitConst.str16) {
            queue.push(9, force);
        } else if (pin == KitConst.str17) {
            queue.push(10, force);
        } else if (pin == KitConst.str18) {
            queue.push(11, force);
        } else if (pin == KitConst.str19) {
            queue.push(12, force);
        } else if (pin == KitConst.str20) {
            queue.push(13, force);
        } else if (pin == KitConst.str21) {
            queue.push(14, force);
        } else if (pin == KitConst.str22) {
            queue.push(15, force);
        } else if (pin == KitConst.str23) {
            queue.push(16, force);
        }
    }
    
    public //virtual
    byte writeInNative(int level, byte force) {
        return ((byte) 0);
    }
    
    public //virtual
    void writeInNativeNull(int lvl) { }
    
    public //virtual
    int getHighestPriority() {
        return 0;
    }
    
    public //virtual
    void writeHighPriority(StrRef prioLevel) { }
    
    public //virtual
    byte isWritable() {
        return 0;
    }
    
    public //virtual
    void resetInOut() { }
    
    public byte isConfigFault() {
        // Returns 1 for a disabled point, an object id of -1, an unregistered point, or any
        // non-zero status including down. It reads fields only, with no parent lookup.
        if (enable == 0) {
            {
                return 1;
            }
        } else if (objectId == -1) {
            {
                return 1;
            }
        } else if (index == -1) {
            {
                return 1;
            }
        } else if (status != 0) {
            {
                return 1;
            }
        } else {
            {
                return 0;
            }
        }
    }
    
    public void setFaultStr(int faultID) {
        // Codes -9 to 0 get fixed texts in the inherited faultCause buffer. Any other code gets
        // the str46 text followed by the number, so 7 gives str46 then "7".
        switch (faultID) {
            case -9: // present value update failed
            {
                super.faultCause.copyFromStr(KitConst.str121);
            } break;
            case -8: // device in fault
            {
                super.faultCause.copyFromStr(KitConst.str120);
            } break;
            case -7: // point registration failed
            {
                super.faultCause.copyFromStr(KitConst.str118);
            } break;
            case -6: // invalid object id
            {
                super.faultCause.copyFromStr(KitConst.str119);
            } break;
            case -5: // device not found
            {
                super.faultCause.copyFromStr(KitConst.str117);
            } break;
            case -4: // network shared memory not loaded
            {
                super.faultCause.copyFromStr(KitConst.str116);
            } break;
            case -3: // network not found
            {
                super.faultCause.copyFromStr(KitConst.str115);
            } break;
            case -2: // service not found
            {
                super.faultCause.copyFromStr(KitConst.str1);
            } break;
            case -1: // device not registered
            {
                super.faultCause.copyFromStr(KitConst.str114);
            } break;
            case 0: // ok
            {
                super.faultCause.copyFromStr(KitConst.str5);
            } break;
            default:
            {
                super.faultCause.copyFromStr(KitConst.str46);
                super.faultCause.concat(Sys_n.intStr(faultID, Sys.context));
            } break;
        }
        // The change is announced after every case, including a reset to the code-0 text, so
        // observers see each update.
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    }
    
    public void setReadFault(int fault) {
        // Reply codes 33 to 38 share texts with setWriteFault, and other codes fall back to str46
        // and the number. This method writes the point's own faultCause and announces it.
        switch (fault) {
            case 33:
            {
                super.faultCause.copyFromStr(KitConst.str122);
            } break;
            case 34:
            {
                super.faultCause.copyFromStr(KitConst.str123);
            } break;
            case 35:
            {
                super.faultCause.copyFromStr(KitConst.str124);
            } break;
            case 36:
            {
                super.faultCause.copyFromStr(KitConst.str125);
            } break;
            case 37:
            {
                super.faultCause.copyFromStr(KitConst.str126);
            } break;
            case 38:
            {
                super.faultCause.copyFromStr(KitConst.str127);
            } break;
            default:
            {
                super.faultCause.copyFromStr(KitConst.str46);
                super.faultCause.concat(Sys_n.intStr(fault, Sys.context));
            } break;
        }
        changed(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_faultCause);
    }
    
    public void setWriteFault(Buf faultCause, int fault) {
        // Fills a buffer chosen by the caller and fires no slot change. Codes 33 to 45 have fixed
        // texts, 0 gets the same text as setFaultStr(0), and other codes get str46 and the number.
        switch (fault) {
            case 33:
            {
                faultCause.copyFromStr(KitConst.str122);
            } break;
            case 34:
            {
                faultCause.copyFromStr(KitConst.str123);
            } break;
            case 35:
            {
                faultCause.copyFromStr(KitConst.str124);
            } break;
            case 36:
            {
                faultCause.copyFromStr(KitConst.str125);
            } break;
            case 37:
            {
                faultCause.copyFromStr(KitConst.str126);
            } break;
            case 38:
            {
                faultCause.copyFromStr(KitConst.str127);
            } break;
            case 39:
            {
                faultCause.copyFromStr(KitConst.str128);
            } break;
            case 40:
            {
                faultCause.copyFromStr(KitConst.str129);
            } break;
            case 41:
            {
                faultCause.copyFromStr(KitConst.str130);
            } break;
            case 42:
            {
                faultCause.copyFromStr(KitConst.str131);
            } break;
            case 43:
            {
                faultCause.copyFromStr(KitConst.str132);
            } break;
            case 44:
            {
                faultCause.copyFromStr(KitConst.str133);
            } break;
            case 45:
            {
                faultCause.copyFromStr(KitConst.str134);
            } break;
            default:
            {
                if (fault == 0) {
                    faultCause.copyFromStr(KitConst.str5);
                    // This break leaves the switch, skipping the numbered fallback for code 0.
                    break;
                }
                faultCause.copyFromStr(KitConst.str46);
                faultCause.concat(Sys_n.intStr(fault, Sys.context));
            } break;
        }
    }
    
    public void setFaultState(byte fault) {
        // Maps the flag to status 2 or 0 without touching the fault text.
        if (fault != 0) {
            {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 2);
            }
        } else {
            {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
            }
        }
    }
    
    public void setDisabled(byte disable) {
        if (disable != 0) {
            {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 3);
            }
        } else {
            {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
            }
        }
    }
    
    public void setDown(byte isDown) {
        // Clearing the flag sets status 0 and may set bIsFirstTime. getNetwork is walked again
        // here instead of using the cached net; isParentOk runs first, so a network exists when it
        // is reached.
        if (isDown != 0) {
            {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 1);
            }
        } else {
            {
                setInt(teltaria.vm.easyioFGDriver.KitConst.slotFgPoint_status, 0);
                if ((isParentOk() != 0) && (getNetwork().writeOnUp != 0) && (isEnableWriteOnUp() != 0)) {
                    bIsFirstTime = 1;
                }
            }
        }
    }
    
    public BACnetClientNETwork getNetwork() {
        // Starts at the direct parent, using the low 16 bits of each parent field as the lookup
        // id, and returns the nearest ancestor whose type passes type.is. It returns null once a
        // lookup finds no component.
        Component c = Sys.app.lookup(this.parent & 0xffff);
        for (boolean more = c != null; more; more = (c = Sys.app.lookup(c.parent & 0xffff)) != null) {
            if (c.type.is(KitConst.typeBACnetClientNETwork) != 0) {
                return (BACnetClientNETwork) c;
            }
        }
        return null;
    }
    
    public BACnetClientDevices getDevice() {
        // Same upward walk as getNetwork, stopping at the nearest BACnetClientDevices ancestor.
        Component c = Sys.app.lookup(this.parent & 0xffff);
        for (boolean more = c != null; more; more = (c = Sys.app.lookup(c.parent & 0xffff)) != null) {
            if (c.type.is(KitConst.typeBACnetClientDevices) != 0) {
                return (BACnetClientDevices) c;
            }
        }
        return null;
    }
    
    /* virtual */
    public void setToDefault(Slot slot) {    
        // Chooses by the low byte of the type id: ids 2 to 4 all use setInt, a buf slot is cleared
        // in place, and any other id is left unchanged.
        switch (slot.type.id & 0xff) {
            case 1: // bool
                // Input pins are reset to the Teltaria null bool (2) rather than false.
                if (Str_n.startsWith(slot.name, KitConst.str24, Sys.context) != 0) {
                    setBool(slot, (byte) 2);
                } else {
                    setBool(slot, (byte) 0);
                }
                break;
            case 2: // byte
            case 3: // short
            case 4: // int
                setInt(slot, 0);
                break;
            case 5: // long
                setLong(slot, (long) 0);
                break;
            case 6: // float
                // Input pins are reset to NaN, the Teltaria null float, rather than 0.
                if (Str_n.startsWith(slot.name, KitConst.str24, Sys.context) != 0) {
                    setFloat(slot, Float.NaN);
                } else {
                    setFloat(slot, 0.0f);
                }
                break;
            case 7: // double
                setDouble(slot, 0.0d);
                break;
            case 8: // buf
                Buf buf = (Buf) Component_n.getBuf(this, slot, Sys.context);
                buf.clear();
                break;
            default:
                break;
        }
    }
    
    public void _iInit() {
        // The superclass initialises first, then type is overwritten so the component reports this
        // class's type.
        super._iInit();
        type = KitConst.typeBACnetClientPoint;
        objectId = -1;
        pointName._iInit(64);
        pointName.copyFromStr(KitConst.str5);
        writeDlyDone = ((byte) 0);
        bIsFirstTime = 1;
        fault = ((byte) 0);
        pointStarted = 0;
        pointStartComplete = 0;
        checkStateCounter = (long) 0;
        // Defaults: status is checked every 5 and the point updated every 1 unit of 10^9 ticks,
        // and three down checks are needed before the point goes down.
        checkStateTimeout = (long) 5;
        updateCounter = (long) 0;
        updateTimeout = (long) 1;
        isForceWrite = 0;
        lastStatus = 0;
        downCount = 0;
        maxDownCount = 3;
        Str_n._iInit(lastNullLvl, 10, Sys.context);
        Str_n.copyFromStr(lastNullLvl, KitConst.str5, 10, Sys.context);
        queue._iInit();
        lastWriteTime = (long) 0;
        minWriteTime = 0;
        writeQueue._iInit();
        writeDly = (long) 0;
        writeMachine = 0;
        chkqueueHighPrio = 0;
        lastHighPrio = 0;
        isForceWriteDefault = 0;
        forceWriteDelay = (long) 0;
    }
}
