/*
 * Casts the object to BACnetClientAV and forwards the float value unchanged to manualOperator.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAV_manualOperator extends  SlotAccessor {

			public final void invokeFloat(Object co, float value) { ((BACnetClientAV)co).manualOperator(value); }
}
