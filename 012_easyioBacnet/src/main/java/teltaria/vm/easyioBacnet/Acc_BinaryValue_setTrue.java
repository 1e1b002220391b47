/*
 * Forwards a no-argument call to BinaryValue.setTrue on the cast object.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BinaryValue_setTrue extends SlotAccessor {public void invokeVoid(Object obj) {((BinaryValue)obj).setTrue();}}
