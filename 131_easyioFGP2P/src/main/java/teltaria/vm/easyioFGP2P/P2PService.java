/*
 * Drives the P2p layer from this service's slots. start pushes status, version, debug mode, update
 * times, UDP port and finally the enable flag, in that order. stop turns UDP off before the base
 * stop. changed re-sends only the setting whose slot changed, matching slot names by reference
 * against the KitConst name constants.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;

public class P2PService
    extends Service
{

  public void start()
  {
    super.start();
    // Status is 0 when enabled and 3 when disabled; changed uses the same mapping.
    setInt(KitConst.slotP2PService_status, enable != 0 ? 0 : 3);
    version.copyFromStr(P2p.getVersion());
    P2p.setDebugMode(debugMode != 0 ? 1 : 0);
    P2p.setUpdateFreq(minUpdateTime, maxUpdateTime);
    P2p.setUdpPort(udpPort);
    // UDP is enabled only after the port and timing have been set.
    P2p.udpEnable(enable != 0 ? 1 : 0);
  }

  public void stop()
  {
    // UDP is switched off before the base stop runs.
    P2p.udpEnable(0);
    super.stop();
  }

  public void changed(Slot slot)
  {
    super.changed(slot);

    // Compares by reference, so slot names must be the same objects as the KitConst constants.
    if((slot.name == KitConst.enableSlotName ? 1 : 0) != 0)
    {
      setInt(KitConst.slotP2PService_status, enable != 0 ? 0 : 3);
      P2p.udpEnable(enable != 0 ? 1 : 0);
    }
    else if((slot.name == KitConst.udpPortSlotName ? 1 : 0) != 0)
    {
      P2p.setUdpPort(udpPort);
    }
    else if((slot.name == KitConst.minUpdateTimeSlotName ? 1 : 0) != 0 || (slot.name == KitConst.maxUpdateTimeSlotName ? 1 : 0) != 0 )
    {
      P2p.setUpdateFreq(minUpdateTime, maxUpdateTime);
    }
    else if((slot.name == KitConst.debugModeSlotName ? 1 : 0) != 0)
    {
      P2p.setDebugMode(debugMode != 0 ? 1 : 0);
    }
  }

  public void execute()
  {
    super.execute();
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PService;
    status = 0;
    enable = 0;
    debugMode = 0;
    version._iInit(32);
    // Defaults are 100 for minUpdateTime and 0 for maxUpdateTime.
    minUpdateTime = 100;
    maxUpdateTime = 0;
    udpPort = 6061;
  }

  public int status;
  public static StrRef statusRange;
  public byte enable;
  public byte debugMode;
  /**
   * Capacity 32 is set in _iInit; start fills it from P2p.getVersion.
   */
  public Buf version = new Buf ();

  public int minUpdateTime;
  public int maxUpdateTime;
  public int udpPort;

}
