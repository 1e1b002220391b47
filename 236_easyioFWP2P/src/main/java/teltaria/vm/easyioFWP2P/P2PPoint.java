package teltaria.vm.easyioFWP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public abstract class P2PPoint
  extends Component
{

public P2PService getP2pService()
{ return (P2PService)Sys.app.lookupService(KitConst.typeP2PService);
}

/**
 * Returns 1 if any ancestor, up to the root where lookup yields null, is a P2PService; parent ids
 * are masked to unsigned 16 bits.
 */
public byte isCorrectParent()
{
  Component loopComp;
  Component temp;
  loopComp = Sys.app.lookup(parent&0xffff);

  while (loopComp  != null)
  {
    if (loopComp.type.is(KitConst.typeP2PService) != 0) return 1;
    temp = Sys.app.lookup(loopComp.parent&0xffff);
    loopComp = temp;
  }

  return 0;
}

  public void start()
  {
    super.start();
    // address -1 is the unset marker from _iInit, so the point faults at once.
    if (address == -1)
    { setFault(KitConst.str0);
    }
  }

  public void stop()
  {
   super.stop();
  }

/**

 Method to set status and status text on Ok
*/
  public void setOk()
  {
    ((Component)this).setInt(KitConst.slotP2PPoint_status, 0);
    setFaultCause(KitConst.str1);
  }
/**

 Method to set status and status text on NOK
*/
  public void setFault(StrRef reason)
  {
    ((Component)this).setInt(KitConst.slotP2PPoint_status, 2);
    setFaultCause(reason);
  }
/**

 Method to set the reported fault reason
*/
  public void setFaultCause(StrRef reason) { faultCause.copyFromStr(reason); }

/**
 * Is config OK?

 @return boolean if config is OK

 */
  public byte isConfigOk()
  {
    byte result = (getP2pService()  != null)?(byte)1:(byte)0;
    // All must hold: service present and enabled, point under it and enabled, address set, version
    // read and startup delay elapsed.
    result = ((result != 0)
               && isCorrectParent() != 0
               && getP2pService().enable != 0
               && enable !=0
               && (address != -1)
               && getP2pService().getVersionStat != 0
               && getP2pService().startupDone != 0
             )?(byte)1:(byte)0;
    return result;
  }

/**
 * generate all the faults at once
*/
  public void generateFault()
  {

    // The first matching cause wins. Status 3 covers the rest, such as a disabled point or a
    // service not yet versioned or started.
    if ( address == -1)
            setFault(KitConst.str0);
    else if (getP2pService() == null)
            setFault(KitConst.str2);
    else if (getP2pService() != null && (getP2pService().enable ^ 1) != 0)
            setFault(KitConst.str3);
    else if ((isCorrectParent() ^ 1) != 0)
            setFault(KitConst.str4);
    else   ((Component)this).setInt(KitConst.slotP2PPoint_status, 3);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
  }

  public void execute()
  {
    super.execute();
  }

  /**
  * Status of the P2P Point.
 */
  public int status;

/**
  Text representation of fault cause.
 */
  public Buf faultCause = new Buf();

  /**
  Enable the point.
 */
 public byte enable;

 /**
  If true the point is writable.
 */
  public byte readWrite;

/**
  The address of the point on the remote device.
 */
  public int address;

  public static long POLL_TIMER_INTERVAL;
  /** @exclude*/
  public static long getTick() { return Sys_n.ticks(Sys.context) / 1000000;  };

  public static StrRef statusRange;

/**
  If startValue is true the set the value to the default value.
*/
  public byte startValue;
/**
  bIsFirstTime is true, when output is set the first time.
*/
  public byte bIsFirstTime;

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PPoint;
    status = 0;
    faultCause._iInit(64);
    faultCause.copyFromStr(KitConst.str1);
    enable = 0;
    readWrite = 0;
    address = -1;
    // startValue makes the first configured execute seed out and the name; bIsFirstTime forces the
    // first write of in.
    startValue = 1;
    bIsFirstTime = 1;
  }
}
