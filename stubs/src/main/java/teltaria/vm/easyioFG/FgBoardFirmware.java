package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.easyio.Board;
import teltaria.vm.easyioFSWifi.WIFIINFO;

/**
 * Stands in for the controller's firmware (FG boards): it is not the firmware. Answers the
 * platform, IP-setting and I/O ids of Lib_n.CallFunc from the board stand-in (easyio.Board):
 * identity, memory and power-fail from its settings file, outputs kept in memory, inputs read from
 * the settings file.
 */
public final class FgBoardFirmware
{
  private FgBoardFirmware() {}

  static int call(int id, Object param)
  {
    switch (id)
    {
      case 0: return str(param, Board.platformId());
      case 1: return str(param, Board.serialNo());
      case 2: return str(param, Board.mac());
      case 3: return str(param, Board.hostId());
      case 4: return str(param, Board.version());
      case 351: return str(param, Board.model());
      case 5: Board.restart(); return 0;
      case 6: Board.reboot(); return 0;
      case 158: return 0;
      case 7: ((Param__Int)param).Out = Board.powerFail(); return 0;
      case 8: ((Param__Long)param).Out = Board.memAvailable(); return 0;
      case 9: ((Param__Long)param).Out = Board.tickMs(); return 0;
      case 10: return str(param, Board.ip());
      case 11: return str(param, Board.mask());
      case 12: return str(param, Board.gateway());
      case 13: return str(param, Board.newIp != null ? Board.newIp : Board.ip());
      case 14: return str(param, Board.newMask != null ? Board.newMask : Board.mask());
      case 15: return str(param, Board.newGateway != null ? Board.newGateway : Board.gateway());
      case 16:
      {
        Param_Strs_ p = (Param_Strs_)param;
        Board.newIp = text(p.In1); Board.newMask = text(p.In2); Board.newGateway = text(p.In3);
        return 0;
      }
      case 17:
      {
        Param_Ints_Int p = (Param_Ints_Int)param;
        Board.setOut("do." + p.In1, p.In2 != 0 ? 1 : 0);
        return 0;
      }
      case 18:
      {
        Param_Ints_Int p = (Param_Ints_Int)param;
        p.Out = (int)Board.out("do." + p.In1, 0);
        return 0;
      }
      case 19:
      {
        Param_Ints_Float p = (Param_Ints_Float)param;
        p.Out = p.In2 == 3 ? (float)(Board.pulses(p.In1) - (long)Board.out("pulseBase." + p.In1, 0))
                           : (float)Board.input(p.In1);
        return 0;
      }
      case 20:
      {
        Param_Ints_Int p = (Param_Ints_Int)param;
        p.Out = Board.digital(p.In1);
        return 0;
      }
      case 323:
      {
        Param_Ints_Int p = (Param_Ints_Int)param;
        Board.setOut("pulseBase." + p.In1, Board.pulses(p.In1));
        return 0;
      }
      case 21:
      {
        Param_Ints_Float p = (Param_Ints_Float)param;
        Board.setOut("uo." + p.In1, p.Out);
        Board.setOut("uoType." + p.In1, p.In2);
        return 0;
      }
      case 22:
      {
        Param_Ints_Float p = (Param_Ints_Float)param;
        p.Out = (float)Board.out("uo." + p.In1, 0);
        return 0;
      }
      case 262: return 0;
      case 263:
      {
        Board.setOut("recoveryMode", Double.parseDouble(text(((Param_Strs_)param).In1)));
        return 0;
      }
      case 320: ((Param__Int)param).Out = (int)Board.out("newDhcp", Board.num("dhcp", 0)); return 0;
      case 321: Board.setOut("newDhcp", ((Param__Int)param).Out); return 0;
      case 322: ((Param__Int)param).Out = (int)Board.num("dhcp", 0); return 0;
      case 352:
      {
        WIFIINFO w = (WIFIINFO)param;
        String ssid = Board.get("wifiSsid", null);
        w.isAvailable = ssid != null ? 1 : 0;
        w.isConnected = ssid != null ? 1 : 0;
        w.state = StrRef.of(ssid != null ? "connected" : "disconnected");
        w.method = StrRef.of("dhcp");
        w.ssid = StrRef.of(ssid != null ? ssid : "");
        w.ssidMAC = StrRef.of(Board.get("wifiMac", ""));
        w.uuid = StrRef.of("");
        w.ip = StrRef.of(Board.get("wifiIp", ""));
        w.subnet = StrRef.of(Board.get("wifiMask", ""));
        w.gateway = StrRef.of(Board.get("wifiGateway", ""));
        w.dns1 = StrRef.of(Board.get("wifiDns1", ""));
        w.dns2 = StrRef.of(Board.get("wifiDns2", ""));
        w.signal = (int)Board.num("wifiSignal", 0);
        return 0;
      }
      default: return -1;
    }
  }

  private static int str(Object param, String v) { ((Param__Str)param).Out = StrRef.of(v); return 0; }

  static String text(StrRef r) { return r == null ? "" : r.toString(); }
}
