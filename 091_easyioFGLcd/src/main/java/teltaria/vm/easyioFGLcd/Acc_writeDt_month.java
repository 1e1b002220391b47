/*
 * Gives SlotAccessor int get and set access to the month field of a writeDt object.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_writeDt_month extends SlotAccessor
{
  public final int getInt(Object obj) { return ((writeDt)obj).month; }
  public final void setInt(Object obj, int v) { ((writeDt)obj).month = v; }
}
