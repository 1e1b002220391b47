/*
 * Gives SlotAccessor int get and set access to the hour field of a writeDt object.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_writeDt_hour extends SlotAccessor
{
  public final int getInt(Object obj) { return ((writeDt)obj).hour; }
  public final void setInt(Object obj, int v) { ((writeDt)obj).hour = v; }
}
