/*
 * Component holding a route target: an IP text buffer of capacity 16 seeded with a placeholder
 * format, a port defaulting to 6061, and an enable flag.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;

public class P2PRouteAddress
    extends Component
{
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeP2PRouteAddress;
    enable = 0;
    ipAddress._iInit(16);
    ipAddress.copyFromStr(KitConst.ipAddressFormat);
    port = 6061;
    // The nested address object is initialised along with the component.
    ipAddr._iInit();
  }

  public Buf ipAddress = new Buf ();
  public int port;
  public byte enable;

  public P2pIpAddr ipAddr = new P2pIpAddr ();

}
