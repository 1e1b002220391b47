/*
 * Returns the objName object of a BACSvrPoint by reference, with no setter here.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrPoint_objName extends SlotAccessor {
  public final Object getBuf(Object obj) { return ((BACSvrPoint)obj).objName;  }
}
