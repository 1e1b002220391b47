/*
 * Holds the kit's shared constants: type and slot handles that start null, a test-name list, and
 * interned string constants used by the platform and DNS code. Java runs static field initializers
 * and static blocks in textual order. The str0 to str15 constants therefore exist before the
 * static block calls initReflect and initTests. The named DNS texts declared after the block are
 * still null while that block runs. Callers reach everything through static fields, so the first
 * access to the class triggers the whole sequence.
 */
package teltaria.vm.easyioFT;

public class KitConst
{
  /**
   * Passes this class to VmUtil.initReflect. That call runs inside the static block, before the
   * fields declared after the block have been assigned.
   */
  static void initReflect() 
  {
  teltaria.vm.VmUtil.initReflect(KitConst.class);
}

  /**
   * Replaces the null default with an empty array, so after class initialization tests is a
   * zero-length array rather than null.
   */
  static void initTests()
  {
    tests = new String[] {
    };
  }

  /**
   * The kit, type and slot handles below are declared null and are not assigned anywhere in this
   * class. Code that dereferences them depends on initReflect having filled them in first.
   */
  public static teltaria.vm.sys.Kit kit = null;
  public static teltaria.vm.sys.Type typeAI = null;
  public static teltaria.vm.sys.Type typeAO = null;
  public static teltaria.vm.sys.Type typeBenchmark = null;
  public static teltaria.vm.sys.Type typeDI = null;
  public static teltaria.vm.sys.Type typeDO = null;
  public static teltaria.vm.sys.Type typeDnsService = null;
  public static teltaria.vm.sys.Type typeeasyioFTPlatform = null;
  public static teltaria.vm.sys.Type typetestdns = null;
  public static teltaria.vm.sys.Slot slotAI_out = null;
  public static teltaria.vm.sys.Slot slotAI_channel = null;
  public static teltaria.vm.sys.Slot slotAI_inputType = null;
  public static teltaria.vm.sys.Slot slotAI_scaling = null;
  public static teltaria.vm.sys.Slot slotAI_offset = null;
  public static teltaria.vm.sys.Slot slotAO_out = null;
  public static teltaria.vm.sys.Slot slotAO_channel = null;
  public static teltaria.vm.sys.Slot slotAO_in = null;
  public static teltaria.vm.sys.Slot slotBenchmark_cyclePerSecond = null;
  public static teltaria.vm.sys.Slot slotDI_out = null;
  public static teltaria.vm.sys.Slot slotDI_pulseOut = null;
  public static teltaria.vm.sys.Slot slotDI_channel = null;
  public static teltaria.vm.sys.Slot slotDI_inputType = null;
  public static teltaria.vm.sys.Slot slotDI_resetPulse = null;
  public static teltaria.vm.sys.Slot slotDO_out = null;
  public static teltaria.vm.sys.Slot slotDO_channel = null;
  public static teltaria.vm.sys.Slot slotDO_in = null;
  public static teltaria.vm.sys.Slot slotDnsService_faultCause = null;
  public static teltaria.vm.sys.Slot slotDnsService_preferDns = null;
  public static teltaria.vm.sys.Slot slotDnsService_alterDns = null;
  public static teltaria.vm.sys.Slot slotDnsService_timeout = null;
  public static teltaria.vm.sys.Slot slotDnsService_lastQuery = null;
  public static teltaria.vm.sys.Slot slotDnsService_lastResult = null;
  public static teltaria.vm.sys.Slot slotDnsService_retrieve = null;
  /**
   * The platform slots from here are passed to changed(), which matches them by reference (==). A
   * slot handle that stays null would make those comparisons match only another null.
   */
  public static teltaria.vm.sys.Slot sloteasyioFTPlatform_macAddress = null;
  public static teltaria.vm.sys.Slot sloteasyioFTPlatform_serialNo = null;
  public static teltaria.vm.sys.Slot sloteasyioFTPlatform_hostId = null;
  public static teltaria.vm.sys.Slot sloteasyioFTPlatform_Version = null;
  public static teltaria.vm.sys.Slot sloteasyioFTPlatform_autoSaveInterval = null;
  public static teltaria.vm.sys.Slot sloteasyioFTPlatform_runTimeHour = null;
  public static teltaria.vm.sys.Slot sloteasyioFTPlatform_runTimeMins = null;
  public static teltaria.vm.sys.Slot sloteasyioFTPlatform_recoveryMode = null;
  public static teltaria.vm.sys.Slot sloteasyioFTPlatform_SignalStrength = null;
  public static teltaria.vm.sys.Slot sloteasyioFTPlatform_modelName = null;
  public static teltaria.vm.sys.Slot sloteasyioFTPlatform_restart = null;
  public static teltaria.vm.sys.Slot sloteasyioFTPlatform_reboot = null;
  public static teltaria.vm.sys.Slot slottestdns_ipaddr = null;
  public static teltaria.vm.sys.Slot slottestdns_hostname = null;
  /**
   * Set to an empty array by initTests during class initialization.
   */
  public static String[] tests = null;
  /**
   * Index-numbered string constants. They are initialized before the static block runs, so
   * initReflect and initTests see them already set.
   */
  public static teltaria.vm.StrRef str2 = teltaria.vm.VmUtil.strConst("");
  public static teltaria.vm.StrRef str14 = teltaria.vm.VmUtil.strConst("Timeout");
  /**
   * easyioFTPlatform.updatePlatVersion compares the version text's prefix against this and str10
   * to pick platVersion 2 or 1.
   */
  public static teltaria.vm.StrRef str9 = teltaria.vm.VmUtil.strConst("V2.");
  public static teltaria.vm.StrRef str5 = teltaria.vm.VmUtil.strConst(".");
  /**
   * Printed by easyioFTPlatform.changed as the prefix of the checkSox flag whenever the Version
   * slot changes.
   */
  public static teltaria.vm.StrRef str8 = teltaria.vm.VmUtil.strConst("checkSox needed : ");
  /**
   * easyioFTPlatform.updateModelName uses this as the fallback model name.
   */
  public static teltaria.vm.StrRef str11 = teltaria.vm.VmUtil.strConst("-");
  public static teltaria.vm.StrRef str4 = teltaria.vm.VmUtil.strConst("Error::Unable to query dns server");
  public static teltaria.vm.StrRef str6 = teltaria.vm.VmUtil.strConst("8.8.8.8");
  public static teltaria.vm.StrRef str0 = teltaria.vm.VmUtil.strConst("Error::Unable to open socket");
  public static teltaria.vm.StrRef str10 = teltaria.vm.VmUtil.strConst("V1.");
  public static teltaria.vm.StrRef str12 = teltaria.vm.VmUtil.strConst("In Progress");
  public static teltaria.vm.StrRef str13 = teltaria.vm.VmUtil.strConst("Unknown Host");
  public static teltaria.vm.StrRef str7 = teltaria.vm.VmUtil.strConst("8.8.4.4");
  public static teltaria.vm.StrRef str3 = teltaria.vm.VmUtil.strConst("Query timeout.");
  public static teltaria.vm.StrRef str1 = teltaria.vm.VmUtil.strConst("Error::Cannot bind to the port");
  public static teltaria.vm.StrRef str15 = teltaria.vm.VmUtil.strConst("www.google.com");

