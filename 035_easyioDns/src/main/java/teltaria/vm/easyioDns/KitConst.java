package teltaria.vm.easyioDns;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Types, slots and string constants for this kit, used by DnsService.
 */
public class KitConst
{
  static void initReflect() {
    VmUtil.initReflect(KitConst.class);
  }
  public static Kit kit;                 // kit
  public static Type typeDnsService;                           // type DnsService
  /**
   * Slots passed to changed() so the matching property is reported as modified.
   */
  public static Slot slotDnsService_faultCause;                   // slot faultCause
  public static Slot slotDnsService_preferDns;                   // slot preferDns
  public static Slot slotDnsService_alterDns;                   // slot alterDns
  public static Slot slotDnsService_timeout;                   // slot timeout
  public static Slot slotDnsService_lastQuery;                   // slot lastQuery
  public static Slot slotDnsService_lastResult;                   // slot lastResult
  public static Slot slotDnsService_retrieve;                   // slot retrieve
  public static String[] tests;  // test methods
  static void initTests() { tests = new String[] {  }; }

  // strings
  public static StrRef str3 = VmUtil.strConst("");                                                   // empty
  public static StrRef str2 = VmUtil.strConst("Error::License expired");                             // Error::License expired
  public static StrRef str0 = VmUtil.strConst("Error::Missing easyioLicense::LicenseService");       // Error::Missing easyioLicense::LicenseService
  public static StrRef str7 = VmUtil.strConst("Error::Unable to query dns server");                  // Error::Unable to query dns server
  /**
   * Defaults copied into preferDns and alterDns by _iInit().
   */
  public static StrRef str9 = VmUtil.strConst("8.8.8.8");                                            // 8.8.8.8
  public static StrRef str1 = VmUtil.strConst("Error::License not valid");                           // Error::License not valid
  public static StrRef str4 = VmUtil.strConst("Error::Unable to open socket");                       // Error::Unable to open socket
  public static StrRef str10 = VmUtil.strConst("8.8.4.4");                                           // 8.8.4.4
  /**
   * Timeout text is written into faultCause without the "Error::" prefix the other messages carry.
   */
  public static StrRef str6 = VmUtil.strConst("Query timeout.");                                     // Query timeout.
  public static StrRef str8 = VmUtil.strConst(".");                                                  // .
  public static StrRef str5 = VmUtil.strConst("Error::Cannot bind to the port");                     // Error::Cannot bind to the port


  // static initializer
  static
  {
    // Reflection setup runs before the test list is built.
    initReflect();
    initTests();
  }
}
