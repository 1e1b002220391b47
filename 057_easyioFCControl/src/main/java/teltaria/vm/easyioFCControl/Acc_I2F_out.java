/*
 * Float slot accessor for I2F.out, which passes the value through unchanged in both directions.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_I2F_out extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((I2F)obj).out; }  
  final public void  setFloat(Object obj, float val) { ((I2F)obj).out = val; } 
}
