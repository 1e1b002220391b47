/*
 * Holds the static data lastWriteSch relies on: the type and slot handles, an empty test list and
 * the slot-name strings. Loading the class runs initReflect and then initTests.
 */
package teltaria.vm.easyioSp;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst 
{
  /**
   * Java runs static initialisers in source order, so this block runs before the strN fields below
   * are assigned, and code reached from initReflect sees them as null.
   */
  static
  {
    initReflect();
    initTests();
  }

  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}

  public static Kit kit;
  /**
   * lastWriteSch._iInit assigns this to each instance's type.
   */
  public static Type typelastWriteSch;
  public static Slot slotlastWriteSch_in;
  public static Slot slotlastWriteSch_MonSchedule;
  public static Slot slotlastWriteSch_TueSchedule;
  public static Slot slotlastWriteSch_WedSchedule;
  public static Slot slotlastWriteSch_ThurSchedule;
  public static Slot slotlastWriteSch_FriSchedule;
  public static Slot slotlastWriteSch_SatSchedule;
  public static Slot slotlastWriteSch_SunSchedule;
  public static Slot slotlastWriteSch_Hol1Schedule;
  public static Slot slotlastWriteSch_Hol2Schedule;

  static void initTests()
  {
    // An empty array, so the kit lists no tests.
    tests = new String[]{};
  }

  public static String[] tests;



  /**
   * Names without the 1 suffix match this component's own slots in changed, while names with it
   * are looked up on the linked source component through findSlot; str0 selects the link target
   * slot and str19 is every schedule's starting text.
   */
  public static StrRef str15 = VmUtil.strConst("Hol1Schedule");
  public static StrRef str6 = VmUtil.strConst("WedSchedule1");
  public static StrRef str1 = VmUtil.strConst("MonSchedule");
  public static StrRef str10 = VmUtil.strConst("FriSchedule1");
  public static StrRef str12 = VmUtil.strConst("SatSchedule1");
  public static StrRef str2 = VmUtil.strConst("MonSchedule1");
  public static StrRef str4 = VmUtil.strConst("TueSchedule1");
  public static StrRef str7 = VmUtil.strConst("ThurSchedule");
  public static StrRef str13 = VmUtil.strConst("SunSchedule");
  public static StrRef str18 = VmUtil.strConst("Hol2Schedule1");
  public static StrRef str0 = VmUtil.strConst("in");
  public static StrRef str11 = VmUtil.strConst("SatSchedule");
  public static StrRef str8 = VmUtil.strConst("ThurSchedule1");
  public static StrRef str14 = VmUtil.strConst("SunSchedule1");
  public static StrRef str3 = VmUtil.strConst("TueSchedule");
  public static StrRef str17 = VmUtil.strConst("Hol2Schedule");
  public static StrRef str9 = VmUtil.strConst("FriSchedule");
  public static StrRef str19 = VmUtil.strConst("0000-0000");
  public static StrRef str5 = VmUtil.strConst("WedSchedule");
  public static StrRef str16 = VmUtil.strConst("Hol1Schedule1");
  /** The source schedules' Tuesday slot (str4 misses the "s"). */
  public static StrRef str20 = VmUtil.strConst("TuesSchedule1");
}
