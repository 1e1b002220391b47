/*
 * Holds kit-wide shared state as static fields: the kit and type handles, one slot handle per
 * accessor-backed member, interned string constants, and the list of test names. P2PBoolPoint
 * reads these fields when it calls setBool and changed, and it compares against some of them by
 * reference in its change handling. Static field initializers run in textual order before the
 * static block, so every string constant exists before initReflect and initTests are called.
 */
package teltaria.vm.easyioFTP2P;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;

/**
 * KitConst is used to store constant values for the kit.
 */
public class KitConst
{

  /**
   * Has an empty body, so the type and slot fields stay at whatever value other code assigns them;
   * calling it has no effect.
   */
  static void initReflect()
  {
  }

  /**
   * Leaves tests as a zero-length array rather than null, so callers can iterate over it without a
   * null check.
   */
  static void initTests()
  {
    tests = new String[]
    {
    };
  }

  /**
   * Kit and type handles are public and mutable; P2PBoolPoint._iInit copies typeP2PBoolPoint into
   * the instance's type field.
   */
  public static teltaria.vm.sys.Kit kit;
  public static teltaria.vm.sys.Type typeP2PPoint;
  public static teltaria.vm.sys.Type typeP2PBoolPoint;
  public static teltaria.vm.sys.Type typeP2PFloatPoint;
  public static teltaria.vm.sys.Type typeP2PIntPoint;
  public static teltaria.vm.sys.Type typeP2PRouteAddress;
  public static teltaria.vm.sys.Type typeP2PService;

  /**
   * Slot handles are matched by identity: P2PBoolPoint.changed tests slot == slotP2PBoolPoint_in,
   * so the handle stored here must be the exact object the slot layer later passes in.
   */
  public static teltaria.vm.sys.Slot slotP2PPoint_status;
  public static teltaria.vm.sys.Slot slotP2PPoint_faultCause;
  public static teltaria.vm.sys.Slot slotP2PPoint_enable;
  public static teltaria.vm.sys.Slot slotP2PPoint_readWrite;
  public static teltaria.vm.sys.Slot slotP2PPoint_address;
  public static teltaria.vm.sys.Slot slotP2PBoolPoint_bit;
  public static teltaria.vm.sys.Slot slotP2PBoolPoint_in;
  public static teltaria.vm.sys.Slot slotP2PBoolPoint_out;
  public static teltaria.vm.sys.Slot slotP2PBoolPoint_defaultValue;
  public static teltaria.vm.sys.Slot slotP2PBoolPoint_pointName;
  public static teltaria.vm.sys.Slot slotP2PBoolPoint_setTrue;
  public static teltaria.vm.sys.Slot slotP2PBoolPoint_setFalse;
  public static teltaria.vm.sys.Slot slotP2PFloatPoint_in;
  public static teltaria.vm.sys.Slot slotP2PFloatPoint_out;
  public static teltaria.vm.sys.Slot slotP2PFloatPoint_defaultValue;
  public static teltaria.vm.sys.Slot slotP2PFloatPoint_pointName;
  public static teltaria.vm.sys.Slot slotP2PFloatPoint_set;
  public static teltaria.vm.sys.Slot slotP2PIntPoint_in;
  public static teltaria.vm.sys.Slot slotP2PIntPoint_out;
  public static teltaria.vm.sys.Slot slotP2PIntPoint_defaultValue;
  public static teltaria.vm.sys.Slot slotP2PIntPoint_pointName;
  public static teltaria.vm.sys.Slot slotP2PIntPoint_set;
  public static teltaria.vm.sys.Slot slotP2PRouteAddress_status;
  public static teltaria.vm.sys.Slot slotP2PRouteAddress_faultCause;
  public static teltaria.vm.sys.Slot slotP2PRouteAddress_enable;
  public static teltaria.vm.sys.Slot slotP2PRouteAddress_ipAddress;
  public static teltaria.vm.sys.Slot slotP2PRouteAddress_port;
  public static teltaria.vm.sys.Slot slotP2PService_status;
  public static teltaria.vm.sys.Slot slotP2PService_faultCause;
  public static teltaria.vm.sys.Slot slotP2PService_enable;
  public static teltaria.vm.sys.Slot slotP2PService_debugMode;
  public static teltaria.vm.sys.Slot slotP2PService_version;
  public static teltaria.vm.sys.Slot slotP2PService_minUpdateTime;
  public static teltaria.vm.sys.Slot slotP2PService_maxUpdateTime;
  public static teltaria.vm.sys.Slot slotP2PService_udpPort;
  public static teltaria.vm.sys.Slot slotP2PService_broadcastStatus;
  public static teltaria.vm.sys.Slot slotP2PService_vlanAddress;

  /**
   * P2PBoolPoint._iInit copies this constant into pointName to reset the buffer.
   */
  public static StrRef emptyString =  VmUtil.strConst("");
  public static StrRef nameMaxUpdateTime =  VmUtil.strConst("maxUpdateTime");
  public static StrRef msgMissingP2pService =  VmUtil.strConst("missing P2P service");
  /**
   * P2PBoolPoint.changed compares slot.name against this reference with ==, so the check only
   * matches if slot names are the same interned object that strConst returns, not merely equal
   * text.
   */
  public static StrRef namePointName =  VmUtil.strConst("pointName");
  public static StrRef msgIllegalAddress =  VmUtil.strConst("illegal address");
  public static StrRef nameUdpPort =  VmUtil.strConst("udpPort");
  public static StrRef nameMinUpdateTime =  VmUtil.strConst("minUpdateTime");
  public static StrRef nameVlanAddress =  VmUtil.strConst("vlanAddress");
  public static StrRef msgSetBroadcastRequest =  VmUtil.strConst("set broadcast request");
  public static StrRef nameEnable =  VmUtil.strConst("enable");
  public static StrRef msgInvalidParent =  VmUtil.strConst("Invalid parent");
  public static StrRef msgP2pServiceDisable =  VmUtil.strConst("P2P service disable");
  public static StrRef msgP2pServiceMissing =  VmUtil.strConst("P2P service missing");
  public static StrRef formatIpAddress =  VmUtil.strConst("###.###.###.###");
  public static StrRef nameDebugMode =  VmUtil.strConst("debugMode");

  /**
   * Assigned only by initTests, which the static block calls after all constants above are set.
   */
  public static String[] tests;

  // static initialization 
  static
  {
    // initReflect runs before initTests; both run once, the first time the class is initialized.
    initReflect();
    initTests();
  }
}
