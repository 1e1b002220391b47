/*
 * Gets and sets sqlRead.finishedRead as a byte flag, written without normalising.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_sqlRead_finishedRead extends SlotAccessor {
  public byte getBool(Object obj) { return ((sqlRead)obj).finishedRead; }
  public void setBool(Object obj, byte val) { ((sqlRead)obj).finishedRead = val; }
}
