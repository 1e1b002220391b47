/*
 * Float slot accessor for Linearize.in, and a non-Linearize argument throws ClassCastException on
 * the cast.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Linearize_in extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Linearize)obj).in; }  
  final public void  setFloat(Object obj, float val) { ((Linearize)obj).in = val; } 
}
