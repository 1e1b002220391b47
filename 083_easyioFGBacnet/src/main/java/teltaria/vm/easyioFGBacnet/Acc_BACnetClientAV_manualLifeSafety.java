/*
 * Casts the object to BACnetClientAV and forwards the float value unchanged to manualLifeSafety.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAV_manualLifeSafety extends  SlotAccessor {

			public final void invokeFloat(Object co, float value) { ((BACnetClientAV)co).manualLifeSafety(value); }
}
