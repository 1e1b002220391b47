package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;

/**
 * KitConst holds the constants of the easyioFTBacnet kit:
 * the kit, its types and slots, its unit tests and its
 * constant strings.
 */
public class KitConst
{
  /** Compiled constant string */
  public static StrRef str4 = VmUtil.strConst("ip and mstp datalink not ready");

  /** Compiled constant string */
  public static StrRef str5 = VmUtil.strConst("");

  /** Compiled constant string */
  public static StrRef str22 = VmUtil.strConst("commTimeout");

  /** Compiled constant string */
  public static StrRef str30 = VmUtil.strConst("Unable to load share memory");

  /** Compiled constant string */
  public static StrRef str24 = VmUtil.strConst("BACServerNetwork already exists");

  /** Compiled constant string */
  public static StrRef str21 = VmUtil.strConst("serverName");

  /** Compiled constant string */
  public static StrRef str2 = VmUtil.strConst("BACServerNetwork not available");

  /** Compiled constant string */
  public static StrRef str15 = VmUtil.strConst("out");

  /** Compiled constant string */
  public static StrRef str25 = VmUtil.strConst("Object ID error");

  /** Compiled constant string */
  public static StrRef str6 = VmUtil.strConst("Invalid Instance Number");

  /** Compiled constant string */
  public static StrRef str10 = VmUtil.strConst("enable");

  /** Compiled constant string */
  public static StrRef str12 = VmUtil.strConst("outOfService");

  /** Compiled constant string */
  public static StrRef str31 = VmUtil.strConst("setDatabaseRev : ");

  /** Compiled constant string */
  public static StrRef str29 = VmUtil.strConst("Unable to open Bacnet IP socket");

  /** Compiled constant string */
  public static StrRef str27 = VmUtil.strConst("easyioFT");

  /** Compiled constant string */
  public static StrRef str20 = VmUtil.strConst("objectId");

  /** Compiled constant string */
  public static StrRef str11 = VmUtil.strConst("relinquishDefault");

  /** Compiled constant string */
  public static StrRef str19 = VmUtil.strConst("MultiState Value ");

  /** Compiled constant string */
  public static StrRef str7 = VmUtil.strConst("Instance Number is occupied");

  /** Compiled constant string */
  public static StrRef str16 = VmUtil.strConst("maxState");

  /** Compiled constant string */
  public static StrRef str8 = VmUtil.strConst("in");

  /** Compiled constant string */
  public static StrRef str26 = VmUtil.strConst("Server Name error");

  /** Compiled constant string */
  public static StrRef str0 = VmUtil.strConst("objName");

  /** Compiled constant string */
  public static StrRef str9 = VmUtil.strConst("instanceNumber");

  /** Compiled constant string */
  public static StrRef str13 = VmUtil.strConst("Analog Value ");

  /** Compiled constant string */
  public static StrRef str17 = VmUtil.strConst("stateText");

  /** Compiled constant string */
  public static StrRef str23 = VmUtil.strConst("Error Code : ");

  /** Compiled constant string */
  public static StrRef str1 = VmUtil.strConst("BACnetService not available");

  /** Compiled constant string */
  public static StrRef str14 = VmUtil.strConst("Binary Value ");

  /** Compiled constant string */
  public static StrRef str28 = VmUtil.strConst(":");

  /** Compiled constant string */
  public static StrRef str3 = VmUtil.strConst("BACServerNetwork not ready");

  /** Compiled constant string */
  public static StrRef str18 = VmUtil.strConst("status");
  public static StrRef str32 = VmUtil.strConst("in1");
  public static StrRef str33 = VmUtil.strConst("in2");
  public static StrRef str34 = VmUtil.strConst("in3");
  public static StrRef str35 = VmUtil.strConst("in4");
  public static StrRef str36 = VmUtil.strConst("in5");
  public static StrRef str37 = VmUtil.strConst("in6");
  public static StrRef str38 = VmUtil.strConst("in7");
  public static StrRef str39 = VmUtil.strConst("in8");
  public static StrRef str40 = VmUtil.strConst("in9");
  public static StrRef str41 = VmUtil.strConst("in10");
  public static StrRef str42 = VmUtil.strConst("in11");
  public static StrRef str43 = VmUtil.strConst("in12");
  public static StrRef str44 = VmUtil.strConst("in13");
  public static StrRef str45 = VmUtil.strConst("in14");
  public static StrRef str46 = VmUtil.strConst("in15");
  public static StrRef str47 = VmUtil.strConst("in16");
  
