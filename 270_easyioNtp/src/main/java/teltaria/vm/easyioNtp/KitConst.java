/*
 * Holds static handles for the kit, its three types and their slots, along with string constants
 * that VmUtil.strConst builds once. When the class loads, Java runs the field initializers in the
 * order they appear, so every StrRef exists before the static block runs. The static block then
 * calls initReflect, which passes this class to VmUtil.initReflect, and after that calls
 * initTests. No code in this class assigns kit, the types or the slots, so they remain null unless
 * something outside this class sets them.
 */
package teltaria.vm.easyioNtp;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public  class KitConst
{
  /**
   * Declared without an initializer and never assigned here, as are the type and slot handles that
   * follow.
   */
  public static Kit kit;
  public static Type typeNtpService;
  public static Type typeTime_Hex;
  public static Type typeTime_Long;
  public static Slot slotNtpService_enabled;
  public static Slot slotNtpService_faultCause;
  public static Slot slotNtpService_hostName;
  public static Slot slotNtpService_hostAddress;
  public static Slot slotNtpService_lastUpdate;
  public static Slot slotNtpService_updateFreq;
  public static Slot slotNtpService_reupdateFreq;
  public static Slot slotNtpService_timeout;
  public static Slot slotNtpService_sent_data;
  public static Slot slotNtpService_returned_data;
  public static Slot slotNtpService_originNanos;
  public static Slot slotNtpService_receiveNanos;
  public static Slot slotNtpService_transmitNanos;
  public static Slot slotNtpService_destinationNanos;
  public static Slot slotNtpService_offset;
  public static Slot slotNtpService_roundTripDelay;
  public static Slot slotNtpService_forceUpdate;
  public static Slot slotTime_Hex_nanos;
  public static Slot slotTime_Hex_HexTime;
  public static Slot slotTime_Hex_UTCoffset;
  public static Slot slotTime_Long_Bytes;
  public static Slot slotTime_Long_nanos;

  /**
   * initTests sets this to an empty array, so after class initialization it is non-null and holds
   * zero entries.
   */
  public static String[] tests;

  /**
   * The numbers in the names do not follow their order in the file; for example, str3 is created
   * first and str14 last, because initialization goes by position in the file.
   */
  public static StrRef str3 = VmUtil.strConst("");
  public static StrRef str12 = VmUtil.strConst("Error::Missing datetimeStd::DateTimeServiceStd");
  public static StrRef str2 = VmUtil.strConst("Error::License expired");
  public static StrRef str0 = VmUtil.strConst("Error::Missing easyioLicense::LicenseService");
  public static StrRef str9 = VmUtil.strConst("Error : Unable to resolve Ntp dns server");
  public static StrRef str18 = VmUtil.strConst("March");
  public static StrRef str4 = VmUtil.strConst("Error::Ntp request failed");
  public static StrRef str7 = VmUtil.strConst("Error::Missing DateTimeStd::DateTimeServiceStd");
  public static StrRef str6 = VmUtil.strConst("Error::Cannot bind to port");
  public static StrRef str10 = VmUtil.strConst("Error::Request timeout. Attempt ");
  public static StrRef str20 = VmUtil.strConst("May");
  public static StrRef str27 = VmUtil.strConst("Dec");
  public static StrRef str24 = VmUtil.strConst("Sept");
  public static StrRef str13 = VmUtil.strConst("Error::Unable to resolve Ntp dns server");
  public static StrRef str17 = VmUtil.strConst("Feb");
  public static StrRef str21 = VmUtil.strConst("June");
  public static StrRef str25 = VmUtil.strConst("Oct");
  public static StrRef str15 = VmUtil.strConst("time.windows.com");
  public static StrRef str26 = VmUtil.strConst("Nov");
  public static StrRef str23 = VmUtil.strConst("Aug");
  public static StrRef str11 = VmUtil.strConst("Error::Request timeout");
  public static StrRef str8 = VmUtil.strConst("Error::Unable to query Ntp server");
  public static StrRef str1 = VmUtil.strConst("Error::License not valid");
  public static StrRef str19 = VmUtil.strConst("Apr");
  public static StrRef str5 = VmUtil.strConst("Error::Cannot open Ntp socket");
  public static StrRef str16 = VmUtil.strConst("Jan");
  public static StrRef str22 = VmUtil.strConst("July");
  public static StrRef str14 = VmUtil.strConst("Error::Missing easyioDns::DnsService");

  /**
   * Runs after all the str constants above are created, so initReflect already sees every one of
   * them set.
   */
  static
  {
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  // Hands the class object over so VmUtil can work on its static members.
  VmUtil.initReflect(KitConst.class);
}

  static void initTests()
  {
    // A zero-length array, so any loop over tests runs no iterations.
    tests = new String[0];
  }
}
