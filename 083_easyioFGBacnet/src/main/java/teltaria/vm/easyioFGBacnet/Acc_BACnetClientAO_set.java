/*
 * Casts the object to BACnetClientAO and forwards the float value unchanged to set.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAO_set extends  SlotAccessor {

			public final void invokeFloat(Object co, float value) { ((BACnetClientAO)co).set(value); }
}
