/*
 * Gives SlotAccessor int get and set access to the second field of a writeDt object.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_writeDt_second extends SlotAccessor
{
  public final int getInt(Object obj) { return ((writeDt)obj).second; }
  public final void setInt(Object obj, int v) { ((writeDt)obj).second = v; }
}
