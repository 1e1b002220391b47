/*
 * Casts the given object to BACServerBV and calls its manualOperatorAuto, passing nothing.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACServerBV_manualOperatorAuto extends  SlotAccessor {


			public final void invokeVoid(Object co) { ((BACServerBV)co).manualOperatorAuto(); }

}
