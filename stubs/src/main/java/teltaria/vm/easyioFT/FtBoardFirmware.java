package teltaria.vm.easyioFT;

import java.net.InetAddress;
import teltaria.vm.StrRef;
import teltaria.vm.easyio.Board;

/**
 * Stands in for the controller's firmware (FT boards): it is not the firmware. Answers the
 * platform and I/O ids of Lib_n.CallFunc from the board stand-in (easyio.Board), and the DNS
 * client ids 77/78 with a real lookup (java.net.InetAddress) on a background thread.
 */
public final class FtBoardFirmware
{
  private FtBoardFirmware() {}

  // DNS client: 0 idle, 1 query, 2 result; status 0 ok, 2 error
  private static int dnsState, dnsStatus;
  private static String dnsResult = "";

  static int call(int id, Object param)
  {
    switch (id)
    {
      case 0: return str(param, Board.platformId());
      case 1: return str(param, Board.serialNo());
      case 2: return str(param, Board.mac());
      case 3: return str(param, Board.hostId());
      case 4: return str(param, Board.version());
      case 5: Board.restart(); return 0;
      case 6: Board.reboot(); return 0;
      case 7: ((Param__Long)param).Out = Board.memAvailable(); return 0;
      case 8: ((Param__Long)param).Out = Board.tickMs(); return 0;
      case 10: return 0;
      case 12:
      {
        Param_Ints_Int p = (Param_Ints_Int)param;
        Board.setOut("pulseBase." + p.In1, Board.pulses(p.In1));
        return 0;
      }
      case 13:
      {
        Param_Ints_Int p = (Param_Ints_Int)param;
        Board.setOut("pulseEnable." + p.In1, p.In2);
        return 0;
      }
      case 14:
      {
        Param_Ints_Int p = (Param_Ints_Int)param;
        p.Out = (int)(Board.pulses(p.In1) - (long)Board.out("pulseBase." + p.In1, 0));
        return 0;
      }
      case 15:
      {
        Param_Ints_Float p = (Param_Ints_Float)param;
        Board.setOut("ao." + p.In1, p.Out);
        return 0;
      }
      case 16:
      {
        Param_Ints_Int p = (Param_Ints_Int)param;
        Board.setOut("do." + p.In1, p.In2 != 0 ? 1 : 0);
        return 0;
      }
      case 17:
      {
        Param_Ints_Int p = (Param_Ints_Int)param;
        p.Out = (int)Board.out("do." + p.In1, 0);
        return 0;
      }
      case 18:
      {
        // the raw level of an FT digital input is low while the input is on
        Param_Ints_Int p = (Param_Ints_Int)param;
        p.Out = 1 - Board.digital(p.In1);
        return 0;
      }
      case 19:
      {
        Param_Ints_Float p = (Param_Ints_Float)param;
        p.Out = (float)Board.input(p.In1);
        return 0;
      }
      case 77: return dnsGet((ftdns_params)param);
      case 78: return dnsRequest((ftdns_params)param);
      case 80: return 0;
      case 81: Board.setOut("recoveryMode", ((Param__Int)param).Out); return 0;
      case 82: ((Param__Int)param).Out = (int)Board.num("wifiSignal", 0); return 0;
      case 109:
      {
        ftdr_params p = (ftdr_params)param;
        if (p.i0 != 3) return -1;
        p.s0 = StrRef.of(Board.model());
        return 0;
      }
      default: return -1;
    }
  }

  private static synchronized int dnsGet(ftdns_params p)
  {
    switch (p.paramType)
    {
      case 0: if (dnsState == 2) dnsState = 0; return 0;
      case 2: p.i1 = dnsState; return 0;
      case 3: p.i1 = dnsStatus; return 0;
      case 5: p.str1 = StrRef.of(dnsResult); return 0;
      default: return -1;
    }
  }

  private static synchronized int dnsRequest(ftdns_params p)
  {
    if (dnsState != 0) return -1;
    String host = p.str1 == null ? "" : p.str1.toString();
    dnsState = 1;
    dnsStatus = 1;
    Thread t = new Thread(() -> {
      String ip;
      int status;
      try { ip = InetAddress.getByName(host).getHostAddress(); status = 0; }
      catch (Exception e) { ip = ""; status = 2; }
      synchronized (FtBoardFirmware.class) { dnsResult = ip; dnsStatus = status; dnsState = 2; }
    }, "dns");
    t.setDaemon(true);
    t.start();
    return 0;
  }

  private static int str(Object param, String v) { ((Param__Str)param).Out = StrRef.of(v); return 0; }
}
