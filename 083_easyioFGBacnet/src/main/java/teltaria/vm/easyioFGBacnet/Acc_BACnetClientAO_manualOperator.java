/*
 * Casts the object to BACnetClientAO and forwards the float value unchanged to manualOperator.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAO_manualOperator extends  SlotAccessor {

			public final void invokeFloat(Object co, float value) { ((BACnetClientAO)co).manualOperator(value); }
}
