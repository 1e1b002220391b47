/*
 * Gives SlotAccessor int get and set access to the day field of a writeDt object.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_writeDt_day extends SlotAccessor
{
  public final int getInt(Object obj) { return ((writeDt)obj).day; }
  public final void setInt(Object obj, int v) { ((writeDt)obj).day = v; }
}
