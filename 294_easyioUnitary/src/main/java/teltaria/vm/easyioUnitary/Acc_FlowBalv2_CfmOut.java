/*
 * Reads and writes the float CfmOut field of a FlowBalv2 that is passed in as a plain Object.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBalv2_CfmOut extends SlotAccessor {

  public final float getFloat(Object o) { return ((FlowBalv2)o).CfmOut;}

  public final void setFloat(Object o, float value) { ((FlowBalv2)o).CfmOut = value; }

}
