/*
 * Application service that configures the native P2P layer and drives its timed tasks. start()
 * pushes every setting through P2p, and changed() re-sends only the setting whose slot was edited.
 * execute() refreshes broadcastStatus every 5000 tick units while running. It also ends a
 * default-value window about 10000 tick units after enabling; during that window points may push
 * their defaults, and when it ends a single broadcast request is issued. Points read the window
 * through isDefaultValue().
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class P2PService extends Service
{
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
  public byte onStartDataSync;
  
  public static long getTick()
  {
    return Sys_n.ticks(Sys.context) / 1000000;
  }

  public void start()
  {
    super.start();
    
    // Status 0 while enabled and 3 while disabled; execute() only works when status is 0.
    this.setInt(KitConst.slotP2PService_status, (this.enable != 0 ? 0 : 3));
    
    this.version.copyFromStr(P2p.getVersion());
    P2p.setDebugMode(this.debugMode != 0 ? 1 : 0);
    // maxUpdateTime is scaled from minutes to milliseconds, so 5 gives 300000; minUpdateTime is
    // passed unchanged.
    P2p.setUpdateFreq(this.minUpdateTime, this.maxUpdateTime * 60 * 1000);
    P2p.setUdpPort(this.udpPort);
    P2p.setVlanAddress(this.vlanAddress);
    P2p.udpEnable(this.enable != 0 ? 1 : 0);
    
    if (this.enable != 0)
    {
      this.defValueState = 1;
      
      if (this.defValueState != 0)
      {
        // Opens the default-value window, which ends 10000 tick units after this call.
        this.defValueTime = P2PService.getTick() + 10 * 1000;
      }
    }
  }

  public void stop()
  {
    // UDP is turned off before the base stop runs.
    P2p.udpEnable(0);
    super.stop();
  }

  public void changed(Slot s)
  {
    super.changed(s);

    // The name comparisons use references to KitConst strings; each branch re-sends only the
    // edited setting.
    if (s.name == KitConst.str8) 
    {
      this.setInt(KitConst.slotP2PService_status, (this.enable != 0 ? 0 : 3));
      P2p.udpEnable(this.enable != 0 ? 1 : 0);
        
      if (this.enable != 0)
      {
        this.defValueState = 1;
          
        if (this.defValueState != 0)
        {
          this.defValueTime = P2PService.getTick() + 10 * 1000;
        }
      }
    }
    else if (s.name == KitConst.str9)
    {
      P2p.setUdpPort(this.udpPort);
    }
    else if (s.name == KitConst.str10 || s.name == KitConst.str11)
    { 
      P2p.setUpdateFreq(this.minUpdateTime, this.maxUpdateTime * 60 * 1000);
    }
    else if (s.name == KitConst.str12)
    {
      P2p.setDebugMode(this.debugMode != 0 ? 1 : 0);
    }
    else if (s.name == KitConst.str13)
    {
      P2p.setVlanAddress(this.vlanAddress);
    }
  }

  public void execute()
  {
    super.execute();
    
    if (this.status == 0 && this.enable != 0)
    {
      long currentTime = P2PService.getTick();
      
      if (currentTime > this.nextUpdateTime)
      {
        // This runs only when the time is strictly greater, so the first refresh comes on the
        // first cycle after nextUpdateTime.
        this.nextUpdateTime = currentTime + 5000L;
        this.setBool(KitConst.slotP2PService_broadcastStatus, P2p.getBroadcastStatus());
      }
      
      if (this.defValueState != 0)
      {
        // Fires once: clearing defValueState closes the window for points and prevents a repeated
        // broadcast request.
        if (currentTime > this.defValueTime)
        {
          this.defValueState = 0;
          P2p.setBroadcastRequest();
          Sys.out.print(KitConst.str14).nl();
        }
      }
    }
  }
  
  public byte isDefaultValue()
  {
    return this.defValueState;
  }

  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeP2PService;
    this.status = 0;
    this.faultCause._iInit(64);
    this.faultCause.copyFromStr(KitConst.str1);
    this.enable  = 0;
    this.debugMode = 0;
    this.version._iInit(32);
    this.minUpdateTime = 100;
    this.maxUpdateTime = 0;
    this.udpPort = 6061;
    this.broadcastStatus = 0;
    this.vlanAddress =0;
    this.nextUpdateTime = 0L;
    // The initial window deadline is absolute tick 10000, unless start() or enabling resets it.
    this.defValueTime = 10 * 1000;
    this.defValueState = 1;
  }
}
