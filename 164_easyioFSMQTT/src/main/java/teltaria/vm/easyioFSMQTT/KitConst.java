/*
 * Holds the kit's shared string constants and the Kit, Type and Slot handles that MQTTService and
 * Status use to tag their type and to raise change notifications. The static block runs when the
 * class loads, passing the class to VmUtil.initReflect and then creating an empty test list. The
 * constants cover the status-file directory, the tag names and separators used to parse status
 * files, and the banners printed on start and stop.
 */
package teltaria.vm.easyioFSMQTT;

import teltaria.vm.StrRef;
import teltaria.vm.VmUtil;
import teltaria.vm.sys.Kit;
import teltaria.vm.sys.Slot;
import teltaria.vm.sys.Type;

/**
 * Kit constants and reflection
 */
public class KitConst
{
  static { initReflect(); initTests(); }
  
  static void initReflect()
  {
  VmUtil.initReflect(KitConst.class);
}
  
  public static String[] tests;
  static void initTests()
  {
    tests = new String[0];
  }
  
  public static StrRef emptyText = VmUtil.strConst("");
  public static StrRef msgLabel = VmUtil.strConst(" msg:");
  /**
   * The three tags name, errno and msg are the only field names readStatus stores; other tags in a
   * file are read and ignored.
   */
  public static StrRef tagErrno = VmUtil.strConst("errno");
  /**
   * A broker counts as connected exactly when its errno text equals this value.
   */
  public static StrRef zeroText = VmUtil.strConst("0");
  public static StrRef nameLabel = VmUtil.strConst("name:");
  public static StrRef readMode = VmUtil.strConst("r");
  public static StrRef tagName = VmUtil.strConst("name");
  public static StrRef stopMessage = VmUtil.strConst("#########MQTT Monitor Stop###########");
  public static StrRef directoryPath = VmUtil.strConst("/tmp/mqtt-service/");
  public static StrRef errnoLabel = VmUtil.strConst(" errno:");
  public static StrRef tagMsg = VmUtil.strConst("msg");
  public static StrRef startMessage = VmUtil.strConst("#########MQTT Monitor start###########");
  public static Kit kit;
  public static Type typeMQTTService;
  public static Type typeStatus;
  public static Slot slotMQTTService_TotalBrokers;
  public static Slot slotMQTTService_ConnectedBrokers;
  public static Slot slotMQTTService_enabled;
  public static Slot slotMQTTService_UpdateInterval;
  public static Slot slotMQTTService_forceUpdate;
  public static Slot slotStatus_isConnected;
  public static Slot slotStatus_errorNo;
  public static Slot slotStatus_message;
}