  ////////////////////////////////////////////////////////////////
  // Kits
  ////////////////////////////////////////////////////////////////  
  
  /** The easyioFTBacnet kit */
  public static teltaria.vm.sys.Kit kit;
  
  ////////////////////////////////////////////////////////////////
  // Types
  ////////////////////////////////////////////////////////////////

  /** Type of easyioFTBacnet::BACSvrPoint */
  public static teltaria.vm.sys.Type typeBACSvrPoint;

  /** Type of easyioFTBacnet::BACServerAV */
  public static teltaria.vm.sys.Type typeBACServerAV;

  /** Type of easyioFTBacnet::BACServerBV */
  public static teltaria.vm.sys.Type typeBACServerBV;

  /** Type of easyioFTBacnet::BACServerMSV */
  public static teltaria.vm.sys.Type typeBACServerMSV;

  /** Type of easyioFTBacnet::BACServerNetwork */
  public static teltaria.vm.sys.Type typeBACServerNetwork;

  /** Type of easyioFTBacnet::BACnetService */
  public static teltaria.vm.sys.Type typeBACnetService;

  
  ////////////////////////////////////////////////////////////////
  // Slots
  ////////////////////////////////////////////////////////////////

  /** Slot easyioFTBacnet::BACSvrPoint.instanceNumber */
  public static teltaria.vm.sys.Slot slotBACSvrPoint_instanceNumber;

  /** Slot easyioFTBacnet::BACSvrPoint.objName */
  public static teltaria.vm.sys.Slot slotBACSvrPoint_objName;

  /** Slot easyioFTBacnet::BACSvrPoint.updateInterval */
  public static teltaria.vm.sys.Slot slotBACSvrPoint_updateInterval;

  /** Slot easyioFTBacnet::BACSvrPoint.setObjName */
  public static teltaria.vm.sys.Slot slotBACSvrPoint_setObjName;

  /** Slot easyioFTBacnet::BACServerAV.out */
  public static teltaria.vm.sys.Slot slotBACServerAV_out;
  
  /** Slot easyioFTBacnet::BACServerAV.in1 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in1;

  /** Slot easyioFTBacnet::BACServerAV.in2 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in2;

  /** Slot easyioFTBacnet::BACServerAV.in3 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in3;

  /** Slot easyioFTBacnet::BACServerAV.in4 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in4;

  /** Slot easyioFTBacnet::BACServerAV.in5 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in5;

  /** Slot easyioFTBacnet::BACServerAV.in6 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in6;

  /** Slot easyioFTBacnet::BACServerAV.in7 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in7;

  /** Slot easyioFTBacnet::BACServerAV.in8 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in8;

  /** Slot easyioFTBacnet::BACServerAV.in9 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in9;

  /** Slot easyioFTBacnet::BACServerAV.in10 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in10;

  /** Slot easyioFTBacnet::BACServerAV.in11 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in11;

  /** Slot easyioFTBacnet::BACServerAV.in12 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in12;

  /** Slot easyioFTBacnet::BACServerAV.in13 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in13;

  /** Slot easyioFTBacnet::BACServerAV.in14 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in14;

  /** Slot easyioFTBacnet::BACServerAV.in15 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in15;

  /** Slot easyioFTBacnet::BACServerAV.in16 */
  public static teltaria.vm.sys.Slot slotBACServerAV_in16;

  /** Slot easyioFTBacnet::BACServerAV.relinquishDefault */
  public static teltaria.vm.sys.Slot slotBACServerAV_relinquishDefault;
  
