/*
 * Returns the condition field of a weatherYahoo object as stored; this accessor only reads it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_weatherYahoo_condition extends SlotAccessor {

  public final Object getBuf(Object obj)
  {
    return ((weatherYahoo) obj).condition;
  }
}
