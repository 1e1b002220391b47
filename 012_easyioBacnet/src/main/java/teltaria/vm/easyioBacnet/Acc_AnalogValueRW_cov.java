/*
 * Reads and writes an AnalogValueRW's cov float directly, casting the untyped object argument
 * first.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogValueRW_cov extends SlotAccessor
{

public float getFloat(Object obj) {return ((AnalogValueRW)obj).cov;}
public void setFloat(Object obj, float val) {((AnalogValueRW)obj).cov = val;}

}
