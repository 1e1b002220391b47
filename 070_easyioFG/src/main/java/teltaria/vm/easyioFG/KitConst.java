/*
 * Holds the kit's static Type and Slot handles, which components such as DO, UI and UO pass to
 * their slot setters. It also holds the interned status strings str0 to str4. The static block
 * builds these strings first and then runs initReflect and initTests, so tests is set once the
 * class has loaded.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

public class KitConst
{

  /**
   * Every member of this class is static, so an instance carries no state.
   */
  public KitConst()
  {
  }

  /**
   * This method is empty here, so calling it registers nothing.
   */
  static void initReflect()
  {
  }

  static void initTests()
  {
    // tests is an empty array rather than null, so callers can iterate it without checking.
    tests = new String[0];
  }

public static Kit kit;
public static Type typeBenchmark;
public static Slot slotBenchmark_cyclePerSecond;
public static Type typeDO;
public static Slot slotDO_channel;
public static Slot slotDO_in;
public static Slot slotDO_out;
public static Type typeEasyIOPlatform;
public static Slot slotEasyIOPlatform_macAddress;
public static Slot slotEasyIOPlatform_serialNo;
public static Slot slotEasyIOPlatform_hostId;
public static Slot slotEasyIOPlatform_restart;
public static Slot slotEasyIOPlatform_reboot;
public static Type typeIPConfig;
public static Slot slotIPConfig_status;
public static Slot slotIPConfig_currentIpAddress;
public static Slot slotIPConfig_currentSubnetMask;
public static Slot slotIPConfig_currentGateway;
public static Slot slotIPConfig_newIpAddress;
public static Slot slotIPConfig_newSubnetMask;
public static Slot slotIPConfig_newGateway;
public static Slot slotIPConfig_readNewNetwork;
public static Type typeUI;
public static Slot slotUI_channel;
public static Slot slotUI_inputType;
public static Slot slotUI_out;
public static Slot slotUI_digitalOut;
public static Slot slotUI_offset;
public static Slot slotUI_reset;
public static Slot slotUI_setOffset;
public static Type typeUO;
public static Slot slotUO_channel;
public static Slot slotUO_outputType;
public static Slot slotUO_out;
public static Slot slotUO_in;
/**
 * Holds zero entries after class init because initTests assigns an empty array.
 */
public static String[] tests;

	public static StrRef str4; // "Ok"
	public static StrRef str1; // "Error : New IP not valid!"
	public static StrRef str0; // "status"
	public static StrRef str3; // "Error : New Gateway not valid!"
	public static StrRef str2; // "Error : New Subnet not valid!"

	// static initializer
	static {
		str4 = VmUtil.strConst("Ok");
		str1 = VmUtil.strConst("Error : New IP not valid!");
		str0 = VmUtil.strConst("status");
		str3 = VmUtil.strConst("Error : New Gateway not valid!");
		str2 = VmUtil.strConst("Error : New Subnet not valid!");
		// These calls run only after all five string constants exist.
		initReflect();
		initTests();
	}
}
