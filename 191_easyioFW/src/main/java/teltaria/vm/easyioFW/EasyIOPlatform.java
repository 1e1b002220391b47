/*
 * Exposes controller identity, run time and alarm state as component slots, filled through
 * numbered native calls on Lib_n that share reusable parameter objects. start reads the identity
 * strings and classifies the firmware. execute then runs tick-based timers: auto save, run time, a
 * one-shot recovery push, a startup gate, UTC offset pushes, and a signal and stpAlarm poll used
 * only on the open-source path. Static flags sqlStartup, tableStartupCount and utcStartup
 * coordinate startup with other classes.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.datetimeStd.DateTimeServiceStd;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class EasyIOPlatform
  extends PlatformService
{
	public Buf macAddress = new Buf();
	public static StrRef autosaveRange;
  public int autoSaveInterval;	//default 12hr
  public Buf serialNo = new Buf();
  public Buf hostId = new Buf();
  public Buf Version = new Buf();
  public static StrRef recoveryRange;
  public int recoveryMode; //default 1
  public int SignalStrength; //signal strength
  public int runTimeHour; //run time hour
  public int runTimeMins; //run time mins
//stp alarm
	public byte stpAlarm;
	public int stpAlarmCount;

//local Variable
//power recovery
	public int PrvPwrStatus; // previous power status
	/**
	 * Each parameter object is reused by every call of its kind, so a result in Out must be copied
	 * before the next call on that object overwrites it.
	 */
	public Param__Str param1 = new Param__Str();
	public Param__Int param2 = new Param__Int();
	public Param__Long param3 = new Param__Long();
	public Param_Strs_ param4 = new Param_Strs_();
	public Param__Int param5 = new Param__Int();
	public Param_Ints_Int param6 = new Param_Ints_Int();
	public byte FWOpenSource;
	/**
	 * Together with initDelayTimer and initDelay, makes execute push the recovery mode once,
	 * 5000000000 ticks after start sets the timer.
	 */
	public byte checkInit;
	public long initDelayTimer;
	public long initDelay;
	public long signalTimer;
	public long saveTimer;
