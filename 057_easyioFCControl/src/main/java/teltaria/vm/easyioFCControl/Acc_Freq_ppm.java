/*
 * Reads and writes the float field ppm of a Freq object that is passed in as a plain Object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Freq_ppm extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Freq)obj).ppm; }  
  final public void  setFloat(Object obj, float val) { ((Freq)obj).ppm = val; } 
}
