/*
 * Reads and writes an AnalogValue's cov float directly, casting the untyped object argument first.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogValue_cov extends SlotAccessor
{

public float getFloat(Object obj) {return ((AnalogValue)obj).cov;}
public void setFloat(Object obj, float val) {((AnalogValue)obj).cov = val;}

}
