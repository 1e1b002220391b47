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
      // PART logic: maths
      case 79:
      case 88:
        return FtMathFirmware.call(id, param);
      // PART device: platform, on-board I/O, DNS client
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
      // END PART device
      // PART udp3: P2P (easyioFTP2P.P2p)
      case 26: case 27: case 28: case 29: case 30: case 31: case 32:
      case 33: case 34: case 35: case 36: case 37: case 38: case 39:
        return FtP2pFirmware.call(id, param);
      // END PART udp3
      default: return -1;
    }
  }
}
