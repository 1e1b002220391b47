package teltaria.vm.easyioFW;

/**
 * Stands in for the controller's firmware (FW boards): it is not the firmware. CallFunc hands each
 * id to the part of the stand-in that answers it; an id that no part answers returns -1.
 */
public class Lib_n
{
  public static int CallFunc(int id, Object param, Object ctx)
  {
    switch (id)
    {
      // PART device: platform, IP settings, on-board I/O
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
      // END PART device
      default: return -1;
    }
  }
}
