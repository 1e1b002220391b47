/*
 * Runs the platform service. On start it gets the platform id and fills the host id, MAC address,
 * serial number and version buffers from native calls that each return a string through the shared
 * param1. Each execute call checks whether autoSaveInterval hours' worth of ticks have passed
 * since saveTimer and, if so, saves the app and restarts the timer. refreshMemory publishes the
 * available memory, and restart and reboot hand off to native functions. _iInit must run before
 * start, because it initializes the buffers that start copies into.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.PlatformService;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class EasyIOPlatform extends PlatformService
{
////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public Buf  macAddress;
  public Buf  serialNo;
  public Buf  hostId;
  public Buf  Version;
  /**
   * Hours between automatic saves; _iInit sets it to 12. Any value of 0 or less turns autosave
   * off, and execute then just keeps saveTimer at the current tick.
   */
  public int  autoSaveInterval;  // 'hours'
  public int  PrvPwrStatus;      // holder for power state
    
  /**
   * Shared by all five string calls in start; each result goes into its own buffer, or to
   * updatePlatformId, before the next call reuses param1.Out.
   */
  public Param__Str        param1 = new Param__Str();
  public Param__Int        param2 = new Param__Int();
  public Param__Long       param3 = new Param__Long();
  public Param_Strs_       param4 = new Param_Strs_();
  /**
   * Tick of the last save or timer reset; execute measures elapsed ticks against it.
   */
  public long               saveTimer;

  public static StrRef        autosaveRange;

  /**
   * Only allocates the four buffers; _iInit initializes each of them with 25.
   */
  public EasyIOPlatform()
  {
    macAddress = new Buf();
    serialNo = new Buf();
    hostId = new Buf();
    Version = new Buf();
  }
  
  public void start() 
  {
    super.start();
    
    Lib_n.CallFunc(0, param1, Sys.context);  // get platform id
    ((PlatformService)this).updatePlatformId(param1.Out);  
    
    Lib_n.CallFunc(3, param1, Sys.context);  // get host id
    hostId.copyFromStr(param1.Out);
    
    Lib_n.CallFunc(2, param1, Sys.context);  // get MAC address
    macAddress.copyFromStr(param1.Out);

    Lib_n.CallFunc(1, param1, Sys.context);  // get serial number
    serialNo.copyFromStr(param1.Out);

    Lib_n.CallFunc(4, param1, Sys.context);  // get version
    Version.copyFromStr(param1.Out);
    
    // init the save timer
    saveTimer = Sys_n.ticks(Sys.context);
  }
  
  public void restart() 
  {
    // Quits the running app first, then asks native function 5 to restart with a null parameter;
    // reboot skips the quit step.
    Sys.app.quit();

    Lib_n.CallFunc(5, null, Sys.context);  // restart
  }

  public void reboot() 
  {
    Lib_n.CallFunc(6, null, Sys.context);  // reboot
  }
  
  public void changed(Slot slot)
  {
    super.changed(slot);
  }
  
  public void execute()   
  {
    super.execute();
    
    boolean saveIt;
        
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    // determine if auto save window
    ////////////////////////////////////////////////////////////////////////////////////////////////////
    if (autoSaveInterval > 0)
    {
      // test current tick count for expire of next save
      // convert hours in autosaveInterval to ticks
      saveIt = ((Sys_n.ticks(Sys.context) - saveTimer) >= ((long)(autoSaveInterval) * 3600000000000L));
      // With autoSaveInterval at 12, the threshold is 12 × 3600000000000 = 43200000000000 ticks,
      // so the constant counts one tick per nanosecond. The long product stays within range up to
      // 2562047 hours.
      if (saveIt)
      {
        Sys.app.save();
        // The timer restarts from the current tick rather than by adding the interval, so a late
        // save also pushes the next save later.
        saveTimer = Sys_n.ticks(Sys.context);
      }
    }
    else
    {
      // keep pushing the tick count out
      saveTimer = Sys_n.ticks(Sys.context);
    }
  }  

  /**
   * Reads the available memory from native function 8 into param3 and publishes it to the
   * memAvailable slot. That slot comes from the sys package's KitConst, not this package's.
   */
  public void refreshMemory()
  {
    Lib_n.CallFunc(8, param3, Sys.context);  // get available memory
    ((Component)this).setLong(teltaria.vm.sys.KitConst.slotPlatformService_memAvailable, param3.Out);
  }
      
  public void _iInit() 
  {
      super._iInit();
      
      this.type = KitConst.typeEasyIOPlatform;
      // The identity buffers must be initialized here before start copies native results into
      // them.
      macAddress._iInit(25);
      serialNo._iInit(25);
      hostId._iInit(25);
      Version._iInit(25);
      autoSaveInterval = 12;
      PrvPwrStatus = 0;
      param1._iInit();
      param2._iInit();
      param3._iInit();
      param4._iInit();
      // start replaces this zero with the current tick, so the first autosave interval counts from
      // start.
      saveTimer = 0;
  }
 
}
