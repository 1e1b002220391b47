/*
 * Forwards a no-argument call to BinaryValue.setFalse on the cast object.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BinaryValue_setFalse extends SlotAccessor {public void invokeVoid(Object obj) {((BinaryValue)obj).setFalse();}}