  /** Slot easyioFTBacnet::BACServerAV.outOfService */
  public static teltaria.vm.sys.Slot slotBACServerAV_outOfService;

  /** Slot easyioFTBacnet::BACServerAV.ovr */
  public static teltaria.vm.sys.Slot slotBACServerAV_ovr;
  
  /** Slot easyioFTBacnet::BACServerAV.level */
  public static teltaria.vm.sys.Slot slotBACServerAV_level; 
  
  /** Slot easyioFTBacnet::BACServerAV.manualLifeSafety */
  public static teltaria.vm.sys.Slot slotBACServerAV_manualLifeSafety; 
  
  /** Slot easyioFTBacnet::BACServerAV.manualLifeSafetyAuto */
  public static teltaria.vm.sys.Slot slotBACServerAV_manualLifeSafetyAuto; 

  /** Slot easyioFTBacnet::BACServerAV.manualOperator */
  public static teltaria.vm.sys.Slot slotBACServerAV_manualOperator; 
  
  /** Slot easyioFTBacnet::BACServerAV.manualOperatorAuto */
  public static teltaria.vm.sys.Slot slotBACServerAV_manualOperatorAuto;        

  /** Slot easyioFTBacnet::BACServerAV.set */
  public static teltaria.vm.sys.Slot slotBACServerAV_set;
  
  /** Slot easyioFTBacnet::BACServerBV.out */
  public static teltaria.vm.sys.Slot slotBACServerBV_out;
  
  /** Slot easyioFTBacnet::BACServerBV.in1 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in1;

  /** Slot easyioFTBacnet::BACServerBV.in2 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in2;

  /** Slot easyioFTBacnet::BACServerBV.in3 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in3;

  /** Slot easyioFTBacnet::BACServerBV.in4 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in4;

  /** Slot easyioFTBacnet::BACServerBV.in5 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in5;

  /** Slot easyioFTBacnet::BACServerBV.in6 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in6;

  /** Slot easyioFTBacnet::BACServerBV.in7 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in7;

  /** Slot easyioFTBacnet::BACServerBV.in8 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in8;

  /** Slot easyioFTBacnet::BACServerBV.in9 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in9;

  /** Slot easyioFTBacnet::BACServerBV.in10 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in10;

  /** Slot easyioFTBacnet::BACServerBV.in11 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in11;

  /** Slot easyioFTBacnet::BACServerBV.in12 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in12;

  /** Slot easyioFTBacnet::BACServerBV.in13 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in13;

  /** Slot easyioFTBacnet::BACServerBV.in14 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in14;

  /** Slot easyioFTBacnet::BACServerBV.in15 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in15;

  /** Slot easyioFTBacnet::BACServerBV.in16 */
  public static teltaria.vm.sys.Slot slotBACServerBV_in16;

  /** Slot easyioFTBacnet::BACServerBV.relinquishDefault */
  public static teltaria.vm.sys.Slot slotBACServerBV_relinquishDefault;
  
  /** Slot easyioFTBacnet::BACServerBV.outOfService */
  public static teltaria.vm.sys.Slot slotBACServerBV_outOfService;

  /** Slot easyioFTBacnet::BACServerBV.ovr */
  public static teltaria.vm.sys.Slot slotBACServerBV_ovr;
  
  /** Slot easyioFTBacnet::BACServerBV.level */
  public static teltaria.vm.sys.Slot slotBACServerBV_level; 
  
  /** Slot easyioFTBacnet::BACServerBV.manualLifeSafety */
  public static teltaria.vm.sys.Slot slotBACServerBV_manualLifeSafety; 
  
  /** Slot easyioFTBacnet::BACServerBV.manualLifeSafetyAuto */
  public static teltaria.vm.sys.Slot slotBACServerBV_manualLifeSafetyAuto; 

  /** Slot easyioFTBacnet::BACServerBV.manualOperator */
  public static teltaria.vm.sys.Slot slotBACServerBV_manualOperator; 
  
  /** Slot easyioFTBacnet::BACServerBV.manualOperatorAuto */
  public static teltaria.vm.sys.Slot slotBACServerBV_manualOperatorAuto;        

