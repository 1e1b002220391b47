package teltaria.vm.easyioFWP2P;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGP2P.P2pIpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class   P2PRouteAddress extends Component 
{

public P2PService getP2pService()
{
  return (P2PService)Sys.app.lookupService(KitConst.typeP2PService);
}

  public void start()
  {
    super.start();
  }

/**
 * 
 *  @return boolean if the service is present and enabled and this address is enabled
 */
  public byte isConfigOk()
  {
    // Unlike P2PPoint, no parent, address or startup check applies here.
    byte result = ((getP2pService()  != null)
      && getP2pService().enable != 0
      && enable != 0)?(byte)1:(byte)0;

    return result;
  }

/**

 Method to set status and status text on Ok
*/
  public void setOk()
  {
    ((Component)this).setInt(KitConst.slotP2PRouteAddress_status, 0);
    setFaultCause(KitConst.str1);
  }
/**

 Method to set status and status text on NOK
*/
  public void setFault(StrRef reason)
  {
    ((Component)this).setInt(KitConst.slotP2PRouteAddress_status, 2);
    setFaultCause(reason);
  }
/**

 Method to set the reported fault reason
*/
  public void setFaultCause(StrRef reason) {faultCause.copyFromStr(reason); }

/**
 * generate all the faults at once
*/
  public void generateFault()
  {
    // The first matching cause wins; status 3 otherwise, e.g. when only this address is disabled.
    if (getP2pService() == null)
      setFault(KitConst.str6);
    else if ((getP2pService() != null)
        && (getP2pService().enable ^ 1) != 0)
      setFault(KitConst.str3);
    else ((Component)this).setInt(KitConst.slotP2PRouteAddress_status, 3);
  }

  public void changed(Slot slot)
  {
    super.changed(slot);
  }

  public void execute()
  {
    super.execute();
  }

  public int status;
  public Buf faultCause = new Buf();
  public byte enable;
  public Buf ipAddress = new Buf();
  public int port;
  public P2pIpAddr ipAddr = new P2pIpAddr();

  public static StrRef statusRange;

  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PRouteAddress;
    status = 0;
    faultCause._iInit(64);
    faultCause.copyFromStr(KitConst.str1);
    enable = 0;
    // 16 bytes leaves room for a dotted-quad address of up to 15 characters.
    ipAddress._iInit(16);
    ipAddress.copyFromStr(KitConst.str7);
    // Same default as the service's udpPort.
    port = 6061;
    ipAddr._iInit();
  }
}
