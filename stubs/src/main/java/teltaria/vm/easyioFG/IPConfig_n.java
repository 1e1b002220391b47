package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.easyio.Board;

/**
 * Stands in for the controller's firmware (Ethernet settings): it is not the firmware. The current
 * address comes from the board settings; a submitted setting becomes the pending one.
 */
public class IPConfig_n
{
  public static int setEthSetting(StrRef ip, StrRef mask, StrRef gw, Object ctx)
  {
    Board.newIp = FgBoardFirmware.text(ip); Board.newMask = FgBoardFirmware.text(mask); Board.newGateway = FgBoardFirmware.text(gw);
    return 0;
  }
  public static StrRef readNowIP(Object ctx) { return StrRef.of(Board.ip()); }
  public static StrRef readNowSubnet(Object ctx) { return StrRef.of(Board.mask()); }
  public static StrRef readNowGateway(Object ctx) { return StrRef.of(Board.gateway()); }
  public static StrRef readNewIP(Object ctx) { return StrRef.of(Board.newIp != null ? Board.newIp : Board.ip()); }
  public static StrRef readNewSubnet(Object ctx) { return StrRef.of(Board.newMask != null ? Board.newMask : Board.mask()); }
  public static StrRef readNewGateway(Object ctx) { return StrRef.of(Board.newGateway != null ? Board.newGateway : Board.gateway()); }
}
