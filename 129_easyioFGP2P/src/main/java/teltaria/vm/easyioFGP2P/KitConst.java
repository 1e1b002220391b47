/*
 * Holds the shared Kit, Type, Slot and string-constant handles that the P2P point and service
 * classes read by static reference. When the class loads, a static block first calls
 * VmUtil.initReflect, then the StrRef constants are built with VmUtil.strConst, and a final static
 * block fills tests. The Kit, Type and Slot fields have no initializer here. The point classes
 * dereference them, so they need values before any point is initialized or started.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

////////////////////////////////////////////////////////////////
// statics
////////////////////////////////////////////////////////////////


  static { initReflect(); }

  /**
   * Runs before the StrRef fields below are assigned, since Java executes static blocks and field
   * initializers in textual order.
   */
  static void initReflect()
  {
    VmUtil.initReflect(KitConst.class);
  }

  static void initTests()
  {
    // Runs after tests is declared, so the empty array stored here is the field's value once
    // loading ends, and callers see zero entries rather than null.
    tests = new String[]{};
  }

////////////////////////////////////////////////////////////////
// Static Fields
////////////////////////////////////////////////////////////////

  public static Kit kit;
  /**
   * Each point class's _iInit copies its matching Type into type; for example, P2PIntPoint uses
   * typeP2PIntPoint.
   */
  public static Type typeP2PPoint;
  public static Type typeP2PBoolPoint;
  public static Type typeP2PFloatPoint;
  public static Type typeP2PIntPoint;
  public static Type typeP2PRouteAddress;
  public static Type typeP2PService;

  /**
   * These handles are passed to setBool, setFloat, setInt and changed; P2PBoolPoint.start, for
   * instance, writes lastSavedOut back through slotP2PBoolPoint_out.
   */
  public static Slot slotP2PPoint_status;
  public static Slot slotP2PPoint_faultCause;
  public static Slot slotP2PPoint_enable;
  public static Slot slotP2PPoint_readWrite;
  public static Slot slotP2PPoint_address;
  public static Slot slotP2PBoolPoint_bit;
  public static Slot slotP2PBoolPoint_in;
  public static Slot slotP2PBoolPoint_out;
  public static Slot slotP2PBoolPoint_defaultValue;
  public static Slot slotP2PBoolPoint_pointName;
  public static Slot slotP2PBoolPoint_fallback;
  public static Slot slotP2PBoolPoint_enableMaxWrite;
  public static Slot slotP2PBoolPoint_lastSavedOut;
  public static Slot slotP2PBoolPoint_setTrue;
  public static Slot slotP2PBoolPoint_setFalse;
  public static Slot slotP2PFloatPoint_in;
  public static Slot slotP2PFloatPoint_out;
  public static Slot slotP2PFloatPoint_defaultValue;
  public static Slot slotP2PFloatPoint_pointName;
  public static Slot slotP2PFloatPoint_fallback;
  public static Slot slotP2PFloatPoint_enableMaxWrite;
  public static Slot slotP2PFloatPoint_lastSavedOut;
  public static Slot slotP2PFloatPoint_set;
  public static Slot slotP2PIntPoint_in;
  public static Slot slotP2PIntPoint_out;
  public static Slot slotP2PIntPoint_defaultValue;
  public static Slot slotP2PIntPoint_pointName;
  public static Slot slotP2PIntPoint_fallback;
  public static Slot slotP2PIntPoint_enableMaxWrite;
  public static Slot slotP2PIntPoint_lastSavedOut;
  public static Slot slotP2PIntPoint_set;
  public static Slot slotP2PRouteAddress_status;
  public static Slot slotP2PRouteAddress_faultCause;
  public static Slot slotP2PRouteAddress_enable;
  public static Slot slotP2PRouteAddress_ipAddress;
  public static Slot slotP2PRouteAddress_port;
  public static Slot slotP2PService_status;
  public static Slot slotP2PService_faultCause;
  public static Slot slotP2PService_enable;
  public static Slot slotP2PService_debugMode;
  public static Slot slotP2PService_version;
  public static Slot slotP2PService_minUpdateTime;
  public static Slot slotP2PService_maxUpdateTime;
  public static Slot slotP2PService_udpPort;
  public static Slot slotP2PService_broadcastStatus;
  public static Slot slotP2PService_vlanAddress;
  public static Slot slotP2PService_onStartDataSync;

  /**
   * The points' changed methods test slot.name == str5 and == str6 by reference, so a slot matches
   * only when its name is this same StrRef instance, not merely equal text.
   */
  public static StrRef str1 = VmUtil.strConst("");
  public static StrRef str5 = VmUtil.strConst("pointName");
  public static StrRef str16 = VmUtil.strConst("Update P2P Version");
  public static StrRef str13 = VmUtil.strConst("debugMode");
  public static StrRef str14 = VmUtil.strConst("vlanAddress");
  public static StrRef str8 = VmUtil.strConst("###.###.###.###");
  public static StrRef str9 = VmUtil.strConst("enable");
  public static StrRef str7 = VmUtil.strConst("P2P service missing");
  public static StrRef str0 = VmUtil.strConst("illegal address");
  public static StrRef str4 = VmUtil.strConst("Invalid parent");
  public static StrRef str11 = VmUtil.strConst("minUpdateTime");
  public static StrRef str2 = VmUtil.strConst("missing P2P service");
  public static StrRef str12 = VmUtil.strConst("maxUpdateTime");
  public static StrRef str15 = VmUtil.strConst("set broadcast request");
  public static StrRef str3 = VmUtil.strConst("P2P service disable");
  public static StrRef str6 = VmUtil.strConst("out");
  public static StrRef str10 = VmUtil.strConst("udpPort");

  /**
   * It has no initializer, so the assignment in initTests, which runs after this declaration, is
   * not overwritten.
   */
  public static String[] tests;
  static { initTests(); }
}
