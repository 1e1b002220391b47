/*
 * Service component that drives the native P2p layer and publishes readiness flags that P2PPoint
 * checks in isConfigOk. start sets status and timers, and changed forwards individual slot edits
 * to P2p. Each execute first fetches the version until it is known. While status is 0 and the
 * service is enabled, execute also polls broadcastStatus every 5 s and pushes the full
 * configuration once after startupDelay. It also restarts the max-write period, which points
 * compare against their own snapshot of getMaxWriteTimer.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////
//
// P2P-Service
//
////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////

public class P2PService extends Service {

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  // status :  Status
  public static StrRef statusRange;
  public static StrRef statusBroadcastRange;
  public int status;

  // faultCause :  Str
  public Buf faultCause = new Buf();

  // enable :  Boolean
  public byte enable;

  // debugMode :  Boolean
  public byte debugMode;

  // version :  Str
  public Buf version = new Buf();

  // minUpdateTime :  Int <units=millisecond>
  public int minUpdateTime;

  // maxUpdateTime :  Int <units=minute>
  public int maxUpdateTime;

  // udpPort :  Int
  public int udpPort;

  // broadcastStatus :  Boolean
  public byte broadcastStatus;

  // vlanAddress :  Int
  public int vlanAddress;

  // onStartDataSync :  Boolean
  public byte onStartDataSync;

  // startupDelay
  public long startupDelay;

  // startupTimer
  public long startupTimer;

  // startupDone
  public byte startupDone;

  // nextUpdateTime
  public long nextUpdateTime;

  // defValueTime
  public long defValueTime;

  // defValueState
  public byte defValueState;

  // getVersionStat
  public byte getVersionStat;

  // maxWriteTimer
  public long maxWriteTimer;

  // lastBroadcastStatus
  public byte lastBroadcastStatus;

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  // Returns the system ticks (nanoseconds) as milliseconds.
  public static long getTick()
  { 
    // For example, 7,500,000,000 ns of ticks gives 7500 ms; nextUpdateTime and defValueTime use
    // this millisecond scale.
    return Sys_n.ticks(Sys.context) / 1000000L;
  }

  public P2PService() 
  {
    super();
  }

  public void start()
  {
    super.start();
    // Status 0 means enabled and 3 means disabled; execute does its periodic work only while
    // status is 0.
    setInt(KitConst.slotP2PService_status, enable != 0 ? 0 : 3);
    // start the startup delay timer
    startupTimer = Sys_n.ticks(Sys.context);
    // Opens a new max-write period at the current tick, so a point whose snapshot is older sees
    // isMaxWriteExpired as true.
    updateMaxWriteTimer();
  }

  public void stop()
  {
    // Turns off UDP on the host side before the component itself stops.
    P2p.udpEnable(0);
    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
    // Slots are identified by comparing slot.name against KitConst name constants by reference.
    if (slot.name == KitConst.str9) // enable
    {
      setInt(KitConst.slotP2PService_status, enable != 0 ? 0 : 3);
      P2p.udpEnable(enable != 0 ? 1 : 0);
      // Re-enabling sets defValueState and restarts the startup timer; startupDone is not cleared
      // here, so the one-time configuration push in execute runs only if it has not completed yet.
      if(enable != 0)
      {
        defValueState = 1;
        if(defValueState != 0) defValueTime = getTick() + 10000;
        startupTimer = Sys_n.ticks(Sys.context);
      }
    }
    
    else if (slot.name == KitConst.str10) // udpPort
    {
      P2p.setUdpPort(udpPort);
    }
    else if (slot.name == KitConst.str11 || slot.name == KitConst.str12) // minUpdateTime || maxUpdateTime
    {
      // maxUpdateTime is in minutes; the host takes milliseconds
      if (getVersionStat != 0)
      {
        // Sent only once the version is known; before that, execute's startup block sends the same
        // values. For example, maxUpdateTime 5 gives 300000 ms.
        P2p.setUpdateFreq(minUpdateTime, (maxUpdateTime * 60000));
      }
    }    
    else if (slot.name == KitConst.str13) // debugMode
    {
      P2p.setDebugMode(debugMode != 0 ? 1 : 0);
    }
    else if (slot.name == KitConst.str14) // vlanAddress
    {
      P2p.setVlanAddress(vlanAddress);
    }
  }

  public void execute()
  {
    super.execute();

    // Retries every cycle until updateVersion reports a version different from KitConst.str1.
    if((getVersionStat ^ 1) != 0)
    {
      getVersionStat = updateVersion();
    }

    // status == ok and enabled
    if ((status == 0) && ((enable ^ 1) == 0))
    {
      long tick = getTick();
      // run first to update broadcastStatus
      if (tick > nextUpdateTime)
      {
        // nextUpdateTime starts at 0, so the first enabled cycle polls at once and later polls
        // follow every 5000 ms.
        nextUpdateTime = tick + 5000;
        setBool(KitConst.slotP2PService_broadcastStatus, P2p.getBroadcastStatus());
        // if broadcastStatus changed...
        if (lastBroadcastStatus != broadcastStatus)
        {
          // Acts only on a change to 1; a drop to 0 just updates lastBroadcastStatus, and points
          // react to it by falling back.
          if (broadcastStatus != 0)
          {
            if (onStartDataSync != 0)
            {
              P2p.setBroadcastRequest();
            }
            Sys.out.print(KitConst.str15).nl();
          }
          lastBroadcastStatus = broadcastStatus;
        }
      }

      // Compares raw nanosecond ticks, so the default startupDelay of 5,000,000,000 means 5 s
      // after start or re-enable.
      if ((startupDone ^ 1) != 0)
      {
        // wait for known stable
        if (Sys_n.ticks(Sys.context) - startupTimer > startupDelay)
        {
          // Setting this flag lets isConfigOk succeed for points; the settings below are then
          // pushed to P2p in a single pass.
          startupDone = 1;

          // maxUpdateTime is in minutes; convert to ms.
          P2p.setUpdateFreq(minUpdateTime, (maxUpdateTime * 60000));
          P2p.setDebugMode(debugMode != 0 ? 1 : 0);
          P2p.setUdpPort(udpPort);
          P2p.setVlanAddress(vlanAddress);
          P2p.udpEnable(enable != 0 ? 1 : 0);

          // defValueState is 1 from _iInit or from re-enabling, so the first completed startup
          // requests a data broadcast when onStartDataSync is set.
          if (defValueState != 0)
          {
            // Broadcast data upon init complete
            defValueState = 0;
            if (onStartDataSync != 0)
            {
              P2p.setBroadcastRequest();
            }
            Sys.out.print(KitConst.str15).nl();
          }
        }
      }

      // restart the max-write period once maxUpdateTime minutes (in ns ticks) have passed
      if (Sys_n.ticks(Sys.context) - maxWriteTimer > maxUpdateTime * 60000000000L)
      {
        // For example, 2 minutes is 120,000,000,000 ns. With maxUpdateTime 0 the threshold is 0,
        // so the timer restarts every cycle, while points treat a value of 0 or less as never
        // expired.
        updateMaxWriteTimer();
      }
    }
  }

  public byte isDefaultValue()
  {
    return defValueState;
  }

  public byte updateVersion()
  {
    Sys.out.print(KitConst.str16).nl();
    version.copyFromStr(P2p.getVersion());
 
    changed(KitConst.slotP2PService_version);

    // Returns 1 when the copied version differs from KitConst.str1, the same string faultCause
    // starts with.
    if ((Str_n.equals(Buf_n.toStr(version, Sys.context), KitConst.str1, Sys.context) ^ 1) != 0)
    {
      // version is known
      return 1;
    }
    return 0;
  }

  public void updateMaxWriteTimer()
  {
    maxWriteTimer = Sys_n.ticks(Sys.context);
  }

  public long getMaxWriteTimer()
  {
    // Points store this value in maxWriteDone and compare against it on later cycles.
    return maxWriteTimer;
  }

  public void _iInit()
  {
    super._iInit();
    
    this.type = (KitConst.typeP2PService);
    status = (0);
    faultCause._iInit(64);
    faultCause.copyFromStr(KitConst.str1);
    enable = (0);
    debugMode = (0);
    version._iInit(32);
    minUpdateTime = (100);
    maxUpdateTime = (0);
    udpPort = (6061);
    broadcastStatus = (0);
    vlanAddress = (0);
    onStartDataSync = (1);
    startupDelay = 5000000000L;
    startupTimer = 0L;
    startupDone = 0;
    nextUpdateTime = 0L;
    // This is in milliseconds, unlike startupDelay, which is in nanoseconds.
    defValueTime = 10000;
    defValueState = 1;
    getVersionStat = 0;
    maxWriteTimer = 0L;
    lastBroadcastStatus = 0;

  }
}
