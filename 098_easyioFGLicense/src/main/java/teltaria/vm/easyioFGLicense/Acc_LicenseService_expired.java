/*
 * Reads and writes the expired flag of a LicenseService as a byte, casting the passed object
 * first.
 */
package teltaria.vm.easyioFGLicense;

import teltaria.vm.SlotAccessor;

public final class Acc_LicenseService_expired
  extends SlotAccessor
{
  public final byte getBool(Object object)
  {
    return ((LicenseService)object).expired;
  }
  
  public final void setBool(Object object, byte expired)
  {
    ((LicenseService)object).expired = expired;
  }
}
