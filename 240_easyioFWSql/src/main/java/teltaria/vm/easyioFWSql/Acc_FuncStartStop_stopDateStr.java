/*
 * Returns the stopDateStr field of a FuncStartStop as an Object, getter only.
 */
package teltaria.vm.easyioFWSql;

import teltaria.vm.SlotAccessor;

public final class Acc_FuncStartStop_stopDateStr extends SlotAccessor {
  public Object getBuf(Object obj) { return ((FuncStartStop)obj).stopDateStr; }
}
