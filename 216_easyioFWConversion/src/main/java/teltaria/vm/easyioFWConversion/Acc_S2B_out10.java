/*
 * Exposes the byte field out10 of an S2B through SlotAccessor's getBool and setBool, casting the
 * passed object on each call.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_S2B_out10 extends SlotAccessor
{
  public final  byte getBool(Object teltariaObj)            { return ((S2B)teltariaObj).out10; }
  public final void  setBool(Object teltariaObj, byte v)    { ((S2B)teltariaObj).out10 = v; }
}
