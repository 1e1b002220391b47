/*
 * Polls a remote server at a fixed interval and turns its reply into a boolean output. execute()
 * is a state machine that must be called repeatedly: it waits out the interval, resolves hostname
 * through dnsserv, opens a TCP connection to the resolved address, sends a request in mode1(), and
 * reads the reply in mode2() to set out. timeout marks when the current wait began, and each delay
 * is measured from it. Progress text goes to status through println().
 */
package teltaria.vm.easyioFTS;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFT.ftdns;
import teltaria.vm.inet.IpAddr;
import teltaria.vm.inet.TcpSocket;
import teltaria.vm.inet.TcpSocket_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;

public class getBool extends Component
{
  public Buf hostname = new Buf();
  public Buf hostAddress = new Buf();
  public int port;
  public Buf apiKey = new Buf();
  public long updateInterval;
  public int feedid;
  public byte debug;
  public byte out;
  public Buf status = new Buf();
  public byte enable;
  public int mode;
  /**
   * Tick count when the current wait began; the idle, connect, reply and retry delays are all
   * measured from this stamp.
   */
  public long timeout;

  public static int MODE_IDLE;
  public static int MODE_DNS;
  public static int MODE_DNS_RESP;
  public static int MODE_EMON_CON;
  public static int MODE_EMON_SEND;
  public static int MODE_EMON_RESP;
  public static int MODE_EMON_RETRY;

  public TcpSocket client = new TcpSocket();

  public IpAddr addr = new IpAddr();

  /**
   * Receive buffer; mode2() reads at most 399 bytes so index len always has room for the
   * terminating zero.
   */
  public byte[] bin = new byte[400];

  public StrRef tempStr = StrRef.make(32);

  public ftdns dnsserv = new ftdns();

  public int retryCount;

  public static int MAX_RETRY;

  public void start()
  {
    this.timeout = Sys_n.ticks(Sys.context);
  }

  public void stop()
  {
    TcpSocket_n.close(this.client, Sys.context);
  }

  public void get()
  {
    // Zeroing timeout turns the idle test into ticks > updateInterval * 1,000,000,000, and mode 0
    // drops any exchange in progress; mode0() closes the old socket before reconnecting.
    this.timeout = 0L;
    this.mode = 0;
    execute();
  }

  // State machine: 0 idle, 1 dns query, 2 dns response, 3 connect,
  // 4 connecting, 5 waiting for response, 6 retry delay
  public void execute()
  {
    if (this.enable == 0)
      return;
    byte queryStarted;
    switch (this.mode)
    {
    case 0:
      // Example: with the default updateInterval of 120, the poll starts once ticks pass timeout +
      // 120,000,000,000.
      boolean updateDue = Sys_n.ticks(Sys.context) > this.timeout + 1000000000L * this.updateInterval;
      if (updateDue)
        this.mode = 1;
      break;
    case 1:
      println(KitConst.str0);
      if (this.debug != 0) Sys.out.print(KitConst.str0).nl();
      // A zero result leaves mode at 1, so the query is started again on the next call.
      queryStarted = this.dnsserv.dns_query(Buf_n.toStr(this.hostname, Sys.context));
      if (queryStarted != 0)
        this.mode = 2;
      break;
    case 2:
      println(KitConst.str1);
      if (this.debug != 0) Sys.out.print(KitConst.str1).nl();
      if (this.dnsserv.dns_queryDone() != 0) {
        if (this.dnsserv.dns_getStatus() == 0) {
          this.hostAddress.copyFromStr(this.dnsserv.dns_getIp());
          this.mode = 3;
        } else {
          this.hostAddress.copyFromStr(KitConst.str2);
          println(this.dnsserv.dns_getError());
          if (this.debug != 0) Sys.out.print(this.dnsserv.dns_getError()).nl();
          this.mode = 0;
          closeConnection();
        }
        changed(KitConst.slotgetBool_hostAddress);
      } break;
    case 3:
      println(KitConst.str3);
      mode0();
      break;
    case 4:
      byte conProgress = TcpSocket_n.finishConnect(this.client, Sys.context);
      if (conProgress != 0) {
        if (this.client.isClosed() == 0) {
          println(KitConst.str66);
          mode1();
        } else {
          println(KitConst.str5);
          closeConnection();
        }
      }
      else if (Sys_n.ticks(Sys.context) > this.timeout + 5000000000L) {
        println(KitConst.str6);
        closeConnection();
      }
      break;
    case 5:
      // Retry rule: timeouts raise retryCount 0→1→2→3→4 across four retries, and the fifth timeout
      // finds 4 > 3, resets it and returns to idle without retrying.
      if (Sys_n.ticks(Sys.context) > this.timeout + 5000000000L) {
        if (this.retryCount > 3) {
          this.retryCount = 0;
          closeConnection();
          break;
        }
        this.retryCount += 1;
        println(KitConst.str67);

        // closeConnection() sets mode 0 and stamps timeout; overriding mode to 6 afterwards makes
        // case 6 wait 1,000,000,000 ticks from that stamp before querying DNS again.
        closeConnection();
        this.mode = 6;
      } else {
        byte conProgress0 = mode2();
        if (conProgress0 != 0) {
          this.retryCount = 0;
          closeConnection();
        }
      }
      break;
    case 6:
      if (Sys_n.ticks(Sys.context) > this.timeout + 1000000000L)
        this.mode = 1;
      break;
    default:
      this.mode = 0;
    }
  }

  public void closeConnection()
  {
    TcpSocket_n.close(this.client, Sys.context);
    this.mode = 0;
    this.timeout = Sys_n.ticks(Sys.context);
  }

