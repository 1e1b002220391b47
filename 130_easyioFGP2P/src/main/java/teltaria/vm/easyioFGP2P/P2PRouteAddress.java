/*
 * Component holding a peer route: an IP address text buffer, a port, status and fault fields, and
 * a P2pIpAddr object that is initialized along with them. Its health checks follow P2PPoint but
 * require only a registered, enabled P2PService and the route's own enable flag, with no parent or
 * address test. Its own start and execute only call Component and do not invoke isConfigOk or
 * generateFault.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

public class P2PRouteAddress  extends Component
{

/*+ ------------ BEGIN TELTARIA MANAGED SCOPE ------------ +*/
    public static StrRef statusRange;
    public int status;
    public Buf faultCause = new Buf();
    public byte enable;
    public Buf ipAddress = new Buf();
    public int port;
      
    public P2pIpAddr ipAddr = new P2pIpAddr();

  public P2PService getP2pService(){
        return (P2PService)Sys.app.lookupService(KitConst.typeP2PService);
  }
  
  public void start()
  {
        super.start();
  }   
  
  public byte isConfigOk()
  {
        // The && chain short-circuits on a null service and is grouped before ?:, which selects 1
        // or 0.
        return (getP2pService()!= null? true:false) &&
        getP2pService().enable != 0 &&
        enable != 0 ? (byte)1 : (byte)0;
  }
    
  public void setOk()
  {
      this.setInt(KitConst.slotP2PRouteAddress_status, 0);
      setFaultCause(KitConst.msgEmpty);
  }
  
  public void setFault(StrRef msg)
  {
      this.setInt(KitConst.slotP2PRouteAddress_status, 2);
      setFaultCause(msg);
  }
  
  public void setFaultCause(StrRef msg)
  {
      this.faultCause.copyFromStr(msg);
  }
  
    public void generateFault()
    {
        // Example: when the service is present and enabled, the route gets status 3 whatever its
        // own enable flag is.
        if (!(getP2pService()!= null? true:false))
        {
               setFault(KitConst.msgServiceMissing);
        }
        else if ((getP2pService()!= null? true:false) && getP2pService().enable != 1)
        {
               setFault(KitConst.msgServiceDisable);
        }
        else
            this.setInt(KitConst.slotP2PRouteAddress_status, 3); 
    }
    public void changed(Slot slot)
  {
    super.changed(slot);
  }
  
    public void execute() { super.execute(); }
  
    public void _iInit()
    {
    super._iInit();
    type = KitConst.typeP2PRouteAddress;
    status = 0;
    faultCause._iInit(64);
    faultCause.copyFromStr(KitConst.msgEmpty);
    enable = 0;
    // 16 bytes hold the 15-character dotted template with one byte to spare.
    ipAddress._iInit(16);
    ipAddress.copyFromStr(KitConst.ipAddressTemplate);
    // 6061 equals P2PService's default udpPort.
    port = 6061;
    ipAddr._iInit();
    }

/*+ ------------ END TELTARIA MANAGED SCOPE ------------ +*/
   
}