//UTC update
	public int updateUTCInterval;
	public long updateTimer;
	public int lastUTCOffset;
	public static byte sqlStartup;
	public byte serviceStartup;
	public int startupDelay;
	public long startupTimer;
	/**
	 * Static counter raised by other classes while their tables still save; while it is above
	 * zero, execute keeps sqlStartup at 1 and re-arms the startup gate.
	 */
	public static int tableStartupCount;
	public byte delayFlag;
  public static byte utcStartup;

	public long bootTick;

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////
  public void start()
  {
    super.start();

	  //get platform id
	  Lib_n.CallFunc(0,param1,Sys.context);
	  updatePlatformId(param1.Out);

	  //get hostID
	  Lib_n.CallFunc(3,param1,Sys.context);
	  hostId.copyFromStr(param1.Out);

	  //get MAC address
	  Lib_n.CallFunc(2,param1,Sys.context);
	  macAddress.copyFromStr(param1.Out);

	  //get serial number
	  Lib_n.CallFunc(1,param1,Sys.context);
	  serialNo.copyFromStr(param1.Out);

	  //get Version
	  Lib_n.CallFunc(4,param1,Sys.context);
	  Version.copyFromStr(param1.Out);

	  // Must follow the Version read above, because checkPlatform classifies the firmware from
	  // that buffer.
	  checkPlatform();

	  getUTCOffset();
	  saveTimer=Sys_n.ticks( Sys.context );
	  updateTimer=Sys_n.ticks( Sys.context );
	  initDelayTimer=Sys_n.ticks( Sys.context );


  }
  
  public void restart(){
	  Lib_n.CallFunc(144,null,Sys.context);
	  Sys.app.quit();
    Lib_n.CallFunc(5,null,Sys.context);
  }
  
  public void reboot(){
    Lib_n.CallFunc(6,null,Sys.context);
  }

	public void clearStpAlarm(){
  	// Clears the local slot through setBool, then sends In1 of 0 with native call 262; the next
  	// signal poll in execute reads the value back from the firmware.
  	this.setBool(KitConst.slotEasyIOPlatform_stpAlarm,(byte)0);
    param6.In1=0;
		Lib_n.CallFunc(262,param6,Sys.context);
	}

	public void clearStpAlarmCount(){
    param6.In1=0;
    this.setInt(KitConst.slotEasyIOPlatform_stpAlarmCount,0);
		Lib_n.CallFunc(260,param6,Sys.context);
	}

	public void changed(Slot slot)
	{
	  super.changed(slot);
	  //pass a written recoveryMode on to the firmware
	  boolean test0=false;
	  // Matches the slot name by reference against str0; a written recoveryMode of 1 is sent to
	  // the firmware as the string 2.
	  if(slot.name == KitConst.str0)test0=true;
	  if(test0)SetRecoveryMode(this.recoveryMode+1);
	}

	public void execute(){
		super.execute();
		//Auto save function
		if(this.autoSaveInterval>0){
			// The int interval is widened to long before multiplying, so 12 gives 43200000000000
			// ticks between saves.
			if(Sys_n.ticks( Sys.context )-saveTimer>=this.autoSaveInterval*3600000000000L){
				Sys.app.save();
				saveTimer=Sys_n.ticks( Sys.context );
			}
		}else{
			// Keeping the timer current while disabled makes a newly set interval wait its full
			// length instead of saving at once.
			saveTimer=Sys_n.ticks( Sys.context );
		}

		// Refreshes at most every 5000000000 ticks; e.g. 5430000000000 ticks since boot gives 1
		// hour, and the remainder 1830000000000 divided by 60000000000 gives 30 minutes.
		if(Sys_n.ticks( Sys.context )-bootTick>5000000000L){
			this.setInt(KitConst.slotEasyIOPlatform_runTimeHour,(int)((Sys_n.ticks( Sys.context )-Sys.bootTime)/3600000000000L));
			this.setInt(KitConst.slotEasyIOPlatform_runTimeMins,(int)(((Sys_n.ticks( Sys.context )-Sys.bootTime)%3600000000000L)/60000000000L));
			bootTick=Sys_n.ticks( Sys.context );
		}

		if(this.checkInit!=0){
			if(Sys_n.ticks( Sys.context )-initDelayTimer>=initDelay){
				SetRecoveryMode(this.recoveryMode+1);
  			this.checkInit=0;
			}
		}

		// While tableStartupCount is above zero, the gate is re-armed. Once it reaches zero, the
		// first pass starts startupTimer. Later passes return until startupDelay seconds of ticks
		// pass, and then utcStartup is raised and the gate closes.
		if(this.serviceStartup!=0){ //wait for EasyIOTableService auto saved
			if(EasyIOPlatform.tableStartupCount>0){
				EasyIOPlatform.sqlStartup=1;
				this.delayFlag=0;
			}else{
				//wait the start up delay after SQL tables all saved
				if(Sys_n.ticks( Sys.context )-startupTimer<this.startupDelay*1000000000L) return;
				if(this.delayFlag!=0){
					EasyIOPlatform.utcStartup=1;
					EasyIOPlatform.sqlStartup=0;
					this.serviceStartup=0;
				}else{
					startupTimer=Sys_n.ticks( Sys.context );
					this.delayFlag=1;
				}
			}
		}

		//check utc offset
		if(EasyIOPlatform.utcStartup!=0){
			this.getUTCOffset();
			updateTimer=Sys_n.ticks( Sys.context );
			EasyIOPlatform.utcStartup=0;
		}else{
			if(Sys_n.ticks( Sys.context )-updateTimer>=this.updateUTCInterval*3600000000000L){
				this.getUTCOffset();
				updateTimer=Sys_n.ticks( Sys.context );
			}
		}

		if(this.FWOpenSource!=0){
			// Polls every 10000000000 ticks. param6.Out is filled by call 261 for the alarm, where
			// only 1 sets stpAlarm, and is then overwritten by call 259 with the count.
			if(Sys_n.ticks( Sys.context )-signalTimer>=10000000000L){
				Lib_n.CallFunc(143,param5,Sys.context);
				this.setInt(KitConst.slotEasyIOPlatform_SignalStrength,param5.Out);
				this.changed(KitConst.slotEasyIOPlatform_SignalStrength);

				//update STP alarm
				this.signalTimer=Sys_n.ticks( Sys.context );
				Lib_n.CallFunc(261,param6,Sys.context);
				this.setBool(KitConst.slotEasyIOPlatform_stpAlarm, param6.Out==1?(byte)1:(byte)0);
				Lib_n.CallFunc(259,param6,Sys.context);
    		this.setInt(KitConst.slotEasyIOPlatform_stpAlarmCount, param6.Out);
			}
		}
	}

	public byte work(){
		// Handles each last-good-save notice once: the backup runs only in recoveryMode 1, but the
		// flag is cleared in every mode.
		if(Sys.app.lastGoodSavedNotify!=0){
			if(this.recoveryMode==1)LastGoodBackup();
			
			Sys.app.lastGoodSavedNotify=0;
		}

    return 0;
  }

  public void SetRecoveryMode(int mode){
    this.param4.In1=Sys_n.intStr(mode,Sys.context);
    Lib_n.CallFunc(140,this.param4,Sys.context);
  }

	public void LastGoodBackup(){
		Lib_n.CallFunc(141,null,Sys.context);
	}

	public void refreshMemory(){
  	Lib_n.CallFunc(8,this.param3,Sys.context);
    this.setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable, this.param3.Out);
	}
	
  public void getUTCOffset(){
    DateTimeServiceStd DTService=(DateTimeServiceStd)Sys.app.lookupService(teltaria.vm.datetimeStd.KitConst.typeDateTimeServiceStd);
    if((DTService!=null)){
      // Pushes only when the offset differs from the last one sent; lastUTCOffset starts at -1, so
      // any other first offset is sent. Nothing happens if no DateTimeServiceStd is found.
      if(lastUTCOffset!=DTService.utcOffset){
        lastUTCOffset=DTService.utcOffset;
        this.param5.Out=DTService.utcOffset;
        Sys.out.print(KitConst.str1).printInt(DTService.utcOffset).nl();
        Lib_n.CallFunc(130,this.param5,Sys.context);
      }
    }
  }

  public void checkPlatform(){
    // Reads Version from the looked-up EasyIOPlatform service, not from this instance, and does
    // nothing if none is found.
    EasyIOPlatform PLATService=(EasyIOPlatform)Sys.app.lookupService(KitConst.typeEasyIOPlatform);
    if((PLATService!=null)){
      // A version of 8 or more characters counts as open source. A 7-character version counts only
      // if its characters at index 5 and 6 parse to 10 or more, e.g. ending in 12. Other lengths
      // set 0.
      if(Str_n.length(Buf_n.toStr(PLATService.Version,Sys.context),Sys.context)>=8){
				Sys.out.print(KitConst.str2).nl(); 
				this.FWOpenSource=1; //opensource platform
			}else if(Str_n.length(Buf_n.toStr(PLATService.Version,Sys.context),Sys.context)==7){
				if(Str_n.parseInt(Str_n.substr(Buf_n.toStr(PLATService.Version,Sys.context),5,2,Sys.context),Sys.context)>=10){
	  		  Sys.out.print(KitConst.str3).print(Str_n.substr(Buf_n.toStr(PLATService.Version,Sys.context),5,2,Sys.context)).nl(); 
					this.FWOpenSource=1; //opensource platform
				}else{
          // A 7-character version below 10 leaves FWOpenSource at its previous value.
          Sys.out.print(KitConst.str4).nl(); 
				}
			}else{
        Sys.out.print(KitConst.str4).nl(); 
				this.FWOpenSource=0; //closedsource platform
			}
    }
  }

