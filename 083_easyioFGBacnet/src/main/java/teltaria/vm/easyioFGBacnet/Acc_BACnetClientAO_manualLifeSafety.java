/*
 * Casts the object to BACnetClientAO and forwards the float value unchanged to manualLifeSafety.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAO_manualLifeSafety extends  SlotAccessor {

			public final void invokeFloat(Object co, float value) { ((BACnetClientAO)co).manualLifeSafety(value); }
}
