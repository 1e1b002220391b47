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
      default: return -1;
    }
  }
}
