/*
 * Reads and writes the int port of an FGLcdServerService, casting the target first, so any other
 * object type throws ClassCastException.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_FGLcdServerService_port  extends SlotAccessor
{
  public final void     setInt(Object o, int v) { ((FGLcdServerService)o).port = v; }
  public final int  getInt(Object o) { return ((FGLcdServerService)o).port; }
}
