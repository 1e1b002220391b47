/*
 * Casts the given object to BACnetClientMSV and calls its manualOperatorAuto, passing nothing.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACnetClientMSV_manualOperatorAuto extends  SlotAccessor {


			public final void invokeVoid(Object co) { ((BACnetClientMSV)co).manualOperatorAuto(); }

}
