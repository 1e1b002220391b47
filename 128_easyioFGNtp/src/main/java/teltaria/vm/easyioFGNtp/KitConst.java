/*
 * Holds the constant pool of a VM kit for an NTP time service: message and label strings built
 * once through VmUtil.strConst, plus static Kit, Type and Slot handles and an empty test list.
 * Loading the class runs its static initializers in source order, so the string constants exist
 * first; the static block then calls initReflect before initTests. The Type and Slot fields get no
 * value in this code, and the only place they can get one is the VmUtil.initReflect call, which
 * receives this class.
 */
package teltaria.vm.easyioFGNtp;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst 
{
////////////////////////////////////////////////////////////////
// Constant Pool
////////////////////////////////////////////////////////////////
  public static StrRef     str5                     = VmUtil.strConst("");
  /**
   * Several entries differ only in case or spacing, such as str3 and str9 or str6 and str10; each
   * is a separate constant, so code reading one gets exactly that text.
   */
  public static StrRef     str9                     = VmUtil .strConst("Error::Missing datetimeStd::DateTimeServiceStd");
  public static StrRef     str6                     = VmUtil.strConst("Error : Unable to resolve Ntp dns server");
  public static StrRef     str15                    = VmUtil.strConst("March");
  public static StrRef     str0                     = VmUtil.strConst("Error::Ntp request failed");
  public static StrRef     str3                     = VmUtil .strConst("Error::Missing DateTimeStd::DateTimeServiceStd");
  public static StrRef     str2                     = VmUtil.strConst("Error::Cannot bind to port");
  /**
   * The text ends with a space, so anything joined after it stays apart from the word.
   */
  public static StrRef     str7                     = VmUtil.strConst("Error::Request timeout. Attempt ");
  public static StrRef     str17                    = VmUtil.strConst("May");
  public static StrRef     str24                    = VmUtil.strConst("Dec");
  public static StrRef     str21                    = VmUtil.strConst("Sept");
  public static StrRef     str10                    = VmUtil.strConst("Error::Unable to resolve Ntp dns server");
  public static StrRef     str14                    = VmUtil.strConst("Feb");
  public static StrRef     str18                    = VmUtil.strConst("June");
  public static StrRef     str12                    = VmUtil.strConst("time.windows.com");
  public static StrRef     str22                    = VmUtil.strConst("Oct");
  public static StrRef     str23                    = VmUtil.strConst("Nov");
  public static StrRef     str20                    = VmUtil.strConst("Aug");
  public static StrRef     str8                     = VmUtil.strConst("Error::Request timeout");
  public static StrRef     str4                     = VmUtil.strConst("Error::Unable to query Ntp server");
  public static StrRef     str16                    = VmUtil.strConst("Apr");
  public static StrRef     str1                     = VmUtil.strConst("Error::Cannot open Ntp socket");
  /**
   * Month labels run in calendar order from str13 to str24, so month number n in 1..12 maps to
   * str(12+n); for example 3 gives str15, "March". The labels mix short and long forms such as
   * "Sept" and "June", and they are used as written.
   */
  public static StrRef     str13                    = VmUtil.strConst("Jan");
  public static StrRef     str19                    = VmUtil.strConst("July");
  public static StrRef     str11                    = VmUtil .strConst("Error::Missing easyioFGMail::DnsService");

////////////////////////////////////////////////////////////////
// Kit init
////////////////////////////////////////////////////////////////

  public static Kit kit;

////////////////////////////////////////////////////////////////
// Testing
////////////////////////////////////////////////////////////////

  public static String[] tests;
  static { initReflect(); initTests(); }
  /**
   * Registers no test names for this kit, so the list is empty rather than null once the class is
   * loaded.
   */
  static void initTests()
  {
    tests = new String[] {  };
  }

////////////////////////////////////////////////////////////////
// Type définition
////////////////////////////////////////////////////////////////

  public static Type typeNtpService;
  /**
   * This field, its neighbours and the Slot fields below sit after the static block and have no
   * initializers. Adding one, even "= null", would run after initReflect and overwrite any value
   * it set, because Java runs static initializers in textual order.
   */
  public static Type typeTime_Hex;
  public static Type typeTime_Long;

////////////////////////////////////////////////////////////////
// Slot définition
////////////////////////////////////////////////////////////////

  public static Slot slotNtpService_enabled;
  /**
   * Slot fields are named slot<Type>_<name>, so each type's slots are grouped under that type's
   * prefix.
   */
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

////////////////////////////////////////////////////////////////
// Reflective API
////////////////////////////////////////////////////////////////

  static void initReflect()
  {
    // Runs during class initialization, before initTests, and is the only place this class passes
    // itself to VmUtil; nothing else in this class assigns the Type and Slot fields.
    VmUtil.initReflect(KitConst.class);
  }

}
