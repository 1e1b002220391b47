/*
 * Holds the kit-wide handles and constants for this package: the kit and type references, one Slot
 * handle per component property, and StrRef text constants built at class load. BACnetService
 * compares the slots it is notified about against these handles by reference. It also copies
 * several of these texts into its buffers, such as the colon, the error code prefix and the fault
 * messages. The static initializer runs initReflect and then initTests when the class loads.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;

public class KitConst {

  /**
   * Its body is empty, so class loading performs no reflection setup here.
   */
  static void initReflect()
  {
  }

  /**
   * Sets tests to an empty array, so the kit declares no test names; it runs from the static
   * initializer at class load.
   */
  static void initTests()
  {
    tests = new String[] { 
    };
  }

  public static teltaria.vm.sys.Kit kit;
  /**
   * Each Type field identifies one component type, and BACnetService._iInit assigns
   * typeBACnetService to its type field.
   */
  public static teltaria.vm.sys.Type typeBACSvrPoint;
  public static teltaria.vm.sys.Type typeBACServerAV;
  public static teltaria.vm.sys.Type typeBACServerBV;
  public static teltaria.vm.sys.Type typeBACServerNetwork;
  public static teltaria.vm.sys.Type typeBACnetService;
  /**
   * Slot handles are named by component type and property. Code matches them with == against the
   * Slot passed to changed(), so each must be the same instance that the runtime supplies.
   */
  public static teltaria.vm.sys.Slot slotBACSvrPoint_instanceNumber;
  public static teltaria.vm.sys.Slot slotBACSvrPoint_objName;
  public static teltaria.vm.sys.Slot slotBACSvrPoint_setObjName;
  /**
   * The analog value type has an out slot, sixteen numbered inputs in1 to in16, and
   * relinquishDefault, outOfService, manual and set slots; the binary value block below repeats
   * the same property names in the same order.
   */
  public static teltaria.vm.sys.Slot slotBACServerAV_out;
  public static teltaria.vm.sys.Slot slotBACServerAV_in1;
  public static teltaria.vm.sys.Slot slotBACServerAV_in2;
  public static teltaria.vm.sys.Slot slotBACServerAV_in3;
  public static teltaria.vm.sys.Slot slotBACServerAV_in4;
  public static teltaria.vm.sys.Slot slotBACServerAV_in5;
  public static teltaria.vm.sys.Slot slotBACServerAV_in6;
  public static teltaria.vm.sys.Slot slotBACServerAV_in7;
  public static teltaria.vm.sys.Slot slotBACServerAV_in8;
  public static teltaria.vm.sys.Slot slotBACServerAV_in9;
  public static teltaria.vm.sys.Slot slotBACServerAV_in10;
  public static teltaria.vm.sys.Slot slotBACServerAV_in11;
  public static teltaria.vm.sys.Slot slotBACServerAV_in12;
  public static teltaria.vm.sys.Slot slotBACServerAV_in13;
  public static teltaria.vm.sys.Slot slotBACServerAV_in14;
  public static teltaria.vm.sys.Slot slotBACServerAV_in15;
  public static teltaria.vm.sys.Slot slotBACServerAV_in16;
  public static teltaria.vm.sys.Slot slotBACServerAV_relinquishDefault;
  public static teltaria.vm.sys.Slot slotBACServerAV_outOfService;
  public static teltaria.vm.sys.Slot slotBACServerAV_manualLifeSafety;
  public static teltaria.vm.sys.Slot slotBACServerAV_manualLifeSafetyAuto;
  public static teltaria.vm.sys.Slot slotBACServerAV_manualOperator;
  public static teltaria.vm.sys.Slot slotBACServerAV_manualOperatorAuto;
  public static teltaria.vm.sys.Slot slotBACServerAV_set;
  public static teltaria.vm.sys.Slot slotBACServerBV_out;
  public static teltaria.vm.sys.Slot slotBACServerBV_in1;
  public static teltaria.vm.sys.Slot slotBACServerBV_in2;
  public static teltaria.vm.sys.Slot slotBACServerBV_in3;
  public static teltaria.vm.sys.Slot slotBACServerBV_in4;
  public static teltaria.vm.sys.Slot slotBACServerBV_in5;
  public static teltaria.vm.sys.Slot slotBACServerBV_in6;
  public static teltaria.vm.sys.Slot slotBACServerBV_in7;
  public static teltaria.vm.sys.Slot slotBACServerBV_in8;
  public static teltaria.vm.sys.Slot slotBACServerBV_in9;
  public static teltaria.vm.sys.Slot slotBACServerBV_in10;
  public static teltaria.vm.sys.Slot slotBACServerBV_in11;
  public static teltaria.vm.sys.Slot slotBACServerBV_in12;
  public static teltaria.vm.sys.Slot slotBACServerBV_in13;
  public static teltaria.vm.sys.Slot slotBACServerBV_in14;
  public static teltaria.vm.sys.Slot slotBACServerBV_in15;
  public static teltaria.vm.sys.Slot slotBACServerBV_in16;
  public static teltaria.vm.sys.Slot slotBACServerBV_relinquishDefault;
  public static teltaria.vm.sys.Slot slotBACServerBV_outOfService;
  public static teltaria.vm.sys.Slot slotBACServerBV_manualLifeSafety;
  public static teltaria.vm.sys.Slot slotBACServerBV_manualLifeSafetyAuto;
  public static teltaria.vm.sys.Slot slotBACServerBV_manualOperator;
  public static teltaria.vm.sys.Slot slotBACServerBV_manualOperatorAuto;
  public static teltaria.vm.sys.Slot slotBACServerBV_set;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_objectId;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_serverName;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_firmwareRevision;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_protocolVersion;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_applicationVersion;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_ipServiceStatus;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_mstpServiceStatus;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_commLost;
  public static teltaria.vm.sys.Slot slotBACServerNetwork_commTimeout;
  /**
   * Of these, ipEnabled and ipPort trigger work in BACnetService.changed(), while status, fault
   * cause, MAC, max APDU and segmentation support are written by BACnetService.
   */
  public static teltaria.vm.sys.Slot slotBACnetService_ipEnabled;
  public static teltaria.vm.sys.Slot slotBACnetService_ipStatus;
  public static teltaria.vm.sys.Slot slotBACnetService_ipFaultCause;
  public static teltaria.vm.sys.Slot slotBACnetService_ip;
  public static teltaria.vm.sys.Slot slotBACnetService_ipMAC;
  public static teltaria.vm.sys.Slot slotBACnetService_ipPort;
  public static teltaria.vm.sys.Slot slotBACnetService_ipMaxAPDU;
  public static teltaria.vm.sys.Slot slotBACnetService_ipSegSupport;

  /**
   * Set to an empty array by initTests.
   */
  public static String[] tests;

  /**
   * Static initializers run in textual order, so every text constant is created through
   * VmUtil.strConst before the static block at the end runs initReflect and initTests.
   */
  public static StrRef ipMstpNotReady = VmUtil.strConst("ip and mstp datalink not ready");
  /**
   * BACnetService copies this into its buffers to blank them, and setFaultIP uses it for cause 0.
   */
  public static StrRef emptyText = VmUtil.strConst("");
  public static StrRef commTimeoutText = VmUtil.strConst("commTimeout");
  /**
   * setFaultIP uses this for cause 4 and unableOpenBipSocket for cause 1; initBACnetService raises
   * cause 4 when serviceStart returns -1.
   */
  public static StrRef unableLoadShareMemory = VmUtil.strConst("Unable to load share memory");
  public static StrRef bacServerNetworkExists = VmUtil.strConst("BACServerNetwork already exists");
  public static StrRef serverNameText = VmUtil.strConst("serverName");
  public static StrRef bacServerNetworkNotAvailable = VmUtil.strConst("BACServerNetwork not available");
  public static StrRef productModel = VmUtil.strConst("easyioFG32/20");
  public static StrRef objectIdError = VmUtil.strConst("Object ID error");
  public static StrRef invalidInstanceNumber = VmUtil.strConst("Invalid Instance Number");
  public static StrRef enableText = VmUtil.strConst("enable");
  public static StrRef outOfServiceText = VmUtil.strConst("outOfService");
  /**
   * setDatabaseRev prints this ahead of the revision number, before its native call.
   */
  public static StrRef setDatabaseRevPrefix = VmUtil.strConst("setDatabaseRev : ");
  public static StrRef unableOpenBipSocket = VmUtil.strConst("Unable to open Bacnet IP socket");
  public static StrRef objectIdText = VmUtil.strConst("objectId");
  public static StrRef relinquishDefaultText = VmUtil.strConst("relinquishDefault");
  public static StrRef instanceNumberOccupied = VmUtil.strConst("Instance Number is occupied");
  /**
   * The inN texts spell out the names of the sixteen numbered input slots; they are declared out
   * of numeric order, so look one up by name, not by position.
   */
  public static StrRef inText = VmUtil.strConst("in");
  public static StrRef serverNameError = VmUtil.strConst("Server Name error");
  public static StrRef objNameText = VmUtil.strConst("objName");
  public static StrRef instanceNumberText = VmUtil.strConst("instanceNumber");
  public static StrRef analogValuePrefix = VmUtil.strConst("Analog Value ");
  public static StrRef in2Text = VmUtil.strConst("in2");
  public static StrRef in1Text = VmUtil.strConst("in1");
  public static StrRef in4Text = VmUtil.strConst("in4");
  public static StrRef in3Text = VmUtil.strConst("in3");
  public static StrRef in6Text = VmUtil.strConst("in6");
  public static StrRef in5Text = VmUtil.strConst("in5");
  public static StrRef in8Text = VmUtil.strConst("in8");
  public static StrRef in7Text = VmUtil.strConst("in7");
  public static StrRef in11Text = VmUtil.strConst("in11");
  public static StrRef in9Text = VmUtil.strConst("in9");
  public static StrRef in10Text = VmUtil.strConst("in10");
  public static StrRef in13Text = VmUtil.strConst("in13");
  public static StrRef in12Text = VmUtil.strConst("in12");
  /**
   * setFaultIP's default case appends the decimal cause code to this, e.g. cause 9 gives "Error
   * Code : 9".
   */
  public static StrRef errorCodePrefix = VmUtil.strConst("Error Code : ");
  public static StrRef bacnetServiceNotAvailable = VmUtil.strConst("BACnetService not available");
  public static StrRef in15Text = VmUtil.strConst("in15");
  public static StrRef binaryValuePrefix = VmUtil.strConst("Binary Value ");
  public static StrRef in14Text = VmUtil.strConst("in14");
  /**
   * Separates the ip text from the hexadecimal port when BACnetService rebuilds ipMAC after an
   * ipPort change.
   */
  public static StrRef colon = VmUtil.strConst(":");
  public static StrRef in16Text = VmUtil.strConst("in16");
  public static StrRef bacServerNetworkNotReady = VmUtil.strConst("BACServerNetwork not ready");

  static { initReflect(); initTests(); }
}
