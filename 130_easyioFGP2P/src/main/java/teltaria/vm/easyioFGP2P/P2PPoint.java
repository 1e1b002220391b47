/*
 * Base for the P2P points. It holds status, faultCause, enable, readWrite, address and the
 * startValue and bIsFirstTime flags that subclasses clear in execute. isConfigOk decides whether a
 * subclass does its work. When the check fails, generateFault sets the fault for the first cause
 * that applies. setOk sets status 0, setFault sets 2, and generateFault sets 3 when none of its
 * listed causes apply.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public abstract class P2PPoint extends Component
{
  
/*+ ------------ BEGIN TELTARIA MANAGED SCOPE ------------ +*/
      public static StrRef statusRange;
      public int status;
      public Buf faultCause = new Buf();
      public byte enable;
      public byte readWrite;
      public int address;
      public byte startValue;
      public byte bIsFirstTime;
      
   
public P2PService getP2pService(){
   // Returns the service registered app-wide for the P2PService type, which need not be this
   // point's ancestor.
   return (P2PService)Sys.app.lookupService(KitConst.typeP2PService);
}
   
// walks up the parent chain looking for a P2PService ancestor
public byte isCorrectParent()
{  
  App app = Sys.app;  
  Component comp;
  // Parent ids are masked to their low 16 bits before lookup. The loop stops when lookup returns
  // null, and a point with no P2PService above it gets 0.
  comp = app.lookup(this.parent & 0x0000FFFF);
  for( ; comp!=null? true :false; comp=app.lookup(comp.parent & 0x0000FFFF))
  {
    if (comp.type.is(KitConst.typeP2PService) != 0)
      return (byte)1;
  }
  return (byte)0;
}
   
public void start()
{
      super.start();
      
      // -1 is the value _iInit assigns to address, so a point whose address was never set faults
      // at start.
      if (address == -1) 
        setFault(KitConst.msgIllegalAddress);
}   

public void stop()
{
      super.stop();
}   

public void setOk()
{
  this.setInt(KitConst.slotP2PPoint_status, 0);
  setFaultCause(KitConst.msgEmpty);
}

public void setFault(StrRef msg)
{
  this.setInt(KitConst.slotP2PPoint_status, 2);
  setFaultCause(msg);
}

public void setFaultCause(StrRef msg)
{
  // Copies the message into the 64-byte buffer sized in _iInit.
  this.faultCause.copyFromStr(msg);
}

/**
 * && binds tighter than ?:, so the whole conjunction selects 1 or 0. Because && short-circuits, a
 * null service is never dereferenced.
 */
public byte isConfigOk(){
    return (getP2pService()!= null? true:false) &&
           isCorrectParent() != 0 && 
           getP2pService().enable != 0 &&
           enable != 0 &&
           (address != -1) ? (byte)1 : (byte)0;
}

/**
 * The checks run in priority order, so an address of -1 is reported even when the service is also
 * missing. Example: a disabled point with a valid address under an enabled service matches none of
 * the checks and gets status 3.
 */
public void generateFault(){
    if (address == -1)
    {
        setFault(KitConst.msgIllegalAddress);
    }
    else
    if (!(getP2pService()!= null? true:false))
    {
        setFault(KitConst.msgMissingService);
    }
    else
    if ((getP2pService()!= null? true:false) && getP2pService().enable != 1)
    {
        setFault(KitConst.msgServiceDisable);
    }
    else 
    if (isCorrectParent() != 1)
    {
        setFault(KitConst.msgInvalidParent);
    }
    else
    {
        this.setInt(KitConst.slotP2PPoint_status, 3); 
    }
}

public void changed(Slot slot)
{
  super.changed(slot);

}

  
  public void execute(){super.execute();}
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PPoint;
    status = 0;
    faultCause._iInit(64);
    faultCause.copyFromStr(KitConst.msgEmpty);
    enable = 0;
    readWrite = 0;
    // Starting with startValue and bIsFirstTime at 1 makes the first configured execute publish
    // defaultValue and force one write of in.
    address = -1;
    startValue = (byte)1;
    bIsFirstTime = (byte)1;
  }

/*+ ------------ END TELTARIA MANAGED SCOPE ------------ +*/



}
