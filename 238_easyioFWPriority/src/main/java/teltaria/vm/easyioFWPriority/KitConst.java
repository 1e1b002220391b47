/*
 * Holds the kit's shared static handles: the Kit, eleven Type fields, Slot fields for each
 * component's properties and actions, a test list, and twenty-three interned StrRef constants.
 * Java runs the static field initializers in textual order before the trailing static block, so
 * every strConst call has finished before initReflect and then initTests run on first use of the
 * class. No Kit, Type or Slot field is assigned in this file. PriorityBool and PriorityFloat
 * therefore rely on those fields already holding values when they pass them to setBool, setFloat
 * or changed.
 */
package teltaria.vm.easyioFWPriority;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{
////////////////////////////////////////////////////////////////
// KitConst.initReflect
////////////////////////////////////////////////////////////////  

  static void initReflect()
  {
  // Passes the class object itself, not an instance, to VmUtil.initReflect. It is reached only
  // through the static block at the end of the class, after all StrRef constants exist.
  VmUtil.initReflect(KitConst.class);
}
  
////////////////////////////////////////////////////////////////
// KitConst.initTests
////////////////////////////////////////////////////////////////  

  static void initTests()
  {
    // The kit registers no tests, so tests becomes a zero-length array rather than staying null,
    // and a loop over it simply runs zero times.
    tests = new String[] {

    };
  }

////////////////////////////////////////////////////////////////
// KitConst Static Fields
////////////////////////////////////////////////////////////////  

  public static  Kit kit;
  /**
   * Type handles listed in ASCII order of name; the two priority components store typePriorityBool
   * and typePriorityFloat into super.type inside their _iInit.
   */
  public static  Type typeP_And2;
  public static  Type typeP_BSwitch;
  public static  Type typeP_CmprF;
  public static  Type typeP_CmprI;
  public static  Type typeP_FSwitch;
  public static  Type typeP_ISwitch;
  public static  Type typeP_Not;
  public static  Type typeP_Or2;
  public static  Type typeP_Xor;
  public static  Type typePriorityBool;
  public static  Type typePriorityFloat;
  /**
   * Slot handles are grouped per type in the same order as the Type fields. Within each priority
   * group they follow the component's field declaration order, then its action methods in
   * declaration order.
   */
  public static  Slot slotP_And2_out;
  public static  Slot slotP_And2_nullOn;
  public static  Slot slotP_And2_in1;
  public static  Slot slotP_And2_in2;
  public static  Slot slotP_BSwitch_out;
  public static  Slot slotP_BSwitch_nullOn;
  public static  Slot slotP_BSwitch_in1;
  public static  Slot slotP_BSwitch_in2;
  public static  Slot slotP_BSwitch_s1;
  public static  Slot slotP_CmprF_xgy;
  public static  Slot slotP_CmprF_xey;
  public static  Slot slotP_CmprF_xly;
  public static  Slot slotP_CmprF_nullOnXgy;
  public static  Slot slotP_CmprF_nullOnXey;
  public static  Slot slotP_CmprF_nullOnXly;
  public static  Slot slotP_CmprF_x;
  public static  Slot slotP_CmprF_y;
  public static  Slot slotP_CmprI_xgy;
  public static  Slot slotP_CmprI_xey;
  public static  Slot slotP_CmprI_xly;
  public static  Slot slotP_CmprI_nullOnXgy;
  public static  Slot slotP_CmprI_nullOnXey;
  public static  Slot slotP_CmprI_nullOnXly;
  public static  Slot slotP_CmprI_x;
  public static  Slot slotP_CmprI_y;
  public static  Slot slotP_FSwitch_out;
  public static  Slot slotP_FSwitch_nullMin;
  public static  Slot slotP_FSwitch_nullMax;
  public static  Slot slotP_FSwitch_in1;
  public static  Slot slotP_FSwitch_in2;
  public static  Slot slotP_FSwitch_s1;
  public static  Slot slotP_ISwitch_out;
  public static  Slot slotP_ISwitch_nullMin;
  public static  Slot slotP_ISwitch_nullMax;
  public static  Slot slotP_ISwitch_nullValue;
  public static  Slot slotP_ISwitch_in1;
  public static  Slot slotP_ISwitch_in2;
  public static  Slot slotP_ISwitch_s1;
  public static  Slot slotP_Not_out;
  public static  Slot slotP_Not_nullOn;
  public static  Slot slotP_Not_in;
  public static  Slot slotP_Or2_out;
  public static  Slot slotP_Or2_nullOn;
  public static  Slot slotP_Or2_in1;
  public static  Slot slotP_Or2_in2;
  public static  Slot slotP_Xor_out;
  public static  Slot slotP_Xor_nullOn;
  public static  Slot slotP_Xor_in1;
  public static  Slot slotP_Xor_in2;
  /**
   * The thirty-one PriorityBool slots are twenty-two properties matching its fields from out
   * through delayOff, then nine actions matching EmergencyOn through Set. lasttick and outbuff get
   * no slot here, so they are reachable only as plain Java fields.
   */
  public static  Slot slotPriorityBool_out;
  public static  Slot slotPriorityBool_ovr;
  public static  Slot slotPriorityBool_level;
  public static  Slot slotPriorityBool_in1;
  public static  Slot slotPriorityBool_in2;
  public static  Slot slotPriorityBool_in3;
  public static  Slot slotPriorityBool_in4;
  public static  Slot slotPriorityBool_in5;
  public static  Slot slotPriorityBool_in6;
  public static  Slot slotPriorityBool_in7;
  public static  Slot slotPriorityBool_in8;
  public static  Slot slotPriorityBool_in9;
  public static  Slot slotPriorityBool_in10;
  public static  Slot slotPriorityBool_in11;
  public static  Slot slotPriorityBool_in12;
  public static  Slot slotPriorityBool_in13;
  public static  Slot slotPriorityBool_in14;
  public static  Slot slotPriorityBool_in15;
  public static  Slot slotPriorityBool_in16;
  public static  Slot slotPriorityBool_fallback;
  public static  Slot slotPriorityBool_delayOn;
  public static  Slot slotPriorityBool_delayOff;
  public static  Slot slotPriorityBool_EmergencyOn;
  public static  Slot slotPriorityBool_EmergencyOff;
  public static  Slot slotPriorityBool_EmergencyAuto;
  public static  Slot slotPriorityBool_OverrideOn;
  public static  Slot slotPriorityBool_OverrideOff;
  public static  Slot slotPriorityBool_OverrideAuto;
  public static  Slot slotPriorityBool_SetOn;
  public static  Slot slotPriorityBool_SetOff;
  public static  Slot slotPriorityBool_Set;
  /**
   * The twenty-six PriorityFloat slots are twenty-one properties from out through a single delay,
   * then five actions. Emergency, Override and Set each take a float value in place of the
   * separate on and off actions of the boolean version.
   */
  public static  Slot slotPriorityFloat_out;
  public static  Slot slotPriorityFloat_ovr;
  public static  Slot slotPriorityFloat_level;
  public static  Slot slotPriorityFloat_in1;
  public static  Slot slotPriorityFloat_in2;
  public static  Slot slotPriorityFloat_in3;
  public static  Slot slotPriorityFloat_in4;
  public static  Slot slotPriorityFloat_in5;
  public static  Slot slotPriorityFloat_in6;
  public static  Slot slotPriorityFloat_in7;
  public static  Slot slotPriorityFloat_in8;
  public static  Slot slotPriorityFloat_in9;
  public static  Slot slotPriorityFloat_in10;
  public static  Slot slotPriorityFloat_in11;
  public static  Slot slotPriorityFloat_in12;
  public static  Slot slotPriorityFloat_in13;
  public static  Slot slotPriorityFloat_in14;
  public static  Slot slotPriorityFloat_in15;
  public static  Slot slotPriorityFloat_in16;
  public static  Slot slotPriorityFloat_fallback;
  public static  Slot slotPriorityFloat_delay;
  public static  Slot slotPriorityFloat_Emergency;
  public static  Slot slotPriorityFloat_EmergencyAuto;
  public static  Slot slotPriorityFloat_Override;
  public static  Slot slotPriorityFloat_OverrideAuto;
  public static  Slot slotPriorityFloat_Set;
  /**
   * Test names for the kit, filled by initTests.
   */
  public static  String[] tests;
  public static  StrRef str15 = VmUtil.strConst("@11");
  /**
   * Both priority components copy str21 into level in _iInit and whenever processSlot falls
   * through to fallback.
   */
  public static  StrRef str21 = VmUtil.strConst("");
  public static  StrRef str16 = VmUtil.strConst("@12");
  public static  StrRef str17 = VmUtil.strConst("@13");
  public static  StrRef str18 = VmUtil.strConst("@14");
  public static  StrRef str19 = VmUtil.strConst("@15");
  public static  StrRef str0 = VmUtil.strConst("in");
  public static  StrRef str20 = VmUtil.strConst("@16");
  /**
   * PriorityFloat.changed compares str22 by reference, so it matches only a slot whose name field
   * is this same StrRef object.
   */
  public static  StrRef str22 = VmUtil.strConst("out");
  public static  StrRef str5 = VmUtil.strConst("@1");
  public static  StrRef str6 = VmUtil.strConst("@2");
  public static  StrRef str7 = VmUtil.strConst("@3");
  public static  StrRef str8 = VmUtil.strConst("@4");
  public static  StrRef str9 = VmUtil.strConst("@5");
  public static  StrRef str10 = VmUtil.strConst("@6");
  public static  StrRef str11 = VmUtil.strConst("@7");
  public static  StrRef str3 = VmUtil.strConst("x");
  public static  StrRef str12 = VmUtil.strConst("@8");
  public static  StrRef str4 = VmUtil.strConst("y");
  public static  StrRef str13 = VmUtil.strConst("@9");
  public static  StrRef str1 = VmUtil.strConst("nullOn");
  public static  StrRef str2 = VmUtil.strConst("s1");
  public static  StrRef str14 = VmUtil.strConst("@10");

    static {initReflect(); initTests();}
}
