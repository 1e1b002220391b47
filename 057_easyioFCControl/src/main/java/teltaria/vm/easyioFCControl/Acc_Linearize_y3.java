/*
 * Float slot for Linearize.y3, where the passed object must be a Linearize or the cast throws.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Linearize_y3 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Linearize)obj).y3; }  
  final public void  setFloat(Object obj, float val) { ((Linearize)obj).y3 = val; } 
}
