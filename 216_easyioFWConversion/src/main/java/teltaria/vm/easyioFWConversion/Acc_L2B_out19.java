/*
 * Exposes the byte field out19 of an L2B object through SlotAccessor's getBool and setBool,
 * casting the passed object on each call.
 */
package teltaria.vm.easyioFWConversion;

import teltaria.vm.SlotAccessor;

public final class Acc_L2B_out19 extends SlotAccessor
{
  public final  byte getBool(Object teltariaObj)            { return ((L2B)teltariaObj).out19; }
  public final void  setBool(Object teltariaObj, byte v)    { ((L2B)teltariaObj).out19 = v; }
}
