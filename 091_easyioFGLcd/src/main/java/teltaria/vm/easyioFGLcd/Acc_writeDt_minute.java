/*
 * Gives SlotAccessor int get and set access to the minute field of a writeDt object.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_writeDt_minute extends SlotAccessor
{
  public final int getInt(Object obj) { return ((writeDt)obj).minute; }
  public final void setInt(Object obj, int v) { ((writeDt)obj).minute = v; }
}