  /**
   * Both failure paths, an unparsable hostAddress or a refused connect, return to idle with
   * timeout stamped, so the next try waits a full updateInterval.
   */
  public void mode0()
  {
    TcpSocket_n.close(this.client, Sys.context);
    if (this.addr.parse(Buf_n.toStr(this.hostAddress, Sys.context)) == 0) {
      println(KitConst.str11);
      this.mode = 0;
      this.timeout = Sys_n.ticks(Sys.context);
      return;
    }

    byte addrval = TcpSocket_n.connect(this.client, this.addr, this.port, Sys.context);
    if (addrval == 0) {
      println(KitConst.str12);
      this.mode = 0;
      this.timeout = Sys_n.ticks(Sys.context);
      return;
    }
    this.mode = 4;
    this.timeout = Sys_n.ticks(Sys.context);
  }

  /**
   * Request text is sent as consecutive writes of constants around feedid, apiKey and the host.
   * When hostAddress equals one particular constant, another constant is sent in its place. Mode 5
   * then times the reply from now.
   */
  public void mode1()
  {
    TcpPrintln(KitConst.str68, this.debug);
    TcpPrintln(Sys_n.intStr(this.feedid, Sys.context), this.debug);
    TcpPrintln(KitConst.str69, this.debug);
    TcpPrintln(Buf_n.toStr(this.apiKey, Sys.context), this.debug);
    TcpPrintln(KitConst.str18, this.debug);
    if (Str_n.equals(Buf_n.toStr(this.hostAddress, Sys.context), KitConst.str70, Sys.context) != 0) {
      TcpPrintln(KitConst.str71, this.debug);
    }
    else {
      TcpPrintln(Buf_n.toStr(this.hostAddress, Sys.context), this.debug);
    }
    TcpPrintln(KitConst.str19, this.debug);
    TcpPrintln(KitConst.str20, this.debug);
    TcpPrintln(KitConst.str21, this.debug);
    this.mode = 5;
    this.timeout = Sys_n.ticks(Sys.context);
  }

  /**
   * Returns 1 once a reply of more than two bytes has been read and out set; 0 keeps case 5
   * waiting until its timeout.
   */
  public byte mode2()
  {
    // leave room for the terminating zero
    int len = TcpSocket_n.read(this.client, this.bin, 0, this.bin.length - 1, Sys.context);
    if (len > 2)
    {
      this.bin[len] = 0;

      StrRef data = KitConst.str2;
      data = Str_n.fromBytes(this.bin, 0, Sys.context);
      if (this.debug != 0) Sys.out.print(data);

      if (this.debug != 0) Sys.out.print(KitConst.str72);
      int val = posStr(data, KitConst.str73);

      boolean isOn = false;
      // The bytes checked sit 14 and 15 past the match. Example: a match at 100 needs len ≥ 116
      // and tests bin[114] == '1' and bin[115] == '"'. Anything else, including no match, sets out
      // to 0.
      if (val >= 0 && val + 15 < len)
      {
        StrRef temp = Str_n.fromBytes(this.bin, val+14, Sys.context);
        isOn = Str_n.get(temp, 0, Sys.context)=='1' && Str_n.get(temp, 1, Sys.context)=='\"';
      }

      if (isOn)
      {
          setBool(KitConst.slotgetBool_out, (byte) 1);
      }
      else
      {
          setBool(KitConst.slotgetBool_out, (byte) 0);
      }
      println(KitConst.str9);
      return 1;
    }
      println(KitConst.str74);
      return 0;
  }

     /**
      * Returns the first index where thought matches within ref, or -1. The inner loop compares
      * character by character; a mismatch advances pos, and a full pass leaves flag true to end
      * the search. Example: ref "abcde", thought "cd" fails at 0 and 1 and returns 2. Only starts
      * with pos + tLen < len are tried.
      */
     public int posStr(StrRef ref, StrRef thought)
   {
     int pos    = 0;
     int len    = Str_n.length(ref, Sys.context);
     int tLen   = Str_n.length(thought, Sys.context);
     boolean flag   = false;

     while (!flag && (pos+tLen< len))
     {
       for (int i=0; i<tLen; i+=1)
       {
         if (Str_n.get(ref, pos+i, Sys.context) != Str_n.get(thought, i, Sys.context))
         {
           pos=pos+1;
           flag=false;
           break;
         }
         flag=true;
       }
     }
     if (flag)
     {
       return pos;
     }
     return -1;
   }

  /**
   * Writes exactly the characters of s with nothing appended, so each request fragment has to
   * carry its own line endings.
   */
  public void TcpPrintln(StrRef s, byte debug)
  {
    byte[] bytes = Str_n.toBytes(s, Sys.context);
    if (debug != 0)
      Sys.out.print(s);
    TcpSocket_n.write(this.client, bytes, 0, Str_n.length(s, Sys.context), Sys.context);
  }

  /**
   * changed fires on every call, even when the text is the same as before.
   */
  public void println(StrRef x)
  {
    this.status.copyFromStr(x);
    changed(KitConst.slotgetBool_status);
  }

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typegetBool;
    this.hostname._iInit(16);
    this.hostname.copyFromStr(KitConst.str28);
    this.hostAddress._iInit(16);
    this.hostAddress.copyFromStr(KitConst.str29);
    this.port = 80;
    this.apiKey._iInit(50);
    this.apiKey.copyFromStr(KitConst.str75);
    this.updateInterval = 120;
    this.feedid = 0;
    this.out = 0;
    this.status._iInit(64);
    this.status.copyFromStr(KitConst.str31);
    this.enable = 0;
    this.mode = 0;
    this.timeout = 0L;
    this.client._iInit();
    this.addr._iInit();
    Str_n._iInit(this.tempStr, 32, Sys.context);
    this.dnsserv._iInit();
    this.retryCount = 0;
  }
}
