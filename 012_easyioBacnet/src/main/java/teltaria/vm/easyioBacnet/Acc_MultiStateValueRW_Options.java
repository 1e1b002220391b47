/*
 * Returns MultiStateValueRW.Options as an untyped buffer object; only a getter is provided.
 */
package teltaria.vm.easyioBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_MultiStateValueRW_Options extends SlotAccessor {public Object getBuf(Object obj) {return ((MultiStateValueRW)obj).Options;}}
