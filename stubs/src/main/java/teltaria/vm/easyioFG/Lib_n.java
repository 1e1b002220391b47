package teltaria.vm.easyioFG;

/**
 * Stands in for the controller's firmware (FG boards): it is not the firmware. CallFunc hands each
 * id to the part of the stand-in that answers it; an id that no part answers returns -1.
 */
public class Lib_n
{
  public static int CallFunc(int id, Object param, Object ctx)
  {
    // 323 is also UI.reset; the Modbus multiple-read config comes with its own parameter block
    if (id == 323 && param instanceof teltaria.vm.easyioFGModbus.ParamModbusMaster) return FgModbusFirmware.call(id, param);
    // the BACnet client (its calls come with their own parameter block; 233 enables its network)
    if (param instanceof teltaria.vm.easyioFGBacnet.Param_BACnetClient || id == 233) return FgBacnetFirmware.call(id, param);
    switch (id)
    {
      // maths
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
      // platform, IP settings, on-board I/O, Wi-Fi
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
      // SQLite (easyioFGSql.Sqlite3)
      case 163: case 164: case 165: case 166: case 167: case 168: case 169:
        return FgSqlFirmware.call(id, param);
      // the COM port (easyioFGSerial.FgSerialPort)
      case 159: case 160: case 161: case 162: case 282: case 283:
        return FgSerialFirmware.call(id, param);
      // the Modbus master stacks (easyioFGModbus.MbTCP, MbGateway, MbSerial)
      case 45: case 46: case 47: case 48: case 49: case 50: case 51: case 52: case 53: case 54: case 55: case 56:
      case 57: case 58: case 59: case 60: case 61: case 62: case 63: case 64: case 65: case 66: case 67:
      case 68: case 69: case 70: case 71: case 72: case 73: case 74: case 75: case 76: case 77: case 78: case 79:
      case 80: case 81: case 82: case 83: case 84: case 85: case 86: case 87: case 88: case 89: case 90: case 91:
      case 92: case 93:
      case 94: case 95: case 96: case 97: case 98: case 99: case 100: case 101: case 102: case 103: case 104: case 105:
      case 106: case 107: case 108: case 109: case 110: case 111: case 112: case 113: case 114: case 115: case 116: case 117:
      case 118:
      case 215: case 216: case 217: case 218: case 219: case 220: case 221:
        return FgModbusFirmware.call(id, param);
      // the Modbus slave (easyioFGMbSlave.MbSlave)
      case 119: case 120: case 121: case 122: case 123: case 124: case 125: case 126: case 127: case 128:
      case 129: case 130: case 131: case 132: case 133: case 134: case 135: case 136: case 137:
      case 207: case 208: case 209: case 210: case 211: case 212: case 213: case 214:
        return FgMbSlaveFirmware.call(id, param);
      // P2P point sharing (easyioFGP2P.P2p)
      case 222: case 223: case 224: case 225: case 226: case 227: case 228:
      case 241: case 242: case 243: case 264: case 265: case 266: case 267:
        return FgP2pFirmware.call(id, param);
      // JSON files (easyioFSAdvSchedule.schUtil)
      case 346: case 347: case 348: case 349: case 350:
        return FgJsonFirmware.call(id, param);
      // the firmware BACnet stack (easyioFGBacnet)
      case 147: case 148: case 149: case 150: case 151: case 152: case 153: case 154: case 155:
      case 156: case 157: case 194: case 195: case 196: case 197: case 198: case 199: case 200:
      case 201: case 202: case 203: case 204: case 205: case 206: case 229: case 230: case 231:
      case 232: case 234: case 235: case 284: case 285: case 286: case 287: case 288: case 289:
      case 290: case 293: case 294: case 295: case 334: case 335: case 336: case 337: case 338:
      case 339: case 340: case 341: case 342: case 343:
        return FgBacnetFirmware.call(id, param);
      // the firmware's schedule and calendar objects (easyioFGBacnet.BACSvrScheduleClass)
      case 268: case 269: case 270: case 271: case 272: case 273: case 274: case 275: case 276:
      case 277: case 278: case 279: case 280: case 281:
        return FgBacnetFirmware.call(id, param);
      // the unsigned and enumerated schedules' present values (BACSvrScheduleClass)
      case 296: case 297:
        return FgBacnetFirmware.call(id, param);
      // the GSM modem (easyioFGSms.smsNative), the MQTT bridge's status files (easyioFSMQTT)
      case 244: case 245: case 246: case 247: case 248: case 249: case 250: case 251: case 252:
        return FgSmsFirmware.call(id, param);
      case 353:
        return FgMqttFirmware.call(id, param);
      default: return -1;
    }
  }

  // the board's identity
  public static teltaria.vm.StrRef GetHostID(Object ctx) { return teltaria.vm.StrRef.of(teltaria.vm.easyio.Board.hostId()); }
  public static teltaria.vm.StrRef GetMAC(Object ctx) { return teltaria.vm.StrRef.of(teltaria.vm.easyio.Board.mac()); }
  public static teltaria.vm.StrRef GetSerialNo(Object ctx) { return teltaria.vm.StrRef.of(teltaria.vm.easyio.Board.serialNo()); }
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
