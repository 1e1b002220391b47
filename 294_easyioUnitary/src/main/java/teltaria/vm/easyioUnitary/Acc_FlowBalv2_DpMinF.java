/*
 * Reads and writes the float DpMinF of a FlowBalv2; passing any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioUnitary;

import teltaria.vm.SlotAccessor;

public final class Acc_FlowBalv2_DpMinF extends SlotAccessor {

  public final float getFloat(Object o) { return ((FlowBalv2)o).DpMinF;}

  public final void setFloat(Object o, float value) { ((FlowBalv2)o).DpMinF = value; }

}
