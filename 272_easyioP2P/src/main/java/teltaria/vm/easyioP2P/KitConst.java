/*
 * Holds the kit's static handles: the kit, the types and the slot references for P2PClientService
 * and P2PServerService, plus the text constants used for status messages and the request header.
 * Java runs static field initializers in textual order, so VmUtil.strConst builds every string
 * before the static block runs initReflect and then initTests. The type and slot fields have no
 * initializer here. P2PClientService reads the slot fields whenever it calls setBool, setInt,
 * setFloat and changed, so these handles must be set before any service code runs.
 */
package teltaria.vm.easyioP2P;

public class KitConst
{
  /**
   * The kit, type and slot handles below start as null, because static reference fields default to
   * null and none of them has an initializer.
   */
  public static teltaria.vm.sys.Kit kit;
  public static teltaria.vm.sys.Type typeP2PClientService;
  public static teltaria.vm.sys.Type typeP2PServerService;
  /**
   * The slot handles follow the field order of P2PClientService. The status handle is passed to
   * changed each time the client rewrites its status buffer, and statusOutput is written on every
   * execute call.
   */
  public static teltaria.vm.sys.Slot slotP2PClientService_status;
  public static teltaria.vm.sys.Slot slotP2PClientService_statusOutput;
  public static teltaria.vm.sys.Slot slotP2PClientService_enabled;
  public static teltaria.vm.sys.Slot slotP2PClientService_hostAddress;
  public static teltaria.vm.sys.Slot slotP2PClientService_port;
  public static teltaria.vm.sys.Slot slotP2PClientService_pollFreq;
  public static teltaria.vm.sys.Slot slotP2PClientService_timeout;
  /**
   * The Bout, Iout and Fout handles are the targets that processData writes for the eight bools,
   * eight ints and eight floats of a data reply.
   */
  public static teltaria.vm.sys.Slot slotP2PClientService_Bout1;
  public static teltaria.vm.sys.Slot slotP2PClientService_Bout2;
  public static teltaria.vm.sys.Slot slotP2PClientService_Bout3;
  public static teltaria.vm.sys.Slot slotP2PClientService_Bout4;
  public static teltaria.vm.sys.Slot slotP2PClientService_Bout5;
  public static teltaria.vm.sys.Slot slotP2PClientService_Bout6;
  public static teltaria.vm.sys.Slot slotP2PClientService_Bout7;
  public static teltaria.vm.sys.Slot slotP2PClientService_Bout8;
  public static teltaria.vm.sys.Slot slotP2PClientService_Iout1;
  public static teltaria.vm.sys.Slot slotP2PClientService_Iout2;
  public static teltaria.vm.sys.Slot slotP2PClientService_Iout3;
  public static teltaria.vm.sys.Slot slotP2PClientService_Iout4;
  public static teltaria.vm.sys.Slot slotP2PClientService_Iout5;
  public static teltaria.vm.sys.Slot slotP2PClientService_Iout6;
  public static teltaria.vm.sys.Slot slotP2PClientService_Iout7;
  public static teltaria.vm.sys.Slot slotP2PClientService_Iout8;
  public static teltaria.vm.sys.Slot slotP2PClientService_Fout1;
  public static teltaria.vm.sys.Slot slotP2PClientService_Fout2;
  public static teltaria.vm.sys.Slot slotP2PClientService_Fout3;
  public static teltaria.vm.sys.Slot slotP2PClientService_Fout4;
  public static teltaria.vm.sys.Slot slotP2PClientService_Fout5;
  public static teltaria.vm.sys.Slot slotP2PClientService_Fout6;
  public static teltaria.vm.sys.Slot slotP2PClientService_Fout7;
  public static teltaria.vm.sys.Slot slotP2PClientService_Fout8;
  public static teltaria.vm.sys.Slot slotP2PClientService_p2pRequest;
  public static teltaria.vm.sys.Slot slotP2PServerService_enabled;
  public static teltaria.vm.sys.Slot slotP2PServerService_status;
  public static teltaria.vm.sys.Slot slotP2PServerService_LastClientAddress;
  public static teltaria.vm.sys.Slot slotP2PServerService_port;
  /**
   * Bin, Iin and Fin match the client's eight-per-kind output layout in both name and count.
   */
  public static teltaria.vm.sys.Slot slotP2PServerService_Bin1;
  public static teltaria.vm.sys.Slot slotP2PServerService_Bin2;
  public static teltaria.vm.sys.Slot slotP2PServerService_Bin3;
  public static teltaria.vm.sys.Slot slotP2PServerService_Bin4;
  public static teltaria.vm.sys.Slot slotP2PServerService_Bin5;
  public static teltaria.vm.sys.Slot slotP2PServerService_Bin6;
  public static teltaria.vm.sys.Slot slotP2PServerService_Bin7;
  public static teltaria.vm.sys.Slot slotP2PServerService_Bin8;
  public static teltaria.vm.sys.Slot slotP2PServerService_Iin1;
  public static teltaria.vm.sys.Slot slotP2PServerService_Iin2;
  public static teltaria.vm.sys.Slot slotP2PServerService_Iin3;
  public static teltaria.vm.sys.Slot slotP2PServerService_Iin4;
  public static teltaria.vm.sys.Slot slotP2PServerService_Iin5;
  public static teltaria.vm.sys.Slot slotP2PServerService_Iin6;
  public static teltaria.vm.sys.Slot slotP2PServerService_Iin7;
  public static teltaria.vm.sys.Slot slotP2PServerService_Iin8;
  public static teltaria.vm.sys.Slot slotP2PServerService_Fin1;
  public static teltaria.vm.sys.Slot slotP2PServerService_Fin2;
  public static teltaria.vm.sys.Slot slotP2PServerService_Fin3;
  public static teltaria.vm.sys.Slot slotP2PServerService_Fin4;
  public static teltaria.vm.sys.Slot slotP2PServerService_Fin5;
  public static teltaria.vm.sys.Slot slotP2PServerService_Fin6;
  public static teltaria.vm.sys.Slot slotP2PServerService_Fin7;
  public static teltaria.vm.sys.Slot slotP2PServerService_Fin8;
  /**
   * initTests sets this to an empty array at class load.
   */
  public static String[] tests;
  /**
   * The numbering does not follow line order. The client uses str0 to detect a port change, and
   * str8 as the four header bytes of each request. It uses str1 to str4, str6, str7, str9 and
   * str10 as status texts.
   */
  public static teltaria.vm.StrRef str13 = teltaria.vm.VmUtil.strConst("P2P server Disabled now");
  public static teltaria.vm.StrRef str0 = teltaria.vm.VmUtil.strConst("port");
  public static teltaria.vm.StrRef str5 = teltaria.vm.VmUtil.strConst("");
  /**
   * sendQuery copies the first 4 bytes of this constant into each request. ProcessResponse checks
   * for the same four characters at the start of every reply.
   */
  public static teltaria.vm.StrRef str8 = teltaria.vm.VmUtil.strConst("P2P1");
  public static teltaria.vm.StrRef str9 = teltaria.vm.VmUtil.strConst("Request Sending Failed");
  public static teltaria.vm.StrRef str3 = teltaria.vm.VmUtil.strConst("cannot open socket");
  public static teltaria.vm.StrRef str6 = teltaria.vm.VmUtil.strConst("Please enter Host Address");
  public static teltaria.vm.StrRef str7 = teltaria.vm.VmUtil.strConst("Invalid Host Address");
  /**
   * Ends with a space because openPort appends the port digits after it. The first digit
   * overwrites the last byte counted in the buffer's size.
   */
  public static teltaria.vm.StrRef str4 = teltaria.vm.VmUtil.strConst("cannot bind to port ");
  public static teltaria.vm.StrRef str2 = teltaria.vm.VmUtil.strConst("Ok");
  public static teltaria.vm.StrRef str1 = teltaria.vm.VmUtil.strConst("Checksum failure.");
  public static teltaria.vm.StrRef str10 = teltaria.vm.VmUtil.strConst("Error::Request timeout");
  public static teltaria.vm.StrRef str11 = teltaria.vm.VmUtil.strConst("P2P version not supported");
  public static teltaria.vm.StrRef str12 = teltaria.vm.VmUtil.strConst("Invalid Command Received");
  
  /**
   * Runs after all the field initializers above. initReflect runs before initTests.
   */
  static
  {
    initReflect();
    initTests();
  }
  
  /**
   * Hands this class to VmUtil.initReflect. Within the static setup, this is the only step that
   * touches the type and slot fields.
   */
  static void initReflect()
  {
  teltaria.vm.VmUtil.initReflect(KitConst.class);
}
  
  static void initTests()
  {
    tests = new String[0];
  }
}