////////////////////////////////////////////////////////////////
// Object
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeEasyIOPlatform;
    this.macAddress._iInit(25);
    this.serialNo._iInit(25);
    this.hostId._iInit(25);
    this.Version._iInit(25);
    this.autoSaveInterval=12;
    this.recoveryMode=1;
    this.SignalStrength=0;
    this.stpAlarm=0;
    this.stpAlarmCount=0;
    this.PrvPwrStatus=0;

    this.param1._iInit();
    this.param2._iInit();
    this.param3._iInit();
    this.param4._iInit();
    this.param5._iInit();
    this.param6._iInit();
    this.FWOpenSource=0;
    // checkInit and serviceStartup start at 1, so every new instance runs the one-shot recovery
    // push and the startup gate.
    this.checkInit=1;
    this.initDelayTimer=0;
    this.initDelay=5000000000L;
    this.signalTimer=0;
    this.saveTimer=0;
    this.updateUTCInterval=1; //default 1 hr
    this.updateTimer=0;
    this.lastUTCOffset=-1;
    this.serviceStartup=1;
    this.startupDelay=10; //default 10 sec
    this.startupTimer=0;
    this.delayFlag=0;

    this.bootTick=0;

  }

  
  public static void _sInit()
  {
    // sqlStartup starts raised and stays so until the startup gate in execute clears it.
    sqlStartup=1;
    tableStartupCount=0;
    utcStartup=0;
  }

}
