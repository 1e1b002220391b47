/*
 * Casts the object to BACnetClientBV and forwards the byte flag to manualOperator.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBV_manualOperator extends  SlotAccessor {

			public final void invokeBool(Object co, byte value) { ((BACnetClientBV)co).manualOperator(value); }
}
