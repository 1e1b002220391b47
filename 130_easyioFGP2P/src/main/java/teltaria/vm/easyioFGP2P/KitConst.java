/*
 * Holds the static handles shared by the kit's P2P components: the Kit, Type and Slot references
 * that the point, route and service classes pass to setInt, setBool, setFloat and lookupService,
 * plus StrRef constants used for fault messages, console output and slot-name matching. Loading
 * the class runs initReflect and then initTests, which leaves tests as an empty array.
 */
package teltaria.vm.easyioFGP2P;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * KitConst is a class declaring all constants used in the kit.
 */
public class KitConst
{

////////////////////////////////////////////////////////////////
// Static Constants
////////////////////////////////////////////////////////////////

  static
  {
    // Static initializers run in textual order, so this block runs before the StrRef fields below
    // are assigned, and neither init method may read them.
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  }
  static void initTests()
  {
    // A zero-length array rather than null, so code that loops over tests finds no entries.
    tests = new String[0];
  }

////////////////////////////////////////////////////////////////
// Component Declaration
////////////////////////////////////////////////////////////////

//////////////// Kit Constants ///////////////////
public static Kit kit;
public static String[] tests;

//////////////// Type Constants ///////////////////
public static Type typeP2PPoint;
/**
 * P2PService's handle is the key given to Sys.app.lookupService and the type that
 * P2PPoint.isCorrectParent looks for; each component's _iInit stores its own handle in type.
 */
public static Type typeP2PBoolPoint;
public static Type typeP2PFloatPoint;
public static Type typeP2PIntPoint;
public static Type typeP2PRouteAddress;
public static Type typeP2PService;

//////////////// Slot Constants ///////////////////
public static Slot slotP2PPoint_status;
public static Slot slotP2PPoint_faultCause;
public static Slot slotP2PPoint_enable;
public static Slot slotP2PPoint_readWrite;
public static Slot slotP2PPoint_address;
public static Slot slotP2PBoolPoint_bit;
public static Slot slotP2PBoolPoint_in;
public static Slot slotP2PBoolPoint_out;
public static Slot slotP2PBoolPoint_defaultValue;
public static Slot slotP2PBoolPoint_setTrue;
public static Slot slotP2PBoolPoint_setFalse;
public static Slot slotP2PFloatPoint_in;
public static Slot slotP2PFloatPoint_out;
public static Slot slotP2PFloatPoint_defaultValue;
public static Slot slotP2PFloatPoint_set;
public static Slot slotP2PIntPoint_in;
public static Slot slotP2PIntPoint_out;
public static Slot slotP2PIntPoint_defaultValue;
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


////////////////////////////////////////////////////////////////
// VM Constants
////////////////////////////////////////////////////////////////

//////////////// Kit Strings ///////////////////////////
public static StrRef msgEmpty =
    VmUtil.strConst("");
/**
 * P2PService.changed compares slot names against the name constants with ==, so a match depends on
 * the StrRef being the same object, not on equal text.
 */
public static StrRef nameDebugMode =
    VmUtil.strConst("debugMode");
public static StrRef nameVlanAddress =
    VmUtil.strConst("vlanAddress");
/**
 * This 15-character template fits into the 16-byte ipAddress buffer of P2PRouteAddress.
 */
public static StrRef ipAddressTemplate =
    VmUtil.strConst("###.###.###.###");
public static StrRef nameEnable =
    VmUtil.strConst("enable");
/**
 * Route addresses report this message. Points report msgMissingService for the same
 * missing-service condition.
 */
public static StrRef msgServiceMissing =
    VmUtil.strConst("P2P service missing");
public static StrRef msgIllegalAddress =
    VmUtil.strConst("illegal address");
public static StrRef msgInvalidParent =
    VmUtil.strConst("Invalid parent");
public static StrRef nameMinUpdateTime =
    VmUtil.strConst("minUpdateTime");
public static StrRef msgMissingService =
    VmUtil.strConst("missing P2P service");
public static StrRef nameMaxUpdateTime =
    VmUtil.strConst("maxUpdateTime");
public static StrRef msgSetBroadcastRequest =
    VmUtil.strConst("set broadcast request");
public static StrRef msgServiceDisable =
    VmUtil.strConst("P2P service disable");
/**
 * P2PFloatPoint prints this followed by the point's address when it pushes its default value.
 */
public static StrRef msgSetDefaultValue =
    VmUtil.strConst("set defaultValue : ");
public static StrRef nameUdpPort =
    VmUtil.strConst("udpPort");

}
