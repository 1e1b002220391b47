package teltaria.vm.easyioFW;

/**
 * Stands in for the controller's firmware (FW boards): it is not the firmware. CallFunc hands each
 * id to the part of the stand-in that answers it; an id that no part answers returns -1.
 */
public class Lib_n
{
  public static int CallFunc(int id, Object param, Object ctx)
  {
    // the Modbus master (easyioFWModbus.MbTCP 151-177, MbSerial 178-205, MbGateway 68-93, 218-219, 256;
    // the gateway ids are also BACnet ids) comes with its own parameter block
    if (param instanceof teltaria.vm.easyioFGModbus.ParamModbusMaster) return FwModbusFirmware.call(id, param);
    // the JSON file calls (easyioFWAdvSchedule.schUtil 287-291; 291 is also a BACnet id) come with their own block
    if (param instanceof teltaria.vm.easyioFWAdvSchedule.JSON_DATA) return teltaria.vm.easyioFG.FgJsonFirmware.callFw(id, param);
    switch (id)
    {
      // maths
      case 108:
      case 109:
      case 110:
      case 111:
      case 112:
      case 113:
      case 114:
      case 115:
      case 116:
      case 117:
      case 118:
      case 119:
      case 120:
      case 121:
      case 122:
      case 123:
      case 124:
      case 125:
      case 126:
      case 127:
      case 128:
      case 129:
        return FwMathFirmware.call(id, param);
      // platform, IP settings, on-board I/O
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 8:
      case 9:
      case 10:
      case 11:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 107:
      case 130:
      case 140:
      case 141:
      case 143:
      case 144:
      case 259:
      case 260:
      case 261:
      case 262:
      case 285:
      case 286:
        return FwBoardFirmware.call(id, param);
      // the firmware BACnet stack (service, local device, server objects)
      case 38: case 39: case 40: case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49: case 50: case 51: case 52: case 53: case 54: case 55: case 56: case 57: case 58: case 59: case 60: case 61: case 62: case 63: case 64: case 65: case 66: case 67: case 68: case 69: case 70: case 71: case 72: case 73: case 74: case 75:
        return FwBacnetFirmware.call(id, param);
      // schedules, calendars, trend logs, the BACnet client, multi-state server objects
      case 76: case 77: case 78: case 82: case 83: case 84: case 85: case 86: case 87: case 88: case 89: case 90:
      case 91: case 92: case 93: case 94: case 95: case 96: case 97: case 98: case 99: case 100: case 101: case 102:
      case 103: case 104: case 105: case 106: case 145: case 213: case 291:
      case 214: case 215: case 216: case 217: case 218: case 219: case 220: case 221: case 222: case 223: case 224:
      case 225: case 226: case 227: case 294: case 295: case 257: case 258:
      case 263: case 264: case 265: case 266: case 267: case 268: case 269: case 270:
      case 273: case 274: case 275: case 276: case 277: case 278: case 279: case 280: case 281: case 282:
        return FwBacnetFirmware.call(id, param);
      // the Modbus slave (easyioFWMbSlave.MbSlave)
      case 228: case 229: case 230: case 231: case 232: case 233: case 234: case 235: case 236: case 237:
      case 238: case 239: case 240: case 241: case 242: case 243: case 244: case 245: case 246: case 247:
      case 248: case 249: case 250: case 251: case 252: case 253: case 254:
        return FwMbSlaveFirmware.call(id, param);
      // SQLite (easyioFWSql.Sqlite3)
      case 131: case 132: case 133: case 134: case 135: case 136: case 137:
        return FwSqlFirmware.call(id, param, ctx);
      // host-name lookup (easyioFWNtp.NtpService)
      case 138: case 139:
        return FwDnsFirmware.call(id, param);
      // P2P (easyioFWP2P.P2p)
      case 17: case 18: case 19: case 20: case 21: case 22: case 23:
      case 24: case 25: case 26: case 27: case 28: case 29: case 30:
        return FwP2pFirmware.call(id, param);
      default: return -1;
    }
  }
}
