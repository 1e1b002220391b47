/*
 * Runs the P2P network service that the point components depend on: start and changed push the
 * configured settings into the native library through P2p, and execute drives a one-shot sequence.
 * Each cycle, while enabled with status 0, execute refreshes the broadcast status, sends a single
 * broadcast request once defValueTime passes, polls the library version until it reads back, and
 * then waits startupDelay before re-sending every setting. Points read enable, getVersionStat,
 * startupDone and isDefaultValue to decide whether they may talk to the network.
 */
package teltaria.vm.easyioFWP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.OutStream;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class  P2PService extends Service
{
  public byte enable;
  public int status;
  public byte debugMode;
  public Buf version = new Buf();
  public int minUpdateTime;
  public int maxUpdateTime;
  public int udpPort;
  public byte broadcastStatus;
  public int vlanAddress;
  public long startupDelay;
  public Buf faultCause = new Buf();

  public void start()
  {
    super.start();

    ((Component)this).setInt(KitConst.slotP2PService_status, (enable!=0)?0:3);
    P2p.setDebugMode(((debugMode != 0 )?1:0));
    // Kept in raw ticks, unlike getTick values, because execute compares it directly with
    // startupDelay, also in raw ticks.
    startupTimer = Sys_n.ticks(Sys.context);
    P2p.setUdpPort(udpPort);
    P2p.setVlanAddress(vlanAddress);
    P2p.udpEnable(((enable != 0)?1:0));
    if (enable != 0) 
    {
       defValueState = 1;
       // getTick divides raw ticks by 1,000,000, so the broadcast request is due 10000 getTick
       // units after enabling.
       if (defValueState != 0) defValueTime = getTick() + 10000;
    }
  }

  public void stop()
  {
    P2p.udpEnable(0);
    super.stop();
  }

  public void changed(Slot slot) 
  {
    super.changed(slot);

    // Slot names are compared by reference, so only the exact slot name constants match.
    if (slot.name == KitConst.str8)
    {
      ((Component)this).setInt(KitConst.slotP2PService_status, (enable!=0)?0:3);
      P2p.udpEnable(((enable != 0)?1:0));
      if (enable != 0) 
      {
         defValueState = 1;
         if (defValueState != 0) defValueTime = getTick() + 10000;
         startupTimer = Sys_n.ticks(Sys.context);
      }
    }
    else if(slot.name == KitConst.str9)
    {
      P2p.setUdpPort(udpPort);
    }
    else if ((slot.name == KitConst.str10)
          || (slot.name == KitConst.str11))
    {
      // maxUpdateTime is multiplied by 60000 before use, so 2 becomes 120000, while minUpdateTime
      // is passed unchanged; nothing is sent until the version has been read.
      if (getVersionStat  != 0) P2p.setUpdateFreq(minUpdateTime, maxUpdateTime * 60000);
    }
    else if(slot.name == KitConst.str12)
    {
      P2p.setDebugMode((debugMode   != 0)?1:0);
    }
    else if(slot.name == KitConst.str13)
    {
      P2p.setVlanAddress(vlanAddress);
    }
  }

  public void execute() 
  {
    super.execute();

    if ( (status!=0) || (enable ^ 1) != 0) return;                        // Only when enabled and ok

    long loopTick = getTick();     
    // Refreshing broadcastStatus only every 5000 getTick units limits library calls.
    if (loopTick > nextUpdateTime) 
    {
      nextUpdateTime = loopTick + 5000;
        // Update Broadcast status
        ((Component)this).setBool(KitConst.slotP2PService_broadcastStatus, P2p.getBroadcastStatus());
    }

    // Send the broadcast request.
    if ((defValueState != 0)
            && (loopTick > defValueTime))
    {
        // Clearing the flag first makes the request fire only once, and from then on
        // isDefaultValue returns 0, so points stop writing their default value on start.
        defValueState  = 0;
        P2p.setBroadcastRequest();
        Sys.out.print(KitConst.str14).nl();
    }
    

    if ((getVersionStat ^ 1) != 0) 
    {
           // Retried every cycle until a version arrives, and points stay out of service until
           // then.
           getVersionStat = updateVersion();
    }
    else if ((startupDone ^ 1) != 0)
    {  if ((Sys_n.ticks(Sys.context) - startupTimer) > startupDelay) 
       {
        startupDone = 1;
        P2p.setUpdateFreq(minUpdateTime, maxUpdateTime * 60000);
        P2p.setDebugMode(((debugMode != 0 )?1:0));
        P2p.setUdpPort(udpPort);
        P2p.setVlanAddress(vlanAddress);
        P2p.udpEnable(((enable != 0)?1:0));
       }
    }
  }

  /** @exclude*/
 public byte isDefaultValue()
  {
    return defValueState;
  }

  public byte updateVersion()
  {
    Sys.out.print(KitConst.str15).nl();

    version.copyFromStr(P2p.getVersion());
    // Returns 1 only when the version differs from KitConst.str1, the string getVersion also
    // returns on failure.
    if ((Str_n.equals(Buf_n.toStr(version, Sys.context), KitConst.str1, Sys.context) ^ 1) != 0)
      return 1;
    else
      return 0;
  }

  /** @exclude*/
  public static long getTick() { return Sys_n.ticks(Sys.context) / 1000000;  }
  public long nextUpdateTime;

  /**
   @exclude
  */
  public static StrRef statusRange;
  public static StrRef statusBroadcastRange;

  public long defValueTime;
  public byte defValueState;
  public byte getVersionStat;
  public long startupTimer;
  public byte startupDone;

  public void _iInit()
  {
    super._iInit();
    ((Component)this).type = KitConst.typeP2PService;
    status = 0;
    faultCause._iInit(64);
    faultCause.copyFromStr(KitConst.str1);
    enable = 0;
    debugMode = 0;
    version._iInit(32);
    minUpdateTime = 100;
    maxUpdateTime = 0;
    udpPort = 6061;
    broadcastStatus = 0;
    vlanAddress = 0;
    startupDelay = 5000000000L;
    startupTimer = 0L;
    startupDone = 0;
    nextUpdateTime = 0L;
    defValueTime = 10000;
    defValueState = 1;
    getVersionStat = 0;
  }
}
