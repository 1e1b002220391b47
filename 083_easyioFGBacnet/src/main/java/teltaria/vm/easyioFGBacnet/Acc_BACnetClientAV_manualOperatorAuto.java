/*
 * Casts the given object to BACnetClientAV and calls its manualOperatorAuto, passing nothing.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientAV_manualOperatorAuto extends  SlotAccessor {


			public final void invokeVoid(Object co) { ((BACnetClientAV)co).manualOperatorAuto(); }

}
