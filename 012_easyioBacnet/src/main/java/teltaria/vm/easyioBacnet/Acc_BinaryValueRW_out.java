/*
 * Reads and writes BinaryValueRW.out as a raw byte through the accessor's boolean methods.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BinaryValueRW_out extends SlotAccessor
{

public byte getBool(Object obj) { return ((BinaryValueRW)obj).out; }
public void setBool(Object obj, byte val) { ((BinaryValueRW)obj).out = val; }

}
