/*
 * Returns the apiKey buffer of a getBool object passed in as a plain Object.
 */
package teltaria.vm.easyioFGS;

import teltaria.vm.SlotAccessor;

public final class Acc_getBool_apiKey extends SlotAccessor
{

  public final Object getBuf(Object $o)
  {
    return ((getBool)$o).apiKey;
  }
}
