/*
 * Holds the kit's shared string constants and the Type, Slot and kit references that the point and
 * service classes pass to their slot setters and type fields. The static block runs before the
 * field initialisers below it. tests has no initialiser of its own, so the empty array assigned by
 * initTests stays in place.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  static
  {
    initReflect();
    initTests();
  }
  static void initReflect() {}
  static void initTests() { tests = new String[] {  }; }          

  public static StrRef emptyStr = (StrRef)VmUtil.strConst("");
  /**
   * Fault text used when a point's address is -1.
   */
  public static StrRef illegalAddress = (StrRef)VmUtil.strConst("illegal address");
  /**
   * The slot-name constants are compared by reference in P2PService.changed.
   */
  public static StrRef debugModeSlotName = (StrRef)VmUtil.strConst("debugMode");
  public static StrRef minUpdateTimeSlotName = (StrRef)VmUtil.strConst("minUpdateTime");
  /**
   * Initial text of each route's IP address buffer.
   */
  public static StrRef ipAddressFormat = (StrRef)VmUtil.strConst("###.###.###.###");
  /**
   * Fault text used when no P2PService is found.
   */
  public static StrRef missingP2pService = (StrRef)VmUtil.strConst("missing P2P service");
  public static StrRef maxUpdateTimeSlotName = (StrRef)VmUtil.strConst("maxUpdateTime");
  public static StrRef enableSlotName = (StrRef)VmUtil.strConst("enable");
  /**
   * Fault text used when the service exists but is not enabled.
   */
  public static StrRef p2pServiceDisabled = (StrRef)VmUtil.strConst("P2P service disable");
  public static StrRef udpPortSlotName = (StrRef)VmUtil.strConst("udpPort");

  public static Kit kit;

  /**
   * Assigned to each component's type field in its _iInit and used to look up the service.
   */
  public static Type typeP2PPoint;
  public static Type typeP2PBoolPoint;
  public static Type typeP2PFloatPoint;
  public static Type typeP2PIntPoint;
  public static Type typeP2PRouteAddress;
  public static Type typeP2PService;

  /**
   * Used by the set methods in the points and the service, so writes go through the slot setters.
   */
  public static Slot slotP2PPoint_status;
  public static Slot slotP2PPoint_faultCause;
  public static Slot slotP2PPoint_enable;
  public static Slot slotP2PPoint_readWrite;
  public static Slot slotP2PPoint_address;

  public static Slot slotP2PBoolPoint_bit;
  public static Slot slotP2PBoolPoint_in;
  public static Slot slotP2PBoolPoint_out;
  public static Slot slotP2PBoolPoint_setTrue;
  public static Slot slotP2PBoolPoint_setFalse;

  public static Slot slotP2PFloatPoint_in;
  public static Slot slotP2PFloatPoint_out;
  public static Slot slotP2PFloatPoint_set;

  public static Slot slotP2PIntPoint_in;
  public static Slot slotP2PIntPoint_out;
  public static Slot slotP2PIntPoint_set;

  public static Slot slotP2PRouteAddress_enable;
  public static Slot slotP2PRouteAddress_ipAddress;
  public static Slot slotP2PRouteAddress_port;

  public static Slot slotP2PService_status;
  public static Slot slotP2PService_enable;
  public static Slot slotP2PService_debugMode;
  public static Slot slotP2PService_version;
  public static Slot slotP2PService_minUpdateTime;
  public static Slot slotP2PService_maxUpdateTime;
  public static Slot slotP2PService_udpPort;

  public static String[] tests;

}
