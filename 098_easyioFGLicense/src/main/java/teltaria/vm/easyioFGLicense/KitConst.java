/*
 * Holds static handles for the LicenseService type and its slots, plus the string constants
 * LicenseService uses: a vendor name, fault messages, an empty text and the unlockCode slot name.
 */
package teltaria.vm.easyioFGLicense;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  public static Type typeLicenseService;
  public static Slot slotLicenseService_faultCause;
  public static Slot slotLicenseService_hostId;
  public static Slot slotLicenseService_unlockCode;
  public static Slot slotLicenseService_expiredDate;
  public static Slot slotLicenseService_valid;
  public static Slot slotLicenseService_expired;
  public static String[] tests;
  public static StrRef str3 = VmUtil.strConst("");
  public static StrRef str1 = VmUtil.strConst("EasyIO");
  public static StrRef str2 = VmUtil.strConst("Error::License expired");
  public static StrRef str4 = VmUtil.strConst("Error::License not valid");
  public static StrRef str5 = VmUtil.strConst("unlockCode");
  public static StrRef str0 = VmUtil.strConst("easyioLicense");
  
  /**
   * Class loading runs initReflect, whose empty body leaves the type and slot fields null, and
   * then sets an empty test list.
   */
  static
  {
    initReflect();
    initTests();
  }
  
  static void initReflect() {}
  
  static void initTests()
  {
    tests = new String[0];
  }
}
