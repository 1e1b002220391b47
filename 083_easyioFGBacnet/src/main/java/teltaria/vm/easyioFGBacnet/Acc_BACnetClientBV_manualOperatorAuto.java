/*
 * Casts the given object to BACnetClientBV and calls its manualOperatorAuto, passing nothing.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientBV_manualOperatorAuto extends  SlotAccessor {


			public final void invokeVoid(Object co) { ((BACnetClientBV)co).manualOperatorAuto(); }

}
