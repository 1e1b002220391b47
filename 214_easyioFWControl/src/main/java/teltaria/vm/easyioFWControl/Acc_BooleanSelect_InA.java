/*
 * Reads and writes the byte InA field of a BooleanSelect after casting the untyped argument.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanSelect_InA extends SlotAccessor
{
 public final byte getBool(Object x) { return ((BooleanSelect)x).InA; }
 public final void setBool(Object x, byte v) { ((BooleanSelect)x).InA = v; }  
}