  /** Slot easyioFTBacnet::BACServerBV.set */
  public static teltaria.vm.sys.Slot slotBACServerBV_set;

  /** Slot easyioFTBacnet::BACServerMSV.out */
  public static teltaria.vm.sys.Slot slotBACServerMSV_out;
  
  /** Slot easyioFTBacnet::BACServerMSV.outStr */
  public static teltaria.vm.sys.Slot slotBACServerMSV_outStr;
  
  /** Slot easyioFTBacnet::BACServerMSV.in1 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in1;

  /** Slot easyioFTBacnet::BACServerMSV.in2 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in2;

  /** Slot easyioFTBacnet::BACServerMSV.in3 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in3;

  /** Slot easyioFTBacnet::BACServerMSV.in4 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in4;

  /** Slot easyioFTBacnet::BACServerMSV.in5 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in5;

  /** Slot easyioFTBacnet::BACServerMSV.in6 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in6;

  /** Slot easyioFTBacnet::BACServerMSV.in7 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in7;

  /** Slot easyioFTBacnet::BACServerMSV.in8 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in8;

  /** Slot easyioFTBacnet::BACServerMSV.in9 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in9;

  /** Slot easyioFTBacnet::BACServerMSV.in10 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in10;

  /** Slot easyioFTBacnet::BACServerMSV.in11 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in11;

  /** Slot easyioFTBacnet::BACServerMSV.in12 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in12;

  /** Slot easyioFTBacnet::BACServerMSV.in13 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in13;

  /** Slot easyioFTBacnet::BACServerMSV.in14 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in14;

  /** Slot easyioFTBacnet::BACServerMSV.in15 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in15;

  /** Slot easyioFTBacnet::BACServerMSV.in16 */
  public static teltaria.vm.sys.Slot slotBACServerMSV_in16;

  /** Slot easyioFTBacnet::BACServerMSV.relinquishDefault */
  public static teltaria.vm.sys.Slot slotBACServerMSV_relinquishDefault;
  
  /** Slot easyioFTBacnet::BACServerMSV.outOfService */
  public static teltaria.vm.sys.Slot slotBACServerMSV_outOfService;

  /** Slot easyioFTBacnet::BACServerMSV.ovr */
  public static teltaria.vm.sys.Slot slotBACServerMSV_ovr;
  
  /** Slot easyioFTBacnet::BACServerMSV.level */
  public static teltaria.vm.sys.Slot slotBACServerMSV_level;
  
  /** Slot easyioFTBacnet::BACServerMSV.maxState */
  public static teltaria.vm.sys.Slot slotBACServerMSV_maxState;
  
  /** Slot easyioFTBacnet::BACServerMSV.stateText */
  public static teltaria.vm.sys.Slot slotBACServerMSV_stateText; 
  
  /** Slot easyioFTBacnet::BACServerMSV.manualLifeSafety */
  public static teltaria.vm.sys.Slot slotBACServerMSV_manualLifeSafety; 
  
  /** Slot easyioFTBacnet::BACServerMSV.manualLifeSafetyAuto */
  public static teltaria.vm.sys.Slot slotBACServerMSV_manualLifeSafetyAuto; 

  /** Slot easyioFTBacnet::BACServerMSV.manualOperator */
  public static teltaria.vm.sys.Slot slotBACServerMSV_manualOperator; 
  
  /** Slot easyioFTBacnet::BACServerMSV.manualOperatorAuto */
  public static teltaria.vm.sys.Slot slotBACServerMSV_manualOperatorAuto;       

  /** Slot easyioFTBacnet::BACServerMSV.set */
  public static teltaria.vm.sys.Slot slotBACServerMSV_set;

  /** Slot easyioFTBacnet::BACServerNetwork.objectId */
  public static teltaria.vm.sys.Slot slotBACServerNetwork_objectId;

  /** Slot easyioFTBacnet::BACServerNetwork.serverName */
  public static teltaria.vm.sys.Slot slotBACServerNetwork_serverName;

