/*
 * Holds kit-wide handles and constants used by DnsService and easyioFTPlatform: the component
 * types, the slot handles passed to changed and setInt, and string constants. The string constants
 * cover fault messages, default DNS servers and the dot separator used to build addresses. The
 * static block runs initReflect, whose body is empty, and initTests, which sets tests to an empty
 * array.
 */
package teltaria.vm.easyioFT;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * KitConst.
 */
public class KitConst
{  
////////////////////////////////////////////////////////////////
// Reflection
////////////////////////////////////////////////////////////////

  static
  {
    // Runs once, when the class is first loaded.
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  }

  static void initTests() {
    // No tests are registered for this kit.
    tests = new String[] {};
  }

  public static String[] tests;

////////////////////////////////////////////////////////////////
// Constants
////////////////////////////////////////////////////////////////

  public static Kit kit;
  public static Type typeeasyioFTPlatform;
  public static Type typeAI;
  public static Type typeBenchmark;
  public static Type typeAO;
  public static Type typeDO;
  public static Type typeDI;
  /**
   * Assigned as the component type in DnsService._iInit.
   */
  public static Type typeDnsService;
  public static Slot slotAI_out;
  public static Slot slotAI_channel;
  public static Slot slotAI_inputType;
  public static Slot slotAI_scaling;
  public static Slot slotAI_offset;
  public static Slot slotAO_out;
  public static Slot slotAO_channel;
  public static Slot slotAO_in;
  public static Slot sloteasyioFTPlatform_macAddress;
  public static Slot sloteasyioFTPlatform_serialNo;
  public static Slot sloteasyioFTPlatform_hostId;
  public static Slot sloteasyioFTPlatform_Version;
  public static Slot sloteasyioFTPlatform_autoSaveInterval;
  public static Slot sloteasyioFTPlatform_runTimeHour;
  public static Slot sloteasyioFTPlatform_runTimeMins;
  public static Slot sloteasyioFTPlatform_recoveryMode;
  public static Slot sloteasyioFTPlatform_restart;
  public static Slot sloteasyioFTPlatform_reboot;
  public static Slot slotBenchmark_cyclePerSecond;
  public static Slot slotDO_out;
  public static Slot slotDO_channel;
  public static Slot slotDO_in;
  public static Slot slotDI_out;
  public static Slot slotDI_pulseOut;
  public static Slot slotDI_channel;
  public static Slot slotDI_inputType;
  public static Slot slotDI_resetPulse;
  /**
   * DnsService passes these slot handles to changed after updating the matching buffer.
   */
  public static Slot slotDnsService_faultCause;
  public static Slot slotDnsService_preferDns;
  public static Slot slotDnsService_alterDns;
  public static Slot slotDnsService_timeout;
  public static Slot slotDnsService_lastQuery;
  public static Slot slotDnsService_lastResult;
  public static Slot slotDnsService_retrieve;
  /**
   * Used to clear faultCause and lastResult and as the empty prefix when printing address octets.
   */
  public static StrRef emptyStr = VmUtil.strConst ("");
  public static StrRef statusInProgress = VmUtil.strConst ("In Progress");
  public static StrRef statusTimeout = VmUtil.strConst ("Timeout");
  public static StrRef statusUnknownHost = VmUtil.strConst ("Unknown Host");
  /**
   * Stored into faultCause by DnsService.work when a reply misses its deadline.
   */
  public static StrRef msgQueryTimeout = VmUtil.strConst ("Query timeout.");
  public static StrRef dot = VmUtil.strConst (".");
  public static StrRef msgCheckSoxNeeded = VmUtil.strConst ("checkSox needed : ");
  /**
   * Copied into the 16-byte preferDns and alterDns buffers by DnsService._iInit.
   */
  public static StrRef defaultPreferDns = VmUtil.strConst ("8.8.8.8");
  public static StrRef defaultAlterDns = VmUtil.strConst ("8.8.4.4");
  /**
   * Stored into faultCause when the socket cannot be opened, the query cannot be sent, or the port
   * cannot be bound.
   */
  public static StrRef errOpenSocket = VmUtil.strConst ("Error::Unable to open socket");
  public static StrRef errQueryDnsServer = VmUtil.strConst ("Error::Unable to query dns server");
  public static StrRef errBindPort = VmUtil.strConst ("Error::Cannot bind to the port");
}
