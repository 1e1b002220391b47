/*
 * Reads and writes the enabled flag of an FGLcdServerService, and the flag is held as a raw byte
 * instead of a Java boolean.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_FGLcdServerService_enabled  extends SlotAccessor
{
  public final void     setBool(Object o, byte v) { ((FGLcdServerService)o).enabled = v; }
  public final byte  getBool(Object o) { return ((FGLcdServerService)o).enabled; }
}
