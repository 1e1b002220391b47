/*
 * Casts the given object to BACnetClientAO and calls its manualOperatorAuto, passing nothing.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAO_manualOperatorAuto extends  SlotAccessor {


			public final void invokeVoid(Object co) { ((BACnetClientAO)co).manualOperatorAuto(); }

}
