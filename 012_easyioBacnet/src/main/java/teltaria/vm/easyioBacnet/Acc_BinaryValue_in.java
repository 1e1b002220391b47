/*
 * Reads and writes BinaryValue.in as a raw byte through the boolean accessor methods.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BinaryValue_in extends SlotAccessor
{

public byte getBool(Object obj) { return ((BinaryValue)obj).in; }
public void setBool(Object obj, byte val) { ((BinaryValue)obj).in = val; }

}
