/*
 * Holds the static handles the components share: a Kit, one Type per component class, Slot handles
 * grouped by type, a tests array and StrRef string constants. The components read the Type handles
 * in _iInit and write outputs through the Slot handles. They match incoming slot names against the
 * name constants in changed().
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
  public static Kit kit;
  /**
   * Each component's _iInit assigns its own handle to type; for example, P_And2 uses typeP_And2
   * and EasyIOPlatform uses typeEasyIOPlatform.
   */
  public static Type typeEasyIOPlatform;
  public static Type typeIPConfig;
  public static Type typePriorityBool;
  public static Type typePriorityFloat;
  public static Type typeBenchmark;
  public static Type typeDO;
  public static Type typeUI;
  public static Type typeUO;
  public static Type typeP_CmprF;
  public static Type typeP_CmprI;
  public static Type typeP_And2;
  public static Type typeP_BSwitch;
  public static Type typeP_FSwitch;
  public static Type typeP_ISwitch;
  public static Type typeP_Or2;
  public static Type typeP_Not;
  public static Type typeP_Xor;
  /**
   * Slot handles are named slot<Type>_<slot>. Components pass them to setBool or setFloat; for
   * example, P_CmprF writes its three results through slotP_CmprF_xgy, slotP_CmprF_xey and
   * slotP_CmprF_xly.
   */
  public static Slot slotEasyIOPlatform_macAddress;
  public static Slot slotEasyIOPlatform_serialNo;
  public static Slot slotEasyIOPlatform_hostId;
  public static Slot slotEasyIOPlatform_Version;
  public static Slot slotEasyIOPlatform_autoSave;
  public static Slot slotEasyIOPlatform_restart;
  public static Slot slotEasyIOPlatform_reboot;
  public static Slot slotIPConfig_currentIpAddress;
  public static Slot slotIPConfig_currentSubnetMask;
  public static Slot slotIPConfig_currentGateway;
  public static Slot slotIPConfig_status;
  public static Slot slotIPConfig_newIpAddress;
  public static Slot slotIPConfig_newSubnetMask;
  public static Slot slotIPConfig_newGateway;
  public static Slot slotIPConfig_readNewNetwork;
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
  public static Slot slotBenchmark_cyclePerSecond;
  public static Slot slotDO_channel;
  public static Slot slotDO_out;
  public static Slot slotDO_in;
  public static Slot slotUI_channel;
  public static Slot slotUI_inputType;
  public static Slot slotUI_out;
  public static Slot slotUI_digitalOut;
  public static Slot slotUI_pulseOut;
  public static Slot slotUI_scaling;
  public static Slot slotUI_offset;
  public static Slot slotUI_reset;
  public static Slot slotUI_setOffset;
  public static Slot slotUO_channel;
  public static Slot slotUO_outputType;
  public static Slot slotUO_out;
  public static Slot slotUO_in;
  public static Slot slotUO_scaling;
  public static Slot slotUO_offset;
  /**
   * Each comparator group has three boolean outputs, three per-output nullOn modes and the inputs
   * x and y. P_CmprF uses this set and P_CmprI uses the next one.
   */
  public static Slot slotP_CmprF_xgy;
  public static Slot slotP_CmprF_xey;
  public static Slot slotP_CmprF_xly;
  public static Slot slotP_CmprF_nullOnXgy;
  public static Slot slotP_CmprF_nullOnXey;
  public static Slot slotP_CmprF_nullOnXly;
  public static Slot slotP_CmprF_x;
  public static Slot slotP_CmprF_y;
  public static Slot slotP_CmprI_xgy;
  public static Slot slotP_CmprI_xey;
  public static Slot slotP_CmprI_xly;
  public static Slot slotP_CmprI_nullOnXgy;
  public static Slot slotP_CmprI_nullOnXey;
  public static Slot slotP_CmprI_nullOnXly;
  public static Slot slotP_CmprI_x;
  public static Slot slotP_CmprI_y;
  /**
   * The logic and switch groups pair with the P_ classes of the same name. The P_ISwitch set adds
   * nullValue beyond the nullMin and nullMax that P_FSwitch has.
   */
  public static Slot slotP_And2_out;
  public static Slot slotP_And2_nullOn;
  public static Slot slotP_And2_in1;
  public static Slot slotP_And2_in2;
  public static Slot slotP_BSwitch_out;
  public static Slot slotP_BSwitch_nullOn;
  public static Slot slotP_BSwitch_in1;
  public static Slot slotP_BSwitch_in2;
  public static Slot slotP_BSwitch_s1;
  public static Slot slotP_FSwitch_out;
  public static Slot slotP_FSwitch_nullMin;
  public static Slot slotP_FSwitch_nullMax;
  public static Slot slotP_FSwitch_in1;
  public static Slot slotP_FSwitch_in2;
  public static Slot slotP_FSwitch_s1;
  public static Slot slotP_ISwitch_out;
  public static Slot slotP_ISwitch_nullMin;
  public static Slot slotP_ISwitch_nullMax;
  public static Slot slotP_ISwitch_nullValue;
  public static Slot slotP_ISwitch_in1;
  public static Slot slotP_ISwitch_in2;
  public static Slot slotP_ISwitch_s1;
  public static Slot slotP_Or2_out;
  public static Slot slotP_Or2_nullOn;
  public static Slot slotP_Or2_in1;
  public static Slot slotP_Or2_in2;
  public static Slot slotP_Not_out;
  public static Slot slotP_Not_nullOn;
  public static Slot slotP_Not_in;
  public static Slot slotP_Xor_out;
  public static Slot slotP_Xor_nullOn;
  public static Slot slotP_Xor_in1;
  public static Slot slotP_Xor_in2;
  public static String[] tests;
  static {
    initReflect();
    initTests();
  }
  static void initReflect() {
  }
  /**
   * tests becomes an array of length zero, so code that loops over it does nothing, yet it is
   * never null.
   */
  static void initTests() {
    tests = new String[] {
    };
  }
  /**
   * Java runs static initializers in textual order, so these constants are created after the
   * static block; initReflect and initTests would see them as null.
   */
  public static StrRef emptyStr = VmUtil.strConst("");
  public static StrRef errorNewGatewayNotValid = VmUtil.strConst("Error : New Gateway not valid!");
  public static StrRef errorNewIpNotValid = VmUtil.strConst("Error : New IP not valid!");
  /**
   * The components compare these names to Slot names either with Str_n.startsWith, as P_And2 does
   * with inName, or with ==. The == form matches only this exact StrRef object, not an equal
   * string held elsewhere.
   */
  public static StrRef outName = VmUtil.strConst("out");
  public static StrRef nullOnName = VmUtil.strConst("nullOn");
  public static StrRef s1Name = VmUtil.strConst("s1");
  /**
   * The numbered constants are declared out of numeric order, so find them by field name rather
   * than by position.
   */
  public static StrRef at10 = VmUtil.strConst("@10");
  public static StrRef at11 = VmUtil.strConst("@11");
  public static StrRef at12 = VmUtil.strConst("@12");
  public static StrRef at13 = VmUtil.strConst("@13");
  public static StrRef at14 = VmUtil.strConst("@14");
  public static StrRef at15 = VmUtil.strConst("@15");
  public static StrRef inName = VmUtil.strConst("in");
  public static StrRef at16 = VmUtil.strConst("@16");
  public static StrRef errorNewSubnetNotValid = VmUtil.strConst("Error : New Subnet not valid!");
  public static StrRef at1 = VmUtil.strConst("@1");
  public static StrRef at2 = VmUtil.strConst("@2");
  public static StrRef at3 = VmUtil.strConst("@3");
  public static StrRef at4 = VmUtil.strConst("@4");
  public static StrRef at5 = VmUtil.strConst("@5");
  public static StrRef at6 = VmUtil.strConst("@6");
  public static StrRef at7 = VmUtil.strConst("@7");
  public static StrRef xName = VmUtil.strConst("x");
  public static StrRef at8 = VmUtil.strConst("@8");
  public static StrRef yName = VmUtil.strConst("y");
  public static StrRef at9 = VmUtil.strConst("@9");
  public static StrRef okText = VmUtil.strConst("Ok");
  public static StrRef statusName = VmUtil.strConst("status");
}
