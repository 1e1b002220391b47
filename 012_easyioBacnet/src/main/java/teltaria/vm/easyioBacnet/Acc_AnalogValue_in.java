/*
 * Reads and writes the in float of an AnalogValue after casting the object.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_AnalogValue_in extends SlotAccessor
{

public float getFloat(Object obj) {return ((AnalogValue)obj).in;}
public void setFloat(Object obj, float val) {((AnalogValue)obj).in = val;}

}
