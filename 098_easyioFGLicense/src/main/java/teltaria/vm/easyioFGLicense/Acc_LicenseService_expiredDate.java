/*
 * Returns the expiredDate buffer of the LicenseService passed in; there is no setter.
 */
package teltaria.vm.easyioFGLicense;

import teltaria.vm.SlotAccessor;

public final class Acc_LicenseService_expiredDate
  extends SlotAccessor
{
  public final Object getBuf(Object object)
  {
    return ((LicenseService)object).expiredDate;
  }
}
