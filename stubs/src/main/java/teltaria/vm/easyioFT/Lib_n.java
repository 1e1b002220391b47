package teltaria.vm.easyioFT;

/**
 * Stands in for the controller's firmware (FT boards): it is not the firmware. CallFunc hands each
 * id to the part of the stand-in that answers it; an id that no part answers returns -1.
 */
public class Lib_n
{
  public static int CallFunc(int id, Object param, Object ctx)
  {
    switch (id)
    {
      // maths
      case 79:
      case 88:
        return FtMathFirmware.call(id, param);
      // platform, on-board I/O, DNS client
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
      case 10:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 77:
      case 78:
      case 80:
      case 81:
      case 82:
      case 109:
        return FtBoardFirmware.call(id, param);
      // the firmware BACnet stack (easyioFTBacnet)
      case 9:
      case 40: case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
      case 50: case 51: case 52: case 53: case 54: case 55: case 56: case 57: case 58: case 59:
      case 60: case 61: case 62: case 63: case 64: case 65: case 66: case 67: case 68: case 69:
      case 70: case 71: case 72: case 73: case 74: case 75: case 76:
      case 110: case 111: case 112: case 113: case 114: case 115: case 116: case 117: case 118: case 119:
        return FtBacnetFirmware.call(id, param);
      // P2P (easyioFTP2P.P2p)
      case 26: case 27: case 28: case 29: case 30: case 31: case 32:
      case 33: case 34: case 35: case 36: case 37: case 38: case 39:
        return FtP2pFirmware.call(id, param);
      default: return -1;
    }
  }
}
