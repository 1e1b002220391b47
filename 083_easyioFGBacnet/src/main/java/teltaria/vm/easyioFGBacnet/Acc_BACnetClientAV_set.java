/*
 * Casts the object to BACnetClientAV and forwards the float value unchanged to set.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAV_set extends  SlotAccessor {

			public final void invokeFloat(Object co, float value) { ((BACnetClientAV)co).set(value); }
}
