/*
 * Reads and writes the valid flag of a LicenseService as a byte, casting the passed object first.
 */
package teltaria.vm.easyioFGLicense;

import teltaria.vm.SlotAccessor;

public final class Acc_LicenseService_valid
  extends SlotAccessor
{
  public final byte getBool(Object object)
  {
    return ((LicenseService)object).valid;
  }
  
  public final void setBool(Object object, byte valid)
  {
    ((LicenseService)object).valid = valid;
  }
}
