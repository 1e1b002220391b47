/*
 * Gets and sets Linearize.x1 as a float, casting the untyped object on each call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Linearize_x1 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Linearize)obj).x1; }  
  final public void  setFloat(Object obj, float val) { ((Linearize)obj).x1 = val; } 
}
