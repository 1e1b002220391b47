/*
 * Holds the kit-wide handles and string constants the other classes look up: a Type and Slot
 * reference for each block type and slot, filled when the class initializes, plus StrRef constants
 * built by VmUtil.strConst. EasyIOPlatform compares slot names with str0 and str1 in changed(),
 * matches version prefixes against str2 to str4, and passes slotEasyIOPlatform_runTimeHour and
 * slotEasyIOPlatform_runTimeMins to setInt. The static block runs initReflect and initTests during
 * class initialization. Because Java runs static initializers in textual order, the block runs
 * after the str fields declared above it and before the name fields declared below it.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{ 
  /**
   * initReflect fills these type and slot handles from the runtime's reflection.
   */
  public static Kit kit; 
  /**
   * Type handles, one per block kind, which stay null until initReflect has run in the static
   * block, since they have no initializer of their own.
   */
  public static Type typeBenchmark; 
  public static Type typeDO; 
  public static Type typeEasyIOPlatform; 
  public static Type typePriorityBool; 
  public static Type typePriorityFloat; 
  public static Type typePriorityInt; 
  public static Type typeUI; 
  public static Type typeUO;
  public static Type typeIPConfig;
  /**
   * Slot handles are named type_slot; EasyIOPlatform.execute() passes the two runTime slots here
   * to setInt every few seconds.
   */
  public static Slot slotBenchmark_cyclePerSecond; 
  public static Slot slotDO_channel; 
  public static Slot slotDO_out; 
  public static Slot slotEasyIOPlatform_macAddress; 
  public static Slot slotEasyIOPlatform_serialNo; 
  public static Slot slotEasyIOPlatform_hostId; 
  public static Slot slotEasyIOPlatform_Version; 
  public static Slot slotEasyIOPlatform_powerFailureSave; 
  public static Slot slotEasyIOPlatform_autoSaveInterval; 
  public static Slot slotEasyIOPlatform_recoveryMode; 
  public static Slot slotEasyIOPlatform_runTimeHour; 
  public static Slot slotEasyIOPlatform_runTimeMins; 
  public static Slot slotEasyIOPlatform_model;
  public static Slot slotEasyIOPlatform_restart; 
  public static Slot slotEasyIOPlatform_reboot;
  public static Slot slotDO_in;
  /**
   * PriorityBool slots: out, ovr and level, sixteen inputs in1 to in16, a fallback, delayOn and
   * delayOff, and the Emergency, Override and Set slots with On, Off and Auto variants.
   */
  public static Slot slotPriorityBool_out; 
  public static Slot slotPriorityBool_ovr; 
  public static Slot slotPriorityBool_level; 
  public static Slot slotPriorityBool_in1; 
  public static Slot slotPriorityBool_in2; 
  public static Slot slotPriorityBool_in3; 
  public static Slot slotPriorityBool_in4; 
  public static Slot slotPriorityBool_in5; 
  public static Slot slotPriorityBool_in6; 
  public static Slot slotPriorityBool_in7; 
  public static Slot slotPriorityBool_in8; 
  public static Slot slotPriorityBool_in9; 
  public static Slot slotPriorityBool_in10; 
  public static Slot slotPriorityBool_in11; 
  public static Slot slotPriorityBool_in12; 
  public static Slot slotPriorityBool_in13; 
  public static Slot slotPriorityBool_in14; 
  public static Slot slotPriorityBool_in15; 
  public static Slot slotPriorityBool_in16; 
  public static Slot slotPriorityBool_fallback; 
  public static Slot slotPriorityBool_delayOn; 
  public static Slot slotPriorityBool_delayOff; 
  public static Slot slotPriorityBool_EmergencyOn; 
  public static Slot slotPriorityBool_EmergencyOff;
  public static Slot slotPriorityBool_EmergencyAuto;
  public static Slot slotPriorityBool_OverrideOn;
  public static Slot slotPriorityBool_OverrideOff;
  public static Slot slotPriorityBool_OverrideAuto;
  public static Slot slotPriorityBool_SetOn;
  public static Slot slotPriorityBool_SetOff;
  public static Slot slotPriorityBool_Set;
  /**
   * PriorityFloat and PriorityInt follow the same shape, but with a single delay slot and single
   * Emergency, Override and Set slots instead of On/Off pairs.
   */
  public static Slot slotPriorityFloat_out;
  public static Slot slotPriorityFloat_ovr;
  public static Slot slotPriorityFloat_level;
  public static Slot slotPriorityFloat_in1;
  public static Slot slotPriorityFloat_in2;
  public static Slot slotPriorityFloat_in3;
  public static Slot slotPriorityFloat_in4;
  public static Slot slotPriorityFloat_in5;
  public static Slot slotPriorityFloat_in6;
  public static Slot slotPriorityFloat_in7;
  public static Slot slotPriorityFloat_in8;
  public static Slot slotPriorityFloat_in9;
  public static Slot slotPriorityFloat_in10;
  public static Slot slotPriorityFloat_in11;
  public static Slot slotPriorityFloat_in12;
  public static Slot slotPriorityFloat_in13;
  public static Slot slotPriorityFloat_in14;
  public static Slot slotPriorityFloat_in15;
  public static Slot slotPriorityFloat_in16;
  public static Slot slotPriorityFloat_fallback;
  public static Slot slotPriorityFloat_delay;
  public static Slot slotPriorityFloat_Emergency;
  public static Slot slotPriorityFloat_EmergencyAuto;
  public static Slot slotPriorityFloat_Override;
  public static Slot slotPriorityFloat_OverrideAuto;
  public static Slot slotPriorityFloat_Set;
  public static Slot slotPriorityInt_out;
  public static Slot slotPriorityInt_ovr;
  public static Slot slotPriorityInt_level;
  public static Slot slotPriorityInt_in1;
  public static Slot slotPriorityInt_in2;
  public static Slot slotPriorityInt_in3;
  public static Slot slotPriorityInt_in4;
  public static Slot slotPriorityInt_in5;
  public static Slot slotPriorityInt_in6;
  public static Slot slotPriorityInt_in7;
  public static Slot slotPriorityInt_in8;
  public static Slot slotPriorityInt_in9;
  public static Slot slotPriorityInt_in10;
  public static Slot slotPriorityInt_in11;
  public static Slot slotPriorityInt_in12;
  public static Slot slotPriorityInt_in13;
  public static Slot slotPriorityInt_in14;
  public static Slot slotPriorityInt_in15;
  public static Slot slotPriorityInt_in16;
  public static Slot slotPriorityInt_fallback;
  public static Slot slotPriorityInt_delay;
  public static Slot slotPriorityInt_Emergency;
  public static Slot slotPriorityInt_EmergencyAuto;
  public static Slot slotPriorityInt_Override;
  public static Slot slotPriorityInt_OverrideAuto;
  public static Slot slotPriorityInt_Set;
  public static Slot slotUI_channel; 
  public static Slot slotUI_inputType; 
  public static Slot slotUI_out; 
  public static Slot slotUI_digitalOut; 
  public static Slot slotUI_pulseOut; 
  public static Slot slotUI_scaling; 
  public static Slot slotUI_offset;
  public static Slot slotUI_resetPulse;
  public static Slot slotUI_reset;
  public static Slot slotUI_setOffset;
  /**
   * slotUO_interval names the same UO field that Acc_UO_interval reads and writes.
   */
  public static Slot slotUO_channel; 
  public static Slot slotUO_outputType; 
  public static Slot slotUO_out; 
  public static Slot slotUO_in; 
  public static Slot slotUO_scaling; 
  public static Slot slotUO_offset;
  public static Slot slotUO_interval;
  
  /**
   * Each P_* gate type gets a Type handle followed by its slot handles; the nullOn, s1, in, x and
   * y constants at the end of the class carry some of these slot names.
   */
  public static Type typeP_BSwitch; 
  public static Slot slotP_BSwitch_out; 
  public static Slot slotP_BSwitch_nullOn; 
  public static Slot slotP_BSwitch_in1; 
  public static Slot slotP_BSwitch_in2; 
  public static Slot slotP_BSwitch_s1; 
  
  public static Type typeP_FSwitch; 
  public static Slot slotP_FSwitch_out; 
  public static Slot slotP_FSwitch_nullMin; 
  public static Slot slotP_FSwitch_nullMax; 
  public static Slot slotP_FSwitch_in1; 
  public static Slot slotP_FSwitch_in2; 
  public static Slot slotP_FSwitch_s1; 
  
  public static Type typeP_ISwitch; 
  public static Slot slotP_ISwitch_out; 
  public static Slot slotP_ISwitch_nullMin; 
  public static Slot slotP_ISwitch_nullMax;
  public static Slot slotP_ISwitch_nullValue;
  public static Slot slotP_ISwitch_in1; 
  public static Slot slotP_ISwitch_in2; 
  public static Slot slotP_ISwitch_s1;
  
  public static Type typeP_Not;
  public static Slot slotP_Not_out; 
  public static Slot slotP_Not_nullOn; 
  public static Slot slotP_Not_in;
  
  public static Type typeP_Or2;
  public static Slot slotP_Or2_out; 
  public static Slot slotP_Or2_nullOn; 
  public static Slot slotP_Or2_in1;
  public static Slot slotP_Or2_in2;
  
  public static Type typeP_And2;
  public static Slot slotP_And2_out; 
  public static Slot slotP_And2_nullOn; 
  public static Slot slotP_And2_in1;
  public static Slot slotP_And2_in2;
  
  public static Type typeP_Xor;
  public static Slot slotP_Xor_out; 
  public static Slot slotP_Xor_nullOn; 
  public static Slot slotP_Xor_in1;
  public static Slot slotP_Xor_in2;
  
  /**
   * CmprF and CmprI each have three outputs (xgy, xey, xly), one nullOn slot per output, and the
   * inputs x and y.
   */
  public static Type typeP_CmprF;
  public static Slot slotP_CmprF_xgy; 
  public static Slot slotP_CmprF_xey; 
  public static Slot slotP_CmprF_xly; 
  public static Slot slotP_CmprF_nullOnXgy;
  public static Slot slotP_CmprF_nullOnXey;
  public static Slot slotP_CmprF_nullOnXly;
  public static Slot slotP_CmprF_x;
  public static Slot slotP_CmprF_y;
  
  public static Type typeP_CmprI;
  public static Slot slotP_CmprI_xgy; 
  public static Slot slotP_CmprI_xey; 
  public static Slot slotP_CmprI_xly; 
  public static Slot slotP_CmprI_nullOnXgy;
  public static Slot slotP_CmprI_nullOnXey;
  public static Slot slotP_CmprI_nullOnXly;
  public static Slot slotP_CmprI_x;
  public static Slot slotP_CmprI_y;
  
  /**
   * IPConfig slots pair a current and a new value for the address, subnet mask, gateway and DHCP,
   * next to status and readNewNetwork.
   */
  public static Slot slotIPConfig_status; 
  public static Slot slotIPConfig_currentIpAddress; 
  public static Slot slotIPConfig_currentSubnetMask; 
  public static Slot slotIPConfig_currentGateway; 
  public static Slot slotIPConfig_newIpAddress;
  public static Slot slotIPConfig_newSubnetMask; 
  public static Slot slotIPConfig_newGateway;
  public static Slot slotIPConfig_currentDhcp;
  public static Slot slotIPConfig_newDhcp;
  public static Slot slotIPConfig_readNewNetwork;
  
  /**
   * Fills the type and slot handles from the runtime's reflection; the rest of the state comes
   * from the field initializers.
   */
  static void initReflect()
  {
    // The first access to any KitConst static triggers class initialization, which reaches this
    // call through the static block, so ordinary callers see the handles already filled.
    VmUtil.initReflect(KitConst.class);
  }
  
  static void initTests()
  {
    // No tests are registered; the array is empty, not null.
    tests = new String[0];
  }
  
  public static String[] tests;
  
  //////////////////////////////////////////////////////////////////////////
