/*
 * Runs the device platform service: at start it fills identity buffers from native library calls,
 * then each execute cycle drives periodic work from Sys_n.ticks nanosecond timers. execute
 * autosaves the app, publishes uptime hours and minutes every 5 seconds, and raises the recovery
 * mode once after an initial delay. It also holds UTC-offset pushes behind a startup gate, and
 * polls signal strength every 10 seconds once checkPlatform has marked the firmware as
 * open-source. work() and changed() react to the app's last-good-save flag and to edits of the
 * recoveryMode slot, and the static startup flags are shared by every instance.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class EasyIOPlatform
  extends teltaria.vm.sys.PlatformService
{

//////////////////////////////////////////////////////////////////////////
// Component Slots
//////////////////////////////////////////////////////////////////////////

    public void start()
    {
        super.start();

        // The param1 holder is reused for each string query, so each result is copied out before
        // the next call reuses param1.
        Lib_n.CallFunc(0, param1, Sys.context);
        updatePlatformId(param1.Out);

        Lib_n.CallFunc(3, param1, Sys.context);
        hostId.copyFromStr(param1.Out);

        Lib_n.CallFunc(2, param1, Sys.context);
        macAddress.copyFromStr(param1.Out);

        Lib_n.CallFunc(1, param1, Sys.context);
        serialNo.copyFromStr(param1.Out);

        Lib_n.CallFunc(4, param1, Sys.context);
        Version.copyFromStr(param1.Out);

        // Must follow the Version copy above, since checkPlatform decides the firmware kind from
        // the length of Version.
        checkPlatform();

        getUTCOffset();

        // Timers restart from now, so autosave, UTC refresh and the recovery-mode delay all count
        // from service start.
        saveTimer = Sys_n.ticks(Sys.context);

        updateTimer = Sys_n.ticks(Sys.context);  

        initDelayTimer = Sys_n.ticks(Sys.context);  

    }

    public void restart()
    {
        Lib_n.CallFunc(144, null, Sys.context);
        Sys.app.quit();
        Lib_n.CallFunc(5, null, Sys.context);
    }

    public void reboot()
    {
        Lib_n.CallFunc(6, null, Sys.context);
    }
    
    
	public void changed(teltaria.vm.sys.Slot slot){
		super.changed(slot);
		// Slot names are compared by reference against the interned kit string. An edit to
		// recoveryMode passes the incremented value to the native side, and the field itself is
		// not changed here.
		if(slot.name == KitConst.str0)					// Platform Recovery Mode
		{		
			SetRecoveryMode(recoveryMode + 1);
		}
	}
    public void execute()
    {  
		super.execute();
		if(autoSaveInterval > 0)
		{
			// The int interval is widened by the long literal, so hours convert to nanoseconds
			// without overflow: 12 h is 43,200,000,000,000 ns. An interval of 0 or less disables
			// autosave and keeps the timer current, so enabling it later waits a full interval.
			if(((Sys_n.ticks(Sys.context) - saveTimer) >= ((long)(autoSaveInterval * 3600000000000L))))
			{
				Sys.app.save();
				saveTimer = Sys_n.ticks(Sys.context);
			}
		}
		else
		{
			saveTimer = Sys_n.ticks(Sys.context);
		}

		// Example: 91 minutes since boot is 5,460,000,000,000 ns, giving hour 1 and (5,460e9 mod
		// 3,600e9) / 60e9 = 31 minutes.
		if (Sys_n.ticks(Sys.context) - bootTick > 5000000000L)  // refresh the run time every 5 sec
		{
			setInt(teltaria.vm.easyioFW.KitConst.slotEasyIOPlatform_runTimeHour, (int)((Sys_n.ticks(Sys.context) - Sys.bootTime) / 3600000000000L));
			setInt(teltaria.vm.easyioFW.KitConst.slotEasyIOPlatform_runTimeMins, (int)(((Sys_n.ticks(Sys.context) - Sys.bootTime) % 3600000000000L) / 60000000000L));

			bootTick = Sys_n.ticks(Sys.context);
		}
		// Runs once: initDelay (5 s) after start, recoveryMode + 1 is sent to the native side,
		// then checkInit is cleared.
		if(checkInit != 0)
		{
			if((Sys_n.ticks(Sys.context) - initDelayTimer) >= initDelay)
			{
				SetRecoveryMode(recoveryMode + 1);
				checkInit = 0;
			}
		}
		
		// Startup gate: while tableStartupCount is positive, delayFlag is reset and execution
		// continues. Otherwise the first elapsed startupDelay check sets delayFlag and restarts
		// the timer, and the next one raises utcStartup and ends the gate. Until then the method
		// returns here, skipping the UTC and signal work below.
		if (serviceStartup != 0){
			if (tableStartupCount > 0){
				sqlStartup = 1;
				delayFlag = 0;	
			}
			else if (Sys_n.ticks(Sys.context) - startupTimer >= (startupDelay * 1000000000L))
			{
				if(delayFlag != 0)
				{
					utcStartup = 1;
					sqlStartup = 0;
					serviceStartup = 0;
				}
				else
				{
					startupTimer  = Sys_n.ticks(Sys.context);
					delayFlag = 1;
				}
			}
			else{
				return;
			}
		}
			
		// utcStartup forces one immediate offset push after the gate; after that the offset is
		// rechecked every updateUTCInterval hours.
		if(utcStartup != 0)
		{
			getUTCOffset();
			updateTimer  = Sys_n.ticks(Sys.context);
			utcStartup = 0;
		}
		else
		{
			if(Sys_n.ticks(Sys.context) - updateTimer >= (long)(updateUTCInterval * 3600000000000L))
			{
				getUTCOffset();
				updateTimer  = Sys_n.ticks(Sys.context);
			}
		}
		
		if(FWOpenSource != 0){// refresh the signal strength every 10 sec
			if(Sys_n.ticks(Sys.context) - signalTimer >= 10000000000L)
			{	
				// param5 is shared with getUTCOffset. Here its Out holds the signal reading, which
				// is published to the SignalStrength slot with a change notification.
				Lib_n.CallFunc(143, param5, Sys.context);
				setInt(teltaria.vm.easyioFW.KitConst.slotEasyIOPlatform_SignalStrength, param5.Out);
				changed(teltaria.vm.easyioFW.KitConst.slotEasyIOPlatform_SignalStrength);	
				signalTimer = Sys_n.ticks(Sys.context);
			}
		}
    }

    public byte work()
    {

		// The flag is cleared whatever the mode, so a backup is taken only for saves seen while
		// recoveryMode is 1.
		if(Sys.app.lastGoodSavedNotify != 0)
		{
			if(recoveryMode == 1)
            {
                LastGoodBackup();
            }
			
			Sys.app.lastGoodSavedNotify = 0;
		}
		return 0;
    }

    public void SetRecoveryMode(int recoverymode)
    {
		// The mode goes to native call 140 as its decimal string in param4.In1.
		param4.In1 = Sys_n.intStr(recoverymode, Sys.context);
        Lib_n.CallFunc(140, param4, Sys.context);
    }

    public void LastGoodBackup()
    {
        Lib_n.CallFunc(141, null, Sys.context);
    }

    public void refreshMemory() {
        Lib_n.CallFunc(8, param3, Sys.context);
        // Stored in the memAvailable slot inherited from PlatformService.
        setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable, param3.Out);
    }

    public void getUTCOffset(){   

		// Nothing happens when no DateTimeServiceStd is registered.
		DateTimeServiceStd utc = (DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);

		if(utc != null)
		{
			// lastUTCOffset starts at -1, so the first offset other than -1 is printed and pushed.
			// An unchanged offset causes no native call.
			if(lastUTCOffset != utc.utcOffset)
			{
				lastUTCOffset = utc.utcOffset;
				param5.Out = (int)utc.utcOffset;
				Sys.out.print(KitConst.str1).printInt(utc.utcOffset).nl();
				Lib_n.CallFunc(130, param5, Sys.context);
			}
		}
    }
	
	public void checkPlatform(){
		// Looks up the registered service of this type rather than using this, and leaves
		// FWOpenSource unchanged if none is found.
		EasyIOPlatform platform = (EasyIOPlatform)Sys.app.lookupService(KitConst.typeEasyIOPlatform);  
		if(platform != null){
			// A Version of 8 or more characters selects open-source mode, which enables the
			// 10-second signal poll in execute. A 7-character Version gives closed-source.
			if(Str_n.length(Buf_n.toStr(platform.Version,Sys.context), Sys.context) >= 8){
				Sys.out.print(KitConst.str2).nl();
				FWOpenSource = (byte)1;
			}
			else
			{
				Sys.out.print(KitConst.str3).nl();
				FWOpenSource = (byte)0;
			}
		}
	}

//////////////////////////////////////////////////////////////////////////
// Component Inits
//////////////////////////////////////////////////////////////////////////
  
  public void _iInit()
  {
    super._iInit();
    type = teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform;
    macAddress._iInit(25);
    serialNo._iInit(25);
    hostId._iInit(25);
    Version._iInit(25);
    autoSaveInterval = 12;
    recoveryMode = 1;
    SignalStrength = 0;
    PrvPwrStatus = (int)0;
    param1._iInit();
    param2._iInit();
    param3._iInit();
    param4._iInit();
    param5._iInit();
    FWOpenSource = (byte)0;
    checkInit = (byte)1;
    initDelayTimer = 0L;
    // Tick values are nanoseconds, so 5 s is 5,000,000,000.
    initDelay = 5L * 1000000000L;
    signalTimer = 0L;
    saveTimer = 0L;
    updateUTCInterval = 1;
    updateTimer = 0L;
    lastUTCOffset = -1;
    // serviceStartup 1 arms the startup gate in execute; startupDelay is counted in seconds.
    serviceStartup = 1;
    startupDelay = 10;
    startupTimer = 0L;
    delayFlag = 0;
    bootTick = 0L;
  }
  
  public static void _sInit()
  {
    // These flags are static, so every instance and any other class share one copy; _sInit resets
    // them.
    sqlStartup = 1;
    tableStartupCount = 0;
    utcStartup = 0;
  }
  
  
//////////////////////////////////////////////////////////////////////////
// Fields
//////////////////////////////////////////////////////////////////////////
  
  // macAddress
  public Buf macAddress = new Buf();
  
  // serialNo
  public Buf serialNo = new Buf();
  
  // hostId
  public Buf hostId = new Buf();
  
  // Version
  public Buf Version = new Buf();
  
  // autoSaveInterval
  public int autoSaveInterval;
  
  // recoveryMode
  public int recoveryMode;
  
  // SignalStrength
  public int SignalStrength;
  
  // PrvPwrStatus
  public int PrvPwrStatus;
	
	//runTimeHour
  public int runTimeHour;
	
	//runTimeMins
  public int runTimeMins;
	
  // param1
  public Param__Str param1 = new Param__Str();
  
  // param2
  public Param__Int param2 = new Param__Int();
  
  // param3
  public Param__Long param3 = new Param__Long();
  
  // param4
  public Param_Strs_ param4 = new Param_Strs_();
  
  //param5
  public Param__Int param5 = new Param__Int();
  
  //FWOpenSource
  public byte FWOpenSource;
 
  public static StrRef recoveryRange;

  public static StrRef autosaveRange;
  
  public byte checkInit;
  
  public long initDelayTimer;
  
  public long initDelay;

  public long signalTimer;
  
  public long saveTimer;
  
  public int updateUTCInterval;
  
  public long updateTimer;  
  
  public int lastUTCOffset;
  
  public static byte sqlStartup;
  
  public byte serviceStartup;
  
  public int startupDelay;
  
  public long startupTimer;
	
  public static int tableStartupCount;
  
  public byte delayFlag;
  
  public static byte utcStartup;
	
	public long bootTick;
}
