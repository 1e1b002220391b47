/*
 * Gets and sets Freq.pps as a float slot, and any argument that is not a Freq throws
 * ClassCastException.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Freq_pps extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Freq)obj).pps; }  
  final public void  setFloat(Object obj, float val) { ((Freq)obj).pps = val; } 
}