// Str Consts
//////////////////////////////////////////////////////////////////////////

  public static StrRef str31 = VmUtil.strConst("");
  /**
   * The constants are numbered but listed out of order. Code that compares names with == needs
   * these exact objects, as EasyIOPlatform.changed() does with str0 and str1.
   */
  public static StrRef str15 = VmUtil.strConst("@1");
  public static StrRef str16 = VmUtil.strConst("@2");
  public static StrRef str17 = VmUtil.strConst("@3");
  public static StrRef str3 = VmUtil.strConst("V2.");
  public static StrRef str18 = VmUtil.strConst("@4");
  public static StrRef str19 = VmUtil.strConst("@5");
  /**
   * This is the slot name EasyIOPlatform.changed() matches to restart the auto save countdown.
   */
  public static StrRef str0 = VmUtil.strConst("autoSave");
  public static StrRef str20 = VmUtil.strConst("@6");
  public static StrRef str21 = VmUtil.strConst("@7");
  public static StrRef str22 = VmUtil.strConst("@8");
  public static StrRef str23 = VmUtil.strConst("@9");
  /**
   * This is the slot name EasyIOPlatform.changed() matches to pass recoveryMode+1 to the native
   * side.
   */
  public static StrRef str1 = VmUtil.strConst("recoveryMode");
  public static StrRef str6 = VmUtil.strConst("Error : New IP not valid!");
  public static StrRef str24 = VmUtil.strConst("@10");
  public static StrRef str33 = VmUtil.strConst("offset");
  public static StrRef str8 = VmUtil.strConst("Error : New Gateway not valid!");
  public static StrRef str30 = VmUtil.strConst("@16");
  public static StrRef str29 = VmUtil.strConst("@15");
  public static StrRef str12 = VmUtil.strConst("s1");
  public static StrRef str26 = VmUtil.strConst("@12");
  public static StrRef str25 = VmUtil.strConst("@11");
  public static StrRef str5 = VmUtil.strConst("status");
  /**
   * str2, str3 and str4 are the version prefixes that updatePlatBuilVersion() maps to platVersion
   * 3, 2 and 1.
   */
  public static StrRef str2 = VmUtil.strConst("V3.");
  public static StrRef str28 = VmUtil.strConst("@14");
  public static StrRef str27 = VmUtil.strConst("@13");
  public static StrRef str11 = VmUtil.strConst("nullOn");
  public static StrRef str10 = VmUtil.strConst("in");
  public static StrRef str7 = VmUtil.strConst("Error : New Subnet not valid!");
  public static StrRef str9 = VmUtil.strConst("Ok");
  public static StrRef str32 = VmUtil.strConst("resetPulse");
  public static StrRef str4 = VmUtil.strConst("V1.");
  public static StrRef str14 = VmUtil.strConst("y");
  public static StrRef str13 = VmUtil.strConst("x");
  public static StrRef str34 = VmUtil.strConst("out");

  /**
   * Runs after every str field above is assigned and before nullOnName through ipcOk below are
   * assigned, since static initializers execute from top to bottom.
   */
  static
  {
    initReflect();
    initTests();
  }
  // names the P_* gates compare slot names with (from KitConst@069)
  public static StrRef nullOnName = VmUtil.strConst("nullOn");
  /**
   * These repeat the text of str11, str12, str10, str13 and str14. An == comparison treats such
   * pairs as equal only if strConst returns one shared object for equal text.
   */
  public static StrRef s1Name = VmUtil.strConst("s1");
  public static StrRef inName = VmUtil.strConst("in");
  public static StrRef xName = VmUtil.strConst("x");
  public static StrRef yName = VmUtil.strConst("y");
  // texts IPConfig@069 uses, from KitConst@076 (where they are str2, str4..str7)
  public static StrRef ipcStatus = VmUtil.strConst("status");
  /**
   * ipcStatus through ipcOk repeat str5, str6, str7, str8 and str9 word for word, each built by a
   * separate strConst call.
   */
  public static StrRef ipcErrIp = VmUtil.strConst("Error : New IP not valid!");
  public static StrRef ipcErrSubnet = VmUtil.strConst("Error : New Subnet not valid!");
  public static StrRef ipcErrGateway = VmUtil.strConst("Error : New Gateway not valid!");
  public static StrRef ipcOk = VmUtil.strConst("Ok");
}
