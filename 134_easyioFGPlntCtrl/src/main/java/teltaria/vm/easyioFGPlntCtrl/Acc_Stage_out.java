/*
 * Gets and sets the byte out field of a Stage, with boolean slots carried as bytes rather than
 * Java booleans.
 */
package teltaria.vm.easyioFGPlntCtrl;

import teltaria.vm.SlotAccessor;

public final class Acc_Stage_out extends SlotAccessor
{
  public Acc_Stage_out() {}
  
  public final byte getBool(Object obj) { 
    return ((Stage)obj).out;
  }
  public final void setBool(Object obj, byte val) { 
    ((Stage)obj).out = val;
  }
}
