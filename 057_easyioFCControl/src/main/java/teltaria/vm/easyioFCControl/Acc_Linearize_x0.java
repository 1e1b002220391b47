/*
 * Gets and sets Linearize.x0 as a float, casting the untyped object on each call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Linearize_x0 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Linearize)obj).x0; }  
  final public void  setFloat(Object obj, float val) { ((Linearize)obj).x0 = val; } 
}
