/*
 * Returns the faultCause buffer of the LicenseService passed in; there is no setter.
 */
package teltaria.vm.easyioFGLicense;

import teltaria.vm.SlotAccessor;

public final class Acc_LicenseService_faultCause
  extends SlotAccessor
{
  public final Object getBuf(Object object)
  {
    return ((LicenseService)object).faultCause;
  }
}
