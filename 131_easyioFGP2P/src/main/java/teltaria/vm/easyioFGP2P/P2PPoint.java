/*
 * Base component for points that mirror one integer value held by P2p at an address. The
 * subclasses' execute methods call isConfigOk; on success they read the value, call setOk and,
 * when readWrite is 1, write their input back on the first run and after each change, tracked by
 * bIsFirstTime. On failure they call setOk and then generateFault, which picks the cause. setOk
 * and setFault update status and faultCause together through the slot setters.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public abstract class P2PPoint
    extends Component
{

  /**
   * Looks the service up by type on every call; callers test the result against null before using
   * it.
   */
  public P2PService getP2pService()
  {
    return (P2PService)Sys.app.lookupService(KitConst.typeP2PService);
  }

  public void start()
  {
    super.start();
    // An address left at its -1 default is flagged at start; a valid address does not change the
    // status here.
    if((address != -1 ? 0 : 1) != 0)
    {
      setFault(KitConst.illegalAddress);
    }
  }

  public void stop()
  {
    super.stop();
  }

  /**
   * Sets status to 0 through the slot setter and empties the cause text.
   */
  public void setOk()
  {
    setInt(KitConst.slotP2PPoint_status, 0);
    setFaultCause(KitConst.emptyStr);
  }

  /**
   * Sets status to 2 and stores the given text as the cause.
   */
  public void setFault(StrRef fault)
  {
    setInt(KitConst.slotP2PPoint_status, 2);
    setFaultCause(fault);
  }

  public void setFaultCause(StrRef fault)
  {
    // Copies into the faultCause buffer, whose capacity of 64 is set in _iInit.
    faultCause.copyFromStr(fault);
  }

  /**
   * Returns 1 only when a P2PService exists and is enabled, this point is enabled and its address
   * is not -1; otherwise 0.
   */
  public byte isConfigOk()
  {
    return (getP2pService() == null ? 0 : 1) != 0 && getP2pService().enable != 0 && enable != 0 && (address == -1 ? 0 : 1) != 0 ? (byte)1 : (byte)0;
  }

  /**
   * Checks causes in order: illegal address, missing service, disabled service. If none applies,
   * only status is set to 3, and the cause keeps the empty text left by the preceding setOk.
   */
  public void generateFault()
  {
    if((address != -1 ? 0 : 1) != 0)
    {
      setFault(KitConst.illegalAddress);
    }
    else if((getP2pService() != null ? 0 : 1) != 0)
    {
      setFault(KitConst.missingP2pService);
    }
    else if(((getP2pService() == null ? 0 : 1) != 0  && (getP2pService().enable ^ 1) != 0))
    {
      setFault(KitConst.p2pServiceDisabled);
    }
    else
    {
      setInt(KitConst.slotP2PPoint_status, 3);
    }
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
  }

  public void execute()
  {
    super.execute();
  }

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PPoint;
    status = 0;
    // The buffer needs its capacity before anything is copied into it.
    faultCause._iInit(64);
    faultCause.copyFromStr(KitConst.emptyStr);
    enable = 0;
    readWrite = 0;
    // -1 means no address; start, isConfigOk and generateFault all test for it.
    address = -1;
    // Forces a write on the first successful execute even when the input equals lastIn.
    bIsFirstTime = 1;
  }

  public int status;
  public static StrRef statusRange;
  public Buf faultCause = new Buf ();
  public byte enable;
  public byte readWrite;
  public int address;

  /**
   * Cleared by a subclass after its first write.
   */
  public byte bIsFirstTime;
}
