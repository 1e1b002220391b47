/*
 * Casts the object to BACnetClientBO and forwards the byte flag to set.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBO_set extends  SlotAccessor {

			public final void invokeBool(Object co, byte value) { ((BACnetClientBO)co).set(value); }
}
