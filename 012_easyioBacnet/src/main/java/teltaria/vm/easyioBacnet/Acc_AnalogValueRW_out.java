/*
 * Reads and writes the out float of an AnalogValueRW, after casting the untyped object.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogValueRW_out extends SlotAccessor
{

public float getFloat(Object obj) {return ((AnalogValueRW)obj).out;}
public void setFloat(Object obj, float val) {((AnalogValueRW)obj).out = val;}

}
