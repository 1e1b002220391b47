/*
 * Base for points bound to one store address beneath a P2PService. It holds status, faultCause and
 * the enable, readWrite and address settings, and it decides whether a point may run: a service
 * exists, it is an ancestor, both are enabled and the address is set. When a check fails,
 * generateFault reports the first one. startValue and bIsFirstTime start at 1 and are cleared by
 * subclasses to gate their one-time steps.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public abstract class P2PPoint extends Component
{
  public static StrRef statusRange;
  public int status;
  public Buf faultCause = new Buf();
  public byte enable;
  public byte readWrite;
  public int address;
  public static long POLL_TIMER_INTERVAL;
  public byte startValue;
  public byte bIsFirstTime;

////////////////////////////////////////////////////////////////
// Logic Methods
////////////////////////////////////////////////////////////////

  public static long getTick()
  {
    // Shared time base: the tick count divided by one million. All poll and timeout constants are
    // in these units.
    return Sys_n.ticks(Sys.context) / 1000000;
  }
  

  public P2PService getP2pService()
  {
    return (P2PService)Sys.app.lookupService(KitConst.typeP2PService);
  }
  

  public byte isCorrectParent()
  {
    Component parent = null;
    
    // Walks up the ancestor chain. Masking with 0xFFFF reads the stored parent id as unsigned, so
    // -1 becomes 65535.
    for (parent = Sys.app.lookup(0xFFFF & this.parent); parent != null; parent = Sys.app.lookup(0xFFFF & parent.parent))
    {
      if (parent.type.is(KitConst.typeP2PService) != 0)
      {
        return (byte)1;
      }
    }
    
    return (byte)0;
  }
  

  public void start()
  {
    super.start();
    
    // -1 is the "no address" value set in _iInit.
    if (this.address == -1)
    {
      this.setFault(KitConst.str0);
    }
  }
  

  public void stop()
  {
    super.stop();
  }
  

  public void setOk()
  {
    // Status 0 with an empty cause means running normally.
    this.setInt(KitConst.slotP2PPoint_status, 0);
    this.setFaultCause(KitConst.str1);
  }
  

  public void setFault(StrRef faultCause)
  {
    this.setInt(KitConst.slotP2PPoint_status, 2);
    this.setFaultCause(faultCause);
  }
  

  public void setFaultCause(StrRef faultCause)
  {
    this.faultCause.copyFromStr(faultCause);
  }
  

  public byte isConfigOk()
  {
    if (this.getP2pService() != null && this.isCorrectParent() != 0 && this.getP2pService().enable != 0 && this.enable != 0 && this.address != -1)
    {
      return (byte)1;
    }
    
    return (byte)0;
  }
  
  
  /**
   * Checks run in a fixed order, and only the first failing reason is reported. If all of them
   * pass, the point itself is disabled, which is shown as status 3.
   */
  public void generateFault()
  {
    if (this.address == -1)
    {
      this.setFault(KitConst.str0);
      return;
    }
    
    if (this.getP2pService() == null)
    {
      this.setFault(KitConst.str2);
      return;
    }
    
    if (this.getP2pService() != null && this.getP2pService().enable == 0)
    {
      this.setFault(KitConst.str3);
      return;
    }
    
    if (this.isCorrectParent() == 0)
    {
      this.setFault(KitConst.str4);
      return;
    }

    this.setInt(KitConst.slotP2PPoint_status, 3);
  }
  

  public void changed(Slot s)
  {
    super.changed(s);
  }
  

  public void execute()
  {
    super.execute();
  }
  
  
  public void _iInit()
  {
    super._iInit();

    this.type = KitConst.typeP2PPoint;
    this.status = 0;
    this.faultCause._iInit(64);
    this.faultCause.copyFromStr(KitConst.str1);
    this.enable = 0;
    this.readWrite = (byte) 0;
    this.address = -1;
    // Both flags begin set so that the first configured execute runs the start-up and first-time
    // steps.
    this.startValue = 1;
    this.bIsFirstTime = 1;
  }
}
