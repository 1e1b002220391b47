/*
 * Gives SlotAccessor int get and set access to the year field of a writeDt object.
 */
package teltaria.vm.easyioFGLcd;

import teltaria.vm.SlotAccessor;

public final class Acc_writeDt_year extends SlotAccessor
{
  public final int getInt(Object obj) { return ((writeDt)obj).year; }
  public final void setInt(Object obj, int v) { ((writeDt)obj).year = v; }
}