  /**
   * Runs after every field declared above it and before every field declared below it, so moving
   * declarations across this block changes what initReflect can see.
   */
  static
  {
    initReflect();
    initTests();
  }

  // DnsService texts (from KitConst@171)
  public static teltaria.vm.StrRef emptyStr = teltaria.vm.VmUtil.strConst ("");
  /**
   * These named constants repeat the texts of str3, str5, str6, str7, str0, str4 and str1 as
   * separate fields. They are assigned only after the static block has finished.
   */
  public static teltaria.vm.StrRef msgQueryTimeout = teltaria.vm.VmUtil.strConst ("Query timeout.");
  public static teltaria.vm.StrRef dot = teltaria.vm.VmUtil.strConst (".");
  public static teltaria.vm.StrRef defaultPreferDns = teltaria.vm.VmUtil.strConst ("8.8.8.8");
  public static teltaria.vm.StrRef defaultAlterDns = teltaria.vm.VmUtil.strConst ("8.8.4.4");
  public static teltaria.vm.StrRef errOpenSocket = teltaria.vm.VmUtil.strConst ("Error::Unable to open socket");
  public static teltaria.vm.StrRef errQueryDnsServer = teltaria.vm.VmUtil.strConst ("Error::Unable to query dns server");
  public static teltaria.vm.StrRef errBindPort = teltaria.vm.VmUtil.strConst ("Error::Cannot bind to the port");
}
