/*
 * Keeps one trend log component in step with a BACnet server trend log, chosen by instanceNumber,
 * using a static table of 32 owners shared by all instances. execute runs updateStatus every
 * checkStateTimeout seconds. updateStatus checks service and network health, claims the table
 * entry through regPoint, and sets status and faultCause. It also pulls enable, record counts,
 * object name and log interval back from BACSvr. changed pushes slot edits out to BACSvr, and
 * start must run first because started gates those writes; stop releases the table entry.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgNetwork;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class BACSvrTrendLog extends Component
{

    /**
     * Copies the text into the faultCause buffer, whose capacity _iInit sets to 64, then fires
     * changed so the new cause is published.
     */
    public void setFaultCause(StrRef v)
    { 
        faultCause.copyFromStr(v);
        this.changed(KitConst.slotBACSvrTrendLog_faultCause);
    }

    /**
     * Status 2 is the fault code used throughout updateStatus and regPoint; the cause text goes
     * with it.
     */
    public void setFault(StrRef v)
    { 
        this.setInt(KitConst.slotBACSvrTrendLog_status, 2);
        this.setFaultCause(v);
    }

    /**
     * Status 0 with the str5 cause is the same pair updateStatus writes on a healthy pass.
     */
    public void setOk()
    { 
        this.setInt(KitConst.slotBACSvrTrendLog_status, 0);
        this.setFaultCause(KitConst.str5);
    }

    /**
     * Returns 1 only when enable is on, instanceNumber lies in 0..31, the server network exists
     * and status is already 0. Any fault status therefore blocks the pushes in changed and execute
     * until updateStatus clears it. Example: instanceNumber 32 fails isValidMaxInstance and yields
     * 0.
     */
    public byte isConfigOk()
    { 
        return ((enable == 0) || (instanceNumber < 0) || (this.isValidMaxInstance(instanceNumber) == 0) || (BACServerNetwork.net == (FgNetwork) null) || (status != 0)) ? (byte)0 : (byte)1;
    }

    /**
     * Both timers restart from now, so the first status check comes a full checkStateTimeout after
     * start. initObjName and startupWrite make that pass register the name and resend settings.
     */
    public void start()
    {
        checkStateCounter = Sys_n.ticks(Sys.context);
        updateCounter = Sys_n.ticks(Sys.context);
        started = 1;
        initObjName = 1;
        startupWrite = 1;
    }

    /**
     * Frees this component's table entry and, while config still holds, disables the server log.
     */
    public void stop()
    {
        this.unregPoint();
    }

    public void execute()
    { 
        super.execute();
        // Ticks are in nanoseconds, so the default checkStateTimeout of 5 gives a period of
        // 5,000,000,000 ticks between status checks.
        if (Sys_n.ticks(Sys.context) - checkStateCounter >= checkStateTimeout * 1000000000L)
        { 
            // Status is refreshed before isConfigOk is read, so the check below sees this pass's
            // status.
            this.updateStatus();
            checkStateCounter = Sys_n.ticks(Sys.context);
            if (this.isConfigOk() != 0 && (started != 0))
            {
                this.checkLinkBacObject();
                if (startupWrite != 0)
                { 
                    // the enable set while loading, before the network started, is sent first
                    this.changed(KitConst.slotBACSvrTrendLog_enable);
                    // writeLogging runs only while isUseBacObject is 0, which is the _iInit
                    // default.
                    if (!(isUseBacObject != 0))
                    {
                        this.writeLogging();
                    }
                    // Firing changed for these slots sends them through the same handling as an
                    // edit.
                    this.changed(KitConst.slotBACSvrTrendLog_logInterval);
                    this.changed(KitConst.slotBACSvrTrendLog_stopIfFull);
                    // Cleared so the resend happens once; a later change that re-enables the log
                    // on the server sets it again.
                    startupWrite = 0;
                }
            }
        }

    }

    public void writeLogging() {}

    public void updatePoint() {}
    public void updateObjName() {}

    /**
     * Each slot name is compared by reference against kit string constants, so a branch runs only
     * for that exact shared constant.
     */
    public void changed(Slot slot)
    { 
        super.changed(slot);
        if (slot.name==KitConst.str27)
        {
            if (enable != 0)
            {
                // Enable is forwarded only when the number is in 0..31 and the network exists.
                // Otherwise nothing is sent, and updateStatus reports the fault on its next pass.
                if ((instanceNumber < 0) || (this.isValidMaxInstance(instanceNumber) == 0) || (BACServerNetwork.net == (FgNetwork) null))
                {
                }
                else
                { 
                    BACSvr.setTrendEnable(instanceNumber, (byte)1);
                    // Setting startupWrite makes the next execute pass resend the remaining
                    // settings to the newly enabled log.
                    startupWrite = 1;
                }
            }
            else if (this.isValidInstNumber() != 0)
            {
                BACSvr.setTrendEnable(instanceNumber, (byte)0);
            }
        }
        else if (slot.name==KitConst.str26)
        { 
            // A negative number releases the old entry: enable is cleared, the log under
            // lastInstanceNumber is disabled and the table slot is freed.
            if (instanceNumber < 0)
            {
                if (lastInstanceNumber >= 0)
                {
                    this.setBool(KitConst.slotBACSvrTrendLog_enable, (byte)0);
                    BACSvr.setTrendEnable(lastInstanceNumber, (byte)0);
                    this.unregPoint();
                }

            }
            else if (this.regPoint() != 0 && (this.isConfigOk() != 0))
            { 
                BACSvr.setTrendEnable(instanceNumber, (byte)1);
                startupWrite = 1;
            }

        }
        else if (slot.name==KitConst.str0)
        { 
            // Name edits reach the server only after start, only after updateStatus has done the
            // initial naming, and not while onPointUpdate is set. Each accepted edit bumps the
            // database revision.
            if (!(onPointUpdate != 0) && !(initObjName != 0) && (started != 0))
            { 
                this.setObjName(objName);
                BACnetService.increaseDatabaseRev();
            }
        }
        else if (this.isConfigOk() != 0)
        { 
            if (slot.name==KitConst.str59)
            { 
                BACSvr.setTrendInterval(instanceNumber, logInterval);
            }
            else if (slot.name==KitConst.str60)
            { 
                BACSvr.setTrendStopIfFull(instanceNumber, stopIfFull);
            }
        }

    }

    public void updateStatus()
    { 
        
        
        // Checks run from the outside in: service, network object, network status, then transport.
        // The first failure sets status 2 with its own cause and ends the pass.
        if((BACnetService)Sys.app.lookupService(KitConst.typeBACnetService) == null){this.setInt(KitConst.slotBACSvrTrendLog_status, 2);this.setFaultCause(KitConst.str1); this.changed(KitConst.slotBACSvrTrendLog_faultCause); return;}
        if (BACServerNetwork.net == (FgNetwork) null){this.setInt(KitConst.slotBACSvrTrendLog_status, 2);this.setFaultCause(KitConst.str2); this.changed(KitConst.slotBACSvrTrendLog_faultCause); return;}
        if ((((FgNetwork) BACServerNetwork.net).status != 0)){this.setInt(KitConst.slotBACSvrTrendLog_status, 2);this.setFaultCause(KitConst.str3); this.changed(KitConst.slotBACSvrTrendLog_faultCause); return;}
        // Faults only when both the ip and mstp service statuses are non-zero, so one working
        // service is enough.
        if ((BACServerNetwork.net.ipServiceStatus != 0) && (BACServerNetwork.net.mstpServiceStatus != 0)){this.setInt(KitConst.slotBACSvrTrendLog_status, 2);this.setFaultCause(KitConst.str4); this.changed(KitConst.slotBACSvrTrendLog_faultCause); return;}       

            // params_server is read only after a zero return from getTrendLogEnable. Its i1 is
            // then copied into enable: 1 sets enable to 1, 2 leaves it unchanged, and any other
            // value sets 0.
            if (instanceNumber >= 0 && (this.isValidMaxInstance(instanceNumber) != 0) && !(BACSvr.getTrendLogEnable(instanceNumber) != 0) && (BACSvr.params_server.i1 != 2))
            { 
                this.setBool(KitConst.slotBACSvrTrendLog_enable, (byte)((BACSvr.params_server.i1 == 1) ? 1 : 0));
            }
         
        
        // Status 3, not the fault code 2, is reported while enable is off.
        if (!(enable != 0)){ this.setInt(KitConst.slotBACSvrTrendLog_status, 3);this.setFaultCause(KitConst.str5); this.changed(KitConst.slotBACSvrTrendLog_faultCause); return;}
        
        if ((instanceNumber < 0) || (this.isValidMaxInstance(instanceNumber) == 0))
        { 
            this.setInt(KitConst.slotBACSvrTrendLog_status, 2);
            this.setFaultCause(KitConst.str7);
            this.changed(KitConst.slotBACSvrTrendLog_faultCause);
            return;
        }

        // A negative lastInstanceNumber means no table entry is held, so registration is retried
        // on each status pass until it succeeds.
        if (lastInstanceNumber < 0)
        { 
            if (this.regPoint() != 0 && (this.isConfigOk() != 0))
            {
                BACSvr.setTrendEnable(instanceNumber, enable);
                startupWrite = 1;
            }

        }

        // Ownership is checked even after a fresh regPoint. Not holding the entry sets
        // regPointFailed, which stays set until a later regPoint succeeds.
        if (!(this.isValidInstNumber() != 0))
        { 
            this.setInt(KitConst.slotBACSvrTrendLog_status, 2);
            this.setFaultCause(KitConst.str8);
            this.changed(KitConst.slotBACSvrTrendLog_faultCause);
            lastInstanceNumber = -1;
            regPointFailed = 1;
            return;
        }

        // With regPointFailed set, the pass ends here and keeps whatever status was last written.
        if (regPointFailed != 0)
        { 
            return;
        }
        this.setInt(KitConst.slotBACSvrTrendLog_status, 0);
        this.setFaultCause(KitConst.str5);
        this.changed(KitConst.slotBACSvrTrendLog_faultCause);
        // Name registration happens once, on the first healthy pass after start or _iInit.
        if (initObjName != 0)
        { 
            // fall back to the default name when no object name is set
            if ((Str_n.equals(Buf_n.toStr(objName, Sys.context), KitConst.str5, Sys.context) != 0) || (Str_n.length(Buf_n.toStr(objName, Sys.context), Sys.context) == 0))
            { 
                this.setObjName(this.getDefaultName());
            }
            else
            { 
                this.setObjName(objName);
            }

            initObjName = 0;
        }

        // A zero return fills i1 and i2 with the record counts and strValue with the name. The
        // server name overwrites objName only after initial naming, so the local name is pushed
        // before any pull.
        if (!(BACSvr.getTrendLogRecordsName(instanceNumber) != 0))
        { 
            this.setInt(KitConst.slotBACSvrTrendLog_currentBufCount, BACSvr.params_server.i1);
            this.setInt(KitConst.slotBACSvrTrendLog_totalRecCount, BACSvr.params_server.i2);
            if (!(initObjName != 0))
            { 
                StrRef name = BACSvr.params_server.strValue;
                // Copying only on a difference avoids firing changed on every pass.
                if (!(Str_n.equals(Buf_n.toStr(objName, Sys.context), name, Sys.context) != 0))
                { 
                    objName.copyFromStr(name);
                    this.changed(KitConst.slotBACSvrTrendLog_objName);
                }

            }

        }
        
        
        // A zero return puts the server's interval in i1, which then overwrites logInterval.
        if (!(BACSvr.getTrendLogInterval(instanceNumber) != 0))
        {  
            this.setInt(KitConst.slotBACSvrTrendLog_logInterval, BACSvr.params_server.i1);
        }

    }

        
    
    /**
     * Claims trendlog[instanceNumber] and returns 1, or returns 0 with lastInstanceNumber set to
     * -1 and regPointFailed set. unregPoint runs first, so the previous entry is released even
     * when the new number is rejected, and re-registering the same number succeeds. Example:
     * lastInstanceNumber 4 with entry 7 held elsewhere frees entry 4, then faults with str8. The
     * shown callers reach this only with instanceNumber >= 0.
     */
    public byte regPoint()
    { 
        if (instanceNumber == -1)
        {
            lastInstanceNumber = -1;
            regPointFailed = 1;
            return (byte)0;
        }
        
        unregPoint();

        if (this.isValidMaxInstance(instanceNumber) == 0)
        {
            lastInstanceNumber = -1;
            regPointFailed = 1;
            return (byte)0;
        }

        if (trendlog[instanceNumber] == (BACSvrTrendLog) null)
        {
            trendlog[instanceNumber] = this;
            this.setInt(KitConst.slotBACSvrTrendLog_status, 0);
            this.setFaultCause(KitConst.str5);
            this.changed(KitConst.slotBACSvrTrendLog_faultCause);
            lastInstanceNumber = instanceNumber;
            regPointFailed = 0;
            return (byte)1;
        }

        this.setInt(KitConst.slotBACSvrTrendLog_status, 2);
        this.setFaultCause(KitConst.str8);
        this.changed(KitConst.slotBACSvrTrendLog_faultCause);
        lastInstanceNumber = -1;
        regPointFailed = 1;
        return (byte)0;
    }

    /**
     * Does nothing when no entry is held. Otherwise it disables the server log only if config is
     * still ok, then always empties the table slot and resets lastInstanceNumber to -1.
     */
    public void unregPoint()
    { 
        if (lastInstanceNumber != -1)
        { 
            if (this.isConfigOk() != 0)
            {
                BACSvr.setTrendEnable(lastInstanceNumber, (byte)0);
            }
        
            trendlog[lastInstanceNumber] = (BACSvrTrendLog) null;
            lastInstanceNumber = -1;
        }

    }

    public int getBacPointType()
    { 
        return 6;
    }

    public int getTrendLogType()
    {
        return 0;
    }

    /**
     * Returns 1 only when the number is in 0..31 and the entry at it is this exact component. The
     * range test runs first so the array index stays within bounds.
     */
    public byte isValidInstNumber()
    { 
        
        
        return (byte)((instanceNumber < 0 || this.isValidMaxInstance(instanceNumber) == 0) ? 0 : ((trendlog[instanceNumber] != this) ? 0 : 1));
    }

    /**
     * Reuses the one tempName buffer, so each call overwrites the previous result. Instance 12
     * yields the str62 prefix followed by "12".
     */
    public Buf getDefaultName()
    {
        tempName.clear();
        tempName.concat(KitConst.str62);
        tempName.concat(Sys_n.intStr(instanceNumber, Sys.context));

        return tempName;
    }

    /**
     * Only the upper bound is tested: 31 passes and 32 fails, matching the 32-entry table. Callers
     * test for negatives themselves.
     */
    public byte isValidMaxInstance(int value)
    { 
        return (byte) (((value >= 32) ? 0 : 1));
    }

    public void checkLinkBacObject()
    { 
    }

    /**
     * The name is sent by registering the point under instanceNumber and type code 6. A
     * 70-character name is sent as its first 63.
     */
    public void setObjName(Buf name)
    { 
        // object names are limited to 63 characters
        if (Str_n.length(Buf_n.toStr(name, Sys.context), Sys.context) <= 63)
        {
            BACSvr.regPoint(instanceNumber, this.getBacPointType(), Buf_n.toStr(name, Sys.context));
        }
        else
        {
            BACSvr.regPoint(instanceNumber, this.getBacPointType(), Str_n.substr(Buf_n.toStr(name, Sys.context), 0, 63, Sys.context));
        }

    }

    public void setEnable(byte value)
    { 
        this.setBool(KitConst.slotBACSvrTrendLog_enable, value);
    }

    /**
     * The clear request is sent only while isConfigOk holds; otherwise it is dropped and status is
     * not changed.
     */
    public void clearRecords()
    { 
        if (this.isConfigOk() != 0)
        {
            BACSvr.setTrendClearRecords(instanceNumber);
        }
    }  
    
    @Override
	public void _iInit()
    {
        super._iInit();
        super.type = KitConst.typeBACSvrTrendLog;
        
        
        index = -1;
        status = 0;
        faultCause._iInit(64);
        faultCause.copyFromStr(KitConst.str5);
        enable = 0;
        instanceNumber = -1;
        objName._iInit(65);
        objName.copyFromStr(KitConst.str5);
        logInterval = 15;
        stopIfFull = 0;
        // Start and stop time flags default to disabled.
        startTimeDisable = 1;
        startYear = 2000;
        startMonth = 1;
        startDay = 1;
        startDow = 1;
        startHour = 0;
        startMin = 0;
        stopTimeDisable = 1;
        stopYear = 2099;
        stopMonth = 12;
        stopDay = 31;
        stopDow = 1;
        stopHour = 23;
        stopMin = 59;
        isUseBacObject = 0;
        bacObjectInstanceNumber = -1;
        checkStateCounter = 0;
        checkStateTimeout = 5;
        lastInstanceNumber = -1;
        updateCounter = 0;
        updateTimeout = 1;
        regPointFailed = 0;
        initObjName = 1;
        onPointUpdate = 0;
        started = 0;
        startupWrite = 1;
        tempName._iInit(64);

    }


   

    
    public Buf faultCause = new Buf();
    public byte enable;
    public int instanceNumber;
    public Buf objName = new Buf();
    public int currentBufCount;
    public int totalRecCount;
    public int logInterval;
    public byte stopIfFull;
    public byte startTimeDisable;
    public int startYear;
    public int startMonth;
    public int startDay;
    public int startDow;
    public int startHour;
    public int startMin;
    public byte stopTimeDisable;
    public int stopYear;
    public int stopMonth;
    public int stopDay;
    public int stopDow;
    public int stopHour;
    public int stopMin;
    public byte isUseBacObject;
    public int bacObjectInstanceNumber;
    /**
     * Tick stamp of the last status check, which execute compares against checkStateTimeout
     * seconds.
     */
    public long checkStateCounter;
    public long checkStateTimeout;
    static public int STATUS_OK;
    static public int STATUS_DOWN;
    static public int STATUS_FAULT;
    static public int STATUS_DISABLED;
    /**
     * -1 when no table entry is held; otherwise the trendlog index this component owns.
     */
    public int lastInstanceNumber;
    static public int POINT_CNT_V3;
    /**
     * Shared by every trend log component and indexed by instance number. Each entry has at most
     * one owner, set by regPoint and cleared by unregPoint.
     */
    static public BACSvrTrendLog[] trendlog = new BACSvrTrendLog[32];
    public long updateCounter;
    public long updateTimeout;
    /**
     * Set by any failed regPoint or ownership check, and cleared only by a successful regPoint.
     */
    public byte regPointFailed;
    /**
     * Stays 1 until updateStatus first registers the object name, and blocks name pushes from
     * changed until then.
     */
    public byte initObjName;
    public byte onPointUpdate;
    public byte started;
    /**
     * When 1, the next qualifying execute pass resends enable and related settings, then clears
     * it.
     */
    public byte startupWrite;
    public Buf tempName = new Buf();
    static public StrRef statusRange;
    public int index, status;

}
