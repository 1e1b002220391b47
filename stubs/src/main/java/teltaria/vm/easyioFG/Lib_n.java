package teltaria.vm.easyioFG;

/**
 * Stands in for the controller's firmware (FG boards): it is not the firmware. CallFunc hands each
 * id to the part of the stand-in that answers it; an id that no part answers returns -1.
 */
public class Lib_n
{
  public static int CallFunc(int id, Object param, Object ctx)
  {
    switch (id)
    {
      // PART logic: maths
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
      case 39:
      case 40:
      case 41:
      case 42:
      case 43:
      case 44:
        return FgMathFirmware.call(id, param);
      // PART device: platform, IP settings, on-board I/O, Wi-Fi
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 158:
      case 262:
      case 263:
      case 320:
      case 321:
      case 322:
      case 323:
      case 351:
      case 352:
        return FgBoardFirmware.call(id, param);
      // END PART device
      // PART sql: SQLite (easyioFGSql.Sqlite3)
      case 163: case 164: case 165: case 166: case 167: case 168: case 169:
        return FgSqlFirmware.call(id, param);
      // END PART sql
      // PART modbus: the COM port (easyioFGSerial.FgSerialPort)
      case 159: case 160: case 161: case 162: case 282: case 283:
        return FgSerialFirmware.call(id, param);
      // the Modbus slave (easyioFGMbSlave.MbSlave)
      case 119: case 120: case 121: case 122: case 123: case 124: case 125: case 126: case 127: case 128:
      case 129: case 130: case 131: case 132: case 133: case 134: case 135: case 136: case 137:
      case 207: case 208: case 209: case 210: case 211: case 212: case 213: case 214:
        return FgMbSlaveFirmware.call(id, param);
      // END PART modbus
      default: return -1;
    }
  }

  // PART device: the board's identity
  public static teltaria.vm.StrRef GetHostID(Object ctx) { return teltaria.vm.StrRef.of(teltaria.vm.easyio.Board.hostId()); }
  public static teltaria.vm.StrRef GetMAC(Object ctx) { return teltaria.vm.StrRef.of(teltaria.vm.easyio.Board.mac()); }
  public static teltaria.vm.StrRef GetSerialNo(Object ctx) { return teltaria.vm.StrRef.of(teltaria.vm.easyio.Board.serialNo()); }
  // END PART device
  // PART sql: the firmware's licence verifier. It stands in for a licence server, so it refuses
  // every code: no code is valid, none carries a date, and every date counts as expired.
  public static int LicenseVerify(teltaria.vm.StrRef kitName, teltaria.vm.StrRef maker, teltaria.vm.StrRef code, Object ctx)
  {
    return 0;
  }

  public static teltaria.vm.StrRef LicenseGetDate(teltaria.vm.StrRef code, Object ctx)
  {
    return teltaria.vm.StrRef.of("");
  }

  public static int IsExpired(teltaria.vm.StrRef date, Object ctx)
  {
    return 1;
  }
  // END PART sql
}
