/*
 * Service that configures and drives the P2p layer from its slots. start pushes every setting to
 * P2p and sets UDP on or off from enable, changed pushes again only the setting whose slot
 * changed, and stop turns UDP off. While status is 0 and enable is 1, execute refreshes
 * broadcastStatus every 5 seconds and, once the default-value window ends, clears defValueState
 * and sends one broadcast request. Points read defValueState through isDefaultValue to decide
 * whether to push their defaults on their first cycle.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class P2PService  extends Service
{
  
/*+ ------------ BEGIN TELTARIA MANAGED SCOPE ------------ +*/
      public static StrRef statusRange;
      public static StrRef statusBroadcastRange;
      public int status;
      public Buf faultCause = new Buf();
      public byte enable;
      public byte debugMode;
      public Buf version = new Buf();
      public int minUpdateTime;
      public int maxUpdateTime;
      public int udpPort;
      public byte broadcastStatus;
      public int vlanAddress;

      public long nextUpdateTime;
      public long defValueTime;
      public byte defValueState;
      
public void start()
{
  super.start();

  // Status is 0 when enabled and 3 when disabled, the same rule changed applies.
  this.setInt(KitConst.slotP2PService_status, (enable != 0 ? 0 : 3));
  version.copyFromStr(P2p.getVersion());
  P2p.setDebugMode((debugMode != 0 ? 1:0));
  // maxUpdateTime is scaled by 60000 before it is passed, so 2 becomes 120000, while minUpdateTime
  // is passed unchanged.
  P2p.setUpdateFreq(minUpdateTime, maxUpdateTime * 60000);
  P2p.setUdpPort(udpPort);
  P2p.setVlanAddress(vlanAddress);
  P2p.udpEnable((enable != 0 ? 1:0));
  
  if (enable != 0)
  {
    // Opens the default-value window again, ending 10000 ticks-in-ms after now.
    defValueState = (byte)1;
    if (defValueState == 1)
    {
       defValueTime = getTick()+ (10 * 1000);
    }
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
  // Slot names are compared by reference against the KitConst name constants, and only the first
  // matching branch runs.
  if (slot.name == KitConst.nameEnable)
  {
      this.setInt(KitConst.slotP2PService_status, (enable != 0 ? 0 : 3));
      P2p.udpEnable((enable != 0 ? 1:0));
      if (enable != 0)
      {
        defValueState = (byte)1;
        if (defValueState == 1)
        {
           defValueTime = getTick()+ (10 * 1000);
        }
      }
  }
  else
  if (slot.name == KitConst.nameUdpPort)
  {
      P2p.setUdpPort(udpPort);      
  }
  else
  if ((slot.name == KitConst.nameMinUpdateTime) ||
      (slot.name == KitConst.nameMaxUpdateTime))
  {
    P2p.setUpdateFreq(minUpdateTime, maxUpdateTime * 60000);
  }
  else
  if (slot.name == KitConst.nameDebugMode)
  {
    P2p.setDebugMode((debugMode!=0?1:0));
  }
  else 
  if (slot.name == KitConst.nameVlanAddress)
  {
        P2p.setVlanAddress(vlanAddress);
  }
}

// current time in milliseconds
public static long getTick(){ return Sys_n.ticks(Sys.context) / 1000000L; }

public void execute(){
  super.execute();
  // A status other than 0 or an enable other than 1 skips both the polling and the broadcast
  // request.
  if ((status != 0) ||
        (enable != 1))
        return;

  long tick = getTick();
  // nextUpdateTime starts at 0, so the first qualifying execute polls at once and then every 5000
  // ms after that.
  if(tick > nextUpdateTime)
  {
        nextUpdateTime = tick + 5 * 1000;
        this.setBool(KitConst.slotP2PService_broadcastStatus, P2p.getBroadcastStatus());
  }

  // Fires once per window. With defValueTime set to start tick + 10000, the first execute past
  // that tick clears the state and requests a broadcast.
  if ((defValueState != 0) && (tick > defValueTime))
  {
    defValueState = 0;
    P2p.setBroadcastRequest();
    Sys.out.print(KitConst.msgSetBroadcastRequest).nl();
  }
}

/**
 * Returns 1 while the window is open and 0 after execute has closed it.
 */
public byte isDefaultValue(){
  return defValueState;
}

public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PService;
    status = 0;
    faultCause._iInit(64);
    faultCause.copyFromStr(KitConst.msgEmpty);
    enable = 0;
    debugMode = 0;
    version._iInit(32);
    minUpdateTime = 100;
    maxUpdateTime = 0;
    udpPort = 6061;
    broadcastStatus = 0;
    vlanAddress = 0;
    nextUpdateTime = 0L;
    // An absolute 10000 that start replaces with tick + 10000 when the service is enabled.
    defValueTime = 10L * 1000L;
    defValueState = 1;
  }
/*+ ------------ END TELTARIA MANAGED SCOPE ------------ +*/
  
}
