/*
 * Field accessor that returns a platform object's modelName buffer.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.SlotAccessor;

public final class Acc_easyioFTPlatform_modelName extends SlotAccessor
{

 public final Object getBuf(Object obj) { return ((easyioFTPlatform) obj).modelName; }

}
