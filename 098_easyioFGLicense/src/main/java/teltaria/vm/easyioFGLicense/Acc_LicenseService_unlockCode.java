/*
 * Returns the unlockCode buffer of the LicenseService passed in; there is no setter.
 */
package teltaria.vm.easyioFGLicense;

import teltaria.vm.SlotAccessor;

public final class Acc_LicenseService_unlockCode
  extends SlotAccessor
{
  public final Object getBuf(Object object)
  {
    return ((LicenseService)object).unlockCode;
  }
}
