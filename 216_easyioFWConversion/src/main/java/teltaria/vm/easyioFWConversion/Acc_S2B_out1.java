/*
 * Exposes the byte field out1 of an S2B through getBool and setBool, casting the passed object on
 * each call.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_S2B_out1 extends SlotAccessor
{
  public final  byte getBool(Object teltariaObj)            { return ((S2B)teltariaObj).out1; }
  public final void  setBool(Object teltariaObj, byte v)    { ((S2B)teltariaObj).out1 = v; }
}
