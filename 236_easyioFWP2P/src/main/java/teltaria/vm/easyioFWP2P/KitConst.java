/*
 * Holds the P2P kit's Kit, Type and Slot handles and its text constants as statics. The Type and
 * Slot fields have no initializers here, so they hold null until something assigns them. The
 * static block passes the class to VmUtil.initReflect the first time KitConst is initialized, so
 * touching any field here for the first time sets off that call.
 */
package teltaria.vm.easyioFWP2P;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * The kit's constants. No folder holds one for this kit: the types and slots are those that
 * easyioFTP2P's KitConst gives the same classes, and the texts are the ones it gives the same names.
 */
public class KitConst
{
  public static Kit kit;
  static void initReflect() {
  VmUtil.initReflect(KitConst.class);
}
  /**
   * Java runs static initializers in text order, so this block, and initReflect with it, runs
   * before str0 to str15 below are assigned, while those fields are still null.
   */
  static
  {
    initReflect();
  }

  /**
   * One Type per component class of the kit. Each Slot below is named after its type and then its
   * slot.
   */
  public static Type typeP2PPoint;
  public static Type typeP2PBoolPoint;
  public static Type typeP2PFloatPoint;
  public static Type typeP2PIntPoint;
  public static Type typeP2PRouteAddress;
  public static Type typeP2PService;

  /**
   * Slots of the base P2PPoint come first, and each subtype after it lists only its own slots.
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
  public static Slot slotP2PBoolPoint_setTrue;
  public static Slot slotP2PBoolPoint_setFalse;
  public static Slot slotP2PFloatPoint_in;
  public static Slot slotP2PFloatPoint_out;
  public static Slot slotP2PFloatPoint_defaultValue;
  public static Slot slotP2PFloatPoint_pointName;
  public static Slot slotP2PFloatPoint_set;
  public static Slot slotP2PIntPoint_in;
  public static Slot slotP2PIntPoint_out;
  public static Slot slotP2PIntPoint_defaultValue;
  public static Slot slotP2PIntPoint_pointName;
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

  /**
   * Text constants are built once through VmUtil.strConst. Some read as messages, such as illegal
   * address and Invalid parent. Others match slot names of P2PService and the points, such as
   * udpPort and pointName. The numbered field names carry no meaning of their own, so look a text
   * up by its value.
   */
  public static StrRef str0 = VmUtil.strConst("illegal address");
  public static StrRef str1 = VmUtil.strConst("");
  public static StrRef str2 = VmUtil.strConst("missing P2P service");
  public static StrRef str3 = VmUtil.strConst("P2P service disable");
  public static StrRef str4 = VmUtil.strConst("Invalid parent");
  public static StrRef str5 = VmUtil.strConst("pointName");
  public static StrRef str6 = VmUtil.strConst("P2P service missing");
  public static StrRef str7 = VmUtil.strConst("###.###.###.###");
  public static StrRef str8 = VmUtil.strConst("enable");
  public static StrRef str9 = VmUtil.strConst("udpPort");
  public static StrRef str10 = VmUtil.strConst("minUpdateTime");
  public static StrRef str11 = VmUtil.strConst("maxUpdateTime");
  public static StrRef str12 = VmUtil.strConst("debugMode");
  public static StrRef str13 = VmUtil.strConst("vlanAddress");
  public static StrRef str14 = VmUtil.strConst("set broadcast request");
  public static StrRef str15 = VmUtil.strConst("Update P2P Version");
}
