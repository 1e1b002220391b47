/*
 * Gives byte get and set access to an sqlRead object's finishedRead field as a SlotAccessor.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlRead_finishedRead
  extends SlotAccessor
{ 

  /**
   * Any argument not an sqlRead makes the cast throw ClassCastException.
   */
  public final byte getBool(Object obj) { return ((sqlRead)obj).finishedRead; }
  public final void setBool(Object obj, byte val) { ((sqlRead)obj).finishedRead = val; }

}
