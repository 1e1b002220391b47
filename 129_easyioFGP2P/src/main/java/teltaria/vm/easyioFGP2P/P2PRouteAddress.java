package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Sys;

/**
 * Holds one route target: an address string in a 16-byte buffer and a port. The port defaults to
 * 6061, the same as the service's udpPort.
 */
public class P2PRouteAddress extends Component {

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  // status :  Status
  public static StrRef statusRange;
  public int status;

  // faultCause :  Str
  public Buf faultCause = new Buf();

  // enable :  Boolean
  public byte enable;

  // ipAddress :  Str
  public Buf ipAddress = new Buf();

  // port :  Int
  public int port;

  // P2P IP address
  public P2pIpAddr ipAddr = new P2pIpAddr();

  public P2PRouteAddress() 
  {
    super();
  }

  // returns a handle to the controlling p2pService.

  public P2PService getP2pService()
  {
    P2PService p2pService = null;

    p2pService = (P2PService)Sys.app.lookupService(KitConst.typeP2PService);

    return p2pService;
    }

  public void start()
  {
    super.start();
  }


  // returns 1 if the P2PRouteAddress is properly configured

  public byte isConfigOk()
  {
    // Only the service's presence and both enable flags are checked. ipAddress and port are not
    // validated here.
    if ((getP2pService() != null) &&
        (getP2pService().enable != 0) &&
        (enable != 0)
       )
    {
      return 1;
    }

    // not good
    return 0;
  }

  // Set the fault status of a P2P input/output point to ok.
  public void setOk()
  {
    setInt(KitConst.slotP2PRouteAddress_status, 0);
    setFaultCause(KitConst.str1);
  }

  // Set the fault status of a P2P input/output point to fault.
  public void setFault(StrRef msg)
  {
    setInt(KitConst.slotP2PRouteAddress_status, 2);
    setFaultCause(msg);
  }

  // Set the fault cause text message of a P2P input/output point.
  public void setFaultCause(StrRef msg)
  {
    faultCause.copyFromStr(msg);
  }

  // Generate fault cause of a P2P input/output point from conditions of itself and it's parent.
  public void generateFault()
  {
    // Check for errors conditions in this object.
    if (getP2pService() == null)
    {
      // The checks run in order: a missing service first, then a disabled service. This
      // component's own enable flag is not tested.
      setFault(KitConst.str7);
    }

    else if ((getP2pService() != null) &&
              ((getP2pService().enable ^ 1) != 0)
            )
    {
      setFault(KitConst.str3);
    }

    // No error conditions found.
    else
    {
      // Status 3 is set without changing faultCause, so earlier text remains.
      setInt(KitConst.slotP2PRouteAddress_status, 3);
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
    
    super.type = (KitConst.typeP2PRouteAddress);
    status = 0;
    faultCause._iInit(64);
    faultCause.copyFromStr(KitConst.str1);
    enable = (0);
    ipAddress._iInit(16);
    ipAddress.copyFromStr(KitConst.str8);
    port = (6061);
    // ipAddr is initialised on its own and is not filled from ipAddress here.
    ipAddr._iInit();

  }
}