  /** Slot easyioFTBacnet::BACServerNetwork.firmwareRevision */
  public static teltaria.vm.sys.Slot slotBACServerNetwork_firmwareRevision;

  /** Slot easyioFTBacnet::BACServerNetwork.protocolVersion */
  public static teltaria.vm.sys.Slot slotBACServerNetwork_protocolVersion;

  /** Slot easyioFTBacnet::BACServerNetwork.applicationVersion */
  public static teltaria.vm.sys.Slot slotBACServerNetwork_applicationVersion;

  /** Slot easyioFTBacnet::BACServerNetwork.ipServiceStatus */
  public static teltaria.vm.sys.Slot slotBACServerNetwork_ipServiceStatus;

  /**
   * Slot easyioFTBacnet::BACServerNetwork.commLost
   */
  public static teltaria.vm.sys.Slot slotBACServerNetwork_commLost;
  
  /**
   * Slot easyioFTBacnet::BACServerNetwork.commTimeout
   */
  public static teltaria.vm.sys.Slot slotBACServerNetwork_commTimeout;

  /**
   * Slot easyioFTBacnet::BACnetService.ipEnabled
   */
  public static teltaria.vm.sys.Slot slotBACnetService_ipEnabled;

  /**
   * Slot easyioFTBacnet::BACnetService.ipStatus
   */
  public static teltaria.vm.sys.Slot slotBACnetService_ipStatus;
  
  /**
   * Slot easyioFTBacnet::BACnetService.ipFaultCause
   */
  public static teltaria.vm.sys.Slot slotBACnetService_ipFaultCause;
 
  /**
   * Slot easyioFTBacnet::BACnetService.ip
   */
  public static teltaria.vm.sys.Slot slotBACnetService_ip;
  
  /**
   * Slot easyioFTBacnet::BACnetService.ipMAC
   */
  public static teltaria.vm.sys.Slot slotBACnetService_ipMAC;
  
  /**
   * Slot easyioFTBacnet::BACnetService.ipPort
   */
  public static teltaria.vm.sys.Slot slotBACnetService_ipPort;
  
  /**
   * Slot easyioFTBacnet::BACnetService.ipMaxAPDU
   */
  public static teltaria.vm.sys.Slot slotBACnetService_ipMaxAPDU;
  
  /**
   * Slot easyioFTBacnet::BACnetService.ipSegSupport
   */
  public static teltaria.vm.sys.Slot slotBACnetService_ipSegSupport;
  
  /**
   * Slot easyioFTBacnet::BACnetService.bbmdEnable
   */
  public static teltaria.vm.sys.Slot slotBACnetService_bbmdEnable;

  /**
   * Slot easyioFTBacnet::BACnetService.bbmdIp
   */
  public static teltaria.vm.sys.Slot slotBACnetService_bbmdIp;

  /**
   * Slot easyioFTBacnet::BACnetService.bbmdPort
   */
  public static teltaria.vm.sys.Slot slotBACnetService_bbmdPort;

  /**
   * Slot easyioFTBacnet::BACnetService.bbmdTTL
   */
  public static teltaria.vm.sys.Slot slotBACnetService_bbmdTTL;
  
  
  ////////////////////////////////////////////////////////////////
  // Tests
  ////////////////////////////////////////////////////////////////
  
  /** Array of unit tests defined in kit */
  public static String[] tests;
  
  
  ////////////////////////////////////////////////////////////////
  // Bootstrap
  ////////////////////////////////////////////////////////////////
  
  /** Initialize reflection and tests */
  static
  {
    // Runs once, on first use of the class. Java runs static initializers in source order, so
    // every strN field above is already set by the time this block runs.
    initReflect();
    // initTests is the only place tests is assigned, so tests is null until this call returns.
    initTests();
  }
  
  /** Reflection links: the runtime fills kit, the types and the slots */
  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}
  
  /** This kit defines no unit tests */
  static void initTests()
  {
    // An empty array rather than null, so a loop over tests runs zero times and needs no null
    // check.
    tests = new String[0];
  }
}
