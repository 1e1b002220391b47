/*
 * A configured peer route: an IP address text, a port and a P2pIpAddr holder, with the same status
 * and fault scheme as the points. It is usable only when a P2PService exists and both it and this
 * component are enabled; no route data is sent anywhere here.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGP2P.P2pIpAddr;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class P2PRouteAddress extends Component
{
  public static StrRef statusRange;
  public int status;
  public Buf faultCause = new Buf();
  public byte enable;
  public Buf ipAddress = new Buf();
  public int port;
  public P2pIpAddr ipAddr = new P2pIpAddr();

////////////////////////////////////////////////////////////////
// Logic Methods
////////////////////////////////////////////////////////////////

  public P2PService getP2pService()
  {
    return (P2PService)Sys.app.lookupService(KitConst.typeP2PService);
  }

  public void start()
  {
    super.start();
  }

  public byte isConfigOk()
  {
    // The lookup runs twice; the first result guards against null before enable is read.
    if (this.getP2pService() != null
        && (this.getP2pService().enable != 0 && this.enable != 0))
    {
      return (byte)1;
    }
    
    return (byte)0;
  }

  public void setOk()
  {
    this.setInt(KitConst.slotP2PRouteAddress_status, 0);
    this.setFaultCause(KitConst.str1);
  }

  public void setFault(StrRef faultCause)
  {
    this.setInt(KitConst.slotP2PRouteAddress_status, 2);
    this.setFaultCause(faultCause);
  }

  public void setFaultCause(StrRef faultCause)
  {
    this.faultCause.copyFromStr(faultCause);
  }

  /**
   * A missing service takes priority over a disabled one; if both are present and enabled, status
   * 3 is the remaining reason, meaning this route is disabled.
   */
  public void generateFault()
  {
    if (this.getP2pService() == null)
    {
      this.setFault(KitConst.str6);
      return;
    }
    
    if (this.getP2pService() != null && this.getP2pService().enable == 0)
    {
      this.setFault(KitConst.str3);
      return;
    }
    
    this.setInt(KitConst.slotP2PRouteAddress_status, 3);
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

    this.type = KitConst.typeP2PRouteAddress;
    this.status = 0;
    this.faultCause._iInit(64);
    this.faultCause.copyFromStr(KitConst.str1);
    this.enable = 0;
    this.ipAddress._iInit(16);
    // The port defaults to 6061, the same as the service's default udpPort; ipAddress holds at
    // most 16 bytes.
    this.ipAddress.copyFromStr(KitConst.str7);
    this.port = 6061;
    this.ipAddr._iInit();
  }
}
