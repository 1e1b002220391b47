/*
 * Polls a remote server at a fixed interval and turns its reply into a float output. execute() is
 * a state machine that must be called repeatedly: it waits out the interval, resolves hostname
 * through dnsserv, connects over TCP, sends a request in mode1(), and reads the reply in mode2().
 * mode2() takes the text between the first pair of double quotes as the value. timeout stamps the
 * start of each wait, and status carries progress text via println().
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

public class getFloat extends Component
{
  public Buf hostname = new Buf();
  public Buf hostAddress = new Buf();
  public int port;
  public Buf apiKey = new Buf();
  public long updateInterval;
  public int feedid;
  public byte debug;
  /**
   * Written only by mode2(), and only when the reply holds a quoted value.
   */
  public float out;
  public Buf status = new Buf();
  public byte enable;
  public int mode;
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
    // With timeout at zero the next poll starts once ticks exceed updateInterval * 1,000,000,000,
    // rather than a full interval after the last exchange.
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
      boolean updateDue = Sys_n.ticks(Sys.context) > this.timeout + 1000000000L * this.updateInterval;
      if (updateDue)
        this.mode = 1;
      break;
    case 1:
      println(KitConst.str0);
      if (this.debug != 0) Sys.out.print(KitConst.str0).nl();
      queryStarted = this.dnsserv.dns_query(Buf_n.toStr(this.hostname, Sys.context));
      if (queryStarted != 0)
        this.mode = 2;
      break;
    case 2:
      println(KitConst.str1);
      if (this.debug != 0) Sys.out.print(KitConst.str1).nl();
      // While dns_queryDone reports zero, the state stays 2 and status is rewritten on every call.
      if (this.dnsserv.dns_queryDone() != 0) {
        if (this.dnsserv.dns_getStatus() == 0) {
          this.hostAddress.copyFromStr(this.dnsserv.dns_getIp());
          this.mode = 3;
        } else {
          // A failed lookup replaces the old address with a constant and reports the resolver's
          // error; closeConnection() then restarts the idle interval.
          this.hostAddress.copyFromStr(KitConst.str2);
          println(this.dnsserv.dns_getError());
          if (this.debug != 0) Sys.out.print(this.dnsserv.dns_getError()).nl();
          this.mode = 0;
          closeConnection();
        }
        changed(KitConst.slotgetFloat_hostAddress);
      } break;
    case 3:
      println(KitConst.str3);
      mode0();
      break;
    case 4:
      // Non-zero means the connect attempt has settled, and isClosed() tells success from refusal;
      // otherwise the attempt gets 5,000,000,000 ticks from when mode0() started it.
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
      // Five thousand million ticks without a usable reply counts as a timeout. Retries are
      // limited: the fifth consecutive timeout finds retryCount at 4, gives up and returns to
      // idle.
      if (Sys_n.ticks(Sys.context) > this.timeout + 5000000000L) {
        if (this.retryCount > 3) {
          this.retryCount = 0;
          closeConnection();
          break;
        }
        this.retryCount += 1;
        println(KitConst.str67);

        // closeConnection() sets mode 0; mode 6 replaces it so the retry waits one
        // 1,000,000,000-tick delay and then re-queries DNS.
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
   * The previous socket is closed first so each connect starts fresh. A bad address or a refused
   * connect sends the machine back to idle for a full interval.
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

  public void mode1()
  {
    TcpPrintln(KitConst.str76, this.debug);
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
   * Linear scan from start for character c; returns its index or -1. posStr-style searching is not
   * needed here because only single quote characters are sought.
   */
  public int nextIndexOf(StrRef s, int c, int start)
  {
    for (int i=start; i < Str_n.length(s, Sys.context); i=i+1)
    {
      if (Str_n.get(s, i, Sys.context) == c)
        return i;
    }
    return -1;
  }

  /**
   * Returns 1 when more than two bytes were read, whether or not a value was found, and 0 when
   * nothing usable arrived, which keeps case 5 waiting.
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
      // value is the text between the first pair of double quotes
      int val0 = Str_n.index(data, 34, Sys.context);
      // With no opening quote, end is -1 and fails end > val0, so nothing is parsed.
      int end = (val0 >= 0) ? nextIndexOf(data, 34, val0+1) : -1;
      if (end > val0)
      {
        // Example: quotes at 10 and 15 give substr(data, 11, 4), the four characters between them;
        // adjacent quotes yield an empty string.
        StrRef temp = Str_n.substr(data, val0+1, end-(val0+1), Sys.context);

        setFloat(KitConst.slotgetFloat_out, Str_n.parseFloat(temp, Sys.context));
      }
      // When no quote pair exists, out keeps its previous value but the exchange still counts as
      // complete.
      println(KitConst.str9);
      return 1;
    }

    return 0;
  }

     /**
      * Returns the first index where thought matches within ref, or -1; on a mismatch pos advances
      * by one and the comparison restarts. Example: "abcde" with "cd" returns 2.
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
     * Sends only the characters of s with no separator, echoing them to Sys.out when debug is
     * non-zero.
     */
    public void TcpPrintln(StrRef s, byte debug)
  {
    byte[] bytes = Str_n.toBytes(s, Sys.context);
    if (debug != 0)
      Sys.out.print(s);
    TcpSocket_n.write(this.client, bytes, 0, Str_n.length(s, Sys.context), Sys.context);
  }

  public void println(StrRef x)
  {
    this.status.copyFromStr(x);
    changed(KitConst.slotgetFloat_status);
  }

  /**
   * Defaults: port 80, poll interval 120, host buffers of 16, key 50, status 64, and enable off so
   * execute() does nothing until it is set.
   */
  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typegetFloat;
    this.hostname._iInit(16);
    this.hostname.copyFromStr(KitConst.str28);
    this.hostAddress._iInit(16);
    this.hostAddress.copyFromStr(KitConst.str29);
    this.port = 80;
    this.apiKey._iInit(50);
    this.apiKey.copyFromStr(KitConst.str75);
    this.updateInterval = 120;
    this.feedid = 0;
    this.out = 0.0F;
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
