/*
 * Each id casts param to the block class its case expects and reads or writes the static Board.
 * Outputs are stored with Board.setOut under keys such as "do.N" and "uo.N" and read back with
 * Board.out under the same key. Pulse counts (id 33, type 3) are relative to the "pulseBase.N"
 * snapshot that id 37 takes. Unknown ids return -1.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.StrRef;
import teltaria.vm.easyio.Board;

/**
 * Stands in for the controller's firmware (FW boards): it is not the firmware. Answers the
 * platform, IP-setting and I/O ids of Lib_n.CallFunc from the board stand-in (easyio.Board):
 * identity and memory from its settings file, outputs kept in memory, inputs read from the
 * settings file.
 */
public final class FwBoardFirmware
{
  private FwBoardFirmware() {}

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
      case 144: case 141: return 0;
      case 8: ((Param__Long)param).Out = Board.memAvailable(); return 0;
      case 9: ((Param__Long)param).Out = Board.tickMs(); return 0;
      // the address and mask of the interface the call names: the board's LAN bridge, "br-lan"
      case 10: return str(param, lan(param) ? Board.ip() : NO_INTERFACE);
      case 11: return str(param, lan(param) ? Board.mask() : NO_INTERFACE);
      case 31:
      {
        Param_Ints_Int p = (Param_Ints_Int)param;
        Board.setOut("do." + p.In1, p.In2 != 0 ? 1 : 0);
        return 0;
      }
      case 32:
      {
        Param_Ints_Int p = (Param_Ints_Int)param;
        p.Out = (int)Board.out("do." + p.In1, 0);
        return 0;
      }
      case 33:
      {
        // hardware type 3 counts pulses; the others read the channel's value
        Param_Ints_Float p = (Param_Ints_Float)param;
        p.Out = p.In2 == 3 ? (float)(Board.pulses(p.In1) - (long)Board.out("pulseBase." + p.In1, 0))
                           : (float)Board.input(p.In1);
        return 0;
      }
      case 34:
      {
        Param_Ints_Int p = (Param_Ints_Int)param;
        p.Out = Board.digital(p.In1);
        return 0;
      }
      case 37:
      {
        Param_Ints_Float p = (Param_Ints_Float)param;
        Board.setOut("pulseBase." + p.In1, Board.pulses(p.In1));
        return 0;
      }
      case 35:
      {
        Param_Ints_Float p = (Param_Ints_Float)param;
        Board.setOut("uo." + p.In1, p.Out);
        Board.setOut("uoType." + p.In1, p.In2);
        return 0;
      }
      case 36:
      {
        Param_Ints_Float p = (Param_Ints_Float)param;
        p.Out = (float)Board.out("uo." + p.In1, 0);
        return 0;
      }
      case 107: ((Param_Ints_Float)param).Out = (float)Board.num("pressure", 0); return 0;
      case 130: Board.setOut("utcOffset", ((Param__Int)param).Out); return 0;
      case 140: Board.setOut("recoveryMode", Double.parseDouble(((Param_Strs_)param).In1.toString())); return 0;
      case 143: ((Param__Int)param).Out = (int)Board.num("wifiSignal", 0); return 0;
      case 259: ((Param_Ints_Int)param).Out = (int)Board.out("stpAlarmCount", Board.num("stpAlarmCount", 0)); return 0;
      case 260: Board.setOut("stpAlarmCount", 0); return 0;
      case 261: ((Param_Ints_Int)param).Out = (int)Board.out("stpAlarm", Board.num("stpAlarm", 0)); return 0;
      case 262: Board.setOut("stpAlarm", 0); return 0;
      case 285: Board.setOut("motor", ((Param__Int)param).Out); return 0;
      case 286: ((Param__Int)param).Out = (int)Board.out("motor", 0); return 0;
      default: return -1;
    }
  }

  private static int str(Object param, String v) { ((Param__Str)param).Out = StrRef.of(v); return 0; }

  /** The firmware's answer for an interface that the board doesn't have. */
  static final String NO_INTERFACE = "Error -30003";

  private static boolean lan(Object param)
  {
    StrRef name = ((Param__Str)param).Out;
    return name != null && "br-lan".equals(name.toString());
  }
}
