/*
 * Reads and writes the byte InB field of a BooleanSelect, storing any byte value unchecked.
 */
package teltaria.vm.easyioFWControl;

import teltaria.vm.SlotAccessor;

public final class Acc_BooleanSelect_InB extends SlotAccessor
{
 public final byte getBool(Object x) { return ((BooleanSelect)x).InB; }
 public final void setBool(Object x, byte v) { ((BooleanSelect)x).InB = v; }  
}
