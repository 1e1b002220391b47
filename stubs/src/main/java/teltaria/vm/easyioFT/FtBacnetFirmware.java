package teltaria.vm.easyioFT;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import teltaria.vm.StrRef;
import teltaria.vm.easyio.Board;
import teltaria.vm.easyioFG.FgBacnetFirmware;

/**
 * Stands in for the controller's firmware BACnet stack (FT boards): the service (ids 64, 70-76
 * with Param_BACSvc), the local device and its analog, binary and multi-state server objects
 * (ids 40-69, 110-119), and the board's IP address that the service shows (id 9). The FT ids
 * mean what the FG firmware's ids mean and FT's call blocks have the FG blocks' fields, so each
 * call goes to the FG stand-in (FgBacnetFirmware) over the same table, easyioBacnet.BacnetStack.
 */
final class FtBacnetFirmware
{
  private FtBacnetFirmware() {}

  static int call(int id, Object param)
  {
    if (id == 9) { ((Param__Str)param).Out = StrRef.of(Board.ip()); return 0; }
    // the APDU lengths: the stand-in answers its fixed lengths (id 64), so there is nothing to keep
    if (id == 74) return 0;
    int fg = fgId(id);
    Object block = fgBlock(param);
    if (fg < 0 || block == null) return -1;
    copy(param, block);
    int r = FgBacnetFirmware.call(fg, block);
    copy(block, param);
    return r;
  }

  /** The FG id that means what the FT id means; -1 for none. */
  static int fgId(int id)
  {
    if (id >= 40 && id <= 50) return id + 107;     // start .. get object name: 147-157
    if (id >= 51 && id <= 63) return id + 143;     // BV/AV priorities, defaults, MS/TP: 194-206
    if (id >= 110 && id <= 119) return id + 224;   // multi-state values: 334-343
    switch (id)
    {
      case 64: return 232;
      case 65: return 234;
      case 66: return 235;
      case 67: return 288;
      case 68: return 289;
      case 69: return 290;
      case 70: return 229;
      case 71: return 230;
      case 72: return 231;
      case 73: return 284;
      case 75: return 286;
      case 76: return 287;
      default: return -1;
    }
  }

  /** A fresh FG call block of the same name as the FT one. */
  static Object fgBlock(Object param)
  {
    if (param == null) return null;
    try
    {
      return Class.forName("teltaria.vm.easyioFGBacnet." + param.getClass().getSimpleName())
          .getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) { return null; }
  }

  /** Copies the public instance fields that both blocks name. */
  static void copy(Object from, Object to)
  {
    for (Field f : from.getClass().getFields())
    {
      if (Modifier.isStatic(f.getModifiers())) continue;
      try { to.getClass().getField(f.getName()).set(to, f.get(from)); }
      catch (ReflectiveOperationException e) { }
    }
  }
}
